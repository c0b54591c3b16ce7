package common;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import app.document.DocumentFile;
import app.document.TreeDocumentFile;
import app.similarity.RgbFeature;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import model.ImageGroup;
import model.ImageItem;

/**
 * State of the duplicate finder shared by its screens: the groups each scan found, the photos
 * marked on each tab with their bytes, the scan's progress and stop flag, and its settings.
 */
public final class AppState {
    /** The tab shown: 0 = exact duplicates, anything else = similar photos. */
    public static int scanMode = 0;

    public static List<ImageGroup> exactGroups = new ArrayList<>();
    /**
     * Each marked list goes with the size field below it; a change to one should change the other.
     */
    public static ArrayList<ImageItem> exactSelected = new ArrayList<>();
    public static long exactSelectedSize = 0L;
    public static List<ImageGroup> similarGroups = new ArrayList<>();
    public static ArrayList<ImageItem> similarSelected = new ArrayList<>();
    public static long similarSelectedSize = 0L;

    /** Extra copies the exact scan found, their bytes, and those bytes as text. */
    public static int duplicateCount = 0;
    public static long duplicateSizeBytes = 0L;
    /**
     * Written from duplicateSizeBytes by formatSize.
     */
    public static String duplicateSizeText = "";
    /** The same for the similar scan. */
    public static int similarCount = 0;
    public static long similarTotalSize = 0L;
    public static String similarSizeText = "";

    public static boolean scanInProgress = false;
    public static int sortingProgress = 0;
    public static int scanCount = 0;
    public static String scanText = "";
    public static String scanName = "";

    public static boolean showSimilarRegainedPopUp = false;

    /**
     * Read once, when the class loads.
     */
    public static int sdkVersion = Build.VERSION.SDK_INT;
    /**
     * Must match the request code checked in onActivityResult.
     */
    public static final int REQUEST_CODE_SAF = 4010;

    /** Mean colour distance allowed for an exact copy: histogram part, then grid part. */
    public static double primaryThreshold = 0.002;
    /**
     * Histogram shares lie in 0-1 and grid means in 0-255, which is why the two thresholds differ
     * so much in scale.
     */
    public static double secondaryThreshold = 2.0;
    /** The looser distances of the similar scan. */
    public static final double SIMILAR_PRIMARY_THRESHOLD = 0.02;
    /**
     * Ten times the exact histogram threshold and fifteen times the exact grid threshold.
     */
    public static final double SIMILAR_SECONDARY_THRESHOLD = 30.0;

    public static final String similarDeletedTitle = "Similar photos deleted: ";
    public static final String duplicateDeletedTitle = "Duplicate photos deleted: ";
    public static final String sizePrefix = "Space regained: ";
    public static final String dialogTitle = "Delete";

    /** The four orders of the photos inside a group, stored by the settings screen. */
    public static final String sortByDate = "date";
    /**
     * These strings are stored in preferences, so changing one leaves saved settings matching no
     * order.
     */
    public static final String sortByName = "name";
    public static final String sortBySizeAscending = "size_ascending";
    public static final String sortBySizeDescending = "size_descending";
    public static final String PREFERENCES = "duplicate_finder";
    public static final String SORT_ORDER = "sort_order";

    private static ArrayList<ImageItem> savedImages;

    private AppState() {
    }

    public static SharedPreferences prefs(Context context) {
        // Application context, so every screen reads and writes the same file.
        return context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static String getSortOrder(Context context) {
        // Date order when nothing was saved yet.
        return prefs(context).getString(SORT_ORDER, sortByDate);
    }

    public static void setSortOrder(Context context, String order) {
        prefs(context).edit().putString(SORT_ORDER, order).commit();
    }

    public static void setStopped(Context context, boolean stopped) {
        // Kept in preferences, so the flag stays as last written, even across launches.
        prefs(context).edit().putBoolean("scan_stopped", stopped).commit();
    }

    public static boolean isScanStopped(Context context) {
        return prefs(context).getBoolean("scan_stopped", false);
    }

    public static int getDeletedCount(Context context) {
        return prefs(context).getInt("deleted_count", 0);
    }

    /** Adds to the count of photos this app has deleted. */
    public static void updateCount(Context context, int deleted) {
        // Example: 5 stored and 3 deleted stores 8.
        prefs(context).edit().putInt("deleted_count", getDeletedCount(context) + deleted).commit();
    }

    /** Photos kept out of the comparison; null while none were kept. */
    public static ArrayList<ImageItem> getSavedImages(Context context) {
        return savedImages;
    }

    public static String formatSize(long bytes) {
        // Whole bytes below 1024, so 512 gives "512 B"; negative sizes also land here.
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = -1;
        // Divides until below 1024 or at TB; bytes >= 1024 makes unit at least 0. Examples: 1536
        // gives "1.50 KB", 5,242,880 gives "5.00 MB". Past TB the number just grows.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps the dot as decimal mark on every device language.
        return String.format(Locale.US, "%.2f %s", value, units[unit]);
    }

    /** The bytes marked on the given tab (0 = exact), as text. */
    public static String getMarkedSizeText(int tab) {
        return formatSize(tab != 0 ? similarSelectedSize : exactSelectedSize);
    }

    /** The name of the folder that holds the photo. */
    public static String getPathLabel(String path) {
        File parent = new File(path).getParentFile();
        // Example: "/storage/emulated/0/DCIM/a.jpg" gives "DCIM"; a path with no parent gives "".
        return parent != null ? parent.getName() : "";
    }

    /**
     * True when the mean distance of the two runs of colour features, over indices 0 to lastIndex,
     * is at most the threshold.
     */
    public static boolean isSimilar(List<RgbFeature> first, List<RgbFeature> second, double threshold, int lastIndex) {
        double total = 0;
        // Both lists need at least lastIndex + 1 entries, or get throws. Example: lastIndex 31
        // compares only the histogram shares.
        for (int i = 0; i <= lastIndex; i++) {
            total += first.get(i).distance(second.get(i));
        }
        // lastIndex -1 gives 0/0 = NaN, and a NaN comparison is false, so the answer is false.
        return total / (lastIndex + 1) <= threshold;
    }

    public static ImageLoader getImageLoader() {
        return ImageLoader.getInstance();
    }

    public static DisplayImageOptions getDisplayOptions() {
        // A new options object on each call, caching in memory and applying EXIF orientation.
        return new DisplayImageOptions.Builder().cacheInMemory(true).considerExifParams(true).build();
    }

    public static void initImageLoader(ImageLoader loader, Activity activity) {
        // Initialises only once; later calls change nothing, and the application context keeps no
        // activity alive.
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(activity.getApplicationContext()));
        }
    }

    /** The root of a removable card, or null when the device has none. */
    public static String getSdCardRoot(Context context) {
        File[] dirs = context.getExternalFilesDirs(null);
        // Entry 0 is the primary shared storage, so removable volumes start at 1; an entry is null
        // while its volume is unavailable. The first non-null one wins.
        for (int i = 1; i < dirs.length; i++) {
            if (dirs[i] != null) {
                String path = dirs[i].getAbsolutePath();
                int cut = path.indexOf("/Android/");
                // Example: "/storage/card/Android/data/app/files" gives "/storage/card"; without
                // "/Android/" the whole path is kept.
                return cut > 0 ? path.substring(0, cut) : path;
            }
        }
        return null;
    }

    /** The folder grant the user gave for the removable card, or null. */
    public static String getSafGrant(Context context) {
        return context.getSharedPreferences("SAF_PREFERENCE", Context.MODE_PRIVATE)
                .getString("STORAGE_ACCESS_FRAMEWORK_PERMISSION_PATH", null);
    }

    /** True when the device has a removable card and no grant for it is stored yet. */
    public static boolean needsSafGrant(Context context) {
        return getSdCardRoot(context) != null && getSafGrant(context) == null;
    }

    /**
     * Deletes a photo on the removable card through the folder grant stored in
     * "SAF_PREFERENCE", and one off the card directly; true when it was deleted.
     */
    public static boolean markDeleted(Context context, String path) {
        String tree = getSafGrant(context);
        String root = getSdCardRoot(context);
        // Paths off the card, and every path on a device without a card, are removed with
        // File.delete.
        if (root == null || !path.startsWith(root)) {
            return new File(path).delete();
        }
        if (tree == null) {
            // A card path without a stored grant is not attempted.
            return false;
        }
        Uri treeUri = Uri.parse(tree);
        // Starts at the document of the granted tree's root.
        DocumentFile document = new TreeDocumentFile(context,
                DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri)));
        // Example: "/DCIM/a.jpg" below the root splits into "", "DCIM", "a.jpg"; empty parts are
        // skipped. A missing name makes document null and ends the walk.
        for (String name : path.substring(root.length()).split("/")) {
            if (!name.isEmpty() && document != null) {
                document = document.findFile(name);
            }
        }
        try {
            return document != null
                    && DocumentsContract.deleteDocument(context.getContentResolver(), ((TreeDocumentFile) document).uri);
        } catch (Exception e) {
            return false;
        }
    }

    /** Drops a deleted photo from the media store and has the scanner look at its path again. */
    public static void scanFile(Context context, ContentResolver resolver, File file) {
        // Removes the media store row by its file path, so galleries stop listing the photo.
        resolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Images.Media.DATA + "=?", new String[]{file.getAbsolutePath()});
        // No MIME type and no callback; the scanner infers the type from the path.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }
}
