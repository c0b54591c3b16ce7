/*
 * Asks the activity to open the scanner screen with request code 101, distinct from 102 for
 * recovery and 103 for the permission prompt.
 */
package app.ui;

import android.view.View;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.Main_package_Image_Restore.MainActivity;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.scan_package_Image_Restore.Scanner_class_Image_Restore;

/**
 * Opens the scanner screen.
 */
public final class ScannerOpenListener implements View.OnClickListener {

    public final MainActivity activity;

    public ScannerOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.requestPermissionsAndOpen(101, Scanner_class_Image_Restore.class);
    }
}
