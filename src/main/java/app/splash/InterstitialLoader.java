package app.splash;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Toast;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.Splach_package_Image_Restore.Splach_class_Image_Restore;

import g6.pc0;

import i5.a_2;
import y4.j_2;

/**
 * Handles the splash interstitial load. Both paths close the loading dialog, and the failure path
 * navigates at once.
 */
public final class InterstitialLoader extends pc0 {
    public final Splach_class_Image_Restore splashActivity;
    public final Activity activity;

    public InterstitialLoader(Splach_class_Image_Restore splashActivity, Splach_class_Image_Restore activity) {
        this.splashActivity = splashActivity;
        this.activity = activity;
    }

    @Override
    public final void h(j_2 adError) {
        // Toast duration 0 is LENGTH_SHORT. The raw ad error message is shown to the user.
        Toast.makeText(this.activity, adError.b, 0).show();
        Splach_class_Image_Restore splash = this.splashActivity;
        Dialog dialog = splash.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            this.splashActivity.loadingDialog.cancel();
        }
        this.splashActivity.nextStep.proceed();
    }

    @Override
    public final void j(Object obj) {
        a_2 interstitialAd = (a_2) obj;
        // The callback is attached before show, so that a dismissal or a show failure still calls
        // nextStep.
        interstitialAd.c(new AdFallbackCallback(this));
        Splach_class_Image_Restore splash = this.splashActivity;
        Dialog dialog = splash.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            this.splashActivity.loadingDialog.cancel();
        }
        // Navigation is not triggered here; it waits for AdFallbackCallback.
        interstitialAd.e(this.activity);
    }
}
