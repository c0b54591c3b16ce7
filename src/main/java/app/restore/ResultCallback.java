/*
 * Handles a permission request result: when granted is true the recovery activity's
 * onPermissionGranted runs, and a denial does nothing.
 */
package app.restore;

import androidx.activity.result.ActivityResultCallback;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.recovery_package_Image_Restore.recovery_class_Image_Restore;

public final class ResultCallback implements ActivityResultCallback<Boolean> {
    public final recovery_class_Image_Restore activity;

    @Override
    public final void onActivityResult(Boolean granted) {
        // Unboxing throws if the result is null.
        if (granted) {
            activity.onPermissionGranted();
        }
    }

    public ResultCallback(recovery_class_Image_Restore activity) {
        this.activity = activity;
    }
}
