package com.RenroRix.Image_Restore_Recovery_Photos_picture.recovery_package_Image_Restore;

import android.os.CountDownTimer;
import android.widget.Toast;

/**
 * Keeps a toast up for the given time, showing it again each second, then cancels it.
 */
public final class ToastTimer extends CountDownTimer {
    public final Toast toast;

    public ToastTimer(Toast toast, long millis) {
        // Ticks every 1000 ms; showing the toast on each tick keeps it up past its fixed short or
        // long length.
        super(millis, 1000L);
        this.toast = toast;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        toast.show();
    }

    @Override
    public void onFinish() {
        // Cancels the toast even if it is still showing from the last tick.
        toast.cancel();
    }
}
