package app.splash;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.Splach_package_Image_Restore.Splach_class_Image_Restore;

/**
 * Shows the splash progress on the UI thread: kind 1 after a tick, kind 2 full at the end.
 */
public final class SplashProgress implements Runnable {
    public final int kind;
    public final SplashCountdown countdown;

    public SplashProgress(int kind, SplashCountdown countdown) {
        this.kind = kind;
        this.countdown = countdown;
    }

    @Override
    public void run() {
        Splach_class_Image_Restore splash = countdown.activity;
        if (kind == 2) {
            // Kind 2 forces the bar to its maximum, so it ends full even if ticks fell short.
            splash.progress = splash.progressBar.getMax();
        }
        // Touches the view, so it must be posted to the UI thread; any other kind shows the
        // current value.
        splash.progressBar.setProgress(splash.progress);
    }
}
