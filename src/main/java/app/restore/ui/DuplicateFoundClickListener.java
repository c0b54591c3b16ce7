/*
 * Handles OK on the found dialog: it closes the dialog, sets the similar-regained flag on the
 * similar tab, and moves the pager to page 1 when duplicateCount is zero or less.
 */
package app.restore.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import common.AppState;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.duplicate_package_Image_Restore.Display_Duplicate_photo_package_Image_Restore.Display_Duplicates_class_restore_image;

import listeners.ScanDisplay;

public final class DuplicateFoundClickListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final ScanDisplay display;

    public DuplicateFoundClickListener(AlertDialog dialog, ScanDisplay display) {
        this.dialog = dialog;
        this.display = display;
    }

    @Override
    public void onClick(View v) {

        dialog.dismiss();
        if (AppState.scanMode != 0)
            AppState.showSimilarRegainedPopUp = true;

        // Casts display to the activity class, so this branch needs display to be that activity.
        if (AppState.duplicateCount <= 0) {
            ((Display_Duplicates_class_restore_image) display).viewPager.setCurrentItem(1);
        }
    }
}
