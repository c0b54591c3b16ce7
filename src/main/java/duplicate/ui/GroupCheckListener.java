/*
 * Applies a click on a group's checkbox to every photo in the group. The new checked state is
 * captured when the box changes, and a click handler installed at that moment marks or unmarks the
 * photos. It keeps the shared selection lists and byte totals in AppState in step and notifies the
 * ScanDisplay callback once per photo. AppState.scanMode picks the lists, with 0 meaning the exact
 * ones and any other value the similar ones. The grid is then rebuilt with a new GridPhotoAdapter
 * over the updated photos.
 */
package duplicate.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.duplicate_package_Image_Restore.Display_Duplicate_photo_package_Image_Restore.Display_Duplicates_class_restore_image;

import java.util.ArrayList;
import java.util.List;

import common.AppState;

import model.ImageGroup;
import model.ImageItem;
import listeners.ScanDisplay;

public final class GroupCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final GroupAdapter owner;
    public final GroupAdapter.GroupHolder holder;
    public final int groupPosition;
    public GroupCheckListener(GroupAdapter owner, int groupPosition, GroupAdapter.GroupHolder holder)
    {
        this.owner = owner;
        this.groupPosition = groupPosition;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(final CompoundButton v, final boolean isChecked)
    {
        v.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Display_Duplicates_class_restore_image.selectionPanel.setVisibility(View.VISIBLE);

                ImageGroup group = owner.groups.get(groupPosition);
                // The group flag is set from the captured isChecked, not from the checkbox's state
                // at click time.
                owner.groups.get(groupPosition).selected = isChecked;

                List<ImageGroup> groups = owner.groups;
                ScanDisplay callback = owner.callback;
                Context context = owner.context;
                Activity activity = owner.activity;
                List<ImageItem> imList = group.items;
                // list gets the same ImageItem objects in the same order, so the rebuilt grid
                // reads this new list while the flags it changes stay shared with group.items.
                List<ImageItem> list = new ArrayList<>();

                for (int i = 0; i < imList.size(); i++)
                {
                    ImageItem item = imList.get(i);
                    // Index 0 is the copy kept, and every later photo follows the box.
                    if (i != 0)
                    {
                        if (isChecked)
                        {
                            // Only a photo not already marked is added, so repeated group checks
                            // neither add a photo twice nor count its size twice. Example:
                            // unmarked sizes 100, 200 and 300 at indexes 1 to 3 raise the total by
                            // 600 and notify the callback three times.
                            if (!item.selected)
                            {
                                if (AppState.scanMode == 0)
                                {
                                    AppState.exactSelected.add(item);
                                    AppState.exactSelectedSize += item.size;
                                    callback.onPrimarySelectionChanged();
                                }
                                else
                                {
                                    AppState.similarSelected.add(item);
                                    AppState.similarSelectedSize += item.size;
                                    callback.onSecondarySelectionChanged();
                                }
                            }
                        }
                        // only photos that are marked leave the marks and their bytes
                        else if (item.selected && AppState.scanMode == 0)
                        {
                            AppState.exactSelected.remove(item);
                            AppState.exactSelectedSize -= item.size;
                            callback.onPrimarySelectionChanged();
                        }
                        else if (item.selected)
                        {
                            AppState.similarSelected.remove(item);
                            AppState.similarSelectedSize -= item.size;
                            callback.onSecondarySelectionChanged();
                        }
                        // The flag is written after the list updates, since the branches above
                        // test the old value.
                        item.selected = isChecked;
                    }
                    else
                    {
                        // the first photo of a group always stays unselected, and its bytes
                        // leave the marked total with it, and the title shows it
                        if (item.selected)
                        {
                            if (AppState.scanMode != 0)
                            {
                                AppState.similarSelected.remove(item);
                                AppState.similarSelectedSize -= item.size;
                                callback.onSecondarySelectionChanged();
                            }
                            else
                            {
                                AppState.exactSelected.remove(item);
                                AppState.exactSelectedSize -= item.size;
                                callback.onPrimarySelectionChanged();
                            }
                        }
                        // This flag is cleared whichever way the box went, so checking a group of
                        // four photos leaves three of them marked.
                        item.selected = false;
                    }
                    list.add(item);
                }
                // The grid is given a fresh adapter over list, keeping the same group position and
                // box, and notifyDataSetChanged redraws its rows with the updated flags.
                GridPhotoAdapter adapter = new GridPhotoAdapter(groupPosition, groups, callback, context,
                        activity, list,
                        holder.groupCheck,
                        owner.imageLoader,
                        owner.displayOptions);
                holder.photoGrid.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
