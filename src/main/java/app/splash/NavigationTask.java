/*
 * Runs the step that follows the splash or scanner screen by opening MainActivity. kind decides
 * how target is cast: 0 expects a SplashCountdown, and any other value expects a
 * Scanner_class_Image_Restore. A target of the wrong type throws ClassCastException when proceed
 * runs.
 */
package app.splash;

import android.content.Intent;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.Main_package_Image_Restore.MainActivity;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.Splach_package_Image_Restore.Splach_class_Image_Restore;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.scan_package_Image_Restore.Scanner_class_Image_Restore;

import ads.AdStep;

public final class NavigationTask implements AdStep {
    public final int kind;
    public final Object target;

    public NavigationTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void proceed() {
        switch (this.kind) {
            case 0:
                SplashCountdown splashCountdown = (SplashCountdown) this.target;
                Splach_class_Image_Restore splash = splashCountdown.activity;
                splash.startActivity(new Intent(splash, MainActivity.class));
                // Finishing the splash removes it from the back stack, so Back from MainActivity
                // does not return to it.
                splash.finish();
                return;
            default:
                Scanner_class_Image_Restore scanner = (Scanner_class_Image_Restore) this.target;

                Intent intent = new Intent(scanner, MainActivity.class);
                // An existing MainActivity is reused and the activities above it are cleared.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The scanner itself is not finished here; the flags alone decide what stays on
                // the stack.
                scanner.startActivity(intent);
                return;
        }
    }
}
