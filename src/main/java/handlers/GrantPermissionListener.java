/*
 * Handles the grant button of the folder dialog: it closes that dialog and starts the system
 * folder-tree picker again, whose result reaches the preview under AppState.REQUEST_CODE_SAF.
 */
package handlers;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import common.AppState;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.duplicate_package_Image_Restore.Open_Image_package_Image_Restore.Open_photo_class_restore_image;

/** Opens the folder picker again, so the card's root can be granted. */
public final class GrantPermissionListener implements View.OnClickListener {
    public final Open_photo_class_restore_image activity;
    public final AlertDialog dialog;

    public GrantPermissionListener(Open_photo_class_restore_image activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed first so it does not sit over the picker or remain on screen when
        // the user comes back.
        dialog.dismiss();
        activity.startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), AppState.REQUEST_CODE_SAF);
    }
}
