package app.splash;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * The splash's answer to the ad set-up; nothing waits for it, so it does nothing.
 */
public final class AdInitListener implements OnInitializationCompleteListener {
    /**
     * The initialization status is not read here.
     */
    @Override
    public final void onInitializationComplete() {
    }
}
