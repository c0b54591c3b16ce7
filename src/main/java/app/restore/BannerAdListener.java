/*
 * Shows the activity's banner container when a banner ad loads and sets it to GONE when loading
 * fails, so no empty space stays in the layout. Clicks, opens and closes are ignored.
 */
package app.restore;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import android.view.View;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.recovery_package_Image_Restore.recovery_class_Image_Restore;


public final class BannerAdListener extends AdListener {
    public final recovery_class_Image_Restore activity;

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdLoaded() {
        // bannerContainer must already be set on the activity when the ad loads, or this line
        // throws.
        activity.bannerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdOpened() {
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.bannerContainer.setVisibility(View.GONE);
    }

    public BannerAdListener(recovery_class_Image_Restore activity) {
        super();
        this.activity = activity;
    }
}
