package app.scan;

import androidx.fragment.app.s_2;

public final class FullScreenCallback extends s_2 {
    public final InterstitialLoadCallback owner;
    @Override
    public final void k() {}
    /**
     * Both failure to show and dismissal continue the pending step, so the flow never stalls on
     * the ad.
     */
    @Override
    public final void i() { this.owner.duplicatesActivity.nextStep.proceed(); }
    @Override
    public final void g() { this.owner.duplicatesActivity.nextStep.proceed(); }

    public FullScreenCallback(InterstitialLoadCallback owner) {
        super();
        this.owner = owner;
    }
}
