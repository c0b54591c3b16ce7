package handlers;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.duplicate_package_Image_Restore.Open_Image_package_Image_Restore.Open_photo_class_restore_image;

/**
 * Closes the preview when it is told onDismiss. The delete task does not tell it: the preview
 * stays under its result dialog, whose button reopens the results as a new task.
 */
public final class DismissRunnable implements Runnable {
    public final Open_photo_class_restore_image activity;

    public DismissRunnable(Open_photo_class_restore_image activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Only for callers that want the preview gone. The delete path leaves it open under its
        // result dialog.
        activity.finish();
    }
}
