/*
 * Runs as the step after the scan-screen interstitial. It sets the stopped flag for the duplicate
 * and similar scans, opens MainActivity with a slide animation and finishes the scanning activity.
 * ScanStartClickListener creates it and stores it on the activity, where the ad callbacks or the
 * offline path call proceed.
 */
package scanning;

import android.content.Intent;

import androidx.core.app.ActivityOptionsCompat;

import ads.AdStep;
import app.duplicates.DuplicateImageScanTask;
import app.duplicates.SimilarImageScanTask;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.Main_package_Image_Restore.MainActivity;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.R;
import common.AppState;
import logging.Logger;

public final class NavigateToMainAction implements AdStep {
    public final DuplicateImageScanTask duplicateScan;
    public final SimilarImageScanTask similarScan;
    public final ScanStartClickListener owner;
    public NavigateToMainAction(ScanStartClickListener owner,
                                DuplicateImageScanTask duplicateScan, SimilarImageScanTask similarScan) {
        super();
        this.owner =  owner;
        this.duplicateScan =  duplicateScan;
        this.similarScan = similarScan;
    }

    @Override
    public final void proceed() {

        // Both scans are marked as stopped before going back to the main screen.
        // Both tasks get the stopped flag, written through each task's own context.
        Logger.log("Scan similar is stopped!");
        AppState.setStopped(duplicateScan.context, true);
        Logger.log("Scan similar is stopped!");
        AppState.setStopped(similarScan.context, true);
        // The owning listener supplies the activity, which serves as the intent's context and is
        // also the screen finished below.
        Intent intent = new Intent(this.owner.activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        owner.activity.startActivity(intent,
                ActivityOptionsCompat.makeCustomAnimation(owner.activity, R.anim.slide_left_anim, R.anim.out_right_anim).toBundle());
        // Calling finish after startActivity drops the scanning screen, so Back does not return to
        // it.
        this.owner.activity.finish();
    }
}
