package scanning;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.duplicate_package_Image_Restore.Scanning_duplicate_package_Image_Restore.Scanning_Duplicates_class_restore_image;


/**
 * Shows the banner only after it loads and hides it when loading fails.
 */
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
        // 8 is View.GONE, so a failed banner takes no layout space.
        this.activity.bannerAdView.setVisibility(8);
    }

    @Override
    public final void onAdLoaded() {
        // 0 is View.VISIBLE.
        this.activity.bannerAdView.setVisibility(0);
    }

    @Override
    public final void onAdOpened() {

    }

     public ScanLoadingCallback(Scanning_Duplicates_class_restore_image activity) {
        this.activity =  activity;
    }
}
