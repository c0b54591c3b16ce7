/*
 * Receives the result of loading an interstitial and moves the scanner on through its back action
 * on every path: at once when loading fails, or after a loaded ad is dismissed or fails to show.
 * The scanner's loading dialog is closed before either the navigation or the ad appears.
 */
package scanner;

import android.app.Activity;
import android.app.Dialog;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.scan_package_Image_Restore.Scanner_class_Image_Restore;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Answer to the interstitial asked for when leaving the scanner: the loading dialog closes, then
 * the scanner goes home, at once on failure or once the ad is closed.
 */
public final class BackAdLoadCallback extends InterstitialAdLoadCallback {
    public final Scanner_class_Image_Restore scanner;
    public final Activity activity;

    public BackAdLoadCallback(Scanner_class_Image_Restore scanner, Activity activity) {
        this.scanner = scanner;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        closeLoadingDialog();
        scanner.backAction.proceed();
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // The content callback is set before show, so the scanner hears about the dismissal or
        // failure and does not stay stuck behind the ad.
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                scanner.backAction.proceed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent() {
                scanner.backAction.proceed();
            }
        });
        closeLoadingDialog();
        interstitialAd.show(activity);
    }

    public void closeLoadingDialog() {
        Dialog dialog = scanner.loadingDialog;
        // The dialog may be null or already closed, so cancel is only called on one that is still
        // showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
    }
}
