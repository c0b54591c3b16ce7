/*
 * Acts as an AdStep that opens MainActivity from the recovery activity when proceed is called.
 */
package app.restore;

import android.content.Intent;

import ads.AdStep;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.Main_package_Image_Restore.MainActivity;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.recovery_package_Image_Restore.recovery_class_Image_Restore;

public final class HomeNavigator implements AdStep {
    public final recovery_class_Image_Restore activity;

    @Override
    public final void proceed() {
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TOP closes the activities above an existing MainActivity in the task instead of
        // stacking a new copy on top of them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    public HomeNavigator(recovery_class_Image_Restore activity) {
        this.activity = activity;
    }
}
