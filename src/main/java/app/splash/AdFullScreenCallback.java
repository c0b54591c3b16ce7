package app.splash;

import android.util.Log;

import androidx.fragment.app.s_2;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.Splach_package_Image_Restore.Splach_class_Image_Restore;

public final class AdFullScreenCallback extends s_2 {
    @Override
    public final void g() {
        int flag = Splach_class_Image_Restore.splashFlag;
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public final void i() {
        int flag = Splach_class_Image_Restore.splashFlag;
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public final void k() {
        Log.d("TAG", "The ad was shown.");
    }
}
