/*
 * Holds an activity and a dialog; a click acts on the activity's store link and preferences before
 * it dismisses the dialog.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.Main_package_Image_Restore.MainActivity;


/**
 * Opens the store page, stores the "start" value and closes the dialog.
 */
public final class StartDialogListener implements View.OnClickListener {

    public final MainActivity activity;
    public final Dialog dialog;

    public StartDialogListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        activity.openStorePage();
        activity.preferences.setStart_apollo(600);
        // Dismissal comes last, so the dialog stays open until both activity calls have run.
        dialog.dismiss();
    }
}
