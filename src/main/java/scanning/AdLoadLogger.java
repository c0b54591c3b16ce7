package scanning;

import android.util.Log;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.duplicate_package_Image_Restore.Scanning_duplicate_package_Image_Restore.Scanning_Duplicates_class_restore_image;

import g6.pc0;

import y4.j_2;

/**
 * Load callback that only logs and attaches a logging content callback; it doesn't show the ad.
 */
public final class AdLoadLogger extends pc0 {
    public final Scanning_Duplicates_class_restore_image activity;

    public AdLoadLogger(Scanning_Duplicates_class_restore_image scanning_Duplicates_class_restore_image) {
        this.activity=scanning_Duplicates_class_restore_image;
    }

     public final void h(j_2 loadAdError) {
        Log.i("Scan_Activity", loadAdError.b);
        this.activity.getClass();
        // Logs the error domain, code and message separately.
        Log.d("TAG", String.format("domain: %s, code: %d, message: %s", loadAdError.c, loadAdError.a, loadAdError.b));

    }

    public final void j(Object loadedAd) {
        i5.a_2 interstitialAd =  (i5.a_2) loadedAd;
       this.activity.getClass();
       Log.i("Scan_Activity", "onAdLoaded");
        // The ad is only prepared here; showing must happen elsewhere.
        interstitialAd.c(new AdLogCallback(this));
    }
}
