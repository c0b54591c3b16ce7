/*
 * Loads and then shows an interstitial for the recovery activity. On load it attaches an
 * InterstitialCallback, closes the loading dialog and shows the ad on hostActivity. On failure it
 * toasts the error message, closes the dialog and calls adStep.proceed at once. Either way, the
 * next step runs, either here or through InterstitialCallback.
 */
package app.restore;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.app.Activity;
import android.widget.Toast;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.recovery_package_Image_Restore.recovery_class_Image_Restore;



public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final recovery_class_Image_Restore recoveryActivity;
    public final Activity hostActivity;

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Toast.makeText(hostActivity, loadAdError.getMessage(), Toast.LENGTH_SHORT).show();
        // The null and isShowing checks let this run when no dialog was created or it has already
        // closed.
        if (recoveryActivity.loadingDialog != null && recoveryActivity.loadingDialog.isShowing()) {
            recoveryActivity.loadingDialog.cancel();
        }

        this.recoveryActivity.adStep.proceed();
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        // Set before show, so that a dismissal or a failure to show still reaches adStep.
        interstitialAd.setFullScreenContentCallback(new InterstitialCallback(this));
        if (recoveryActivity.loadingDialog != null && recoveryActivity.loadingDialog.isShowing()) {
            recoveryActivity.loadingDialog.cancel();
        }

        interstitialAd.show(this.hostActivity);
    }

    public InterstitialLoadCallback(recovery_class_Image_Restore recoveryActivity, Activity activity) {
        super();
        this.recoveryActivity = recoveryActivity;
        hostActivity = activity;
    }
}
