/*
 * Home screen that connects its buttons to listeners, sets up a banner once its container is
 * attached, and offers help and feedback from the options menu. requestPermissionsAndOpen asks for
 * storage or media permissions under a request code, and onRequestPermissionsResult sends codes
 * 101 and 102 to openIfGranted for the scanner or recovery screen and code 103 to
 * checkStorageAndScan. checkStorageAndScan resets the shared AppState scan values and hands over
 * to the duplicate scanner, closing this screen. A back-press counter kept in preferences decides
 * between the exit dialog and closing the app, and the optional AdView in adHelper follows pause,
 * resume and destroy.
 */
package com.RenroRix.Image_Restore_Recovery_Photos_picture.Main_package_Image_Restore;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.R;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.duplicate_package_Image_Restore.Scanning_duplicate_package_Image_Restore.Scanning_Duplicates_class_restore_image;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.recovery_package_Image_Restore.recovery_class_Image_Restore;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.scan_package_Image_Restore.Scanner_class_Image_Restore;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.scan.BannerSetupTask;
import app.ui.MainClickListener;
import app.ui.NoOpClickListener;
import app.ui.PermissionRequestListener;
import app.ui.RecoveryOpenListener;
import app.ui.ScannerOpenListener;
import app.ui.SettingsOpenListener;
import app.ui.StartDialogListener;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.Mangers_app_package_Image_Restore.PrefMnger_exit_class_restore_image;


import common.AppState;
import logging.Logger;

public class MainActivity extends AppCompatActivity
{
    public LinearLayout scanButton, recoveryButton;
    public LinearLayout galleryButton;
    public LinearLayout settingsButton;
    public ConstraintLayout shareButton;
    public FrameLayout bannerContainer;
    public AdView adHelper;
    public ConstraintLayout rateButton, moreActionMenu;
    public static final int INITIAL_VALUE = 0;
    /**
     * Order matters: the result handler checks only the first grant result, so from API 22 to 32,
     * where this array is requested, READ_EXTERNAL_STORAGE decides.
     */
    public String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES};
    /**
     * Replaced with a fresh instance at the start of every back press.
     */
    public PrefMnger_exit_class_restore_image preferences;

    @Override
    public final void onBackPressed() {
        preferences=new PrefMnger_exit_class_restore_image(MainActivity.this);
        // The counter is kept in preferences, so it spans launches. With getStart_apollo returning
        // 3, stored values run 0 (dialog, store 1), then 1, 2 and 3 (close, storing 2, 3, then 0),
        // so the dialog comes back on every fourth back press.
        int ptime=preferences.getShowEt_apollo();
        // Only a stored counter of 0 shows the dialog; the activity stays open and the dialog's
        // buttons take over.
        if (ptime==0){
            int nextTime=ptime+1;
            this.preferences.setShowEt_apollo(nextTime);
            final String Rate_message=getString(R.string.Rate_Msg);
            final Dialog RateDialogbox=new Dialog(MainActivity.this);
            // The title feature must be dropped before setContentView.
            RateDialogbox.requestWindowFeature(Window.FEATURE_NO_TITLE);
            RateDialogbox.setCancelable(false);
            RateDialogbox.setContentView(R.layout.exit_layout_dialog_imagerestore);
            RateDialogbox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            RateDialogbox.setCanceledOnTouchOutside(true);
            ((TextView)RateDialogbox.findViewById(R.id.text_above_exitdialog)).setText(Rate_message);
            View buttonView = RateDialogbox.findViewById(R.id.btn_share);
            buttonView.setOnClickListener(new StartDialogListener(this,RateDialogbox));
            buttonView = RateDialogbox.findViewById(R.id.button_exit_dialog);
            buttonView.setOnClickListener(new listeners.ExitDialogListener(this,RateDialogbox));
            RateDialogbox.show();
        }
        else {
            int var=preferences.getStart_apollo();
            int nextTime1;
            // With a limit of 0 or less every non-zero counter resets to 0, so the dialog shows on
            // every second press.
            if (ptime<var){
                nextTime1=ptime+1;
            }
            else {nextTime1=0;}
            this.preferences.setShowEt_apollo(nextTime1);
            // finishAffinity closes this activity and those below it in the task that share its
            // affinity, not just this screen.
            finishAffinity();
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.main_layout_imagerestore);

        // Set on the global MobileAds configuration before the banner task is queued below.
        List<String> devices = new ArrayList<>(Arrays.asList("ABCDEF012345"));
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(devices).build());

        this.bannerContainer = findViewById(R.id.banar_main);
        // post defers the banner setup to the UI thread's queue, so it runs after onCreate returns
        // and the container is attached.
        bannerContainer.post(new BannerSetupTask(1, this));
        Toolbar toolbarMain = (Toolbar) findViewById(R.id.toolbar_imagerestore_main);
        this.getDelegate().setSupportActionBar(toolbarMain);

        this.scanButton = (LinearLayout) this.findViewById(R.id.button_scan);
        this.recoveryButton = (LinearLayout) this.findViewById(R.id.button_recovery);
        this.rateButton = (ConstraintLayout) this.findViewById(R.id.botun_rate_imagerestore);
        this.settingsButton = (LinearLayout) this.findViewById(R.id.botun_setting);
        this.shareButton = (ConstraintLayout) this.findViewById(R.id.share_app_btn);
        this.moreActionMenu=(ConstraintLayout)this.findViewById(R.id.more_action_menu);
        this.galleryButton = (LinearLayout) this.findViewById(R.id.botun_gallery);
        this.scanButton.setOnClickListener(new ScannerOpenListener(this));
        this.recoveryButton.setOnClickListener(new RecoveryOpenListener(this));
        this.settingsButton.setOnClickListener(new SettingsOpenListener(this));
        this.rateButton.setOnClickListener(new MainClickListener(this));
        this.shareButton.setOnClickListener(new listeners.ShareAppListener(this));

        this.moreActionMenu.setOnClickListener(new NoOpClickListener());
        this.galleryButton.setOnClickListener(new PermissionRequestListener(this));

    }

    public final void checkStorageAndScan() {
        Uri BASE_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Only whether a cursor comes back is used: a null result from the media provider is taken
        // as no storage.
        Cursor cursor = getApplicationContext().getContentResolver().query(BASE_URI, new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME}, null, null, null);
        boolean hasStorage = cursor != null;

        if (hasStorage) {
            // No rows are read, so the cursor is closed at once to avoid leaking it.
            cursor.close();
            // Clears the shared scan values so the duplicate scanner starts fresh; duplicateCount
            // copies scanCount only after it is set to 0, so both are 0.
            AppState.setStopped(getApplicationContext(), false);
            AppState.scanText = "";
            AppState.scanName = "";
            AppState.scanCount = 0;
            AppState.duplicateCount = AppState.scanCount;
            Intent intent = new Intent(this, Scanning_Duplicates_class_restore_image.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(this.getApplicationContext(),
                    R.anim.slide_right_anim, R.anim.out_left_anim).toBundle());
            // Finishing here removes this screen from the back stack, so back from the scanner
            // does not return to it.
            this.finish();
        } else {
            Logger.showMessage(this.getApplicationContext(), "No storage found.");
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id_var=item.getItemId();
        // Every case falls through to super.onOptionsItemSelected, and its result, not true, is
        // what this method returns.
        switch (id_var){
            case R.id.help_action_menu:
                final String Rate_message=getString(R.string.Rate_Msg);
                Dialog RateDialogbox=new Dialog(MainActivity.this);
                RateDialogbox.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Back cannot cancel the help dialog; closing it is left to the listener on
                // txt_help_close.
                RateDialogbox.setCancelable(false);
                RateDialogbox.setContentView(R.layout.help_layout_imagerestore);
                RateDialogbox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                RateDialogbox.findViewById(R.id.txt_help_close).setOnClickListener(new dialogs.CloseDialogListener(RateDialogbox));
                RateDialogbox.show();
                break;
            case R.id.feedback_action_menu:
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/email");
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                i.putExtra(Intent.EXTRA_SUBJECT, "Send Feedback to Example Studio");
                // The chooser lets the user pick the sending app each time instead of a stored
                // default.
                startActivity(Intent.createChooser(i, getString(R.string.Feedback)));
                break;
            default:
        }
        return super.onOptionsItemSelected(item);
    }


    public final void openStorePage() {
        // The market scheme is tried first; when no app handles it, startActivity throws
        // ActivityNotFoundException, and the catch opens the store's web page for the same package
        // name.
        try {
            Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.getPackageName()));
            this.startActivity(storeIntent);
        } catch (Exception e) {
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName()));
            this.startActivity(webIntent);
        }
    }

    public final void requestPermissionsAndOpen(int requestCode, Class<?> activityClass) {
        // Up to Lollipop the target opens at once without a request, so requestCode is unused and
        // no result callback follows.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            Intent out = new Intent(this, activityClass);
            this.startActivity(out);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // READ_MEDIA_IMAGES goes first here because the result handler checks only
            // grantResults[0].
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        } else {
            ActivityCompat.requestPermissions(this, permissions, requestCode);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        this.getMenuInflater().inflate(R.menu.menu_dashboard, menu);
        return true;
    }

    @Override
    public final void onDestroy()
    {
        // adHelper may be null; the check lets pause, resume and destroy run when no banner has
        // been assigned.
        AdView adView = this.adHelper;
        if (adView != null)
        {
            // Destroyed before super.onDestroy so the ad is torn down while the activity is still
            // alive.
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause()
    {
        AdView adView = this.adHelper;
        if (adView != null)
        {
            // Paused before super.onPause, the reverse of onResume, which resumes it after super.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Called first so the superclass can still pass results on to any fragments it hosts.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request codes other than 101, 102 and 103 get no handling here.
        switch (requestCode) {
            case 101:
                // 101 and 102 share openIfGranted and differ only in the screen they open.
                this.openIfGranted(grantResults, Scanner_class_Image_Restore.class);
                break;
            case 102:
                this.openIfGranted(grantResults, recovery_class_Image_Restore.class);
                break;
            case 103:
                // Only the first result counts, and an empty array from an interrupted request
                // counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    this.checkStorageAndScan();
                } else {
                    Toast.makeText(this, "cannot function without the permission", Toast.LENGTH_LONG).show();
                }
                break;
        }

    }

    @Override
    public final void onResume()
    {
        super.onResume();
        AdView adView = this.adHelper;
        if (adView != null)
        {
            adView.resume();
        }

    }

    public final void openIfGranted(int[] grantResults, Class<?> activityClass) {
        // A non-empty result whose first entry is granted opens activityClass; anything else,
        // including an empty array, shows a toast and stays here.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(this, activityClass);
            this.startActivity(intent);
        } else {
            Toast.makeText(this, "Cannot function without the permission", Toast.LENGTH_LONG).show();
        }
    }
}
