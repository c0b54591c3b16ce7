package app.splash;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.Splach_package_Image_Restore.Splach_class_Image_Restore;

/**
 * Reads the splash flag into a local that is never used, so this callback has no visible effect.
 */
public final class SplashFlagReader implements d5.b_2 {
    @Override
    public final void a() {
        int flag = Splach_class_Image_Restore.splashFlag;
    }
}
