package app.restore;

import android.app.Activity;
import android.widget.Toast;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.recovery_package_Image_Restore.recovery_class_Image_Restore;

import g6.pc0;

import i5.a_2;
import y4.j_2;

public final class InterstitialLoadCallback extends pc0 {
    public final recovery_class_Image_Restore recoveryActivity;
    public final Activity hostActivity;

    /**
     * On a load failure the error text is shown, the loading dialog is closed, and the user goes
     * home anyway.
     */
    @Override
    public final void h(j_2 loadAdError) {
        Toast.makeText(hostActivity, loadAdError.b, Toast.LENGTH_SHORT).show();
        if (recoveryActivity.loadingDialog != null && recoveryActivity.loadingDialog.isShowing()) {
            recoveryActivity.loadingDialog.cancel();
        }

        this.recoveryActivity.nextStep.goHome();
    }

    @Override
    public final void j(Object mInterstitialAd) {
        a_2 interstitialAd = (a_2) mInterstitialAd;
        // The callback is attached before show so that dismissal or a show failure still leads
        // home.
        interstitialAd.c(new InterstitialCallback(this));
        if (recoveryActivity.loadingDialog != null && recoveryActivity.loadingDialog.isShowing()) {
            recoveryActivity.loadingDialog.cancel();
        }

        // Showing needs the host activity, which may differ from recoveryActivity.
        interstitialAd.e(this.hostActivity);
    }

    public InterstitialLoadCallback(recovery_class_Image_Restore recovery_class_Image_Restore, Activity activity) {
        super();
        recoveryActivity = recovery_class_Image_Restore;
        hostActivity = activity;
    }
}
