/*
 * Loads a photo's thumbnail into a grid row and restores its checkbox. doInBackground only reads
 * the path and selected flag of the single ImageItem passed to execute. onPostExecute, on the main
 * thread, hands the file URI to the image loader and sets the box.
 */
package duplicate.ui;

import android.net.Uri;
import android.os.AsyncTask;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.lang.ref.WeakReference;

import model.ImageItem;

public final class ThumbnailLoadTask extends AsyncTask {

    public Boolean checked;
    /**
     * Weak references let a row view that is gone be collected, and onPostExecute then does
     * nothing for it.
     */
    public final WeakReference<ImageView> imageRef;
    public final WeakReference<CheckBox> checkRef;
    public ImageLoader loader;
    public DisplayImageOptions options;


    public ThumbnailLoadTask(ImageView imageView, CheckBox checkBox, ImageLoader imageLoader, DisplayImageOptions options ) {
        imageRef = new WeakReference<>(imageView);
        checkRef = new WeakReference<>(checkBox);

        this.loader = imageLoader;
        this.options = options;

    }

    @Override
    public Object doInBackground(Object[] objects) {
        ImageItem image = ((ImageItem[]) objects)[0];
        String filePath = image.path;
        checked = image.selected ;
        return filePath;
    }

    @Override
    public void onPostExecute(Object path) {

        String filePath = (String) path;
        super.onPostExecute(filePath);

        if (imageRef != null) {
            ImageView view = imageRef.get();
            CheckBox checkBox = checkRef.get() ;
            if (view != null) {
                // A photo with no path gets the fixed placeholder drawable, and its checkbox is
                // left as it is.
                if (filePath == null)
                    view.setImageDrawable(view.getContext().getResources().getDrawable(R.drawable.scan_image_btn_imagerestorepro));
                else
                {
                    String imageUri = "file:///" + Uri.decode(filePath);


                    loader.displayImage(imageUri, new ImageViewAware(view), options);

                    checkBox.setChecked(checked);
                }
            }
        }
    }

}
