/*
 * Handles the result of the interstitial load that ScanButtonListener starts. In both cases the
 * loading dialog is cancelled if it is showing. On failure a toast shows the error and nextStep
 * runs at once; on success the ad is shown and nextStep runs later from FullScreenCallback.
 */
package app.scan;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Toast;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.duplicate_package_Image_Restore.Display_Duplicate_photo_package_Image_Restore.Display_Duplicates_class_restore_image;


public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    /**
     * Supplies loadingDialog and nextStep. The activity field is used for the toast and for show,
     * and the caller passes the same screen for both fields.
     */
    public final Display_Duplicates_class_restore_image duplicatesActivity;
    public final Activity activity;

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Toast.makeText(this.activity, loadAdError.getMessage(), Toast.LENGTH_SHORT).show();
        Dialog dialog = this.duplicatesActivity.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            this.duplicatesActivity.loadingDialog.cancel();
        }
        this.duplicatesActivity.nextStep.proceed();
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        // The callback is attached before show so that a dismissal or a failure to show still
        // leads on to nextStep.
        interstitialAd.setFullScreenContentCallback(new FullScreenCallback(this));
        Dialog dialog = this.duplicatesActivity.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            this.duplicatesActivity.loadingDialog.cancel();
        }

        interstitialAd.show(this.activity);
    }

    public InterstitialLoadCallback(Display_Duplicates_class_restore_image duplicatesActivity, Display_Duplicates_class_restore_image activity) {
        super();
        this.duplicatesActivity = duplicatesActivity;
        this.activity = activity;
    }
}
