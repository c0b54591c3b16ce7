/*
 * Holds the activity and sends every click to its openStorePage method, whichever view was
 * clicked.
 */
package app.ui;

import android.view.View;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.Main_package_Image_Restore.MainActivity;

/**
 * Opens the store page.
 */
public final class MainClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.openStorePage();
    }
}
