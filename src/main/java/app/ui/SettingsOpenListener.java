/*
 * Starts the settings activity from the main activity on each click, passing no extras or flags.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.Main_package_Image_Restore.MainActivity;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.Settings_package_Image_Restore.Settings_class_Image_Restore;

/** Opens the settings screen. */
public final class SettingsOpenListener implements View.OnClickListener {

    public final MainActivity activity;

    public SettingsOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // An explicit intent that names the target class directly.
        Intent intent = new Intent(activity, Settings_class_Image_Restore.class);
        activity.startActivity(intent);
    }
}
