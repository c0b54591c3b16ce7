/*
 * Builds and shows the anchored adaptive banner for one of five screens. A task pairs a kind with
 * the screen object. run casts the target to the screen type for that kind, calls showBanner with
 * that screen's container and listener, and stores the returned AdView on the screen. showBanner
 * sizes the banner from the container width and then starts the ad load.
 */
package app.scan;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;

import app.restore.BannerAdListener;
import app.ui.AdVisibilityListener;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.Main_package_Image_Restore.MainActivity;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.R;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.duplicate_package_Image_Restore.Display_Duplicate_photo_package_Image_Restore.Display_Duplicates_class_restore_image;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.duplicate_package_Image_Restore.Scanning_duplicate_package_Image_Restore.Scanning_Duplicates_class_restore_image;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.recovery_package_Image_Restore.recovery_class_Image_Restore;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.scan_package_Image_Restore.Scanner_class_Image_Restore;

import scanning.ScanLoadingCallback;

public final class BannerSetupTask implements Runnable {
    /**
     * Values 0 to 3 pick a screen, and any other value falls to the default branch. A target of
     * the wrong type for its kind makes the cast throw ClassCastException.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        // Each kind builds the banner of one screen once its container is laid out.
        switch (this.kind) {
            case 0:
                Display_Duplicates_class_restore_image activity = (Display_Duplicates_class_restore_image) this.target;

                activity.bannerAdView = showBanner(activity, activity.adContainer, new DuplicatesAdListener(activity));
                break;
            case 1:
                MainActivity main = (MainActivity) this.target;
                main.adHelper = showBanner(main, main.bannerContainer, new AdVisibilityListener(main));
                break;
            case 2:
                recovery_class_Image_Restore recovery = (recovery_class_Image_Restore) this.target;
                recovery.adController = showBanner(recovery, recovery.bannerContainer, new BannerAdListener(recovery));
                break;
            case 3:
                Scanner_class_Image_Restore scanner = (Scanner_class_Image_Restore) this.target;
                // This screen gets no AdListener, so load results trigger no callback for it.
                scanner.adController = showBanner(scanner, scanner.bannerContainer, null);
                break;
            default:
                Scanning_Duplicates_class_restore_image scanning = (Scanning_Duplicates_class_restore_image) this.target;
                scanning.bannerAdView = showBanner(scanning, scanning.bannerContainer, new ScanLoadingCallback(scanning));
        }
    }

    /**
     * Puts a new adaptive banner as wide as the container into it, asks for an ad and hands the
     * answer to the listener.
     */
    public static AdView showBanner(Activity activity, ViewGroup adContainer, AdListener listener) {
        AdView bannerAdView = new AdView(activity);
        // Every screen uses the same ad unit ID, taken from the banner_scan string resource.
        bannerAdView.setAdUnitId(activity.getResources().getString(R.string.banner_scan));

        // Clearing the container first keeps only one banner in it, even when the task runs again
        // for the same screen.
        adContainer.removeAllViews();
        adContainer.addView(bannerAdView);
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // Fall back to the screen width while the container is not laid out yet.
        if (adWidthPixels == 0.0F) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // The size API wants density-independent pixels. Example: 1080 px at density 2.75 gives
        // 392.7, which the cast truncates to 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        // The returned size is for the orientation current at this call.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
        bannerAdView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);
        bannerAdView.setAdListener(listener);
        return bannerAdView;
    }

    public BannerSetupTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
