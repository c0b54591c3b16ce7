/*
 * Backs an AdapterView of scanned image files. Each row loads its thumbnail with Glide, and a tap
 * on the image toggles that image's selection flag. Selection state lives in the ImageData objects
 * of the caller's list. After each toggle the adapter redraws, recounts the selected items and
 * reports the count in the static toolbar of Scanner_class_Image_Restore, which it shows only
 * while something is selected. The adapter can also clear all flags at once, leaving the redraw to
 * the caller.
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
import com.RenroRix.Image_Restore_Recovery_Photos_picture.scan_package_Image_Restore.Scanner_class_Image_Restore;

import java.util.ArrayList;

public class Adapterimage_class_Image_Restore extends BaseAdapter {

    /**
     * Each adapter's own inflater, from its own context.
     */
    private LayoutInflater inflater_appolo = null;

    /**
     * Kept by reference, so the caller's list and this adapter share the same ImageData objects
     * and flags.
     */
    ArrayList<ImageData> alImageData_appolo;
    Context context_appolo;


    public Adapterimage_class_Image_Restore( Context context, ArrayList<ImageData> alImageData) {
        this.alImageData_appolo = alImageData;
        this.context_appolo = context;
        inflater_appolo = (LayoutInflater) context_appolo.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }


    @Override
    public int getCount() {
        return alImageData_appolo.size();
    }

    @Override
    public Object getItem(int i) {
        return alImageData_appolo.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ImageData imageData_appolo = alImageData_appolo.get(position);

        // A fresh row is inflated on each call; convertView is not used, so nothing from a
        // previous row is carried over.
        View vi = inflater_appolo.inflate(R.layout.adapter_layout_imagerestore, null);
        final ImageView image = (ImageView) vi.findViewById(R.id.image_imagerstore);
        final CheckBox check = (CheckBox) vi.findViewById(R.id.check_photo_action);

        // The checkbox only reflects the flag; selection changes come from taps on the image.
        if (imageData_appolo.getSelection_appolo())
            check.setVisibility(View.VISIBLE);
        else
            check.setVisibility(View.GONE);

        vi.setTag(parent);

        // Only exceptions thrown while setting up the request land here, shown as a long toast;
        // decoding happens afterwards.
        try{
            GlideApp.with(context_appolo)
                    .load(alImageData_appolo.get(position).getFilePath_appolo())
                    .placeholder(R.drawable.scan_image_btn_imagerestorepro)
                    .centerCrop()
                    .into(image);
        }catch(Exception e){
            Toast.makeText(context_appolo,"exception: "+e.getMessage(),Toast.LENGTH_LONG).show();
        }

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The flag is flipped first, so the count in the title already includes this tap.
                // For example, with 1 selected, deselecting it gives 0 plus the Ithemselcted text.
                if (imageData_appolo.getSelection_appolo()) {
                    imageData_appolo.setSelction_appolo(false);
                    notifyDataSetChanged();

                    Scanner_class_Image_Restore.toolbar.setTitle(getSelectedItem_appolo().size() + context_appolo.getString(R.string.Ithemselcted));

                } else {
                    imageData_appolo.setSelction_appolo(true);
                    notifyDataSetChanged();

                    Scanner_class_Image_Restore.toolbar.setTitle(getSelectedItem_appolo().size() + context_appolo.getString(R.string.Ithemselcted));

                }

                // The toolbar is visible only while the selected count is above zero.
                if (getSelectedItem_appolo().size() > 0) {
                    Scanner_class_Image_Restore.toolbar.setVisibility(View.VISIBLE);
                } else
                    Scanner_class_Image_Restore.toolbar.setVisibility(View.GONE);


            }
        });

        return vi;
    }



    /**
     * Scans the full list on each call, so a click costs several passes. Returns a new list in
     * list order, and an empty one when the list is null.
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

    /**
     * Clears every selected flag but neither calls notifyDataSetChanged nor touches the toolbar.
     * The caller must refresh both afterwards for the checkboxes to hide.
     */
    public void setAllImagesUnseleted_appolo(){

        if(alImageData_appolo!=null){
            for (int i = 0; i < alImageData_appolo.size(); i++) {
                if (alImageData_appolo.get(i).getSelection_appolo()) {
                    alImageData_appolo.get(i).setSelction_appolo(false);

                }
            }
        }


    }

}
