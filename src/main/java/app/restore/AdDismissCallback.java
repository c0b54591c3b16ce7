package app.restore;

import android.util.Log;

import androidx.fragment.app.s_2;

/**
 * Logs the dismissed, failed-to-show and shown events of an interstitial; owner is held but not
 * used.
 */
public final class AdDismissCallback extends s_2  {
    public final AdLoadCallback owner;

    @Override
    public final void g() {
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public final void i() {
        // Called when fullscreen content failed to show.
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public final void k() {
        // Called when fullscreen content is shown.
        Log.d("TAG", "The ad was shown.");
    }

    public AdDismissCallback(AdLoadCallback owner) {
        super();
        this.owner = owner;
    }
}
