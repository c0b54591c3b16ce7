/*
 * Banner ad listener for the duplicates display screen that toggles its ad container. The
 * container is shown once an ad loads and set to GONE when loading fails, so a failed banner takes
 * no layout space. Clicks, opens and closes are ignored.
 */
package app.scan;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import android.view.View;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.duplicate_package_Image_Restore.Display_Duplicate_photo_package_Image_Restore.Display_Duplicates_class_restore_image;

public final class DuplicatesAdListener extends AdListener {

    public final Display_Duplicates_class_restore_image activity;
    @Override
    public final void onAdClicked() {}
    @Override
    public final void onAdFailedToLoad(LoadAdError adError) { this.activity.adContainer.setVisibility(View.GONE); }
    @Override
    public final void onAdLoaded() {
        activity.adContainer.setVisibility(View.VISIBLE);
    }
    @Override
    public final void onAdClosed() {}
    @Override
    public final void onAdOpened() {}

    public DuplicatesAdListener(Display_Duplicates_class_restore_image activity) {
      super();
      this.activity = activity;
    }
}
