/*
 * Runs the splash screen's timed progress and decides how to leave it when time runs out. Each
 * tick adds to the activity's progress and posts a SplashProgress update. On finish, nextStep
 * becomes a NavigationTask to MainActivity. With a Wi-Fi or mobile connection and AdManager
 * allowing ads, a loading dialog appears and an interstitial loads; otherwise the step runs at
 * once.
 */
package app.splash;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;
import android.view.Window;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.R;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.Splach_package_Image_Restore.Splach_class_Image_Restore;

import ads.AdManager;

public final class SplashCountdown extends CountDownTimer {
    public final Splach_class_Image_Restore activity;

    public SplashCountdown(Splach_class_Image_Restore activity, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        Splach_class_Image_Restore splashActivity = this.activity;
        splashActivity.handler.post(new SplashProgress(2, this));
        // This must be set before the ad load below, because InterstitialLoader and
        // AdFallbackCallback call nextStep.proceed() from their callbacks.
        splashActivity.nextStep = new NavigationTask(0, this);
        if (AdManager.instance == null) {
            AdManager.init(splashActivity);
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) splashActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // This is null when no network is active, which skips the ad and navigates directly.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Only load the interstitial on a Wi-Fi or mobile connection.
        if (activeNetworkInfo != null && ((activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI
                || activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) && AdManager.canShowAds())) {
            splashActivity.loadingDialog = new Dialog(splashActivity);
            splashActivity.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            splashActivity.loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            splashActivity.loadingDialog.setContentView(R.layout.loading_dialog_ads);
            // The dialog cannot be cancelled by the user, so it stays up until InterstitialLoader
            // cancels it on load or failure.
            splashActivity.loadingDialog.setCancelable(false);
            if (!splashActivity.loadingDialog.isShowing() && !splashActivity.isFinishing()) {
                splashActivity.loadingDialog.show();
            }
            InterstitialAd.load(splashActivity, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new InterstitialLoader(splashActivity, splashActivity));
            // Returning leaves navigation to the load callbacks; falling through would proceed at
            // once.
            return;
        }
        splashActivity.nextStep.proceed();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        Splach_class_Image_Restore splash = this.activity;
        // Rounds the time left up to whole seconds. For example, 2500 ms left gives 3, so progress
        // grows by (5 - 3) * 20 = 40. The amounts add up across ticks.
        long secondsLeft = 1 + (millisUntilFinished / 1000);
        splash.progress += (int) ((5 - secondsLeft) * 20);
        splash.handler.post(new SplashProgress(1, this));
    }
}
