/*
 * Dialog button handler that decides how the duplicates screen is left. It first sets nextStep to
 * a NavigateToMainListener. When the device is on Wi-Fi or mobile data and AdManager.canShowAds()
 * allows it, it shows a loading dialog and loads an interstitial whose callbacks cancel that
 * dialog and call nextStep. Otherwise it calls nextStep at once.
 */
package app.scan;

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

import com.RenroRix.Image_Restore_Recovery_Photos_picture.R;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.duplicate_package_Image_Restore.Display_Duplicate_photo_package_Image_Restore.Display_Duplicates_class_restore_image;

public final class ScanButtonListener implements DialogInterface.OnClickListener {
   public final Display_Duplicates_class_restore_image activity;

   @Override
   public final void onClick(DialogInterface dialogInterface, int which) {
      // This is set before either branch because InterstitialLoadCallback and FullScreenCallback
      // read nextStep from the activity.
      activity.nextStep = new NavigateToMainListener(this);
      // The manager is initialised only when no instance exists yet; later clicks reuse it.
      if (ads.AdManager.instance == null) {
         ads.AdManager.init(activity);
      }

      NetworkInfo networkInfo = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
            .getActiveNetworkInfo();
      // Only Wi-Fi and mobile count; other network types count as offline.
      boolean connected = networkInfo != null && (networkInfo.getType() == ConnectivityManager.TYPE_WIFI
            || networkInfo.getType() == ConnectivityManager.TYPE_MOBILE);

      // Show an interstitial before leaving only when online and ads may be shown.
      if (connected && ads.AdManager.canShowAds()) {
         // The dialog is stored on the activity so InterstitialLoadCallback can cancel it when the
         // ad loads or fails.
         activity.loadingDialog = new Dialog(activity);
         activity.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
         // requestWindowFeature must come before setContentView, or Android throws.
         activity.loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
         activity.loadingDialog.setContentView(R.layout.loading_dialog_ads);
         // The dialog cannot be cancelled, so the user waits until an ad callback cancels it.
         activity.loadingDialog.setCancelable(false);
         // Showing a dialog over an activity that is finishing can throw a window-token error, so
         // that case is skipped.
         if (!activity.loadingDialog.isShowing() && !activity.isFinishing()) {
            activity.loadingDialog.show();
         }
         AdRequest adRequest = new AdRequest.Builder().build();
         InterstitialAd.load(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
               new InterstitialLoadCallback(activity, activity));
      } else {
         activity.nextStep.proceed();
      }
   }

   public ScanButtonListener(Display_Duplicates_class_restore_image activity) {
      this.activity = activity;
   }
}
