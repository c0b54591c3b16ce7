package app.ui;

import android.app.Dialog;
import android.view.View;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.Main_package_Image_Restore.MainActivity;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.Mangers_app_package_Image_Restore.PrefMnger_exit_class_restore_image;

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
        PrefMnger_exit_class_restore_image editor = activity.preferences;
        // Stores 600 under "start" and commits it before the dialog closes.
        editor.setStart_apollo(600);
        dialog.dismiss();
    }
}
