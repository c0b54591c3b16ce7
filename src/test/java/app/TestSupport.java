/*
 * Sets up Robolectric tests by pointing external storage at one temporary folder that is emptied
 * on each call, drawing photos of a coloured square on a background, and running the main looper
 * until a condition holds. It also serves a fake media store whose rows come from the static PATHS
 * list. Tests fill PATHS before the app queries it. Every returned cursor is recorded in CURSORS.
 * Nothing here clears either list, so their contents carry over between tests unless a test resets
 * them.
 */
package app;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Storage under a temporary folder, photos the tests draw, and waiting for background work. */
public final class TestSupport {
    /** One folder for the whole run: the app keeps its restore folder's path from first use. */
    public static final File STORAGE = new File(System.getProperty("java.io.tmpdir"), "image-restore-test-storage");

    private TestSupport() {
    }

    public static File freshStorage() {
        // Earlier runs' files are removed first, so each test starts from an empty folder at the
        // same fixed path.
        delete(STORAGE);
        STORAGE.mkdirs();
        // Both the app-wide and the public external directories resolve to this one folder.
        ShadowEnvironment.setExternalStorageDirectory(STORAGE.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(STORAGE.toPath());
        return STORAGE;
    }

    /**
     * Children go before their folder because File.delete fails on a non-empty directory; for a
     * plain or missing file, listFiles gives null and only the last delete runs.
     */
    public static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /** Runs the main looper until the condition holds, at most 20 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        // The condition is checked before the looper runs, so one that already holds returns at
        // once.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Runs tasks posted to the main thread, such as callbacks from background work; the
            // short sleep lets other threads progress.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** An 800x800 photo: a background with a square of another colour. */
    public static File photo(File file, int background, int square, int squareSize, Bitmap.CompressFormat format) throws IOException {
        return photo(file, 800, background, square, squareSize, format);
    }

    public static File photo(File file, int side, int background, int square, int squareSize, Bitmap.CompressFormat format) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(background);
        Paint paint = new Paint();
        paint.setColor(square);
        // The square's corner sits at (100,100); with side 800 and squareSize 300 it spans 100 to
        // 400 on both axes.
        canvas.drawRect(100, 100, 100 + squareSize, 100 + squareSize, paint);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
        }
        return file;
    }

    public static File photo(File file) throws IOException {
        return photo(file, Color.BLUE, Color.YELLOW, 300, Bitmap.CompressFormat.PNG);
    }

    /** The media store of a test: rows for the files it is given. */
    public static final class MediaProvider extends ContentProvider {
        public static final List<String> PATHS = new ArrayList<>();
        /** Every cursor handed out, to see that the app closes them. */
        public static final List<Cursor> CURSORS = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Projection, selection and sort are ignored: every query returns all PATHS in list
            // order, and the bucket is the parent folder's name, so "/x/Camera/a.png" gives
            // "Camera".
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data", "bucket_display_name"});
            for (String path : PATHS) {
                cursor.addRow(new Object[]{path, new File(path).getParentFile().getName()});
            }
            CURSORS.add(cursor);
            return cursor;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // The first selection argument must equal a listed path exactly; only then is one row
            // reported deleted.
            return PATHS.remove(args[0]) ? 1 : 0;
        }

        @Override
        public String getType(Uri uri) {
            return "image/*";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
