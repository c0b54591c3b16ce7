/*
 * Logs each full-screen event of an interstitial ad under the "TAG" tag and takes no other action,
 * so showing, dismissing or failing changes no app state.
 */
package scanning;

import com.google.android.gms.ads.FullScreenContentCallback;

import android.util.Log;


public final class AdLogCallback extends FullScreenContentCallback{
    public final AdLoadLogger owner;
     public AdLogCallback(AdLoadLogger adLoadLogger) {
        super();
        owner = adLoadLogger;
    }

     public final void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
    }

     public final void onAdFailedToShowFullScreenContent() {
        Log.d("TAG", "The ad failed to show.");
    }

     public final void onAdShowedFullScreenContent() {
        Log.d("TAG", "The ad was shown.");
    }
}
