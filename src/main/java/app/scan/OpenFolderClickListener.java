package app.scan;

import android.content.Intent;
import android.view.View;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.duplicate_package_Image_Restore.Display_Duplicate_photo_package_Image_Restore.Display_Duplicates_class_restore_image;

public final class OpenFolderClickListener implements View.OnClickListener {
   public final Display_Duplicates_class_restore_image activity;
   public final androidx.appcompat.app.b_2 dialog;

   @Override
   public final void onClick(View view) {
      // The chooser dialog closes before the folder picker opens.
      this.dialog.dismiss();
      Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
      // The result comes back to the activity under this request code.
      this.activity.startActivityForResult(intent, b3.b_2.E);
   }

   public OpenFolderClickListener(Display_Duplicates_class_restore_image activity, androidx.appcompat.app.b_2 dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }
}
