/*
 * Closes the folder-grant dialog and turns the preview's delete button back on, leaving the photo
 * in place.
 */
package handlers;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.duplicate_package_Image_Restore.Open_Image_package_Image_Restore.Open_photo_class_restore_image;

/** Gives up the grant: the dialog closes and delete can be tried again. */
public final class CancelPermissionListener implements View.OnClickListener {
    public final Open_photo_class_restore_image activity;
    public final AlertDialog dialog;

    public CancelPermissionListener(Open_photo_class_restore_image activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The delete click disabled this button; without re-enabling it here, a cancelled grant
        // would leave delete unusable on this preview.
        activity.deleteButton.setEnabled(true);
    }
}
