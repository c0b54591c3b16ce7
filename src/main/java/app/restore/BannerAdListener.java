package app.restore;

import android.view.View;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.recovery_package_Image_Restore.recovery_class_Image_Restore;

import y4.c_2;
import y4.j_2;

/**
 * Shows the banner container when the banner loads and hides it when loading fails, so an empty
 * area never stays visible.
 */
public final class BannerAdListener extends c_2 {
    public final recovery_class_Image_Restore activity;

    @Override
    public final void I() {
    }

    @Override
    public final void d() {
        activity.bannerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void a() {
    }

    @Override
    public final void f() {
    }

    @Override
    public final void b(j_2 loadAdError) {
        activity.bannerLayout.setVisibility(View.GONE);
    }

    public BannerAdListener(recovery_class_Image_Restore recovery_class_Image_Restore) {
        super();
        activity = recovery_class_Image_Restore;
    }
}
