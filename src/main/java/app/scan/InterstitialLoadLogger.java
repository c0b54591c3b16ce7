/*
 * Interstitial load callback that only logs and does not drive the flow. On failure it writes the
 * error's domain, code and message. On success it logs the load and attaches a FullScreenAdLogger
 * so later show and dismiss events are logged too.
 */
package app.scan;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.util.Log;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.duplicate_package_Image_Restore.Display_Duplicate_photo_package_Image_Restore.Display_Duplicates_class_restore_image;


public final class InterstitialLoadLogger extends InterstitialAdLoadCallback {
    public final Display_Duplicates_class_restore_image activity;

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // The message is logged twice: alone at info level under Scan_Activity, then with domain
        // and code at debug level under TAG.
        Log.i("Scan_Activity", loadAdError.getMessage());
        String message = String.format("domain: %s, code: %d, message: %s",
                loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
        Log.d("TAG", message);
    }

    public InterstitialLoadLogger(Display_Duplicates_class_restore_image activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Log.i("Scan_Activity", "onAdLoaded");
        interstitialAd.setFullScreenContentCallback(new FullScreenAdLogger(this));
    }
}
