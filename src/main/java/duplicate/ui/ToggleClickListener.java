/*
 * Applies a click on one photo's checkbox, using the checked state captured by
 * CheckedChangeListener. Marking a photo adds it and its size to the exact or similar selection in
 * AppState, and unmarking removes it. Afterwards the group box and the group's flag follow whether
 * any photo in the grid is marked. A mark that would leave no photo in the group unmarked is
 * undone.
 */
package duplicate.ui;

import android.view.View;

import common.AppState;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.duplicate_package_Image_Restore.Display_Duplicate_photo_package_Image_Restore.Display_Duplicates_class_restore_image;

import model.ImageItem;
import logging.Logger;

public final class ToggleClickListener implements View.OnClickListener {
    public final CheckedChangeListener listener;
    public final boolean checked;
    public ToggleClickListener(CheckedChangeListener listener, boolean checked) {
        this.listener = listener;
        this.checked = checked;
    }
    @Override
    public void onClick(View view) {

        Display_Duplicates_class_restore_image.selectionPanel.setVisibility(View.VISIBLE);
        try
        {
            // The photo is found in the adapter's current items list by the row position held by
            // CheckedChangeListener.
            ImageItem item = listener.adapter.items.get(listener.position);
            item.selected = checked;
            int photoGroupItemCount = listener.adapter.getCount();
            int count = 0;
            // count is only computed when marking. On unmarking it stays 0, which cannot equal the
            // size of a non-empty group, so the refusal below never runs then.
            if (item.selected)
            {
                for (int i = 0; i < listener.adapter.getCount(); i++)
                {
                    if (listener.adapter.items.get(i).selected)
                        count++;
                }

                // count includes this photo, already set above. Example: in a group of three with
                // two marked, marking the third gives count 3, so nothing is added and the refusal
                // below undoes the mark.
                if (count != photoGroupItemCount)
                {
                    // scanMode decides which selection list and total are updated
                    if (AppState.scanMode != 0)
                    {
                        AppState.similarSelected.add(item);
                        AppState.similarSelectedSize += item.size;
                        listener.adapter.callback.onSecondarySelectionChanged();
                    }
                    else
                    {
                        AppState.exactSelected.add(item);
                        AppState.exactSelectedSize += item.size;
                        listener.adapter.callback.onPrimarySelectionChanged();
                    }

                    listener.adapter.groupCheck.setChecked(true);
                    listener.adapter.groups.get(listener.adapter.groupPosition).selected = true;
                }
            }
            else
            {
                if (AppState.scanMode != 0)
                {
                    // Only a photo that was in the list takes its size out of the total.
                    if (AppState.similarSelected.remove(item))
                        AppState.similarSelectedSize -= item.size;
                    listener.adapter.callback.onSecondarySelectionChanged();
                }
                else
                {
                    if (AppState.exactSelected.remove(item))
                        AppState.exactSelectedSize -= item.size;
                    listener.adapter.callback.onPrimarySelectionChanged();
                }
            }
            // The group box shows whether any photo of the group is marked.
            boolean anyMarked = false;
            for (ImageItem photo : listener.adapter.items)
                anyMarked |= photo.selected;
            if (!anyMarked)
            {
                listener.adapter.groupCheck.setChecked(false);
                listener.adapter.groups.get(listener.adapter.groupPosition).selected = false;
            }
            else
            {
                listener.adapter.groupCheck.setChecked(true);
                listener.adapter.groups.get(listener.adapter.groupPosition).selected = true;
            }
            // Selecting the last unselected photo of a group is refused, so one copy always stays.
            if (photoGroupItemCount == count)
            {
                // Clearing the box fires CheckedChangeListener again, which installs a click
                // handler carrying false for the next click.
                Logger.showMessage(listener.adapter.context, "All photos of the same group cannot be selected.");
                item.selected = false;
                listener.holder.checkBox.setChecked(false);
            }
            else
            {
                // Re-applies the captured state, which matches what was set at the top.
                item.selected = checked;
            }
        }
        catch (Exception ignored)
        {
        }
    }
}
