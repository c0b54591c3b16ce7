/*
 * Receives the outcome of an interstitial ad load for the scanning screen and only logs it. A
 * failure is logged twice, and a loaded ad gets an AdLogCallback attached but is not shown here.
 */
package scanning;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.util.Log;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.duplicate_package_Image_Restore.Scanning_duplicate_package_Image_Restore.Scanning_Duplicates_class_restore_image;



public final class AdLoadLogger extends InterstitialAdLoadCallback {
    public final Scanning_Duplicates_class_restore_image activity;

    public AdLoadLogger(Scanning_Duplicates_class_restore_image activity) {
        this.activity=activity;
    }

     public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("Scan_Activity", loadAdError.getMessage());
        // The info line above carries only the message; this debug line adds the error's domain
        // and code in one formatted string.
        Log.d("TAG", String.format("domain: %s, code: %d, message: %s", loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage()));

    }

    public final void onAdLoaded(InterstitialAd interstitialAd) {
       Log.i("Scan_Activity", "onAdLoaded");
        interstitialAd.setFullScreenContentCallback(new AdLogCallback(this));
    }
}
