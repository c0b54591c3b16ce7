/*
 * Full-screen callback that runs the duplicates screen's pending nextStep once the interstitial is
 * over, whether it was dismissed or could not be shown, so the flow goes on after the ad. Showing
 * the ad does nothing.
 */
package app.scan;

import com.google.android.gms.ads.FullScreenContentCallback;


public final class FullScreenCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback owner;
    @Override
    public final void onAdShowedFullScreenContent() {}
    @Override
    public final void onAdFailedToShowFullScreenContent() { this.owner.duplicatesActivity.nextStep.proceed(); }
    @Override
    public final void onAdDismissedFullScreenContent() { this.owner.duplicatesActivity.nextStep.proceed(); }

    public FullScreenCallback(InterstitialLoadCallback owner) {
        super();
        this.owner = owner;
    }
}
