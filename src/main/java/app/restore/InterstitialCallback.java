/*
 * Moves the flow on after an interstitial. Whether the ad is dismissed or fails to show, it calls
 * proceed on the adStep of the recovery activity held by the InterstitialLoadCallback that created
 * it.
 */
package app.restore;

import com.google.android.gms.ads.FullScreenContentCallback;


public final class InterstitialCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback parent;

    @Override
    public final void onAdShowedFullScreenContent() {
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.parent.recoveryActivity.adStep.proceed();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent() {
        this.parent.recoveryActivity.adStep.proceed();
    }

    public InterstitialCallback(InterstitialLoadCallback interstitialLoadCallback) {
        super();
        parent = interstitialLoadCallback;
    }
}
