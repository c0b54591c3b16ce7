/*
 * Chooses by API level between scanning right away and asking for storage access with request code
 * 103. The result of the request reaches the activity's permission callback under that code.
 */
package app.ui;

import android.Manifest;
import android.os.Build;
import android.view.View;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.Main_package_Image_Restore.MainActivity;

import androidx.core.app.ActivityCompat;

/**
 * Requests the storage permissions for the current API level; on API 21 and
 * below it calls the activity directly.
 */
public final class PermissionRequestListener implements View.OnClickListener {

    public final MainActivity activity;

    public PermissionRequestListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            activity.checkStorageAndScan();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and up, READ_MEDIA_IMAGES is asked for along with the two older storage
            // permissions.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 103);
        } else {
            // Between those levels, the activity's own permissions array is requested.
            ActivityCompat.requestPermissions(activity, activity.permissions, 103);
        }
    }
}
