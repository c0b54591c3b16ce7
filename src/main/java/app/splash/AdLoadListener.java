package app.splash;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.util.Log;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.Splach_package_Image_Restore.Splach_class_Image_Restore;



public final class AdLoadListener extends InterstitialAdLoadCallback {
    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Log.i("Splash", adError.getMessage());
        int flag = Splach_class_Image_Restore.splashFlag;
        Log.d("TAG", String.format("domain: %s, code: %d, message: %s", adError.getDomain(), Integer.valueOf(adError.getCode()), adError.getMessage()));
    }

    @Override
    public final void onAdLoaded(InterstitialAd obj) {
        InterstitialAd interstitialAd = obj;
        int flag = Splach_class_Image_Restore.splashFlag;
        Log.i("Splash", "onAdLoaded");
        interstitialAd.setFullScreenContentCallback(new AdFullScreenCallback());
    }
}
