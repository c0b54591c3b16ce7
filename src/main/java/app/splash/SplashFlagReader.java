package app.splash;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.Splach_package_Image_Restore.Splach_class_Image_Restore;

/**
 * Reads the splash flag into a local that is never used, so this callback has no visible effect.
 */
public final class SplashFlagReader implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete() {
        int flag = Splach_class_Image_Restore.splashFlag;
    }
}
