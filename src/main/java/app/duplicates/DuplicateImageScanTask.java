/*
 * Finds groups of visually similar photos in the device gallery on a background thread.
 * doInBackground reads image paths from MediaStore and decodes a subsampled bitmap of each. For
 * images at least 96 pixels on each side, it extracts colour features from a 256x256 copy, then
 * drops paths already in the saved-images list. The remaining images are grouped greedily around
 * the first one left, and only groups of two or more are returned. Progress goes out as a tag plus
 * a value that onProgressUpdate shows on the calling screen, and onPostExecute stores the groups
 * in AppState and notifies that screen.
 */
package app.duplicates;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.Log;

import common.AppState;
import logging.Logger;
import model.ImageGroup;
import model.ImageItem;
import app.similarity.RgbFeature;
import app.similarity.RgbFeatureExtractor;
import app.similarity.ScannedImage;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.R;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.duplicate_package_Image_Restore.Scanning_duplicate_package_Image_Restore.Scanning_Duplicates_class_restore_image;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DuplicateImageScanTask extends AsyncTask<String, String, List<ImageGroup>> {
    /**
     * Must be a Scanning_Duplicates_class_restore_image, because onProgressUpdate and
     * onPostExecute both cast it to that type.
     */
    public ScanListener callback;
    public Context context;
    public Activity activity;
    /**
     * Number of groups with more than one item found so far; a pass whose only match is its
     * reference image leaves it unchanged.
     */
    public int groupCount = 0;
    /**
     * Together with movedCount, this accumulates the size and count of every match after the first
     * in each pass, that is, the extra copies beyond the one image each group keeps.
     */
    public long totalBytes = 0;
    public int movedCount = 0;
    /** Mean colour distances two photos may have and still form a group. */
    public double primaryThreshold = AppState.primaryThreshold;
    /**
     * Applied to the second feature range (entries 32 to 112), while primaryThreshold is applied
     * to the first 32 entries.
     */
    public double secondaryThreshold = AppState.secondaryThreshold;

    @Override
    public List<ImageGroup> doInBackground(String... values) {
        // Cleared again only in onPostExecute, and only when the scan was not stopped.
        AppState.scanInProgress = true;
        ArrayList<ScannedImage> scannedImages = new ArrayList<>();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Only the file path and bucket name are read; the cursor is closed once the files are read.
        Cursor cursor = this.context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME}, null, null, null);
        int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        Logger.log("Number of Image Files in Gallery: " + cursor.getCount());
        Log.e("doInBackground", "00000----" + uri + "\n" + cursor.getCount());
        try {
            if (AppState.getSavedImages(this.context) != null) {
                Logger.log("Number of Photos to be Saved Similar: " + AppState.getSavedImages(this.context).size());
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        int fileIndex = 0;
        // A stop request ends reading early; images decoded so far still reach the grouping loop,
        // which checks the same stop flag.
        while (cursor.moveToNext() && !AppState.isScanStopped(this.context)) {
            fileIndex++;
            try {
                String path = cursor.getString(dataColumn);
                // The count is one-based and counts every row visited, including files later
                // rejected for size or decode failure.
                String[] scanProgress = {"scanning", "" + fileIndex};
                reportProgress(scanProgress);
                publishProgress(scanProgress);
                String label = AppState.getPathLabel(path);
                Log.e("getGroupOfSimilarDuplicates", "----path---" + path);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decoding at one eighth of each side keeps memory low. A 4000x3000 photo decodes
                // to 500x375 and passes the 96-pixel check below, while a 640x480 photo decodes to
                // 80x60 and is skipped.
                options.inSampleSize = 8;
                Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                if (bitmap != null && bitmap.getWidth() >= 96 && bitmap.getHeight() >= 96) {
                    // Every image is stretched to the same 256x256 size regardless of aspect
                    // ratio, so feature lists from different photos line up entry by entry.
                    Bitmap scaled = Bitmap.createScaledBitmap(bitmap, 256, 256, true);
                    RgbFeatureExtractor extractor = new RgbFeatureExtractor(0);
                    ScannedImage scannedImage = new ScannedImage();
                    scannedImage.features = extractor.extract(scaled);
                    scannedImage.path = path;
                    scannedImage.label = label;
                    scannedImage.lastModified = new File(path).lastModified();
                    scannedImages.add(scannedImage);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String[] sortingProgress = {"sorting", this.context.getString(R.string.Sorting_duplicates)};
        publishProgress(sortingProgress);
        // Images that were already saved are left out of the comparison.
        if (AppState.getSavedImages(this.context) != null) {
            ArrayList<ImageItem> savedImages = AppState.getSavedImages(this.context);
            // Every scanned entry whose path equals a saved path, ignoring case, is removed, so
            // the saved-images check costs one pass over the scanned list per saved image.
            for (int i = 0; i < savedImages.size(); i++) {
                String savedPath = savedImages.get(i).path;
                // The index steps back after a removal, so the entry that moves into the freed
                // slot is checked too.
                for (int j = 0; j < scannedImages.size(); j++) {
                    ScannedImage candidate = scannedImages.get(j);
                    if (candidate.path.equalsIgnoreCase(savedPath)) {
                        scannedImages.remove(j--);
                    }
                }
            }
        }
        cursor.close();
        ArrayList<ImageGroup> groups = new ArrayList<>();
        // These mirror totalBytes and movedCount after each update and are what storeTotals
        // receives; both stay 0 when no group has a second image.
        long totalSize = 0;
        int duplicateTotal = 0;
        // Each pass groups the first remaining image with every image similar to it.
        while (scannedImages.size() > 0 && !AppState.isScanStopped(this.context)) {
            ArrayList<ScannedImage> matched = new ArrayList<>();
            ArrayList<ImageItem> groupItems = new ArrayList<>();
            List<RgbFeature> referenceFeatures = scannedImages.get(0).features;
            boolean matchedBefore = false;
            // The reference image at index 0 is compared against every remaining image, itself
            // included, and each match joins this pass's group.
            for (int k = 0; k < scannedImages.size(); k++) {
                if (scannedImages.get(k) != null) {
                    List<RgbFeature> candidateFeatures = scannedImages.get(k).features;
                    // The feature list must hold at least 113 entries; subList throws otherwise.
                    // Entries 0 to 31 and 32 to 112 are compared separately.
                    List<RgbFeature> referenceHistogram = referenceFeatures.subList(0, 32);
                    List<RgbFeature> referenceGrid = referenceFeatures.subList(32, 113);
                    List<RgbFeature> candidateHistogram = candidateFeatures.subList(0, 32);
                    List<RgbFeature> candidateGrid = candidateFeatures.subList(32, 113);
                    Log.e("compareRgb", "-----sdfsd-------threshold---" + this.primaryThreshold);
                    // Both ranges must pass: the 32-entry range under primaryThreshold and the
                    // 81-entry range under secondaryThreshold.
                    if (AppState.isSimilar(referenceHistogram, candidateHistogram, this.primaryThreshold, 31) && AppState.isSimilar(referenceGrid, candidateGrid, this.secondaryThreshold, 80)) {
                        // The first match in a pass is the kept image and is not counted. With
                        // matches of 3, 2 and 1 MB in that order, 3 MB and a count of 2 are added
                        // to the totals.
                        if (matchedBefore) {
                            totalSize = new File(scannedImages.get(k).path).length() + this.totalBytes;
                            this.totalBytes = totalSize;
                            duplicateTotal = this.movedCount + 1;
                            this.movedCount = duplicateTotal;
                            reportProgress(sortingProgress);
                        }
                        matchedBefore = true;
                        ImageItem imageItem = new ImageItem();
                        imageItem.path = scannedImages.get(k).path;
                        imageItem.selected = false;
                        // This index points into the shrinking remaining list at this pass, not to
                        // a cursor row.
                        imageItem.position = k;
                        // The group's index in the result list (its shown number less one),
                        // which the delete task uses to find the group.
                        imageItem.groupId = this.groupCount;
                        imageItem.size = new File(scannedImages.get(k).path).length();
                        imageItem.label = scannedImages.get(k).label;
                        imageItem.date = scannedImages.get(k).lastModified;
                        groupItems.add(imageItem);
                        matched.add(scannedImages.get(k));
                    }
                }
            }
            // Removing every matched image means each image lands in at most one group, and the
            // next pass takes a new reference image.
            scannedImages.removeAll(matched);
            // A pass that matched only one image produces no group, and groupCount stays the same.
            if (groupItems.size() > 1) {
                this.groupCount++;
                ImageGroup imageGroup = new ImageGroup();
                imageGroup.selected = false;
                // Incremented before use, so the group's id is one higher than the groupId already
                // written into each of its items.
                imageGroup.groupId = this.groupCount;
                imageGroup.items = groupItems;
                groups.add(imageGroup);
            }
        }
        // Runs even after a stop request, so AppState gets the totals reached so far.
        storeTotals(totalSize, duplicateTotal);
        return groups;
    }

    /**
     * Publishes the results through AppState as a formatted size string, the raw byte count and
     * the number of extra copies.
     */
    public void storeTotals(long totalSize, int duplicateTotal) {
        AppState.duplicateSizeText = AppState.formatSize(totalSize);
        AppState.duplicateSizeBytes = totalSize;
        AppState.duplicateCount = duplicateTotal;
    }

    /**
     * Makes the group list available through AppState.exactGroups for the rest of the app.
     */
    public void storeGroups(List<ImageGroup> groups) {
        AppState.exactGroups = groups;
    }

    @Override
    public final void onPostExecute(List<ImageGroup> list) {
        super.onPostExecute(list);
        try {
            if (!AppState.isScanStopped(this.context)) {
                AppState.scanInProgress = false;
                storeGroups(list);
                ((Scanning_Duplicates_class_restore_image) this.callback).onScanFinished();
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
        Scanning_Duplicates_class_restore_image screen = (Scanning_Duplicates_class_restore_image) this.callback;
        // A "scanning" update shows the running file count followed by the Files_found text, and
        // returns so the "sorting" check is skipped.
        if (values[0].equalsIgnoreCase("scanning")) {
            screen.filesFoundText.setText(values[1] + " " + screen.getString(R.string.Files_found));
            return;
        }
        // A "sorting" update carries display text rather than a number, which is shown as is.
        if (values[0].equalsIgnoreCase("sorting")) {
            screen.statusText.setText(values[1]);
        }
    }

    public DuplicateImageScanTask(Activity activity, Context context, ScanListener callback) {
        this.activity = activity;
        this.context = context;
        this.callback = callback;
    }

    // Progress hook; reads the current values without keeping them.
    public static void reportProgress(String... values) {
        if (values[0].equalsIgnoreCase("scanning")) {
            String count = values[1];
        } else if (values[0].equalsIgnoreCase("sorting")) {
            int progress = AppState.sortingProgress;
            return;
        }
    }
}
