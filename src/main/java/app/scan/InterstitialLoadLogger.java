package app.scan;

import android.util.Log;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.duplicate_package_Image_Restore.Display_Duplicate_photo_package_Image_Restore.Display_Duplicates_class_restore_image;

import g6.pc0;

/**
 * Logs load results only; a loaded ad gets a logging callback and is never shown here.
 */
public final class InterstitialLoadLogger extends pc0 {
    public final Display_Duplicates_class_restore_image activity;

    @Override
    public final void h(y4.j_2 loadAdError) {
        Log.i("Scan_Activity", loadAdError.b);
        // Formats domain, numeric code and message into one debug line.
        String message = String.format("domain: %s, code: %d, message: %s",
                loadAdError.c, Integer.valueOf(loadAdError.a), loadAdError.b);
        Log.d("TAG", message);
    }

    public InterstitialLoadLogger(Display_Duplicates_class_restore_image activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void j(Object loaded) {
        i5.a_2 interstitialAd = (i5.a_2) loaded;
        Log.i("Scan_Activity", "onAdLoaded");
        interstitialAd.c(new FullScreenAdLogger(this));
    }
}
