package app.scan;

import android.util.DisplayMetrics;
import android.view.Display;

import androidx.appcompat.widget.Toolbar;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.R;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.duplicate_package_Image_Restore.Display_Duplicate_photo_package_Image_Restore.Display_Duplicates_class_restore_image;

public final class BannerSetupTask implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        // Kind 0 builds the banner for the duplicates screen; any other kind is treated as the
        // other target type.
        switch (this.kind) {
            default:
                ((w7.g_2) this.target).t(true);
                break;
            case 0:
                Display_Duplicates_class_restore_image activity = (Display_Duplicates_class_restore_image) this.target;
                Toolbar toolbar = Display_Duplicates_class_restore_image.toolbar;

                // A new banner view replaces any earlier one, and the container is cleared so only
                // it remains.
                activity.bannerAdView = new y4.g_2(activity);
                activity.bannerAdView.setAdUnitId(activity.getResources().getString(R.string.banner_scan));

                activity.adContainer.removeAllViews();
                activity.adContainer.addView(activity.bannerAdView);
                Display display = activity.getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                float density = outMetrics.density;
                float adWidthPixels = activity.adContainer.getWidth();
                // Fall back to the screen width while the container is not laid out yet.
                if (adWidthPixels == 0.0F) {
                    adWidthPixels = (float) outMetrics.widthPixels;
                }
                // Pixels are converted to dp for the adaptive size, e.g. 1080 px at density 2.75
                // gives 392 dp.
                int adWidth = (int) (adWidthPixels / density);
                y4.f adSize = y4.f.a(activity, adWidth);
                activity.bannerAdView.setAdSize(adSize);
                y4.e_2 adRequest = new y4.e_2(new y4.e_2.a_2());
                activity.bannerAdView.b(adRequest);
                // The listener is attached after the load request is issued.
                activity.bannerAdView.setAdListener(new DuplicatesAdListener(activity));
        }
    }

    public BannerSetupTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
