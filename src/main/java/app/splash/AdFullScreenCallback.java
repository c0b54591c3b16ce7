/*
 * Full-screen ad callback that only writes debug logs under the tag "TAG" for dismissal, failure
 * to show and showing, and never changes navigation.
 */
package app.splash;

import com.google.android.gms.ads.FullScreenContentCallback;

import android.util.Log;

public final class AdFullScreenCallback extends FullScreenContentCallback {
    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public final void onAdFailedToShowFullScreenContent() {
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("TAG", "The ad was shown.");
    }
}
