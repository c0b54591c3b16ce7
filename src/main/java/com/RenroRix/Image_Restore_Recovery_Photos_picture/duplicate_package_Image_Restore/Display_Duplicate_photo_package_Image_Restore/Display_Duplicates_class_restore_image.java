/*
 * Shows the results of both scans in a two-page pager, where each page is a DuplicateListFragment
 * told its number through the "page" argument. AppState.scanMode follows the visible page and
 * decides which marked list the delete button works on, so the fragments and this screen share
 * that choice through AppState. On arrival it opens the page named by the "tS" extra and, unless
 * the "memoryPopUpAndRecoverPopUp" extra is set, shows the exact scan's count and size. A delete
 * on a removable card waits for a folder grant, which comes back through onActivityResult.
 */
package com.RenroRix.Image_Restore_Recovery_Photos_picture.duplicate_package_Image_Restore.Display_Duplicate_photo_package_Image_Restore;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.R;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.duplicate_package_Image_Restore.Scanning_duplicate_package_Image_Restore.Scanning_Duplicates_class_restore_image;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.List;

import ads.AdStep;
import app.duplicate.ui.DuplicateListFragment;
import app.restore.ui.DuplicateDialogHelper;
import app.scan.BannerSetupTask;
import app.scan.CancelDialogClickListener;
import app.scan.InterstitialLoadLogger;
import app.scan.OpenFolderClickListener;
import app.scan.ScanButtonListener;
import common.AppState;
import duplicates.TaskCallback;
import listeners.ScanDisplay;
import logging.Logger;
import model.ImageItem;

/**
 * Results of the duplicate finder: the exact (page 0) and similar (page 1) groups, the marked
 * photos with their delete action, and the found-duplicates dialog on arrival.
 */
public class Display_Duplicates_class_restore_image extends AppCompatActivity implements ScanDisplay, TaskCallback {
    /**
     * Static, so they hold the views of the most recently created instance.
     */
    public static Toolbar toolbar;
    public static View selectionPanel;
    /** The similar page's list, refreshed after a delete. */
    public static RecyclerView similarRecyclerView;
    public ViewPager viewPager;
    public FrameLayout adContainer;
    public AdView bannerAdView;
    public Dialog loadingDialog;
    public AdStep nextStep;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.display_duplicates_layout_imagerestore);
        toolbar = findViewById(R.id.toolbar_imagerestore_main);
        getDelegate().setSupportActionBar(toolbar);
        selectionPanel = findViewById(R.id.selection_panel);
        adContainer = findViewById(R.id.banar_display);
        // Posted, so it runs on the UI thread's queue after onCreate has returned.
        adContainer.post(new BannerSetupTask(0, this));
        InterstitialAd.load(this, getString(R.string.inter), new AdRequest.Builder().build(), new InterstitialLoadLogger(this));

        viewPager = findViewById(R.id.view_pager_duplicates);
        // Only the visible page is resumed. The other page is still created, but it stays in the
        // started state.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // A fresh fragment for each position. FragmentPagerAdapter calls this only when
                // the fragment manager has no fragment stored for that position.
                Fragment page = new DuplicateListFragment();
                Bundle arguments = new Bundle();
                arguments.putInt("page", position);
                page.setArguments(arguments);
                return page;
            }

            @Override
            public int getCount() {
                // Page 0 is exact and page 1 is similar, which matches the values scanMode takes.
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.exact_tab : R.string.similar_tab);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps scanMode in step with a swipe, so deleteSelected and the marked-size text
                // read the visible page's list.
                AppState.scanMode = position;
            }
        });
        findViewById(R.id.btn_delete_selected).setOnClickListener(v -> deleteSelected());

        String scanType = getIntent().getStringExtra("tS");
        // Any value other than "similar", including a missing extra, selects page 0. scanMode is
        // set here directly because selecting the page the pager already shows fires no
        // page-change callback.
        AppState.scanMode = "similar".equals(scanType) ? 1 : 0;
        viewPager.setCurrentItem(AppState.scanMode);
        // Any non-null value, even an empty one, suppresses the dialog.
        if (getIntent().getStringExtra("memoryPopUpAndRecoverPopUp") == null) {
            new DuplicateDialogHelper(getApplicationContext(), this).showDuplicateFoundDialog(
                    getString(R.string.duplicates_found) + AppState.duplicateCount,
                    getString(R.string.duplicates_size) + AppState.duplicateSizeText, this);
        }
    }

    /** Asks to delete the photos marked on the current page; a card without a grant asks for one first. */
    public void deleteSelected() {
        // Any nonzero mode picks the similar list, following AppState's rule that only 0 means
        // exact.
        List<ImageItem> selected = AppState.scanMode != 0 ? AppState.similarSelected : AppState.exactSelected;
        if (selected.isEmpty()) {
            Logger.showMessage(this, getString(R.string.select_photos_first));
            return;
        }
        // When the device has a removable card and no grant is stored, the user is sent to grant
        // folder access first. The delete resumes from onActivityResult once a grant arrives.
        if (AppState.needsSafGrant(this)) {
            View view = getLayoutInflater().inflate(R.layout.grant_permision_dialog_info_imagerestore, null);
            AlertDialog dialog = new AlertDialog.Builder(this).setView(view).setCancelable(false).create();
            view.findViewById(R.id.permission_btn_grant_ri).setOnClickListener(new OpenFolderClickListener(this, dialog));
            view.findViewById(R.id.permission_btn_cancel_ri).setOnClickListener(new CancelDialogClickListener(dialog));
            dialog.show();
            return;
        }
        new DuplicateDialogHelper(getApplicationContext(), this).showConfirmDeleteDialog(
                getString(R.string.Are_you_sure_you_want_to_delete_selected_similar_photos), this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful answer that carries data is stored. After a cancel no grant exists, so
        // the next delete asks again.
        if (requestCode == AppState.REQUEST_CODE_SAF && resultCode == Activity.RESULT_OK && data != null) {
            // Stored under the key that getSafGrant reads, so the deleteSelected call just below
            // no longer takes the grant branch and goes on to confirmation.
            getSharedPreferences("SAF_PREFERENCE", MODE_PRIVATE).edit()
                    .putString("STORAGE_ACCESS_FRAMEWORK_PERMISSION_PATH", String.valueOf(data.getData())).commit();
            deleteSelected();
        }
    }

    /** Runs a new scan from the results. */
    public void startScan() {
        startActivity(new Intent(this, Scanning_Duplicates_class_restore_image.class));
        finish();
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onBackPressed() {
        // Back does not finish this screen itself. It runs ScanButtonListener's click with a null
        // dialog and button 0.
        new ScanButtonListener(this).onClick(null, 0);
    }

    @Override
    public void onPause() {
        // The banner stays null until something assigns it. These null checks let pause, resume
        // and destroy run safely before that happens.
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }
}
