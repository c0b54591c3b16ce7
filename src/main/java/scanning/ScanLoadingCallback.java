/*
 * Listens to the banner on the scanning activity and only changes its visibility. The banner is
 * shown when an ad loads and set to gone when loading fails; click, open and close events do
 * nothing.
 */
package scanning;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import android.view.View;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.duplicate_package_Image_Restore.Scanning_duplicate_package_Image_Restore.Scanning_Duplicates_class_restore_image;


public final class ScanLoadingCallback extends AdListener {
    public final Scanning_Duplicates_class_restore_image activity;

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // Gone, so a failed banner takes no layout space.
        this.activity.bannerAdView.setVisibility(View.GONE);
    }

    @Override
    public final void onAdLoaded() {
        // Set explicitly because an earlier failure may have left the banner GONE.
        this.activity.bannerAdView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAdOpened() {

    }

     public ScanLoadingCallback(Scanning_Duplicates_class_restore_image activity) {
        this.activity =  activity;
    }
}
