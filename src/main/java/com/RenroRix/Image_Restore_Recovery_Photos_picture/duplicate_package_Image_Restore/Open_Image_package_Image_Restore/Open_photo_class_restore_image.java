/*
 * Shows one duplicate photo with its size, resolution, date and path, and lets the user delete it.
 * onCreate reads the ImageItem from the intent, decodes the file once for bounds and once as a
 * downsampled bitmap, and wires the back and delete handlers. checkPermissionAndDelete asks for
 * storage permission under request code 23456 and, once granted, calls showDeleteConfirmation,
 * which adds the item to the AppState selection chosen by scanMode. When a tree pick under
 * AppState.REQUEST_CODE_SAF returns, onActivityResult saves the URI and runs DuplicateDeleteTask
 * on that same mode's lists. The task reports back through onDismiss, and the static AppState
 * lists and scanMode are the state these steps share.
 */
package com.RenroRix.Image_Restore_Recovery_Photos_picture.duplicate_package_Image_Restore.Open_Image_package_Image_Restore;

import handlers.BackClickListener;
import handlers.BannerLayoutRunnable;
import handlers.CancelPermissionListener;
import handlers.DeleteClickListener;
import handlers.DismissRunnable;
import handlers.GrantPermissionListener;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.Settings;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.document.TreeDocumentFile;

import app.restore.ui.DuplicateDialogHelper;

import common.AppState;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.R;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.duplicate_package_Image_Restore.Design_package_image_restore.ImageView_class_Image_Restore;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import duplicates.DuplicateDeleteTask;
import duplicates.TaskCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import model.ImageItem;

import logging.Logger;

import utils.SafUtils;

/**
 * Preview screen for one duplicate image. It shows the image and its details and starts deletion
 * through the shared selection in AppState, choosing the similar or exact lists by
 * AppState.scanMode.
 */
public class Open_photo_class_restore_image extends AppCompatActivity implements TaskCallback {
    /**
     * Views, the item and the application context are filled in onCreate. They are public, so any
     * object holding this activity, such as the handlers built with it, can read them.
     */
    public ImageView_class_Image_Restore previewImage;
    public TextView sizeText, resolutionText, dateText, pathText;
    public ImageView backButton, deleteButton;
    public ImageItem imageItem;
    public RelativeLayout bannerLayout;
    /**
     * No method here assigns bannerAd, so it may still be null when the lifecycle hooks run, and
     * each hook checks for that.
     */
    public AdView bannerAd;
    public Context appContext;

    @Override
    public final void onActivityResult(int reqCode, int resultCode, Intent resultData) {
        super.onActivityResult(reqCode, resultCode, resultData);
        // Only a successful result for the storage-access request code is handled. Any other
        // request or a cancelled pick is ignored.
        if (reqCode == AppState.REQUEST_CODE_SAF && resultCode == Activity.RESULT_OK) {
            Uri treeUri = resultData.getData();
            // The tree URI is turned into a document URI for its root, so pickedDir.getName()
            // gives the display name of the chosen volume. That name is then checked and also
            // shown in the dialog.
            String documentId = DocumentsContract.getTreeDocumentId(treeUri);
            TreeDocumentFile pickedDir = new TreeDocumentFile(this,
                    DocumentsContract.buildDocumentUriUsingTree(treeUri, documentId));
            String sdCardName = pickedDir.getName();

            if (SafUtils.hasSafPermission(this, sdCardName)) {
                String uriString = String.valueOf(resultData.getData());
                SharedPreferences sharedPreferences = getSharedPreferences("SAF_PREFERENCE", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // commit() writes the preference synchronously before deletion starts, so the
                // saved tree URI is already stored when the task runs.
                editor.putString("STORAGE_ACCESS_FRAMEWORK_PERMISSION_PATH", uriString).commit();

                DuplicateDeleteTask duplicateDeleteTask;
                // Any nonzero scanMode deletes the similar selection. Zero deletes the exact
                // one. Both branches report back through this activity as
                // TaskCallback.
                if (AppState.scanMode != 0) {
                    duplicateDeleteTask = new DuplicateDeleteTask(appContext, this);
                    duplicateDeleteTask.removeImages(AppState.similarSelected, AppState.similarGroups, this);
                } else {
                    duplicateDeleteTask = new DuplicateDeleteTask(appContext, this);
                    duplicateDeleteTask.removeImages(AppState.exactSelected, AppState.exactGroups, this);
                }
            } else {
                // This branch runs when the picked tree fails hasSafPermission. It shows a
                // non-cancelable dialog that names the picked volume and offers grant or cancel.
                LayoutInflater inflater = getLayoutInflater();
                @SuppressLint("InflateParams")
                View permissionView = inflater.inflate(R.layout.grant_permision_dialog_info_imagerestore, null);

                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Open_photo_class_restore_image.this);
                String message = getString(R.string.Please_select_the_SD_card);
                // The picked name is followed by closing bold and font tags, so it renders inside
                // the markup opened by the first string before Html.fromHtml parses it.
                String message1 = message + sdCardName + "</b></font>" + getString(R.string.grant_permisson_to_delete);
                TextView dialogMessage = permissionView.findViewById(R.id.txt_permition_info_ri);
                dialogMessage.setText(Html.fromHtml(message1));

                dialogBuilder.setView(permissionView);
                dialogBuilder.setCancelable(false);
                AlertDialog dialog = dialogBuilder.create();
                dialog.show();

                permissionView.findViewById(R.id.permission_btn_grant_ri).setOnClickListener(new GrantPermissionListener(this, dialog));
                permissionView.findViewById(R.id.permission_btn_cancel_ri).setOnClickListener(new CancelPermissionListener(this, dialog));
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preview_photo_layout_imagerestore);
        // This registers the given device id list as test devices with MobileAds before the banner
        // is set up.
        ArrayList<String> testDeviceIds = new ArrayList<>(Arrays.asList("ABCDEF012345"));
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build());

        bannerLayout = findViewById(R.id.banar_preview);
        // post() defers the banner work until bannerLayout has been attached and laid out.
        bannerLayout.post(new BannerLayoutRunnable(this));

        previewImage = findViewById(R.id.image_preview_ri);
        sizeText = findViewById(R.id.photo_size);
        resolutionText = findViewById(R.id.resolution_photo);
        dateText = findViewById(R.id.date_photo);
        pathText = findViewById(R.id.path_photo);
        backButton = findViewById(R.id.back_to_duplicate_page_ri);
        deleteButton = findViewById(R.id.delete_Preview_ri);
        appContext = getApplicationContext();

        backButton.setOnClickListener(new BackClickListener(this));

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Callers must pass the item as a Serializable under this key. The lines below
            // dereference imageItem without a null check.
            imageItem = (ImageItem) bundle.getSerializable("imageItem");
        }

        String imagePath = imageItem.path;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and allocates
        // no pixels. Those values give the resolution text and the sample size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        imageItem.resolution = outWidth + " x " + outHeight;
        // Downsample images larger than 300 px by their smaller side
        options.inSampleSize = outWidth <= 300 && outHeight <= 300 ? 1
                : Math.round(Math.min(outWidth, outHeight) / 300f);
        // The flag must be cleared before the second decode. Otherwise decodeFile returns no
        // bitmap.
        options.inJustDecodeBounds = false;
        previewImage.setImageBitmap(BitmapFactory.decodeFile(imagePath, options));
        pathText.setText(imagePath);
        sizeText.setText(getString(R.string.file_size) + AppState.formatSize(imageItem.size));
        resolutionText.setText(getString(R.string.image_resolution) + imageItem.resolution);
        // The pattern uses the default locale, and imageItem.date is passed to Date as
        // milliseconds since the epoch.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd,yyyy HH:mm:ss ");
        Date date = new Date(imageItem.date);
        String dateString = dateFormat.format(date);
        dateText.setText(getString(R.string.date) + dateString);

        // The extra's key is itself a string resource. If the extra is missing, the count is 0,
        // which also hides the button.
        int totalFiles = getIntent().getIntExtra(getString(R.string.total_num_files), 0);
        // The delete button is hidden when the group holds one file or none, so the last copy
        // cannot be deleted from this screen.
        if (totalFiles <= 1) {
            deleteButton.setVisibility(View.GONE);
        }

        deleteButton.setOnClickListener(new DeleteClickListener(this));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // 23456 is the code checkPermissionAndDelete passes to requestPermissions, so only
            // that request is handled here.
            case 23456: {

                // Either permission being granted is enough to go on to the confirmation.
                if (ContextCompat.checkSelfPermission(Open_photo_class_restore_image.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(Open_photo_class_restore_image.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    showDeleteConfirmation();
                } else {
                    // A rationale is still allowed, meaning the user denied but did not choose
                    // never ask again. The button is re-enabled and a message is shown.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(Open_photo_class_restore_image.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        deleteButton.setEnabled(true);
                        Logger.showMessage(getApplicationContext(), getString(R.string.you_have_denied_permission_message));
                    }
                    else {
                        // Without a rationale the permission is treated as permanently denied. The
                        // dialog sends the user to this app's system settings page, and cancelling
                        // only re-enables the delete button.
                        AlertDialog.Builder builder = new AlertDialog.Builder(Open_photo_class_restore_image.this);
                        builder.setMessage(getText(R.string.pls_enable_permissson));
                        builder.setCancelable(false);

                        DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // A package-scheme URI with this app's package name selects its
                                // details page.
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                // The activity finishes after launching settings, so the user
                                // comes back to the previous screen rather than this preview.
                                Open_photo_class_restore_image.this.finish();
                                deleteButton.setEnabled(true);
                            }
                        };

                        builder.setPositiveButton(getText(R.string.ok_dialog), okListener);

                        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                deleteButton.setEnabled(true);
                            }
                        };

                        builder.setNegativeButton(getText(R.string.cancel_btn_exit), cancelListener);

                        AlertDialog alertDialog = builder.create();
                        alertDialog.setTitle(getString(R.string.Grant_Permission_btn));
                        alertDialog.show();

                    }
                }
            }
        }
    }

    /**
     * Adds the previewed item to the active selection list and asks for confirmation: Yes deletes
     * this photo with any other marked ones, in the same mode the delete task then uses.
     */
    public final void showDeleteConfirmation() {
        // The branch must match the one in onActivityResult. Nonzero scanMode uses the similar
        // lists and zero the exact lists, so the item is added to the list that the delete task
        // will later read.
        if (AppState.scanMode != 0) {
            AppState.similarSelected.add(imageItem);
            deleteButton.setEnabled(true);
            DuplicateDialogHelper dialogHelper = new DuplicateDialogHelper(appContext, this);
            String message=getString(R.string.Are_you_sure_you_want_to_delete_selected_similar_photo);
            // The helper gets both the application context and this activity. The message string
            // is the same in both branches.
            dialogHelper.showConfirmDeleteDialog(message, this);
        } else {
            AppState.exactSelected.add(imageItem);
            deleteButton.setEnabled(true);
            DuplicateDialogHelper dialogHelper = new DuplicateDialogHelper(appContext, this);
            String message=getString(R.string.Are_you_sure_you_want_to_delete_selected_similar_photo);
            dialogHelper.showConfirmDeleteDialog(message, this);
        }
    }

    @Override
    public final void onDismiss() {
        // runOnUiThread runs the runnable on the main thread whichever thread calls onDismiss, so
        // it can safely update views.
        runOnUiThread(new DismissRunnable(this));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The transition is set after super.onBackPressed() starts finishing the activity, so it
        // applies to that exit.
        overridePendingTransition(R.anim.slide_left_anim, R.anim.out_right_anim);
    }

    @Override
    public final void onDestroy() {
        if (bannerAd != null) {
            // The ad is destroyed before super.onDestroy() releases the activity.
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        if (bannerAd != null) {
            // Pausing the ad before super.onPause() and resuming it after super.onResume() ties
            // its refresh to the activity being in the foreground.
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    public final void checkPermissionAndDelete() {
        // Runtime permissions apply only above API 22 (LOLLIPOP_MR1). On older versions storage
        // access is granted at install, so the code goes straight to the confirmation.
        if (AppState.sdkVersion > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ContextCompat.checkSelfPermission(
                    Open_photo_class_restore_image.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(
                    Open_photo_class_restore_image.this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Both permissions are requested if either is missing. The result arrives in
                // onRequestPermissionsResult under code 23456.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 23456);
            } else {
                showDeleteConfirmation();
            }
        } else {
            showDeleteConfirmation();
        }
    }

}
