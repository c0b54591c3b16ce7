/*
 * Shows one page of duplicate image groups from AppState: exact ones when page is 0, similar ones
 * otherwise. The groups are ordered by the saved sort order and passed through applySelection
 * before the adapter is built. applySelection rewrites the page's marked list and marked size in
 * AppState, and updateTitle reads them back into the toolbar title, so the selection lives in
 * AppState rather than in the fragment. The options menu selects or deselects all by rebuilding
 * the adapter, or starts a rescan after a storage permission check. startScanning opens the
 * scanning screen and finishes the host, and the scroll position is kept in static fields across
 * pause and resume.
 */
package app.duplicate.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.R;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.duplicate_package_Image_Restore.Display_Duplicate_photo_package_Image_Restore.Display_Duplicates_class_restore_image;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.duplicate_package_Image_Restore.Scanning_duplicate_package_Image_Restore.Scanning_Duplicates_class_restore_image;

import java.util.ArrayList;
import java.util.List;

import duplicate.ui.GroupAdapter;
import common.AppState;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import model.ImageGroup;
import model.ImageItem;
import listeners.ScanDisplay;
import logging.Logger;
import app.restore.ui.DuplicateDialogHelper;

/**
 * Lists groups of duplicate images: page 0 the exact ones, page 1 the similar ones. The current
 * selection lives in AppState.exactSelected and AppState.exactSelectedSize (similar: the similar
 * ones), which this screen rebuilds and clears.
 */
public class DuplicateListFragment extends Fragment implements ScanDisplay {
    public View rootView;
    public int page;
    /** The list of this page; the static ones let other classes refresh the exact and similar lists. */
    public RecyclerView list;
    public static Toolbar toolbar;
    public FragmentActivity activity;
    public ImageLoader imageLoader = AppState.getImageLoader();
    public static RecyclerView recyclerView;
    public DisplayImageOptions displayOptions = AppState.getDisplayOptions();
    public GroupAdapter adapter;
    public LinearLayoutManager layoutManager;
    public static int savedPosition = -1, savedOffset = -1;
    public List<ImageGroup> duplicateGroups;
    public LinearLayout emptyLayout;
    public Context appContext;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.rv_exact_similar_layout_imagerestore, container, false);
        // The page comes from the "page" argument; with no arguments it is 0, so the exact groups
        // are shown.
        page = getArguments() != null ? getArguments().getInt("page") : 0;
        activity = requireActivity();
        appContext = activity.getApplicationContext();
        // Static, so it holds the toolbar found by the most recently created page; updateTitle
        // writes the marked count there.
        toolbar = activity.findViewById(R.id.toolbar_imagerestore_main);

        emptyLayout = rootView.findViewById(R.id.empty_duplicate_layout);

        AppState.initImageLoader(imageLoader, requireActivity());

        // Each branch picks the page's group list, hands it to the matching sort helper and keeps
        // that same list. duplicateGroups is assigned only when the stored order equals one of
        // these four values, ignoring case, and applySelection treats a null list as having no
        // groups.
        if (AppState.getSortOrder(appContext).equalsIgnoreCase(AppState.sortByDate)) {
            List<ImageGroup> dataSet = page == 0 ? AppState.exactGroups : AppState.similarGroups;
            DuplicateDialogHelper.sortByDate(dataSet);
            duplicateGroups = dataSet;
        } else if (AppState.getSortOrder(appContext).equalsIgnoreCase(AppState.sortByName)) {
            List<ImageGroup> dataSet = page == 0 ? AppState.exactGroups : AppState.similarGroups;
            DuplicateDialogHelper.sortByName(dataSet);
            duplicateGroups = dataSet;
        } else if (AppState.getSortOrder(appContext).equalsIgnoreCase(AppState.sortBySizeAscending)) {
            List<ImageGroup> dataSet = page == 0 ? AppState.exactGroups : AppState.similarGroups;
            DuplicateDialogHelper.sortBySize(dataSet);
            duplicateGroups = dataSet;
        } else if (AppState.getSortOrder(appContext).equalsIgnoreCase(AppState.sortBySizeDescending)) {
            List<ImageGroup> dataSet = page == 0 ? AppState.exactGroups : AppState.similarGroups;
            DuplicateDialogHelper.sortBySizeDescending(dataSet);
            duplicateGroups = dataSet;
        }
        // Built from applySelection(false), so opening the page clears the page's marked list and
        // size and shows every item unselected.
        adapter = new GroupAdapter(appContext, activity, applySelection(false), this, imageLoader,
                displayOptions);

        list = rootView.findViewById(R.id.rv_exact_similar);
        if (page == 0) {
            recyclerView = list;
        } else {
            Display_Duplicates_class_restore_image.similarRecyclerView = list;
        }

        layoutManager = new LinearLayoutManager(appContext);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The empty view is shown only when the page has no groups at all.
        if (duplicateGroups.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }

        // Enable the options menu and ask the host to refresh it
        setHasOptionsMenu(true);

        return rootView;

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.select_all_action_menu:
                setAllSelected(true);
                return true;
            case R.id.deselect_all_action_menu:
                setAllSelected(false);
                return true;
            case R.id.rescan_action_menu:
                // On API 22 and below, storage permissions are granted at install time, so the
                // scan starts without a runtime check.
                if (AppState.sdkVersion <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    startScanning();
                    return true;
                }

                // Both permissions must already be held to scan straight away. If either is
                // missing, both are requested, and the scan can then only start from
                // onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(requireActivity(),
                                Manifest.permission.READ_EXTERNAL_STORAGE) !=
                                PackageManager.PERMISSION_GRANTED) {
                    // Request code 1 is the one handled in onRequestPermissionsResult. Asked
                    // through the fragment, so that its own handler gets the answer.
                    requestPermissions(new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    }, 1);
                    return true;
                }

                // Logs the deleted count kept by AppState before leaving for the scan.
                Logger.log("Notify flag -2: " + AppState.getDeletedCount(requireActivity()));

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
    public final void onPause() {
        super.onPause();
        // savedPosition and savedOffset are static, so both pages and later instances share one
        // saved position. The offset is the first visible child's top minus the list's top
        // padding: a child at top 40 with padding 16 gives 24, which onResume passes back to
        // scrollToPositionWithOffset. With no child the offset falls back to 0.
        savedPosition = layoutManager.findFirstVisibleItemPosition();
        View firstChild = list.getChildAt(0);
        savedOffset = (firstChild != null) ? firstChild.getTop() - list.getPaddingTop() : 0;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // -1 means nothing has been saved since the class was loaded, so the first showing applies
        // no scroll.
        if (DuplicateListFragment.savedPosition != -1) {
            // Restore the saved scroll position and offset
            layoutManager.scrollToPositionWithOffset(DuplicateListFragment.savedPosition, DuplicateListFragment.savedOffset);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // The scan starts when at least one of the two permissions is granted.
                // grantResults is not read; the current state is checked again instead.
                if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) ==
                                PackageManager.PERMISSION_GRANTED) {
                    Logger.log("Notify flag -1: " + AppState.getDeletedCount(requireActivity()));
                    startScanning();
                } else {
                    // A true rationale means the user denied without choosing not to be asked
                    // again, so only a message is shown. Otherwise a dialog that cannot be
                    // dismissed by back offers to open the app's settings.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        Logger.showMessage(requireActivity(), getString(R.string.you_have_denied_permission_message));
                    } else {
                        AlertDialog.Builder dialogBuilder =
                                new AlertDialog.Builder(requireActivity());
                        dialogBuilder.setMessage(getString(R.string.Please_select_the_SD_card))
                                .setCancelable(false)
                                .setPositiveButton(getString(R.string.ok_dialog),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public final void onClick(DialogInterface dialog, int id) {
                                                // Opens this app's detail page in system settings
                                                // through a package URI, then finishes the host
                                                // activity.
                                                Intent it = new Intent();
                                                it.setAction(
                                                        android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                Uri uri = Uri.fromParts("package",
                                                        requireActivity().getPackageName(), null);
                                                it.setData(uri);
                                                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                startActivity(it);
                                                requireActivity().finish();
                                            }
                                        })
                                .setNegativeButton(getString(R.string.cancel_btn_exit),
                                        new CancelClickListener());
                        AlertDialog dialog = dialogBuilder.create();
                        dialog.setTitle(getString(R.string.Grant_Permission_btn));
                        dialog.show();
                    }
                }
                return;
            }
        }
    }

    public final void startScanning() {
        // Only the exact selection is cleared here, together with the scan progress text and
        // count, before the scanning screen replaces this one.
        AppState.exactSelected.clear();
        AppState.exactSelectedSize = 0L;
        AppState.scanText = "";
        AppState.scanCount = 0;

        Intent start = new Intent(requireActivity(), Scanning_Duplicates_class_restore_image.class);
        start.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(appContext,
                R.anim.slide_left_anim, R.anim.out_right_anim);
        activity.startActivity(start, options.toBundle());
        // Finishing the host after starting the scan removes it from the back stack, so going back
        // from the scan does not return here.
        activity.finish();
    }

    /**
     * This screen does nothing when the data changes.
     */
    @Override
    public final void onDataChanged() {

    }

    /**
     * Builds a new adapter and a new layout manager instead of updating the current ones, so the
     * list shows again from its first row. The layoutManager field follows the new instance, so
     * the scroll position is saved and restored through the one in use.
     */
    public final void setAllSelected(boolean flag) {
        // Passing the flag to applySelection marks or unmarks every non-first item in all groups
        // and resets the page's totals before the new adapter sees them.
        adapter = new GroupAdapter(appContext, activity, applySelection(flag), this, imageLoader,
                displayOptions);
        // The new layout manager is stored in the field as well, so onPause reads the position
        // from the manager the list actually uses.
        list.setLayoutManager(layoutManager = new LinearLayoutManager(appContext));
        list.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns a new list holding the same group objects in the same order, after clearing the
     * page's marked list and size. Each group's selected flag becomes setAllSelected. The first
     * item of each group is always left unselected; each later item takes the flag and, when it is
     * true, is added to the marked list with its size summed. Example: items of 100, 200 and 300
     * bytes with true mark the last two, for a total of 500.
     */
    public final ArrayList<ImageGroup> applySelection(boolean setAllSelected) {
        ArrayList<ImageGroup> newDataSet = new ArrayList<>();
        ArrayList<ImageItem> marked = page == 0 ? AppState.exactSelected : AppState.similarSelected;
        marked.clear();
        setMarkedSize(0L);

        if (duplicateGroups != null) {
            for (int i = 0; i < duplicateGroups.size(); i++) {
                ImageGroup imageGroup = duplicateGroups.get(i);
                imageGroup.selected = setAllSelected;
                ArrayList<ImageItem> newImages = new ArrayList<>();
                for (int j = 0; j < imageGroup.items.size(); j++) {
                    ImageItem image = imageGroup.items.get(j);
                    if (j == 0) {
                        //Deny to select the first item
                        image.selected = false;
                    } else {
                        if (setAllSelected) {
                            marked.add(image);
                            // Reads the page's current total from AppState and adds this item's
                            // size, so the field holds a running sum.
                            setMarkedSize((page == 0 ? AppState.exactSelectedSize : AppState.similarSelectedSize) + image.size);
                        }

                        // Called for every non-first item whether or not it was marked, so the
                        // title follows the count as it grows. A group with a single item never
                        // triggers it.
                        updateTitle();
                        image.selected = setAllSelected;
                    }

                    newImages.add(image);
                }

                // Each group's items are replaced by a new list with the same items in the same
                // order.
                imageGroup.items = newImages;
                newDataSet.add(imageGroup);
            }
        }
        return newDataSet;
    }

    /**
     * Writes the total to the field of the page this fragment shows: the exact total for page 0,
     * the similar total otherwise.
     */
    public final void setMarkedSize(long size) {
        if (page == 0) {
            AppState.exactSelectedSize = size;
        } else {
            AppState.similarSelectedSize = size;
        }
    }

    /**
     * The group position is not used on this screen.
     */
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
        // The title is the Marked string followed directly by the page's marked count, then the
        // size text AppState formats for this page in parentheses. For three marked items it reads
        // Marked, 3, then the size in brackets.
        toolbar.setTitle(getString(R.string.Marked) + (page == 0 ? AppState.exactSelected : AppState.similarSelected).size() +
                " (" + AppState.getMarkedSizeText(page) + ")");
    }

    @Override
    public final void onActionCancelled() {

    }
}
