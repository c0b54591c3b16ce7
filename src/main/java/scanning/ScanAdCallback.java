/*
 * Hands control to the scanning activity's afterAdStep when the interstitial is dismissed or fails
 * to show, so the flow continues either way; showing the ad does nothing.
 */
package scanning;

import com.google.android.gms.ads.FullScreenContentCallback;


public final class ScanAdCallback extends FullScreenContentCallback {
    public final ScanAdLoadCallback owner;
    public ScanAdCallback(ScanAdLoadCallback activity) {
        super();
        this.owner=activity;
    }

    public final void onAdFailedToShowFullScreenContent() {
        owner.scanActivity.afterAdStep.proceed();

    }

    public final void onAdDismissedFullScreenContent() {
        owner.scanActivity.afterAdStep.proceed();
    }

    public final void onAdShowedFullScreenContent() {
    }
}
