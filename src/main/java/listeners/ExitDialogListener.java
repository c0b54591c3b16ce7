package listeners;

import android.app.Dialog;
import android.view.View;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.Main_package_Image_Restore.MainActivity;

/**
 * Exit button of the back-press dialog: closes it and the app, as a later back press does.
 */
public final class ExitDialogListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public ExitDialogListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // finishAffinity finishes this activity and those below it with the same affinity, so the
        // whole app is left.
        activity.finishAffinity();
    }
}
