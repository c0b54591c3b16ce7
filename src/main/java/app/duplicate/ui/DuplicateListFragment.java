package app.duplicate.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.R;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.duplicate_package_Image_Restore.Scanning_duplicate_package_Image_Restore.Scanning_Duplicates_class_restore_image;

import java.util.ArrayList;
import java.util.List;

import activityutil.PermissionRequests;
import activityutil.TransitionOptions;
import duplicate.ui.GroupAdapter;
import common.AppState;
import data.Cache;
import data.Preferences;
import items.ImageGroup;
import items.ImageItem;
import listeners.ScanDisplay;
import logging.Logger;
import permissions.PermissionState;
import app.restore.ui.DuplicateDialogHelper;

/**
 * Lists groups of duplicate images. The current selection lives in AppState.markedItems and
 * AppState.markedSize, which this screen rebuilds and clears.
 */
public class DuplicateListFragment extends Fragment implements ScanDisplay {
    public static View rootView;
    public static Toolbar toolbar;
    public FragmentActivity activity;
    public Preferences dataSource = AppState.getPreferences();
    public static RecyclerView recyclerView;
    public Cache imageLoader = AppState.getImageCache();
    public GroupAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * -1 means no scroll position has been saved yet. The fields are static, so a saved position
     * outlives this fragment instance.
     */
    public static int savedPosition = -1, savedOffset = -1;
    public static List<ImageGroup> duplicateGroups;
    public LinearLayout emptyLayout;
    public Context appContext;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.rv_exact_similar_layout_imagerestore, container, false);
        activity = j();
        appContext = activity.getApplicationContext();
        toolbar = activity.findViewById(R.id.toolbar_imagerestore_main);

        emptyLayout = rootView.findViewById(R.id.empty_duplicate_layout);

        AppState.initPreferences(dataSource, j());

        // When the saved sort order matches none of these four, duplicateGroups keeps whatever
        // value it had before.
        if (AppState.getSortOrder(appContext).equalsIgnoreCase(AppState.sortByDate)) {
            List<ImageGroup> dataSet = AppState.groupedDuplicates;
            DuplicateDialogHelper.sortByDateAscending(dataSet);
            duplicateGroups = dataSet;
        } else if (AppState.getSortOrder(appContext).equalsIgnoreCase(AppState.sortByName)) {
            List<ImageGroup> dataSet = AppState.groupedDuplicates;
            DuplicateDialogHelper.sortByNameAscending(dataSet);
            duplicateGroups = dataSet;
        } else if (AppState.getSortOrder(appContext).equalsIgnoreCase(AppState.sortBySizeAscending)) {
            List<ImageGroup> dataSet = AppState.groupedDuplicates;
            DuplicateDialogHelper.sortBySizeAscending(dataSet);
            duplicateGroups = dataSet;
        } else if (AppState.getSortOrder(appContext).equalsIgnoreCase(AppState.sortBySizeDescending)) {
            List<ImageGroup> dataSet = AppState.groupedDuplicates;
            DuplicateDialogHelper.sortBySizeDescending(dataSet);
            duplicateGroups = dataSet;
        }
        // Passing false starts the list with nothing marked and clears any earlier marks in
        // AppState.
        adapter = new GroupAdapter(appContext, activity, applySelection(false), this, dataSource,
                imageLoader);

        recyclerView = rootView.findViewById(R.id.rv_exact_similar);

        layoutManager = new LinearLayoutManager(1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.c();

        if (duplicateGroups.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }

        // Enable the options menu and ask the host to refresh it
        if (!I) {
            I = true;

            if (z_2 != null && r && !F) {
                z_2.C();
            }
        }

        return rootView;

    }

    @Override
    public final boolean I(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.select_all_action_menu:
                setAllSelected(true);
                return true;
            case R.id.deselect_all_action_menu:
                setAllSelected(false);
                return true;
            case R.id.rescan_action_menu:
                // Up to API 22, storage permissions are granted at install time, so the scan
                // starts without asking.
                if (AppState.sdkVersion <= 22) {
                    startScanning();
                    return true;
                }

                // Both permissions are required here. The result handler below starts the scan
                // when either one is granted.
                if (PermissionState.check(j(), Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED ||
                        PermissionState.check(j(),
                                Manifest.permission.READ_EXTERNAL_STORAGE) !=
                                PackageManager.PERMISSION_GRANTED) {
                    // Request code 1 is the one handled in onRequestPermissionsResult.
                    PermissionRequests.request(j(), new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    }, 1);
                    return true;
                }

                Logger.log("Notify flag -2: " + AppState.getNotifyFlag(j()));

                startScanning();
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu items for use in the action bar
        inflater.inflate(R.menu.menu_duplicate, menu);
    }

    @Override
    public final void J() {
        super.J();
        savedPosition = layoutManager.I0();
        // Offset of the first child below the top padding. A top of 40 with padding 16 gives 24;
        // with no child the offset is 0.
        View firstChild = recyclerView.getChildAt(0);
        savedOffset = (firstChild != null) ? firstChild.getTop() - recyclerView.getPaddingTop() : 0;
    }

    @Override
    public final void L() {
        super.L();
        if (DuplicateListFragment.savedPosition != -1) {
            // Restore the saved scroll position and offset, dropping any pending saved state
            layoutManager.x = DuplicateListFragment.savedPosition;
            layoutManager.y = DuplicateListFragment.savedOffset;
            LinearLayoutManager.d_2 pendingState = layoutManager.z_2;
            if (pendingState != null) {
                pendingState.g = -1;
            }
            layoutManager.j0();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {
                if (PermissionState.check(j(), Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED ||
                        PermissionState.check(j(), Manifest.permission.READ_EXTERNAL_STORAGE) ==
                                PackageManager.PERMISSION_GRANTED) {
                    Logger.log("Notify flag -1: " + AppState.getNotifyFlag(j()));
                    startScanning();
                } else {
                    // If the system would show a rationale, only a message appears. Otherwise the
                    // dialog offers this app's settings page.
                    if (PermissionRequests.shouldShowRationale(j())) {
                        Logger.showMessage(j(), v(R.string.you_have_denied_permission_message));
                    } else {
                        AlertDialog.Builder dialogBuilder =
                                new AlertDialog.Builder(j());
                        // Not cancelable, so only the two buttons can close the dialog.
                        dialogBuilder.setMessage(v(R.string.Please_select_the_SD_card))
                                .setCancelable(false)
                                .setPositiveButton(v(R.string.ok_dialog),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public final void onClick(DialogInterface dialog, int id) {
                                                Intent it = new Intent();
                                                it.setAction(
                                                        android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                Uri uri = Uri.fromParts("package",
                                                        j().getPackageName(), null);
                                                it.setData(uri);
                                                // The settings screen is started as a new task, and
                                                // this activity is then finished.
                                                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                startActivity(it);
                                                j().finish();
                                            }
                                        })
                                .setNegativeButton(v(R.string.cancel_btn_exit),
                                        new CancelClickListener());
                        AlertDialog dialog = dialogBuilder.create();
                        dialog.setTitle(v(R.string.Grant_Permission_btn));
                        dialog.show();
                    }
                }
                return;
            }
        }
    }

    public final void startScanning() {
        // Marks and scan progress are reset before the scan screen opens, so an earlier selection
        // does not carry into the new results.
        AppState.markedItems.clear();
        AppState.markedSize = 0L;
        AppState.scanText = "";
        AppState.scanCount = 0;

        Intent start = new Intent(j(), Scanning_Duplicates_class_restore_image.class);
        start.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        TransitionOptions options = TransitionOptions.create(appContext,
                R.anim.slide_left_anim, R.anim.out_right_anim);
        activity.startActivity(start, options.toBundle());
        // Finishing removes this list from the back stack, so going back from the scan screen does
        // not return here.
        activity.finish();
    }

    @Override
    public final void onDataChanged() {

    }

    /**
     * Builds a new adapter and a new layout manager instead of updating the current ones, so the
     * list shows again from its first row. The layoutManager field keeps the old instance.
     */
    public final void setAllSelected(boolean flag) {
        adapter = new GroupAdapter(appContext, activity, applySelection(flag), this, dataSource,
                imageLoader);
        recyclerView = rootView.findViewById(R.id.rv_exact_similar);
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        recyclerView.setAdapter(adapter);
        adapter.c();
    }

    /**
     * Sets the selected flag on every group and image, and rebuilds the AppState marks from
     * scratch. The first image of each group is never selected or marked, so one copy always
     * stays. For example, selecting all over groups of 3 and 2 images marks 3 images. Returns a
     * new list holding the same group objects; a null duplicateGroups gives an empty list.
     */
    public final ArrayList<ImageGroup> applySelection(boolean setAllSelected) {
        ArrayList<ImageGroup> newDataSet = new ArrayList<>();
        AppState.markedItems.clear();
        AppState.markedSize = 0L;

        if (duplicateGroups != null) {
            for (int i = 0; i < duplicateGroups.size(); i++) {
                ImageGroup imageGroup = duplicateGroups.get(i);
                imageGroup.selected = setAllSelected;
                ArrayList<ImageItem> newImages = new ArrayList<>();
                for (int j = 0; j < imageGroup.images.size(); j++) {
                    ImageItem image = imageGroup.images.get(j);
                    if (j == 0) {
                        //Deny to select the first item
                        image.selected = false;
                    } else {
                        if (setAllSelected) {
                            AppState.markedItems.add(image);
                            AppState.markedSize += image.size;
                        }

                        // The title is refreshed once per non-first image, so the last call shows
                        // the final count and size. Groups of a single image never trigger it.
                        updateTitle();
                        image.selected = setAllSelected;
                    }

                    newImages.add(image);
                }

                imageGroup.images = newImages;
                newDataSet.add(imageGroup);
            }
        }
        return newDataSet;
    }

    @Override
    public final void onGroupSelected(int groupPosition) {
    }

    @Override
    public final void onActionStarted() {

    }

    @Override
    public final void onActionFinished() {

    }

    @Override
    public final void updateTitle() {
        // Shows the Marked label, then the marked count, then the total marked size in brackets.
        this.toolbar.setTitle(v(R.string.Marked) + AppState.markedItems.size() +
                " (" + AppState.getMarkedSizeText() + ")");
    }

    @Override
    public final void onActionCancelled() {

    }
}
