/*
 * Shows the image files found in one external-storage folder in a grid, lets the user delete the
 * files selected in the adapter, and routes the back press through an optional interstitial ad.
 * refreshItems rebuilds the shared scannedItems list and a new adapter, and it runs from onCreate,
 * onResume and onPermissionGranted. The delete action reads its selection from whichever adapter
 * refreshItems set last. After a delete the activity finishes and restarts itself so the grid is
 * read again. The screen wakelock is taken in onCreate, let go in onPause and onDestroy, and taken
 * again in onResume.
 */
package com.RenroRix.Image_Restore_Recovery_Photos_picture.recovery_package_Image_Restore;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.Adapter_package_Image_Restore.Adapter_Restored_class_Image_Restore;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.Data_config_package_Image_Restore.ImageData;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.R;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.scan_package_Image_Restore.Scanner_class_Image_Restore;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.restore.AdLoadCallback;
import app.restore.HomeNavigator;
import app.restore.InterstitialLoadCallback;
import app.restore.ResultCallback;
import app.restore.ScanCompletedListener;
import app.scan.BannerSetupTask;

import ads.AdManager;
import ads.AdStep;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Activity that lists recovered images from one folder and lets the user delete a selection; it
 * holds a screen wakelock while it is in front.
 */
public class recovery_class_Image_Restore extends AppCompatActivity {

    /**
     * Static, so every instance of this activity shares it; onCreate sets it from the layout and
     * onDestroy clears it only if it still points at this instance's view.
     */
    public static Toolbar toolbar;
    public FrameLayout bannerContainer;
    /**
     * Paused, resumed and destroyed along with the activity, each time only if it is non-null.
     */
    public AdView adController;
    public PowerManager.WakeLock wakeLock;
    /**
     * Replaced on every refreshItems call, so this always points at the adapter the grid shows
     * now.
     */
    public Adapter_Restored_class_Image_Restore photoAdapter;
    public GridView gridView;
    /**
     * One list object that every adapter is built on; refreshItems clears it and refills it in
     * place.
     */
    public ArrayList<ImageData> scannedItems = new ArrayList<>();
    /**
     * Set to a new HomeNavigator on each back press; its proceed() runs directly whenever no
     * interstitial is attempted.
     */
    public AdStep adStep;
    /**
     * Built fresh on each back press that tries an ad, and shown while that interstitial loads.
     */
    public Dialog loadingDialog;

    /**
     * Registration happens in the constructor because the Activity Result API requires it before
     * the activity reaches CREATED; ResultCallback is handed this activity so it can act on the
     * permission answer.
     */
    public recovery_class_Image_Restore() {
        registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                new ResultCallback(this));
    }

    /**
     * Chooses between loading an interstitial and calling adStep.proceed() directly; the
     * superclass back handling is not called here.
     */
    @Override
    public void onBackPressed() {
        adStep = new HomeNavigator(this);

        // Creates the AdManager instance on first use, before canShowAds is asked.
        if (AdManager.instance == null) AdManager.init(this);
        boolean networkAvaiable;
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Only an active Wi-Fi or mobile connection counts as online. No active network (null) or
        // any other transport, such as Ethernet, takes the no-ad path.
        if (networkInfo != null && (networkInfo.getType() == ConnectivityManager.TYPE_WIFI || networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)) {
            networkAvaiable = true;
        } else {
            networkAvaiable = false;
        }
        if (networkAvaiable == true) {
            if (AdManager.canShowAds()) {
                // Transparent, titleless and not cancelable, so the dialog stays up until the load
                // callback or another owner dismisses it.
                loadingDialog = new Dialog(this);
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // requestWindowFeature has to be called before setContentView, or Android throws.
                loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                loadingDialog.setContentView(R.layout.loading_dialog_ads);
                loadingDialog.setCancelable(false);
                // The isFinishing check keeps show() from running on an activity that is being
                // torn down.
                if (!loadingDialog.isShowing() && !isFinishing()) {
                    loadingDialog.show();
                }
                // The load result goes to InterstitialLoadCallback, which gets this activity both
                // as context and as the owner of loadingDialog and adStep.
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest,
                        new InterstitialLoadCallback(recovery_class_Image_Restore.this, recovery_class_Image_Restore.this));

            } else {
                adStep.proceed();
            }

        } else {
            // Offline: navigation goes ahead at once, with no dialog and no ad request.
            adStep.proceed();
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recovery_layout_imagerestore);
        // An interstitial starts loading as soon as the layout is set; the unit id comes from
        // R.string.inter, and AdLoadCallback handles the outcome.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, "" + getResources().getString(R.string.inter), adRequest, new AdLoadCallback(recovery_class_Image_Restore.this));

        final String MY_DEVICE_ID = "ABCDEF012345";
        // Marks one device id as a test device for ad requests made after this point, which is
        // after the interstitial request above was built.
        List<String> testDeviceIds = Arrays.asList(MY_DEVICE_ID);
        RequestConfiguration requestConfiguration
                = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        bannerContainer = findViewById(R.id.banar_recovery);
        // post defers BannerSetupTask until the container is attached and the UI queue reaches it.
        bannerContainer.post(new BannerSetupTask(2, this));
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // SCREEN_BRIGHT_WAKE_LOCK keeps the display on while this screen is in front; it is let go
        // in onPause and taken again in onResume.
        wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "MyApp:KeepScreenOn");
        // acquire() with no timeout holds the lock until release, which onPause and onDestroy do.
        wakeLock.acquire();

        toolbar = findViewById(R.id.toolbar_imagerestore_main);
        getDelegate().setSupportActionBar(toolbar);
        gridView = findViewById(R.id.photo_scan_recovery);
        // This first adapter is replaced almost at once by refreshItems below, and onResume runs
        // refreshItems again right after onCreate.
        photoAdapter = new Adapter_Restored_class_Image_Restore(recovery_class_Image_Restore.this, scannedItems);
        gridView.setAdapter(photoAdapter);
        refreshItems();
        // The scan button opens the scanner screen; refreshItems hides it once the folder holds at
        // least one matching file.
        RelativeLayout scanBtn = findViewById(R.id.scan);
        scanBtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(recovery_class_Image_Restore.this, Scanner_class_Image_Restore.class);
                        startActivity(i);
                    }
                }
        );


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemID = item.getItemId();
        // Only the delete item is handled here; every menu item, handled or not, still falls
        // through to the superclass.
        if (itemID == R.id.delete_image_action) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(recovery_class_Image_Restore.this);
            dialogBuilder.setIcon(R.drawable.delete_photo_iconblackx_imagerestorepro);
            dialogBuilder.setTitle(R.string.title_deleted_image);
            dialogBuilder.setMessage(R.string.msg_deleted_image);
            // Choosing No runs the listener that does nothing, so the files stay.
            dialogBuilder.setNegativeButton(getString(R.string.No), new NoOpClickListener());
            dialogBuilder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // The selection is read when Yes is pressed, from the adapter refreshItems set
                    // last.
                    List<ImageData> selectedPhotos = photoAdapter.getSelectedItem_appolo();
                    for (int i = 0; i < selectedPhotos.size(); i++) {
                        File file = new File(selectedPhotos.get(i).getPath());
                        boolean deleted = false;
                        // A file that fails to delete is skipped without any message; only deleted
                        // files are passed on to the media scanner.
                        deleted = file.delete();

                        if (deleted == true) {

                            // Asks the media scanner to look at the removed path, so the gallery
                            // can drop its entry.
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                            // delete the image from the phone gallery

                            Log.e("-->", " >= 14");
                            // A second request through MediaScannerConnection for the same path,
                            // with null MIME types; ScanCompletedListener receives the result.
                            MediaScannerConnection.scanFile(recovery_class_Image_Restore.this, new String[]{file.getAbsolutePath()}, null,
                                    new ScanCompletedListener());

                        }
                    }
                    // Finishing and then starting the same intent recreates this screen, so the
                    // grid is rebuilt from the folder without the deleted files.
                    Intent intent = getIntent();
                    finish();
                    startActivity(intent);
                    String message = getString(R.string.delete_msg_toast);
                    Typeface typeface = ResourcesCompat.getFont(recovery_class_Image_Restore.this, R.font.helvetica_regular);
                    View layout = LayoutInflater.from(recovery_class_Image_Restore.this)
                            .inflate(R.layout.motion_toast, (ViewGroup) findViewById(R.id.motion_toast_view));
                    ImageView toastImage = layout.findViewById(R.id.custom_toast_image);
                    toastImage.setImageDrawable(ContextCompat.getDrawable(recovery_class_Image_Restore.this, R.drawable.ic_delete_));
                    // Tints the toast icon with delete_color; the pulse animation below runs on
                    // the same image view.
                    DrawableCompat.setTint(DrawableCompat.wrap(toastImage.getDrawable()),
                            ContextCompat.getColor(recovery_class_Image_Restore.this, R.color.delete_color));
                    Animation pulse = AnimationUtils.loadAnimation(recovery_class_Image_Restore.this, R.anim.pulse);
                    toastImage.startAnimation(pulse);
                    View colorView = layout.findViewById(R.id.colorView);
                    colorView.setBackgroundTintList(ContextCompat.getColorStateList(recovery_class_Image_Restore.this, R.color.delete_color));
                    Drawable background = ContextCompat.getDrawable(recovery_class_Image_Restore.this, R.drawable.toast_round_background);
                    if (background != null) {
                        // MULTIPLY mixes delete_bg_color into the rounded background; a null
                        // drawable is set as-is and leaves the toast without a background.
                        background.setColorFilter(new PorterDuffColorFilter(
                                ContextCompat.getColor(recovery_class_Image_Restore.this, R.color.delete_bg_color),
                                PorterDuff.Mode.MULTIPLY));
                    }
                    layout.setBackground(background);
                    TextView toastTitle = layout.findViewById(R.id.custom_toast_text);
                    toastTitle.setTextColor(ContextCompat.getColor(recovery_class_Image_Restore.this, R.color.delete_color));
                    toastTitle.setText("DELETE");
                    TextView toastDescription = layout.findViewById(R.id.custom_toast_description);
                    toastDescription.setTextColor(Color.BLACK);
                    toastDescription.setText(message);
                    if (typeface != null) {
                        toastDescription.setTypeface(typeface);
                    }
                    // The toast is built with the application context, so it does not depend on
                    // this activity, which has already been told to finish.
                    Toast toast = new Toast(getApplicationContext());
                    // The custom toast is driven for 5000 ms by ToastTimer rather than by the fixed Toast
                    // durations.
                    new ToastTimer(toast, 5000L).start();
                    // Placed at the bottom, 100 pixels up from the edge.
                    toast.setGravity(Gravity.BOTTOM, 0, 100);
                    toast.setView(layout);
                    toast.show();
                }

            });
            dialogBuilder.create().show();
        }


        // The return value always comes from the superclass, including after the delete dialog is
        // shown.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Returning true after inflating lets the menu with the delete action appear.
        inflater.inflate(R.menu.menu_deleted_items_imagerestore, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // The ad view is destroyed before super.onDestroy; the wakelock is released only if it is
        // still held, because onPause may already have let it go.
        if (adController != null) {
            adController.destroy();
        }

        super.onDestroy();
        if (wakeLock != null && wakeLock.isHeld()) wakeLock.release();
        // The static toolbar lets go of this screen's views, unless a newer screen holds it now.
        if (toolbar == findViewById(R.id.toolbar_imagerestore_main)) toolbar = null;
    }

    @Override
    public void onPause() {
        // Releasing here pairs with the acquire in onResume, so the lock is held only while the
        // screen is in front.
        if (adController != null) adController.pause();
        if (wakeLock != null && wakeLock.isHeld()) wakeLock.release();
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the folder, so changes made while another screen was in front show up on return.
        refreshItems();
        if (wakeLock != null && !wakeLock.isHeld()) wakeLock.acquire();

        if (adController != null) adController.resume();


    }

    /** The storage permission was granted: the folder can be read now. */
    public void onPermissionGranted() {
        refreshItems();
    }

    /**
     * Rebuilds the grid from the files directly inside the Restore image folder under Pictures;
     * subfolders are not searched.
     */
    public void refreshItems() {
        // Clearing first means a reload never duplicates entries; the list object the adapters
        // hold stays the same.
        scannedItems.clear();
        File file = new File(
                Environment
                        .getExternalStorageDirectory()
                        .toString() + "/Pictures//" + "Restore image/");

        // listFiles returns null when the folder does not exist or cannot be read, and then the
        // grid simply stays empty.
        File[] listOfFiles = file.listFiles();

        if (listOfFiles != null) {
            for (File f : listOfFiles) {
                // Matching uses a case-sensitive suffix of the full path, so photo.JPG is not
                // listed; the file contents are not checked.
                if (f.getPath().endsWith(".png") || f.getPath().endsWith(".jpg") || f.getPath().endsWith(".heic")
                        || f.getPath().endsWith(".jpeg") || f.getPath().endsWith(".gif") || f.getPath().endsWith(".pdf")
                        || f.getPath().endsWith(".tiff") || f.getPath().endsWith(".psd") || f.getPath().endsWith(".ai")
                        || f.getPath().endsWith(".avif")  || f.getPath().endsWith(".tiff")  || f.getPath().endsWith(".webp")
                        || f.getPath().endsWith(".heif")  || f.getPath().endsWith(".hevc")  || f.getPath().endsWith(".h.264")
                || f.getPath().endsWith(".raw")

                ) {
                    scannedItems.add(new ImageData(f.getPath()));
                }

            }
        }
        // A fresh adapter replaces the one from onCreate, so selections made before a reload are
        // lost; the delete action reads the selection from this new adapter.
        photoAdapter = new Adapter_Restored_class_Image_Restore(recovery_class_Image_Restore.this, scannedItems);
        gridView.setAdapter(photoAdapter);
        // With at least one file, the empty-state text, animation and scan button are hidden; with
        // zero files, their visibility is left as it was.
        if (scannedItems.size() > 0) {
            TextView no_items = findViewById(R.id.no_img_txt);
            no_items.setVisibility(View.GONE);
            LottieAnimationView no_anim = findViewById(R.id.no_img_anim);
            no_anim.setVisibility(View.GONE);
            RelativeLayout scan = findViewById(R.id.scan);
            scan.setVisibility(View.GONE);


        }

    }

}
