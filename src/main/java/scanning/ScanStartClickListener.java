/*
 * Starts the exit from the scanning screen when a dialog button is pressed. It first stores a
 * NavigateToMainAction as the activity's afterAdStep, then checks for a Wi-Fi or mobile connection
 * and whether AdManager allows ads. If both hold, a non-cancelable loading dialog appears and an
 * interstitial load begins; ScanAdLoadCallback later closes the dialog and runs afterAdStep.
 * Otherwise afterAdStep runs right away.
 */
package scanning;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Window;

import ads.AdManager;
import app.duplicates.DuplicateImageScanTask;
import app.duplicates.SimilarImageScanTask;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.R;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.duplicate_package_Image_Restore.Scanning_duplicate_package_Image_Restore.Scanning_Duplicates_class_restore_image;

public final class ScanStartClickListener implements DialogInterface.OnClickListener {
    public final Scanning_Duplicates_class_restore_image activity;
    public final DuplicateImageScanTask duplicateScan;
    public final SimilarImageScanTask similarScan;

    
     public ScanStartClickListener(Scanning_Duplicates_class_restore_image activity,
                            DuplicateImageScanTask duplicateScan, SimilarImageScanTask similarScan) {
        super();
        this.activity = activity;
        this.duplicateScan =  duplicateScan;
        this.similarScan =  similarScan;
    }

    public final void onClick(DialogInterface dialogInterface, int n) {

        // Set before any ad work because every later path, including the ad callbacks, reads
        // afterAdStep from the activity.
        activity.afterAdStep = new NavigateToMainAction(this,duplicateScan,similarScan);
        // AdManager is set up only on first use; later clicks reuse the existing instance.
        if(AdManager.instance == null){
        AdManager.init(activity);
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        boolean connected = false;

        // getActiveNetworkInfo returns null when no network is active, which the check below
        // treats as offline.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        // Only Wi-Fi and mobile count; other network types and no network count as offline.
        if ((activeNetworkInfo != null) && ((activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) || (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE))) {
            connected = true;
        }
        // An interstitial ad is loaded first when online; otherwise the next step runs at once.
        if ( connected && AdManager.canShowAds() ) {
            activity.loadingDialog =new Dialog(this.activity);

            this.activity.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // The title feature has to be dropped before setContentView.
            this.activity.loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.activity.loadingDialog.setContentView(R.layout.loading_dialog_ads);
            // Non-cancelable so the user cannot dismiss it while the ad loads; the load callbacks
            // cancel it.
            this.activity.loadingDialog.setCancelable(false);

            if (!this.activity.loadingDialog.isShowing()) {
                // The dialog is not shown over a finishing activity, whose window may already be
                // going away.
                if (!this.activity.isFinishing()) {

                    this.activity.loadingDialog.show();
                }
            }
            AdRequest adRequest = new AdRequest.Builder().build();

           // The same activity is passed twice: as the callback's scan activity and as the context
           // used for the toast and for showing the ad.
           InterstitialAd.load(activity, "YOUR_AD_UNIT_ID",adRequest,new ScanAdLoadCallback(activity,activity));


        } else {
            this.activity.afterAdStep.proceed();
        }
    }
}
