/*
 * Dialog button handler that closes the dialog and opens the system folder picker. The chosen tree
 * comes back to the duplicates screen's onActivityResult under AppState.REQUEST_CODE_SAF, so that
 * handler must check the same code.
 */
package app.scan;

import androidx.appcompat.app.AlertDialog;

import android.content.Intent;
import android.view.View;

import common.AppState;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.duplicate_package_Image_Restore.Display_Duplicate_photo_package_Image_Restore.Display_Duplicates_class_restore_image;

public final class OpenFolderClickListener implements View.OnClickListener {
   public final Display_Duplicates_class_restore_image activity;
   public final AlertDialog dialog;

   @Override
   public final void onClick(View view) {
      this.dialog.dismiss();
      Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
      this.activity.startActivityForResult(intent, AppState.REQUEST_CODE_SAF);
   }

   public OpenFolderClickListener(Display_Duplicates_class_restore_image activity, AlertDialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }
}
