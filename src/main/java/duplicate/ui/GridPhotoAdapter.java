/*
 * Shows the photos of one duplicate group in a grid, binding each ImageItem to a row with its
 * formatted size, its selection state and a thumbnail loaded through ThumbnailLoadTask. Each bind
 * attaches a CheckedChangeListener to the photo's checkbox, which hands selection clicks on to
 * ToggleClickListener. It also attaches a click handler to the thumbnail that opens a full view of
 * the photo. The adapter reads and edits the given items list in place, and keeps the group list,
 * the group position and the group checkbox so the click handlers can update the group's flag and
 * box.
 */
package duplicate.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;

import common.AppState;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.R;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.duplicate_package_Image_Restore.Open_Image_package_Image_Restore.Open_photo_class_restore_image;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Date;
import java.util.List;

import model.ImageGroup;
import model.ImageItem;
import listeners.ScanDisplay;
import logging.Logger;

public final class GridPhotoAdapter extends ArrayAdapter {
    public LayoutInflater inflater;
    public List<ImageGroup> groups;
    public List<ImageItem> items;
    public ScanDisplay callback;
    public Context context;
    public CheckBox groupCheck;
    public Activity activity;
    /**
     * groupPosition indexes groups, so the click handlers can reach the flag of the group this
     * grid shows.
     */
    public int count, groupPosition;

    public ImageLoader imageLoader;
    public DisplayImageOptions displayOptions;


    /**
     * position is the group's index in groups, not a photo index; items is the list this adapter
     * reads and edits in place.
     */
    public GridPhotoAdapter(int position, List<ImageGroup> groups, ScanDisplay callback, Context context, Activity activity,
                            List<ImageItem> items,
                            CheckBox groupCheck, ImageLoader imageLoader, DisplayImageOptions displayOptions) {
        super(context, 0, items);
        this.context = context;
        this.activity = activity;
        this.groups = groups;
        this.groupPosition = position;
        this.callback = callback;
        this.imageLoader = imageLoader;
        this.displayOptions = displayOptions;
        this.items = items;
        this.groupCheck = groupCheck;

        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Besides returning the size, this stores it in count, so the total sent when a photo is
        // opened is the size at the last getCount call.
        count = items.size();
        Log.i("Grid_Adapter", "getCount: data.size()" + count);
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the ImageItem, so code that needs the photo
        // reads items directly, as getView does.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Log.i("Grid_Adapter", "getView: data.get(position)" + position);
        ItemHolder holder;
        ImageItem item = items.get(position);
        Log.i("Grid_Adapter", "getView: item size" + item.size);
        // Size text, checkbox state and tag are set on every bind, so a recycled row shows the
        // photo it is bound to now.
        if (convertView == null && position < getCount()) {

            // A new row is inflated only when there is no view to reuse, and its ItemHolder is
            // stored as the tag so later binds of the recycled view skip the view lookups.
            convertView = inflater.inflate(R.layout.ithem_exact_similar_layout_imagerestore, parent, false);
            holder = new ItemHolder(convertView);
            convertView.setTag(holder);

        } else
            holder = (ItemHolder) convertView.getTag();
        holder.sizeText.setText(AppState.formatSize(item.size));
        holder.checkBox.setChecked(item.selected);
        holder.checkBox.setTag(position);

        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The photo is read from items at click time, using the position captured at
                    // bind.
                    ImageItem currentImage = items.get(position);
                    Logger.log("Image path : " + currentImage.path + " Date and Time: " + new Date(currentImage.date));
                    Intent intent = new Intent(context, Open_photo_class_restore_image.class);
                    Bundle extras = new Bundle();
                    // The ImageItem travels whole as a Serializable extra under the key imageItem,
                    // with count under totalNumberOfFiles.
                    extras.putSerializable("imageItem", currentImage);
                    intent.putExtras(extras);
                    intent.putExtra("totalNumberOfFiles", count);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    ActivityOptionsCompat.makeSceneTransitionAnimation(activity, holder.thumbnail, context.getString(R.string.transition_string));
                    if(AppState.sdkVersion > Build.VERSION_CODES.LOLLIPOP_MR1){
                        activity.startActivity(intent,
                                ActivityOptionsCompat.makeCustomAnimation(context, R.anim.slide_right_anim, R.anim.out_left_anim).toBundle());
                    }else {
                        activity.startActivity(intent,
                                ActivityOptionsCompat.makeCustomAnimation(context, R.anim.slide_right_anim, R.anim.out_left_anim).toBundle());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        // The listener is replaced on every bind so it carries this row's position and holder; a
        // checked change then installs the click handler that edits the selection.
        holder.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this, position, holder));
        try {
            // The thumbnail and the checkbox state are applied later on the main thread by the
            // task; an exception from starting it is printed and the row is still returned.
            if (holder.thumbnail != null)
                new ThumbnailLoadTask(holder.thumbnail, holder.checkBox,
                        imageLoader, displayOptions).execute(new ImageItem[]{item});
        } catch (Exception ex) {
            ex.printStackTrace();

        }
        return convertView;
    }

    /**
     * Holds the three views of a row so getView looks them up once per inflated view.
     */
    public final class ItemHolder {
        public ImageView thumbnail;
        public CheckBox checkBox;
        public TextView sizeText;

        public ItemHolder(View view) {
            thumbnail = view.findViewById(R.id.img_duplicate_ithem);
            checkBox = view.findViewById(R.id.checkbox_ithem);
            sizeText = view.findViewById(R.id.show_size_on_image);
        }
    }
}
