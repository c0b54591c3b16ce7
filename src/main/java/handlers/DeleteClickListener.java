package handlers;

import android.view.View;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.duplicate_package_Image_Restore.Open_Image_package_Image_Restore.Open_photo_class_restore_image;

/** The preview's delete button: held off until the delete path answers, then re-enabled there. */
public final class DeleteClickListener implements View.OnClickListener {
    public final Open_photo_class_restore_image activity;

    public DeleteClickListener(Open_photo_class_restore_image activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.deleteButton.setEnabled(false);
        activity.checkPermissionAndDelete();
    }
}
