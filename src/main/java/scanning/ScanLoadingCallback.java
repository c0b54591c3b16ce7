package scanning;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.duplicate_package_Image_Restore.Scanning_duplicate_package_Image_Restore.Scanning_Duplicates_class_restore_image;

import y4.j_2;

/**
 * Shows the banner only after it loads and hides it when loading fails.
 */
public final class ScanLoadingCallback extends y4.c_2 {
    public final Scanning_Duplicates_class_restore_image activity;

    @Override
    public final void I() {
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b(j_2 adError) {
        // 8 is View.GONE, so a failed banner takes no layout space.
        this.activity.bannerAdView.setVisibility(8);
    }

    @Override
    public final void d() {
        // 0 is View.VISIBLE.
        this.activity.bannerAdView.setVisibility(0);
    }

    @Override
    public final void f() {

    }

     public ScanLoadingCallback(Scanning_Duplicates_class_restore_image activity) {
        this.activity =  activity;
    }
}
