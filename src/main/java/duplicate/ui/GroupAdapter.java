/*
 * Lists the duplicate groups in a RecyclerView, one row per ImageGroup showing its id, a group
 * checkbox and a grid of its photos. Each bind builds a fresh GridPhotoAdapter over the group's
 * own items list and attaches a GroupCheckListener. Selecting the group box then marks or unmarks
 * its photos through that listener.
 */
package duplicate.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.R;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.duplicate_package_Image_Restore.Design_package_image_restore.GridView_class_Image_Restore;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import model.ImageGroup;
import listeners.ScanDisplay;

public final class GroupAdapter extends RecyclerView.Adapter {

    public List<ImageGroup> groups;
    public Activity activity;
    public ScanDisplay callback ;
    public Context context;

    public ImageLoader imageLoader;
    public DisplayImageOptions displayOptions;



    public GroupAdapter(Context context, Activity activity,
                        List<ImageGroup> groups,
                        ScanDisplay display, ImageLoader imageLoader, DisplayImageOptions displayOptions) {

        this.context = context;
        this.activity = activity;
        this.groups = groups;
        this.callback = display;
        this.imageLoader = imageLoader;
        this.displayOptions = displayOptions;

    }
    @Override
    public int getItemCount() {
        // A null group list shows an empty list rather than failing.
        return groups != null ? groups.size() : 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final GroupHolder groupHolder   = (GroupHolder) holder ;

        ImageGroup group = groups.get(position);

        groupHolder.groupNumber.setText("Set: " + group.groupId);
        // The box mirrors the group's stored flag, and the grid adapter gets the box too so photo
        // clicks can tick or clear it.
        groupHolder.groupCheck.setChecked(group.selected);
        // A new grid adapter per bind means a recycled holder never keeps showing photos from the
        // group it held before.
        GridPhotoAdapter photosAdapter = new GridPhotoAdapter(position,
                groups,callback,
                context,
                activity, group.items,
                groupHolder.groupCheck,
                imageLoader,
                displayOptions);

        groupHolder.photoGrid.setAdapter(photosAdapter);
        groupHolder.groupCheck.setOnCheckedChangeListener(
                new GroupCheckListener(this, position, groupHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored; the view is inflated without
        // attaching, because RecyclerView adds it itself.
        return new GroupHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.groupe_photos_duplicate_imagerestore,parent,false));
    }

    /**
     * Holds the id label, group box and photo grid of a row, looked up once when the holder is
     * created.
     */
    public final class GroupHolder extends RecyclerView.ViewHolder
    {
        public TextView groupNumber;
        public CheckBox groupCheck;
        public GridView_class_Image_Restore photoGrid;

        public GroupHolder(View view) {
            super(view);
            groupNumber = view.findViewById(R.id.gr_number_ri);
            groupCheck = view.findViewById(R.id.checkbox_btn_ri);
            photoGrid = view.findViewById(R.id.gr_photos_ri);
        }
    }
}
