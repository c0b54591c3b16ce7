package scanning;

import androidx.fragment.app.s_2;

/**
 * Moves on to the next step whether the ad is dismissed or fails to show.
 */
public final class ScanAdCallback extends s_2 {
    public final ScanAdLoadCallback owner;
    public ScanAdCallback(ScanAdLoadCallback activity) {
        super();
        this.owner=activity;
    }

    public final void i() {
        owner.scanActivity.afterAdStep.proceed();

    }

    public final void g() {
        owner.scanActivity.afterAdStep.proceed();
    }

    /**
     * Nothing to do on show; navigation waits for dismissal.
     */
    public final void k() {
    }
}
