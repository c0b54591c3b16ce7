/*
 * Forwards a click from the preview's back view to the held activity's back-key handling.
 */
package handlers;

import android.view.View;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.duplicate_package_Image_Restore.Open_Image_package_Image_Restore.Open_photo_class_restore_image;

/** The preview's back arrow: leaves as the back key does. */
public final class BackClickListener implements View.OnClickListener {
    public final Open_photo_class_restore_image activity;

    public BackClickListener(Open_photo_class_restore_image activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Calls onBackPressed rather than finish, so the arrow follows whatever the back key does.
        activity.onBackPressed();
    }
}
