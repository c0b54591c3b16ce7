package handlers;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.duplicate_package_Image_Restore.Open_Image_package_Image_Restore.Open_photo_class_restore_image;

/** Closes the preview once its photo is deleted. */
public final class DismissRunnable implements Runnable {
    public final Open_photo_class_restore_image activity;

    public DismissRunnable(Open_photo_class_restore_image activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
