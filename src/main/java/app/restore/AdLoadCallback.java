package app.restore;

import android.util.Log;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.recovery_package_Image_Restore.recovery_class_Image_Restore;

import g6.pc0;

import i5.a_2;
import y4.j_2;

public final class AdLoadCallback extends pc0 {
    public final recovery_class_Image_Restore activity;

    /**
     * A failed load is only logged; no fallback is taken.
     */
    @Override
    public final void h(j_2 loadAdError) {
        Log.i("Recovery_Activity", loadAdError.b);
        // c is logged as the domain, a as the code and b as the message.
        Log.d("TAG", String.format("domain: %s, code: %d, message: %s", loadAdError.c, loadAdError.a, loadAdError.b));

    }

    @Override
    public final void j(Object obj) {
        a_2 interstitialAd = (a_2) obj;
        Log.i("Recovery_Activity", "onAdLoaded");
        // The ad is only given its event callback here; it is not shown from this class.
        interstitialAd.c(new AdDismissCallback(this));
    }

    public AdLoadCallback(recovery_class_Image_Restore recovery_class_Image_Restore) {
        super();
        activity = recovery_class_Image_Restore;
    }
}
