package com.RenroRix.Image_Restore_Recovery_Photos_picture.recovery_package_Image_Restore;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.Data_config_package_Image_Restore.Directory_file_class_Image_Restore;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.Data_config_package_Image_Restore.ImageData;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.Data_config_package_Image_Restore.Media_Scanner_file_class_Image_Restore;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Random;

/**
 * Copies each selected image into the recovery directory in the background, behind a modal dialog,
 * then signals the handler with what = REPAIR_appolo.
 */
public class Recover_Photos_class_Image_Restore extends AsyncTask<String, String, String> {

    private final String TAG_recoveryapp = getClass().getName();
    private Context mContext_appolo;
    private Handler handler_appolo;
    private ProgressDialog progressDialog_appolo;
    public ArrayList<ImageData> alImageData_appolo;

    public Recover_Photos_class_Image_Restore(Context mContext, ArrayList<ImageData> alImageData, Handler handler) {
        this.mContext_appolo = mContext;
        this.handler_appolo = handler;
        this.alImageData_appolo = alImageData;

    }

    public void onPreExecute() {
        super.onPreExecute();
        this.progressDialog_appolo = new ProgressDialog(this.mContext_appolo);
        // Not cancelable, so the dialog stays until onPostExecute dismisses it.
        this.progressDialog_appolo.setCancelable(false);
        this.progressDialog_appolo.setMessage(this.mContext_appolo.getString(R.string.Restoring));
        this.progressDialog_appolo.show();


    }

    public String doInBackground(String... strings) {
        Random random = new Random();
        String failed = null;



        // A failed copy logs its IOException and the loop goes on with the next image; the result
        // is the path of the last image that failed, or null when all were copied.
        for (int i1 = 0; i1 < this.alImageData_appolo.size(); i1++) {
            File source = new File((this.alImageData_appolo.get(i1)).getFilePath_appolo());

            File dir = new File(Directory_file_class_Image_Restore.IMAGE_RECOVER_DIR_appolo);

            // Keeps only the source's last path segment; a name that is already taken gets a number
            // below.
            String Generate_path = Directory_file_class_Image_Restore.IMAGE_RECOVER_DIR_appolo + File.separator + getFileName((this.alImageData_appolo.get(i1)).getFilePath_appolo());
            // files that are not JPEG get a random number and a .png extension appended
            if (!(Generate_path.endsWith(".jpg") || Generate_path.endsWith(".jpeg"))) {
                // The random number 0 to 9998 goes after the whole name, e.g. "a.gif" can become
                // "a.gif4711.png"; the bytes are not converted.
                Generate_path = Generate_path + random.nextInt(9999) + ".png";
            }
            // A name the recovery folder already holds gets "_1", "_2", ... before its extension,
            // so no recovered photo is overwritten.
            String chosen = Generate_path;
            int dot = chosen.lastIndexOf('.');
            for (int n = 1; new File(Generate_path).exists(); n++) {
                Generate_path = chosen.substring(0, dot) + "_" + n + chosen.substring(dot);
            }
            File Move_path_file = new File(Generate_path);


            try {

                // The directory is created only when the target does not exist yet.
                if (!Move_path_file.exists()) {
                    dir.mkdirs();
                }

                copy(source, Move_path_file);
                // Asks the media scanner to index the new file so it shows in galleries.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    mediaScanIntent.setData(Uri.fromFile(Move_path_file));
                    this.mContext_appolo.sendBroadcast(mediaScanIntent);
                }
                new Media_Scanner_file_class_Image_Restore(this.mContext_appolo, Move_path_file);
            } catch (IOException e) {
                failed = source.getPath();
                e.printStackTrace();
            }
        }
        return failed;
    }

    public void copy(File src, File dst) throws IOException {
        // Both channels are closed when the copy ends, also when it fails.
        try (FileChannel inChannel = new FileInputStream(src).getChannel();
             FileChannel outChannel = new FileOutputStream(dst).getChannel()) {
            // One transferTo call copies from offset 0 for the source's full size.
            inChannel.transferTo(0, inChannel.size(), outChannel);
        }
    }

    public String getFileName(String FullPath) {
        // With no "/" in the path, lastIndexOf gives -1 and the whole string is returned.
        return FullPath.substring(FullPath.lastIndexOf("/") + 1);
    }

    public void onPostExecute(String string) {
        // Nulled after cancel so a repeated call does not dismiss the dialog twice.
        if (this.progressDialog_appolo != null) {
            this.progressDialog_appolo.cancel();
            this.progressDialog_appolo = null;
        }
        if (this.handler_appolo != null) {
            Message msg = Message.obtain();
            msg.what = Directory_file_class_Image_Restore.REPAIR_appolo;
            // The result from doInBackground: null, or the path of an image that failed.
            msg.obj = string;
            this.handler_appolo.sendMessage(msg);
        }
        super.onPostExecute(string);
    }
}
