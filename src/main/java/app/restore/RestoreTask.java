package app.restore;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.R;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.scan_package_Image_Restore.Scanner_class_Image_Restore;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.Data_config_package_Image_Restore.Directory_file_class_Image_Restore;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.Data_config_package_Image_Restore.ImageData;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.Data_config_package_Image_Restore.Media_Scanner_file_class_Image_Restore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Random;

/**
 * Copies each file in files into the restore folder on a background thread, showing a
 * non-cancelable progress dialog meanwhile and posting REPAIR_appolo to the handler when done.
 */
public final class RestoreTask extends AsyncTask {
    public ProgressDialog progressDialog;
    public Context context;
    public Handler handler;
    public ArrayList<ImageData> files;

    @Override
    public final Object doInBackground(Object[] objects) {
        // The execute arguments are never read; only the files field drives the loop.
        Random random = new Random();

        for (int i = 0; i < files.size(); ++i) {

            File source = new File(files.get(i).getPath());
            File restoreDir = new File(Directory_file_class_Image_Restore.IMAGE_RECOVER_DIR_appolo);
            // Keeps only the name after the last "/"; a name that is already taken gets a number
            // below.
            String destPath = Directory_file_class_Image_Restore.IMAGE_RECOVER_DIR_appolo + File.separator
                    + files.get(i).getPath().substring(files.get(i).getPath().lastIndexOf("/") + 1);
            // Anything that is not a JPEG gets a random suffix and a .png extension
            if (!destPath.endsWith(".jpg") && !destPath.endsWith(".jpeg")) {
                destPath = destPath + random.nextInt(9999) + ".png";
            }
            // A name the restore folder already holds, from an earlier restore or another source
            // folder, gets "_1", "_2", ... before its extension, so no restored photo is overwritten.
            String chosen = destPath;
            int dot = chosen.lastIndexOf('.');
            for (int n = 1; new File(destPath).exists(); n++) {
                destPath = chosen.substring(0, dot) + "_" + n + chosen.substring(dot);
            }
            File destFile = new File(destPath);
            try {

                // The directory is created only when the target file is absent.
                if (!destFile.exists()) {
                    restoreDir.mkdirs();
                }

                // Both channels are closed when the copy ends, also when it fails.
                try (FileChannel inChannel = new FileInputStream(source).getChannel();
                     FileChannel outChannel = new FileOutputStream(destFile).getChannel()) {

                    // A single transferTo call copies the whole source from offset 0 into the new
                    // file.
                    inChannel.transferTo(0, inChannel.size(), outChannel);
                }

                // The scan broadcast and MediaScanner both register the new copy so it shows up in
                // the gallery.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(destFile);
                intent.setData(uri);
                context.sendBroadcast(intent);

                new Media_Scanner_file_class_Image_Restore(context, destFile);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }


    public RestoreTask(Context context, ArrayList<ImageData> files, Scanner_class_Image_Restore.ScanResultHandler handler) {
        this.context = context;
        this.handler = handler;
        this.files = files;
    }

    @Override
    public final void onPostExecute(Object o) {
        // doInBackground always returns null, so the message object sent with REPAIR_appolo is
        // null.
        String result = (String) o;
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
        if (handler != null) {
            Message msg = Message.obtain();
            msg.what = Directory_file_class_Image_Restore.REPAIR_appolo;
            msg.obj = result;
            handler.sendMessage(msg);
        }
        super.onPostExecute(result);
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getString(R.string.Restoring));
        progressDialog.show();
    }
}
