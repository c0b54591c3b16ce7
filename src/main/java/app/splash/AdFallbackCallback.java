/*
 * Sends full-screen ad events back to the splash flow. If the interstitial is dismissed or fails
 * to show, the splash activity's nextStep runs, so navigation goes on either way.
 */
package app.splash;

import com.google.android.gms.ads.FullScreenContentCallback;


public final class AdFallbackCallback extends FullScreenContentCallback {
    public final InterstitialLoader parent;

    public AdFallbackCallback(InterstitialLoader interstitialLoader) {
        this.parent = interstitialLoader;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.parent.splashActivity.nextStep.proceed();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent() {
        this.parent.splashActivity.nextStep.proceed();
    }

    /**
     * Nothing happens here; navigation waits for the ad to be dismissed.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
