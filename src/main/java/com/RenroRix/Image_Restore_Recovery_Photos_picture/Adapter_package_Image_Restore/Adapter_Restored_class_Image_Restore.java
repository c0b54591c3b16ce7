/*
 * Backs an AdapterView of image files. Each row loads its thumbnail with Glide, and a tap on the
 * image toggles that image's selection flag in the caller's own ImageData objects. After each
 * toggle the adapter redraws, counts the selected items and writes that count into the static
 * toolbar of recovery_class_Image_Restore. It hides that toolbar when nothing is selected.
 */
package com.RenroRix.Image_Restore_Recovery_Photos_picture.Adapter_package_Image_Restore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.Data_config_package_Image_Restore.ImageData;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.Mangers_app_package_Image_Restore.GlideApp;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.R;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.recovery_package_Image_Restore.recovery_class_Image_Restore;

import java.util.ArrayList;

public class Adapter_Restored_class_Image_Restore extends BaseAdapter {

    /**
     * Each adapter's own inflater, from its own context.
     */
    private LayoutInflater inflater_appolo = null;

    /**
     * Held by reference, not copied, so the selection flags set here live on the same objects the
     * caller holds.
     */
    ArrayList<ImageData> alImageData_appolo;
    Context context_appolo;

    public Adapter_Restored_class_Image_Restore( Context context, ArrayList<ImageData> alImageData) {
        this.alImageData_appolo = alImageData;
        this.context_appolo = context;
        inflater_appolo = (LayoutInflater) context_appolo.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return alImageData_appolo.size();
    }


    @Override
    public Object getItem(int position) {
        return alImageData_appolo.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ImageData imageData_appolo = alImageData_appolo.get(position);

        // Inflates a new row on every call and does not use convertView, so no state from an
        // earlier row carries over.
        View vi = inflater_appolo.inflate(R.layout.adapter_layout_imagerestore, null);
        final ImageView image = (ImageView) vi.findViewById(R.id.image_imagerstore);
        final CheckBox check = (CheckBox) vi.findViewById(R.id.check_photo_action);

        // The checkbox only mirrors the flag; taps are handled on the image, not on the checkbox.
        if (imageData_appolo.getSelection_appolo())
            check.setVisibility(View.VISIBLE);
        else
            check.setVisibility(View.GONE);

        vi.setTag(parent);

        // Only errors raised while building the request reach this catch and show a short toast;
        // the load itself runs later.
        try{
            GlideApp.with(context_appolo)
                    .load(alImageData_appolo.get(position).getFilePath_appolo())
                    .placeholder(R.drawable.scan_image_btn_imagerestorepro)
                    .centerCrop()
                    .into(image);
        } catch(Exception e){
            Toast.makeText(context_appolo,"exception: "+e.getMessage(),Toast.LENGTH_SHORT).show();
        }

        image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // Toggles the flag, then redraws so the checkbox follows it. The title counts
                // after the toggle: with 2 selected, a tap on an unselected image gives 3 followed
                // by the Ithemselcted text.
                if (imageData_appolo.getSelection_appolo()) {
                    imageData_appolo.setSelction_appolo(false);
                    notifyDataSetChanged();

                    recovery_class_Image_Restore.toolbar.setTitle(getSelectedItem_appolo().size() + context_appolo.getString(R.string.Ithemselcted));

                } else {
                    imageData_appolo.setSelction_appolo(true);
                    notifyDataSetChanged();

                    recovery_class_Image_Restore.toolbar.setTitle(getSelectedItem_appolo().size() + context_appolo.getString(R.string.Ithemselcted));

                }

                // Shows the toolbar while at least one image is selected, and hides it once the
                // last selection is cleared.
                if (getSelectedItem_appolo().size() > 0) {
                    recovery_class_Image_Restore.toolbar.setVisibility(View.VISIBLE);
                } else
                    recovery_class_Image_Restore.toolbar.setVisibility(View.GONE);

            }
        });

        return vi;

    }


    /**
     * Walks the whole list in order on each call and returns a new list of the selected items, or
     * an empty list when the backing list is null.
     */
    public ArrayList<ImageData> getSelectedItem_appolo() {

        ArrayList<ImageData> selectItems = new ArrayList<ImageData>();

        if(alImageData_appolo!=null){
            for (int i = 0; i < alImageData_appolo.size(); i++) {
                if (alImageData_appolo.get(i).getSelection_appolo()) {
                    selectItems.add(alImageData_appolo.get(i));
                }
            }
        }
        return selectItems;
    }

}
