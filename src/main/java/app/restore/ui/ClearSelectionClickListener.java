package app.restore.ui;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import app.duplicate.ui.DuplicateListFragment;
import common.AppState;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.duplicate_package_Image_Restore.Display_Duplicate_photo_package_Image_Restore.Display_Duplicates_class_restore_image;

import duplicate.ui.GroupAdapter;
import model.ImageGroup;
import model.ImageItem;

/**
 * Negative button that closes the dialog and clears the selection of whichever tab is current,
 * with tab 0 meaning exact: its marks, their bytes, the checkboxes of its list and the title.
 */
public final class ClearSelectionClickListener implements DialogInterface.OnClickListener {

    public ClearSelectionClickListener() {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();

        RecyclerView list = AppState.scanMode != 0 ? Display_Duplicates_class_restore_image.similarRecyclerView
                : DuplicateListFragment.recyclerView;
        GroupAdapter adapter = (GroupAdapter) list.getAdapter();
        for (ImageItem item : AppState.scanMode != 0 ? AppState.similarSelected : AppState.exactSelected) {
            item.selected = false;
        }
        for (ImageGroup group : adapter.groups) {
            group.selected = false;
        }
        if (AppState.scanMode != 0) {
            AppState.similarSelected.clear();// clear selected images
            AppState.similarSelectedSize = 0;
        } else {
            AppState.exactSelected.clear();// clear selected images
            AppState.exactSelectedSize = 0;
        }
        adapter.notifyDataSetChanged();
        adapter.callback.updateTitle();
    }
}
