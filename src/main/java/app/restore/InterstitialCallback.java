package app.restore;

import androidx.fragment.app.s_2;

/**
 * Whether the interstitial is dismissed or fails to show, the user is sent home, so the flow never
 * stalls on the ad.
 */
public final class InterstitialCallback extends s_2 {
    public final InterstitialLoadCallback parent;

    @Override
    public final void k() {
    }

    @Override
    public final void g() {
        this.parent.recoveryActivity.nextStep.goHome();
    }

    @Override
    public final void i() {
        this.parent.recoveryActivity.nextStep.goHome();
    }

    public InterstitialCallback(InterstitialLoadCallback interstitialLoadCallback) {
        super();
        parent = interstitialLoadCallback;
    }
}
