/*
 * Receives the result of an interstitial load. A failure is logged, and a loaded ad gets an
 * AdDismissCallback so that its show events are logged. The ad is neither shown nor kept here.
 */
package app.restore;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.util.Log;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.recovery_package_Image_Restore.recovery_class_Image_Restore;



public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final recovery_class_Image_Restore activity;

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("Recovery_Activity", loadAdError.getMessage());
        // The same failure is logged twice: under Recovery_Activity with the bare message, and
        // under TAG with domain, code and message together.
        Log.d("TAG", String.format("domain: %s, code: %d, message: %s", loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage()));

    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Log.i("Recovery_Activity", "onAdLoaded");
        // The callback must be attached before the ad is shown, or its full-screen events go
        // unreported.
        interstitialAd.setFullScreenContentCallback(new AdDismissCallback(this));
    }

    public AdLoadCallback(recovery_class_Image_Restore activity) {
        super();
        this.activity = activity;
    }
}
