package handlers;

import app.scan.BannerSetupTask;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.duplicate_package_Image_Restore.Open_Image_package_Image_Restore.Open_photo_class_restore_image;

/** Puts the banner into the preview's banner layout once it is laid out. */
public final class BannerLayoutRunnable implements Runnable {
    public final Open_photo_class_restore_image activity;

    public BannerLayoutRunnable(Open_photo_class_restore_image activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The banner returned is stored in bannerAd and replaces any banner kept there before.
        activity.bannerAd = BannerSetupTask.showBanner(activity, activity.bannerLayout, null);
    }
}
