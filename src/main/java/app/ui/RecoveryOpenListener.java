/*
 * Creates the recovery folder if it is absent, then asks the activity to open the recovery screen
 * under request code 102.
 */
package app.ui;

import android.view.View;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.Main_package_Image_Restore.MainActivity;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.recovery_package_Image_Restore.recovery_class_Image_Restore;

import java.io.File;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.Data_config_package_Image_Restore.Directory_file_class_Image_Restore;

/** Ensures the destination folder exists then opens the recovery screen. */
public final class RecoveryOpenListener implements View.OnClickListener {

    public final MainActivity activity;

    public RecoveryOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The path comes from the shared directory constant.
        File folder = new File(Directory_file_class_Image_Restore.IMAGE_RECOVER_DIR_appolo);
        // The result of mkdirs is ignored, so the screen still opens when the folder could not be
        // made.
        if (!folder.exists()) {
            //noinspection ResultOfMethodCallIgnored
            folder.mkdirs();
        }
        activity.requestPermissionsAndOpen(102, recovery_class_Image_Restore.class);
    }
}
