package app.splash;

import android.util.Log;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.Splach_package_Image_Restore.Splach_class_Image_Restore;

import g6.pc0;

import i5.a_2;
import y4.j_2;

public final class AdLoadListener extends pc0 {
    @Override
    public final void h(j_2 adError) {
        Log.i("Splash", adError.b);
        int flag = Splach_class_Image_Restore.splashFlag;
        Log.d("TAG", String.format("domain: %s, code: %d, message: %s", adError.c, Integer.valueOf(adError.a), adError.b));
    }

    @Override
    public final void j(Object obj) {
        a_2 interstitialAd = (a_2) obj;
        int flag = Splach_class_Image_Restore.splashFlag;
        Log.i("Splash", "onAdLoaded");
        interstitialAd.c(new AdFullScreenCallback());
    }
}
