package app.restore;

import android.net.Uri;
import android.media.MediaScannerConnection;

import logging.Logger;

/**
 * Logs the media scanner's answer after a restored photo was deleted.
 */
public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String path, Uri uri) {
        // uri is null when the scanner found no file at the path.
        Logger.log("Scanned " + path + " -> " + uri);
    }
}
