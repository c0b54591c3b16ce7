package scanner;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.Data_config_package_Image_Restore.Directory_file_class_Image_Restore;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.Data_config_package_Image_Restore.ImageData;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.scan_package_Image_Restore.Scanner_class_Image_Restore;

import java.io.File;
import java.util.ArrayList;

/**
 * Walks the device's external storage on a background thread, hidden folders included and the
 * app's own restore folder left out, and collects every file that decodes as an image. Posts
 * UPDATE_appolo with the running count and DATA_appolo with the list found.
 */
public final class ImageScanTask extends AsyncTask<String, Void, Void> {
    public final Scanner_class_Image_Restore activity;
    public final Handler handler;
    public final ArrayList<ImageData> found = new ArrayList<>();
    public final File restoreFolder = new File(Directory_file_class_Image_Restore.IMAGE_RECOVER_DIR_appolo);

    public ImageScanTask(Scanner_class_Image_Restore activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public Void doInBackground(String... strings) {
        // Runs on the worker thread. Results reach the UI only through the handler.
        walk(Environment.getExternalStorageDirectory());
        // Sent once, after the whole walk and every count update before it.
        handler.obtainMessage(Directory_file_class_Image_Restore.DATA_appolo, found).sendToTarget();
        return null;
    }

    public void walk(File folder) {
        File[] files = folder.listFiles();
        // listFiles gives null for unreadable folders. The restore folder and everything under it
        // are skipped.
        if (files == null || folder.equals(restoreFolder)) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Recursion goes as deep as the folder tree, with no depth limit.
                walk(file);
            } else if (isImage(file)) {
                found.add(new ImageData(file.getAbsolutePath(), false));
                // One message per image found, carrying the running total.
                handler.obtainMessage(Directory_file_class_Image_Restore.UPDATE_appolo, found.size()).sendToTarget();
            }
        }
    }

    /** Reads only the header: a file is an image when it gives a size. */
    public static boolean isImage(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are read, so no pixel memory is allocated for each file.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // A file that cannot be decoded leaves no positive size, so it is not counted as an image.
        return options.outWidth > 0 && options.outHeight > 0;
    }
}
