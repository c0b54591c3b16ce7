/*
 * Asks the system media scanner to index one file. The constructor connects, the connected
 * callback scans the file's absolute path, and the completion callback disconnects. Each instance
 * handles exactly one file.
 */
package com.RenroRix.Image_Restore_Recovery_Photos_picture.Data_config_package_Image_Restore;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

public class Media_Scanner_file_class_Image_Restore implements MediaScannerConnection.MediaScannerConnectionClient {

    private MediaScannerConnection mScannerConnection_appolo;
    private File destFile_appolo;

    public Media_Scanner_file_class_Image_Restore(Context context, File file) {

        destFile_appolo = file;
        mScannerConnection_appolo = new MediaScannerConnection(context, this);
        mScannerConnection_appolo.connect();
    }


    public void onMediaScannerConnected() {

        // A null MIME type lets the scanner infer the type from the file extension.
        mScannerConnection_appolo.scanFile(destFile_appolo.getAbsolutePath(), null);
    }


    public void onScanCompleted(String path, Uri uri) {

        mScannerConnection_appolo.disconnect();
    }

}
