/*
 * Handles the interstitial load started by ScanStartClickListener. On failure it shows the error
 * as a toast, closes the loading dialog and runs afterAdStep at once. On success it attaches
 * ScanAdCallback, closes the dialog and shows the ad, leaving afterAdStep to that callback.
 */
package scanning;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Toast;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.duplicate_package_Image_Restore.Scanning_duplicate_package_Image_Restore.Scanning_Duplicates_class_restore_image;



 public final class ScanAdLoadCallback extends InterstitialAdLoadCallback {
      public final Scanning_Duplicates_class_restore_image scanActivity;
     public  final Activity context;

    public ScanAdLoadCallback(Scanning_Duplicates_class_restore_image scanActivity,Scanning_Duplicates_class_restore_image context1) {
        super();
        this.scanActivity=scanActivity;
        this.context=context1;

    }

    public final void onAdFailedToLoad(LoadAdError adError) {
        Toast.makeText(this.context, adError.getMessage(), Toast.LENGTH_SHORT).show();
        Dialog dialog = this.scanActivity.loadingDialog;
        if (dialog != null && dialog.isShowing()) {

            this.scanActivity.loadingDialog.cancel();
        }
        this.scanActivity.afterAdStep.proceed();
    }

    public final void onAdLoaded(InterstitialAd mInterstitialAd) {
        // Attached before show so that dismissed or failed-to-show events reach ScanAdCallback,
        // which then runs afterAdStep.
        mInterstitialAd.setFullScreenContentCallback(new ScanAdCallback(this));


        Dialog dialog = this.scanActivity.loadingDialog;
        // The dialog may be null or already closed, so it is checked before cancel.
        if (dialog != null && dialog.isShowing()) {

            this.scanActivity.loadingDialog.cancel();

        }
        mInterstitialAd.show(this.context);

    }
}
