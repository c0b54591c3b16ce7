/*
 * Full-screen ad callback that only writes debug log lines under the tag TAG when the ad is shown,
 * fails to show or is dismissed. InterstitialLoadLogger attaches it to each ad it loads.
 */
package app.scan;

import com.google.android.gms.ads.FullScreenContentCallback;

import android.util.Log;


public final class FullScreenAdLogger extends FullScreenContentCallback {
    public final InterstitialLoadLogger owner;
    @Override
    public final void onAdShowedFullScreenContent() { Log.d("TAG", "The ad was shown."); }
    @Override
    public final void onAdFailedToShowFullScreenContent() { Log.d("TAG", "The ad failed to show."); }
    @Override
    public final void onAdDismissedFullScreenContent() { Log.d("TAG", "The ad was dismissed."); }

    public FullScreenAdLogger(InterstitialLoadLogger owner) {
        super();
        this.owner = owner;
    }
}
