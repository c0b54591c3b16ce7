package app.splash;

import androidx.fragment.app.s_2;

/**
 * Resumes navigation when the shown interstitial is dismissed or fails to show, so the splash
 * screen is never left stuck.
 */
public final class AdFallbackCallback extends s_2 {
    public final InterstitialLoader parent;

    public AdFallbackCallback(InterstitialLoader interstitialLoader) {
        this.parent = interstitialLoader;
    }

    @Override
    public final void g() {
        this.parent.splashActivity.nextStep.proceed();
    }

    @Override
    public final void i() {
        this.parent.splashActivity.nextStep.proceed();
    }

    @Override
    public final void k() {
    }
}
