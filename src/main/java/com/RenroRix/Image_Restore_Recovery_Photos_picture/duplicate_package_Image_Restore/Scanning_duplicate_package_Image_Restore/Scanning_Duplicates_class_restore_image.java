/*
 * Starts the exact and the similar scan together, with this activity as the listener of both.
 * finishedScans counts their reports in either order, and the second report opens the results
 * screen and finishes this one, so the results never open after only one scan. Back offers to
 * stop, and the confirm button receives both tasks. Because ScanListener hears only of scans that
 * finish without being stopped, a stopped scan keeps the count below two.
 */
package com.RenroRix.Image_Restore_Recovery_Photos_picture.duplicate_package_Image_Restore.Scanning_duplicate_package_Image_Restore;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.R;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.duplicate_package_Image_Restore.Display_Duplicate_photo_package_Image_Restore.Display_Duplicates_class_restore_image;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.AdStep;
import app.duplicates.DuplicateImageScanTask;
import app.duplicates.ScanListener;
import app.duplicates.SimilarImageScanTask;
import app.scan.BannerSetupTask;
import scanning.AdLoadLogger;
import scanning.DialogDismissListener;
import scanning.ScanStartClickListener;

/**
 * Runs the exact and the similar scan over the media store's photos, shows their progress, and
 * opens the results once both have finished. Back asks whether to stop.
 */
public class Scanning_Duplicates_class_restore_image extends AppCompatActivity implements ScanListener {
    public TextView filesFoundText;
    public TextView statusText;
    public FrameLayout bannerContainer;
    public AdView bannerAdView;
    public Dialog loadingDialog;
    public AdStep afterAdStep;
    public DuplicateImageScanTask duplicateScan;
    public SimilarImageScanTask similarScan;
    /**
     * Starts at 0 for each new instance of the screen.
     */
    public int finishedScans = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scanning_duplicates_layout_imagerestore);
        Toolbar toolbar = findViewById(R.id.toolbar_imagerestore_main);
        getDelegate().setSupportActionBar(toolbar);
        filesFoundText = findViewById(R.id.txt_files_found);
        statusText = findViewById(R.id.txt_scan_status);
        bannerContainer = findViewById(R.id.banar_scanning);
        bannerContainer.post(new BannerSetupTask(4, this));
        InterstitialAd.load(this, getString(R.string.inter), new AdRequest.Builder().build(), new AdLoadLogger(this));

        duplicateScan = new DuplicateImageScanTask(this, getApplicationContext(), this);
        similarScan = new SimilarImageScanTask(this, getApplicationContext(), this);
        // Both tasks are started here. Their reports may arrive in either order, and
        // onScanFinished does not depend on which comes first.
        duplicateScan.execute();
        similarScan.execute();
    }

    /** Both scans report here; the second one opens the results. */
    @Override
    public void onScanFinished() {
        finishedScans++;
        // Tests for exactly 2, so a later call opens nothing more.
        if (finishedScans == 2) {
            startActivity(new Intent(this, Display_Duplicates_class_restore_image.class));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.stop_scan_title)
                .setMessage(R.string.stop_scan_msg)
                .setPositiveButton(R.string.stop_scan_btn, new ScanStartClickListener(this, duplicateScan, similarScan))
                .setNegativeButton(R.string.cancel_btn_exit, new DialogDismissListener())
                .show();
    }

    @Override
    public void onDestroy() {
        // The banner is null until something assigns it, and only then is it destroyed.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }
}
