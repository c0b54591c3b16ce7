/*
 * Shows the activity's banner container once an ad loads and hides it when loading fails. Open,
 * close and click events change nothing.
 */
package app.ui;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import android.view.View;


import com.RenroRix.Image_Restore_Recovery_Photos_picture.Main_package_Image_Restore.MainActivity;

/**
 * Toggles banner visibility based on ad state.
 */
public final class AdVisibilityListener extends AdListener {

    public final MainActivity activity;

    public AdVisibilityListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAdOpened() {
        // no action required
    }

    @Override
    public final void onAdLoaded() {
        activity.bannerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // GONE, unlike INVISIBLE, frees the layout space the banner would take.
        activity.bannerContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onAdClosed() {
        // no action required
    }

    @Override
    public final void onAdClicked() {
        // no action required
    }
}
