/*
 * Runs a background image scan in an activity, shows the images it finds in a grid, and lets the
 * user restore the ones they select. Leaving the screen may go through an interstitial ad first.
 * onCreate builds an adapter over scannedItems and starts ImageScanTask with ScanResultHandler. It
 * then marks scanState as in progress until the handler's DATA_appolo branch marks it completed.
 * The restore menu action passes the adapter's selected items and the same handler to RestoreTask.
 * onBackPressed reads scanState to refuse, navigate at once through NavigationTask, or show a
 * loading dialog while an interstitial loads.
 */
package com.RenroRix.Image_Restore_Recovery_Photos_picture.scan_package_Image_Restore;


import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.app.AppCompatActivity;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.R;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.Adapter_package_Image_Restore.Adapterimage_class_Image_Restore;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.Data_config_package_Image_Restore.Directory_file_class_Image_Restore;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.Data_config_package_Image_Restore.ImageData;

import scanner.BackAdLoadCallback;
import scanner.ImageScanTask;


import ads.AdManager;
import ads.AdStep;

import app.restore.RestoreTask;
import app.scan.BannerSetupTask;
import app.splash.AdLoadListener;
import app.splash.NavigationTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


public class Scanner_class_Image_Restore extends AppCompatActivity {
    public FrameLayout bannerContainer;
    public Dialog loadingDialog;
    public PowerManager.WakeLock wakeLock;
    /**
     * Created in onCreate and handed to both ImageScanTask and RestoreTask, so messages from
     * either task arrive at this one handler.
     */
    public Scanner_class_Image_Restore.ScanResultHandler scanHandler;
    public Adapterimage_class_Image_Restore photoAdapter;
    public GridView gridView;
    public LottieAnimationView processingAnimation;
    /**
     * The adapter holds this same list instance, so the handler clears and refills it in place
     * instead of replacing it.
     */
    public ArrayList<ImageData> scannedItems = new ArrayList<>();
    public TextView scannedCountText;
    public static final int SCAN_STATE_IN_PROGRESS = 1;
    public static final int SCAN_STATE_COMPLETED = 0;
    /**
     * Until onCreate's last step, this holds Java's default 0, which equals SCAN_STATE_COMPLETED.
     */
    public int scanState;
    /**
     * Static, so it is shared across instances; it also becomes the support action bar that hosts
     * the options menu.
     */
    public static Toolbar toolbar;
    public AdView adController;
    /**
     * Rebuilt on each accepted back press; proceed() is called here only when no ad is attempted.
     */
    public AdStep backAction;



    /**
     * Built with no Looper argument in onCreate on the main thread, so messages are handled on the
     * UI thread and may touch views directly.
     */
    public final class ScanResultHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // scan finished: show the results
            if (msg.what == Directory_file_class_Image_Restore.DATA_appolo) {
                Animation fadeAnimation = new AlphaAnimation(1.0f, 0.0f);
                fadeAnimation.setDuration(500);
                fadeAnimation.setFillAfter(true);

                fadeAnimation.setAnimationListener(new NoOpAnimationListener());

                scannedItems.clear();
                // msg.obj must be an ArrayList of ImageData; any other type makes this unchecked
                // cast throw ClassCastException.
                scannedItems.addAll((ArrayList<ImageData>) msg.obj);

                photoAdapter.notifyDataSetChanged();
                scannedCountText.setVisibility(View.GONE);
                processingAnimation.setVisibility(View.GONE);

                scanState = SCAN_STATE_COMPLETED;

                // Only an empty result reveals the no-image text and animation.
                if (scannedItems.size() == 0) {
                    TextView noImageText = findViewById(R.id.no_img_txt);
                    noImageText.setVisibility(View.VISIBLE);

                    LottieAnimationView noImageAnimation = findViewById(R.id.no_img_anim);
                    noImageAnimation.setVisibility(View.VISIBLE);
                }
            // clear the selection of all items
            } else if (msg.what == Directory_file_class_Image_Restore.REPAIR_appolo) {
                // notifyDataSetChanged runs after the flags are cleared so the grid redraws.
                photoAdapter.setAllImagesUnseleted_appolo();
                photoAdapter.notifyDataSetChanged();
            }
            // progress: number of files found so far
            else if (msg.what == Directory_file_class_Image_Restore.UPDATE_appolo) {
                // For example, msg.obj of 42 shows "42 " followed by the Files_found string.
                scannedCountText.setText(msg.obj.toString() + " " + getString(R.string.Files_found));
            }
        }

        public final class NoOpAnimationListener implements Animation.AnimationListener {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The scan sets this state in onCreate and only DATA_appolo clears it, so back is refused
        // until results arrive.
        if (scanState == SCAN_STATE_IN_PROGRESS) {
            Toast.makeText(this, getResources().getString(R.string.scan_back_msg), Toast.LENGTH_SHORT).show();
        } else {
            backAction = new NavigationTask(1, this);


            // AdManager is initialised on first use, before canShowAds is read below.
            if (AdManager.instance == null) {
                AdManager.init(this);
            }

            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

            // Only Wi-Fi or mobile data count as connected; with any other network type, or none,
            // navigation proceeds at once without an ad.
            boolean isConnected = networkInfo != null && (networkInfo.getType() == ConnectivityManager.TYPE_WIFI || networkInfo.getType() == ConnectivityManager.TYPE_MOBILE);

            if (isConnected && AdManager.canShowAds()) {
                loadingDialog = new Dialog(this);
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                loadingDialog.setContentView(R.layout.loading_dialog_ads);
                // Because it is not cancelable, the user cannot dismiss the dialog while the ad
                // loads.
                loadingDialog.setCancelable(false);
                if (!loadingDialog.isShowing() && !isFinishing()) {
                    loadingDialog.show();
                }


                AdRequest adRequestBack = new AdRequest.Builder().build();

                // On this branch backAction.proceed is not called here, so continuing is left to
                // BackAdLoadCallback, which is given this activity.
                InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequestBack,new BackAdLoadCallback(this,this));

            } else {
                backAction.proceed();
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scane_layout_imagerestore);

        AdRequest adRequest = new AdRequest.Builder().build();

        // This interstitial request is sent before the test device configuration below is set.
        InterstitialAd.load(this, getResources().getString(R.string.inter), adRequest, new AdLoadListener());

        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        // Sets the test device ids through MobileAds.setRequestConfiguration, which is app-wide
        // rather than per request.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(new ArrayList<>(testDeviceIds)).build());

        bannerContainer = findViewById(R.id.banar_scan);
        // post defers the banner setup until the container is attached and already queued work,
        // layout included, has run.
        bannerContainer.post(new BannerSetupTask(3, this));


        toolbar = findViewById(R.id.toolbar_imagerestore_main);
        getDelegate().setSupportActionBar(toolbar);

        // The handler must exist before the scan task that reports to it is created.
        scanHandler = new Scanner_class_Image_Restore.ScanResultHandler();

        gridView = findViewById(R.id.photo_scan_appolo);
        photoAdapter = new Adapterimage_class_Image_Restore(this, scannedItems);
        gridView.setAdapter(photoAdapter);
        scannedCountText = findViewById(R.id.txt_scanned_tolbar);

        // The scan starts before the processing animation is looked up. The handler's DATA_appolo
        // message uses that view, so the lookup has to finish first on this thread.
        new ImageScanTask(this, scanHandler).execute("All");
        processingAnimation = findViewById(R.id.Processing_bar_scan_appolo);


        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // The screen is kept bright while this screen is in front: the lock is let go in onPause,
        // taken again in onResume and released in onDestroy, not when the scan completes.
        wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "MyApp:KeepScreenOn");
        wakeLock.acquire();
        // Set after the scan is launched. DATA_appolo is handled on this same thread, so it cannot
        // run before this line and overwrite its completed state.
        scanState = SCAN_STATE_IN_PROGRESS;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == R.id.restore_image_action) {
            ArrayList<ImageData> selectedPhotos = photoAdapter.getSelectedItem_appolo();
            new RestoreTask(this, selectedPhotos, scanHandler).execute();
            // Hiding the toolbar also hides the restore action, because the menu lives in this
            // support action bar.
            toolbar.setVisibility(View.GONE);

            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflated into the toolbar installed as the support action bar in onCreate.
        getMenuInflater().inflate(R.menu.menu_restore_imagerestore, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // The banner view is destroyed before super.onDestroy; the wake lock is released after it.
        if (adController != null) {
            adController.destroy();
        }
        super.onDestroy();
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Override
    public void onPause() {
        if (adController != null) {
            adController.pause();
        }
        // The isHeld check matters because releasing a reference-counted lock that is not held
        // throws a RuntimeException.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The lock is reference-counted by default, so acquiring it while already held would need
        // a second release to free it.
        if (wakeLock != null && !wakeLock.isHeld()) {
            wakeLock.acquire();
        }
        if (adController != null) {
            adController.resume();
        }
    }
}
