/*
 * Runnable that calls startScan on the held duplicates screen each time it runs, so the start can
 * be queued; it runs on whichever thread executes the task.
 */
package app.scan;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.duplicate_package_Image_Restore.Display_Duplicate_photo_package_Image_Restore.Display_Duplicates_class_restore_image;

public final class ScanStartTask implements Runnable {
    public final Display_Duplicates_class_restore_image activity;
    @Override
    public final void run() { this.activity.startScan(); }

    public ScanStartTask(Display_Duplicates_class_restore_image activity) {
        this.activity = activity;
    }
}
