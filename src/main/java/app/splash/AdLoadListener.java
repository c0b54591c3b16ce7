/*
 * Interstitial load callback that only logs the outcome. A failure is logged twice, and a loaded
 * ad gets the logging-only AdFullScreenCallback attached.
 */
package app.splash;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.util.Log;

public final class AdLoadListener extends InterstitialAdLoadCallback {
    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Log.i("Splash", adError.getMessage());
        // The debug line adds the domain and numeric code to the message, for example "domain: d,
        // code: 3, message: m". %d fits the int code.
        Log.d("TAG", String.format("domain: %s, code: %d, message: %s", adError.getDomain(), adError.getCode(), adError.getMessage()));
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Log.i("Splash", "onAdLoaded");
        interstitialAd.setFullScreenContentCallback(new AdFullScreenCallback());
    }
}
