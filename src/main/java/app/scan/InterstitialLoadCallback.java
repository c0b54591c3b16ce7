package app.scan;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Toast;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.duplicate_package_Image_Restore.Display_Duplicate_photo_package_Image_Restore.Display_Duplicates_class_restore_image;

import g6.pc0;

/**
 * Handles the interstitial load: the loading dialog is always closed and the flow always
 * continues.
 */
public final class InterstitialLoadCallback extends pc0 {
    public final Display_Duplicates_class_restore_image duplicatesActivity;
    public final Activity activity;

    @Override
    public final void h(y4.j_2 loadAdError) {
        Toast.makeText(this.activity, loadAdError.b, Toast.LENGTH_SHORT).show();
        Dialog dialog = this.duplicatesActivity.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            this.duplicatesActivity.loadingDialog.cancel();
        }
        // Continuing after a failure keeps navigation working without an ad.
        this.duplicatesActivity.nextStep.proceed();
    }

    @Override
    public final void j(Object loaded) {
        i5.a_2 interstitialAd = (i5.a_2) loaded;
        // The callback is set before showing so that dismissal triggers the pending step.
        interstitialAd.c(new FullScreenCallback(this));
        Dialog dialog = this.duplicatesActivity.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            this.duplicatesActivity.loadingDialog.cancel();
        }

        // The next step runs later from the full-screen callback, not here.
        interstitialAd.e(this.activity);
    }

    public InterstitialLoadCallback(Display_Duplicates_class_restore_image duplicatesActivity, Display_Duplicates_class_restore_image activity) {
        super();
        this.duplicatesActivity = duplicatesActivity;
        this.activity = activity;
    }
}
