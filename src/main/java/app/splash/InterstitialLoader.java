/*
 * Handles the interstitial load that starts when the splash countdown ends. Either outcome first
 * cancels the splash loading dialog if it is showing. A failure then runs splashActivity.nextStep
 * at once. A successful load attaches an AdFallbackCallback and shows the ad, so nextStep runs
 * later, when the ad is dismissed or cannot be shown. nextStep must be set before the load begins.
 */
package app.splash;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Toast;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.Splach_package_Image_Restore.Splach_class_Image_Restore;



public final class InterstitialLoader extends InterstitialAdLoadCallback {
    public final Splach_class_Image_Restore splashActivity;
    public final Activity activity;

    /**
     * SplashCountdown passes the same activity for both arguments. The second is kept as a plain
     * Activity for the toast and for show.
     */
    public InterstitialLoader(Splach_class_Image_Restore splashActivity, Splach_class_Image_Restore activity) {
        this.splashActivity = splashActivity;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // The raw ad error message is shown to the user.
        Toast.makeText(this.activity, adError.getMessage(), Toast.LENGTH_SHORT).show();
        Dialog dialog = this.splashActivity.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            this.splashActivity.loadingDialog.cancel();
        }
        this.splashActivity.nextStep.proceed();
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        // This is set before show so that a dismissal or a failure to show reaches
        // AdFallbackCallback, which moves on.
        interstitialAd.setFullScreenContentCallback(new AdFallbackCallback(this));
        Dialog dialog = this.splashActivity.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            this.splashActivity.loadingDialog.cancel();
        }
        interstitialAd.show(this.activity);
    }
}
