package duplicates;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.R;

import duplicate.ui.GroupAdapter;
import common.AppState;
import app.restore.ui.DuplicateDialogHelper;
import app.restore.ui.RestoreDialogClickListener;
import app.duplicate.ui.DuplicateListFragment;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import logging.Logger;
import model.ImageGroup;
import model.ImageItem;
import listeners.ScanDisplay;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.duplicate_package_Image_Restore.Display_Duplicate_photo_package_Image_Restore.Display_Duplicates_class_restore_image;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Deletes the selected duplicate images, prunes each from the cached groups, marks and counts of
 * both pages, refreshes both lists and shows one result dialog.
 */
public final class DuplicateDeleteTask implements ScanDisplay, TaskCallback {

    public Context context;
    public Activity activity;
    public int duplicateCount = 0;
    /** The photos deleted by this task and their bytes, for the result dialog. */
    public int deletedCount = 0;
    public long deletedSize = 0L;
    public List<ImageGroup> groups = new ArrayList<>();
    public TaskCallback listener;
    public List<ImageItem> images;
    public ImageLoader imageLoader;
    public DisplayImageOptions displayOptions;

    public DuplicateDeleteTask(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        imageLoader = AppState.getImageLoader();
        displayOptions = AppState.getDisplayOptions();
        AppState.initImageLoader(imageLoader, this.activity);
    }

    public void removeImages(ArrayList<ImageItem> selected,
                             List<ImageGroup> groups,
                             TaskCallback listener) {
        this.groups = groups;
        // A copy, since each deleted image leaves the selection while the others are still due.
        this.images = new ArrayList<>(selected);
        this.listener = listener;

        // Every selected image is deleted, then the result is shown once. An empty selection is
        // logged, and nothing is deleted.
        if (images.isEmpty()) {
            Log.e("RemoveImage", "index is out of bond");
            return;
        }
        for (ImageItem image : images) {
            deleteImage(activity, image, this.groups);
        }
        showDuplicateDialog();

    }

    @Override
    public void onScanComplete() {

    }

    @Override
    public void onItemChanged(int index) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onShow() {

    }

    @Override
    public void onHide() {

    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onDeleteFailed() {

    }

    /**
     * Removes entries whose path matches ignoring case and subtracts their size from the page's
     * selected byte total. A nonzero tab uses the similar totals, zero the exact ones.
     */
    public static void removeMatching(ArrayList<ImageItem> list, ImageItem target, int tab) {
        for (int i = 0; i < list.size(); i++) {
            ImageItem current = list.get(i);
            if (target.path.equalsIgnoreCase(current.path)) {
                // The index steps back, so the entry moved into this slot is checked too.
                list.remove(i--);
                if (tab != 0) {
                    AppState.similarSelectedSize -= current.size;
                } else {
                    AppState.exactSelectedSize -= current.size;
                }
            }
        }
    }

    /** Takes a deleted image out of both pages, the one it was deleted from (list) included. */
    public void removeDeleted(List<ImageItem> list, ImageItem delItem) {
        removeFromPage(0, delItem);
        removeFromPage(1, delItem);
        // Removed after the count, which finds the deleted photo in the cached groups too.
        list.remove(delItem);
        deletedCount++;
        deletedSize += delItem.size;
    }

    /** Takes the image out of one page's groups, marks and count; a nonzero tab is the similar page. */
    public void removeFromPage(int tab, ImageItem item) {
        List<ImageGroup> tempList = tab != 0 ? AppState.similarGroups : AppState.exactGroups;
        for (int i = 0; i < tempList.size(); ++i) {
            ImageGroup gp = tempList.get(i);
            List<ImageItem> imageItems = gp.items;
            for (int j = 0; j < imageItems.size(); ++j) {
                ImageItem imageItem = imageItems.get(j);
                boolean check = imageItem.selected;
                // Each cached entry with the same path, ignoring case, counts toward
                // duplicateCount, leaves the selection if checked, and is removed from its group.
                if (imageItem.path.equalsIgnoreCase(item.path)) {
                    duplicateCount++;
                    if (check) {
                        Logger.log("Yes it is checked! ");
                        if (tab != 0) {
                            removeMatching(AppState.similarSelected, item, tab);
                        } else {
                            removeMatching(AppState.exactSelected, item, tab);
                        }
                    }
                    imageItems.remove(j--);
                }
            }
            gp.items = imageItems;
        }
        // Count drops by the matches found, e.g. 3 matches take a count of 10 down to 7.
        if (tab != 0) {
            AppState.similarCount = AppState.similarCount - duplicateCount;
        } else {
            AppState.duplicateCount = AppState.duplicateCount - duplicateCount;
        }
        // Reset so the next call counts from zero.
        duplicateCount = 0;
    }

    /** Clears the page's marks, refreshes both lists and tells how many images went and their size. */
    public void showDuplicateDialog() {

        long size;
        int groupSize;
        // The whole selection for the mode is unchecked and cleared and its byte total reset to 0,
        // not only the deleted image.
        if (AppState.scanMode != 0) {
            groupSize = AppState.similarSelected.size();
            for (int i = 0; i < groupSize; ++i) {
                ImageItem imageItem = AppState.similarSelected.get(i);
                imageItem.selected = false;
            }
            AppState.similarSelected.clear();
            AppState.similarSelectedSize = 0;
        } else {
            int size1 = AppState.exactSelected.size();
            for (int i = 0; i < size1; ++i) {
                ImageItem imageItem = AppState.exactSelected.get(i);
                imageItem.selected = false;
            }
            AppState.exactSelected.clear();
            AppState.exactSelectedSize = 0;
        }
        // Size of the deleted images, shown formatted after sizePrefix.
        size = deletedSize;
        DuplicateDialogHelper helper;
        String title;
        StringBuilder message;
        // The passed groups feed this page's list and the other page's cached groups feed the
        // other list.
        if (AppState.scanMode != 0) {
            //THis is used for recycler view for showing list of image groups
            GroupAdapter adapter = new GroupAdapter(context, activity, groups, DuplicateDeleteTask.this, imageLoader, displayOptions);
            Display_Duplicates_class_restore_image.similarRecyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            DuplicateListFragment.recyclerView.setAdapter(new GroupAdapter(context, activity, AppState.exactGroups, DuplicateDeleteTask.this, imageLoader, displayOptions));
            adapter.notifyDataSetChanged();
            helper = new DuplicateDialogHelper(context, activity);
            // The mode's title with the number of images deleted.
            title = AppState.similarDeletedTitle + deletedCount;
            message = new StringBuilder();
            message.append(AppState.sizePrefix).append(AppState.formatSize(size));
        } else {
            GroupAdapter adapter = new GroupAdapter(context, activity, groups, DuplicateDeleteTask.this, imageLoader, displayOptions);
            DuplicateListFragment.recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            Display_Duplicates_class_restore_image.similarRecyclerView.setAdapter(new GroupAdapter(context, activity, AppState.similarGroups, DuplicateDeleteTask.this, imageLoader, displayOptions));
            adapter.notifyDataSetChanged();

            helper = new DuplicateDialogHelper(context, activity);
            title = AppState.duplicateDeletedTitle + deletedCount;
            message = new StringBuilder();
            message.append(AppState.sizePrefix).append(AppState.formatSize(size));
        }
        String sizeText = message.toString();
        // Build the non-cancelable result dialog and show it.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(helper.activity, R.style.Dialog_duplicate);
        View view = helper.activity.getLayoutInflater().inflate(R.layout.duplicate_found_dialog_imagerestore, null);
        dialogBuilder.setView(view);
        dialogBuilder.setCancelable(false);
        TextView titleView = (TextView) view.findViewById(R.id.duplicates_fond_ri);
        titleView.setTextColor(Color.BLACK);
        titleView.setText(title);
        TextView sizeView = (TextView) view.findViewById(R.id.size_duplicate_found_ri);
        sizeView.setTextColor(Color.BLACK);
        sizeView.setText(sizeText);
        AlertDialog dialog = dialogBuilder.create();
        ((Button) view.findViewById(R.id.btn_fond_duplicate_ri)).setOnClickListener(new RestoreDialogClickListener(helper, dialog));
        dialog.show();
    }

    /**
     * Finds the item in its group by groupId and position. groupId must be a valid index into
     * groups, since get throws otherwise.
     */
    public void deleteImage(Activity activity, ImageItem item, List<ImageGroup> groups) {
        ImageItem target;
        int groupId = item.groupId;
        int itemId = item.position;
        ImageGroup group = groups.get(groupId);
        if (group != null) {
            List<ImageItem> imageItems = group.items;
            for (int i = 0; i < imageItems.size(); ++i) {
                target = imageItems.get(i);
                if (target.position == itemId) {
                    String path = target.path;
                    File file = new File(path);
                    // A path that no longer exists is skipped with no callback.
                    if (file.exists()) {
                        // With an SD card root present, the path is only passed to markDeleted.
                        // Otherwise the file is deleted directly, the count raised by 1 and the
                        // file rescanned.
                        if (AppState.getSdCardRoot(activity.getApplicationContext()) != null) {
                            AppState.markDeleted(context, path);
                            removeDeleted(imageItems, target);
                        } else if (file.delete()) {
                            removeDeleted(imageItems, target);
                            AppState.updateCount(context, 1);
                            AppState.scanFile(context, context.getContentResolver(), file);
                        } else {

                            // Only a failed direct delete is reported. With a null listener
                            // nothing is reported.
                            TaskCallback callback = listener;
                            if (callback != null) {
                                callback.onDeleteFailed();
                            }
                        }
                    }
                }
            }
            group.items = imageItems;
            // The group is collapsed after the search whether or not a match was found.
            group.expanded = false;
        }
    }
}
