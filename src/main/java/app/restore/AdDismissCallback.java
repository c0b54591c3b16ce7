/*
 * Logs each full-screen event of an interstitial under the tag TAG and takes no other action.
 * AdLoadCallback attaches one of these to each ad it loads.
 */
package app.restore;

import com.google.android.gms.ads.FullScreenContentCallback;

import android.util.Log;


public final class AdDismissCallback extends FullScreenContentCallback  {
    public final AdLoadCallback owner;

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Dismissal only logs; nothing here moves the app on after the ad closes.
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public final void onAdFailedToShowFullScreenContent() {
        // Called when fullscreen content failed to show.
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        Log.d("TAG", "The ad was shown.");
    }

    public AdDismissCallback(AdLoadCallback owner) {
        super();
        this.owner = owner;
    }
}
