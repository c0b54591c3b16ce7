/*
 * Restore button handler: it clears the current tab's selection, restarts the duplicates display
 * activity in a fresh task with extras naming the scan type and the popups to show, plays a slide
 * animation, and then dismisses its dialog.
 */
package app.restore.ui;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import androidx.core.app.ActivityOptionsCompat;

import common.AppState;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.R;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.duplicate_package_Image_Restore.Display_Duplicate_photo_package_Image_Restore.Display_Duplicates_class_restore_image;

public final class RestoreDialogClickListener implements View.OnClickListener {

    public final DuplicateDialogHelper helper;
    public final AlertDialog dialog;

    public RestoreDialogClickListener(DuplicateDialogHelper helper, AlertDialog dialog) {
        this.helper = helper;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // scanType ends up as "similar" when scanMode is nonzero and "exact" when it is zero.
        Intent intent;String scanType=null;
        if (AppState.scanMode != 0) {
            AppState.similarSelected.clear();

            intent = new Intent(helper.activity,
                    Display_Duplicates_class_restore_image.class);
            // NEW_TASK with CLEAR_TASK replaces the existing task with a new instance, so Back
            // does not return to the screens behind it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("memoryPopUpAndRecoverPopUp", "showRecoverPopUp");

            scanType = "similar";


        } else {
            AppState.exactSelected.clear();

            intent = new Intent(helper.activity,
                    Display_Duplicates_class_restore_image.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("memoryPopUpAndRecoverPopUp", "showRecoverPopUp");
            scanType = "exact";
        }

        intent.putExtra("tS", scanType);
        // The exact flag is always false, while the similar flag carries
        // AppState.showSimilarRegainedPopUp, which DuplicateFoundClickListener sets on the similar
        // tab.
        intent.putExtra("showSimilarRegainedPopUpExact", false);
        intent.putExtra("showSimilarRegainedPopUpSimilar", AppState.showSimilarRegainedPopUp);
        helper.activity.startActivity(intent,
                ActivityOptionsCompat.makeCustomAnimation(helper.appContext,
                        R.anim.slide_left_anim, R.anim.out_right_anim)
                        .toBundle());

        // The dialog is dismissed only after the new activity has been started.
        dialog.dismiss();
    }
}
