package app.scan;

import android.util.Log;

import androidx.fragment.app.s_2;

/**
 * Logs full-screen events only; it moves no flow forward.
 */
public final class FullScreenAdLogger extends s_2 {
    public final InterstitialLoadLogger owner;
    @Override
    public final void k() { Log.d("TAG", "The ad was shown."); }
    @Override
    public final void i() { Log.d("TAG", "The ad failed to show."); }
    @Override
    public final void g() { Log.d("TAG", "The ad was dismissed."); }

    public FullScreenAdLogger(InterstitialLoadLogger owner) {
        super();
        this.owner = owner;
    }
}
