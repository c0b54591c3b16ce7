package handlers;

import android.content.Intent;
import android.view.View;

import common.AppState;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.duplicate_package_Image_Restore.Open_Image_package_Image_Restore.Open_photo_class_restore_image;

/**
 * The preview's delete button: held off until the delete path answers, then re-enabled there. On
 * a removable card with no folder grant yet, the photo is marked and the folder picker opens
 * first; the preview deletes it once the card's root is granted.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final Open_photo_class_restore_image activity;

    public DeleteClickListener(Open_photo_class_restore_image activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Disabled first so repeated taps start only one delete. Every path that answers must
        // enable it again.
        activity.deleteButton.setEnabled(false);
        if (AppState.needsSafGrant(activity)) {
            (AppState.scanMode != 0 ? AppState.similarSelected : AppState.exactSelected).add(activity.imageItem);
            activity.startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), AppState.REQUEST_CODE_SAF);
            // Nothing is deleted yet; the delete waits for the picker's result.
            return;
        }
        activity.checkPermissionAndDelete();
    }
}
