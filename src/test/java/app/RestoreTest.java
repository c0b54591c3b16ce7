/*
 * Exercises three things: the scanner that lists photos found on storage, the restore that copies
 * chosen ones into the recovery folder, and the screen that lists and deletes what that folder
 * holds. Each test starts from fresh storage and builds the activity under Robolectric. Because
 * the scanner works off the main thread, tests wait for scanState to reach SCAN_STATE_COMPLETED
 * before reading scannedItems or the grid. Grid cells are clicked through the adapter's own views,
 * and restored files are compared byte for byte through bytes().
 */
package app;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.PowerManager;
import android.view.View;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.Data_config_package_Image_Restore.Directory_file_class_Image_Restore;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.Data_config_package_Image_Restore.ImageData;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.Main_package_Image_Restore.MainActivity;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.R;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.recovery_package_Image_Restore.recovery_class_Image_Restore;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.scan_package_Image_Restore.Scanner_class_Image_Restore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RestoreTest {
    File storage;
    File restoreFolder;

    @Before
    public void setUp() {
        storage = TestSupport.freshStorage();
        // The recovery folder path comes from the app's own constant; it is the folder restore
        // writes into and the recovery screen lists.
        restoreFolder = new File(Directory_file_class_Image_Restore.IMAGE_RECOVER_DIR_appolo);
    }

    Scanner_class_Image_Restore scanToEnd() {
        // setup() runs the activity through onCreate to onResume; the scan then ends on its own
        // thread, so its state is polled.
        Scanner_class_Image_Restore scanner = Robolectric.buildActivity(Scanner_class_Image_Restore.class).setup().get();
        TestSupport.waitFor(() -> scanner.scanState == Scanner_class_Image_Restore.SCAN_STATE_COMPLETED);
        return scanner;
    }

    static TreeSet<String> names(List<ImageData> items) {
        TreeSet<String> names = new TreeSet<>();
        for (ImageData item : items) {
            names.add(new File(item.getPath()).getName());
        }
        return names;
    }

    static void tap(GridView grid, int position) {
        // Asks the adapter for a fresh row with no convertView, so a position can be clicked
        // without the grid being laid out; clicking the image in that row is what selects it in
        // the tests below.
        View row = grid.getAdapter().getView(position, null, grid);
        row.findViewById(R.id.image_imagerstore).performClick();
    }

    static void write(File file, String text) throws IOException {
        // Creates missing parent folders first, so a file can go into a folder nothing else made.
        file.getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(file)) {
            out.write(text);
        }
    }

    @Test
    public void scanListsImagesOfPlainAndHiddenFoldersOnly() throws IOException {
        // Expected in the list are a PNG in DCIM and a JPEG in a dot-named folder; a text file
        // named with .png and a photo already in the recovery folder are expected to be left out.
        TestSupport.photo(new File(storage, "DCIM/a.png"));
        TestSupport.photo(new File(storage, ".hidden/b.jpg"), Color.RED, Color.GREEN, 200, Bitmap.CompressFormat.JPEG);
        write(new File(storage, "Documents/note.png"), "not an image");
        TestSupport.photo(new File(restoreFolder, "old.png"));

        Scanner_class_Image_Restore scanner = scanToEnd();
        assertEquals(new TreeSet<>(Arrays.asList("a.png", "b.jpg")), names(scanner.scannedItems));
        assertEquals(2, scanner.gridView.getAdapter().getCount());
        assertEquals(View.GONE, scanner.findViewById(R.id.no_img_txt).getVisibility());

        // A found photo is a full cell inside the grid, not a strip, nor pushed off by the banner.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View cell = scanner.gridView.getChildAt(0);
        assertTrue(cell.getHeight() > cell.getWidth() / 2);
        assertTrue(cell.getBottom() <= scanner.gridView.getHeight());
    }

    @Test
    public void emptyStorageShowsTheEmptyState() {
        Scanner_class_Image_Restore scanner = scanToEnd();
        assertEquals(View.VISIBLE, scanner.findViewById(R.id.no_img_txt).getVisibility());
        assertEquals(View.VISIBLE, scanner.findViewById(R.id.no_img_anim).getVisibility());
    }

    @Test
    public void backWhileScanningWarnsAndBackAfterwardsGoesHome() {
        // Only create() runs and back comes before the scan completes, so the scanner shows its
        // warning toast and starts nothing.
        Scanner_class_Image_Restore scanner = Robolectric.buildActivity(Scanner_class_Image_Restore.class).create().get();
        scanner.onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(scanner.getString(R.string.scan_back_msg), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(scanner).getNextStartedActivity());

        // Once the scan completes, back goes home. The start may come after the press returns, so
        // it is polled with peek, which leaves the intent in place for getNextStartedActivity.
        TestSupport.waitFor(() -> scanner.scanState == Scanner_class_Image_Restore.SCAN_STATE_COMPLETED);
        scanner.onBackPressed();
        TestSupport.waitFor(() -> shadowOf(scanner).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(scanner).getNextStartedActivity().getComponent().getClassName());
    }

    static String bytes(File file) throws IOException {
        // ISO-8859-1 maps each byte to one char and back, so equal strings mean equal file bytes.
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
    }

    @Test
    public void restoreCopiesTheChosenPhotosByTheNameRule() throws IOException {
        // Two different photos named a.jpg sit in DCIM and Camera, and an earlier a.jpg is already
        // in the recovery folder; c.png is scanned but never chosen.
        File a = TestSupport.photo(new File(storage, "DCIM/a.jpg"), Color.RED, Color.GREEN, 200, Bitmap.CompressFormat.JPEG);
        File otherA = TestSupport.photo(new File(storage, "Camera/a.jpg"), Color.BLUE, Color.WHITE, 400, Bitmap.CompressFormat.JPEG);
        File earlierA = TestSupport.photo(new File(restoreFolder, "a.jpg"), Color.BLACK, Color.RED, 100, Bitmap.CompressFormat.JPEG);
        TestSupport.photo(new File(storage, "DCIM/b.png"));
        TestSupport.photo(new File(storage, "DCIM/c.png"));
        Scanner_class_Image_Restore scanner = scanToEnd();
        List<String> order = new ArrayList<>();
        // Scan order is not fixed, so each tap uses the file's index in scannedItems, taken as the
        // adapter's order.
        for (ImageData item : scanner.scannedItems) {
            order.add(new File(item.getPath()).getAbsolutePath());
        }
        tap(scanner.gridView, order.indexOf(a.getAbsolutePath()));
        tap(scanner.gridView, order.indexOf(otherA.getAbsolutePath()));
        tap(scanner.gridView, order.indexOf(new File(storage, "DCIM/b.png").getAbsolutePath()));
        // Three taps give a title of 3 followed by the selected-items string; toolbar is read as a
        // static field of the scanner class.
        assertEquals("3" + scanner.getString(R.string.Ithemselcted), Scanner_class_Image_Restore.toolbar.getTitle().toString());
        String earlier = bytes(earlierA);

        // Same names, from another folder or an earlier restore, are all kept.
        shadowOf(scanner).clickMenuItem(R.id.restore_image_action);
        // Restore runs asynchronously and empties the adapter's selection when it is done, which
        // is what this polls.
        TestSupport.waitFor(() -> scanner.photoAdapter.getSelectedItem_appolo().isEmpty());
        String[] restored = restoreFolder.list();
        Arrays.sort(restored);
        // There are 4 files: the earlier a.jpg plus the three chosen. Sorting puts a.jpg before
        // a_1.jpg because '.' sorts below '_'. The two new a files take _1 and _2 in either order,
        // so their contents are compared as a set. The b.png copy keeps its name, then gains 1 to
        // 4 digits and a second .png.
        assertEquals(4, restored.length);
        assertEquals(Arrays.asList("a.jpg", "a_1.jpg", "a_2.jpg"), Arrays.asList(restored).subList(0, 3));
        assertTrue(restored[3], restored[3].matches("b\\.png\\d{1,4}\\.png"));
        // The earlier a.jpg is left byte-identical rather than overwritten.
        assertEquals(earlier, bytes(earlierA));
        assertEquals(new TreeSet<>(Arrays.asList(bytes(a), bytes(otherA))),
                new TreeSet<>(Arrays.asList(bytes(new File(restoreFolder, "a_1.jpg")), bytes(new File(restoreFolder, "a_2.jpg")))));
    }

    /**
     * The wake lock is expected to be held while resumed, let go on pause and taken again on
     * resume.
     */
    static void heldOnlyInFront(ActivityController<?> screen, PowerManager.WakeLock lock) {
        assertTrue(lock.isHeld());
        screen.pause();
        assertFalse(lock.isHeld());
        screen.resume();
        assertTrue(lock.isHeld());
    }

    @Test
    public void screensLetTheScreenLockGoWhileAway() {
        ActivityController<Scanner_class_Image_Restore> scanner = Robolectric.buildActivity(Scanner_class_Image_Restore.class).setup();
        heldOnlyInFront(scanner, scanner.get().wakeLock);
        ActivityController<recovery_class_Image_Restore> recovery = Robolectric.buildActivity(recovery_class_Image_Restore.class).setup();
        heldOnlyInFront(recovery, recovery.get().wakeLock);
        // Waits out the scanner's scan, so it is not still running when the test ends.
        TestSupport.waitFor(() -> scanner.get().scanState == Scanner_class_Image_Restore.SCAN_STATE_COMPLETED);
    }

    @Test
    public void restoredScreenListsTheFolderByTheExtensionRule() throws IOException {
        // x.jpg and y.png are expected in the list. w.JPG is left out, so the extension match is
        // case-sensitive, and z.txt is left out too.
        TestSupport.photo(new File(restoreFolder, "x.jpg"));
        TestSupport.photo(new File(restoreFolder, "y.png"));
        TestSupport.photo(new File(restoreFolder, "w.JPG"));
        write(new File(restoreFolder, "z.txt"), "text");

        recovery_class_Image_Restore recovery = Robolectric.buildActivity(recovery_class_Image_Restore.class).setup().get();
        assertEquals(new TreeSet<>(Arrays.asList("x.jpg", "y.png")), names(recovery.scannedItems));
        // The scan button is hidden when the folder has photos; the next test shows it on an empty
        // folder.
        assertEquals(View.GONE, recovery.findViewById(R.id.scan).getVisibility());

        recovery.onBackPressed();
        TestSupport.waitFor(() -> shadowOf(recovery).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(recovery).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyRestoredScreenOffersTheScanner() {
        recovery_class_Image_Restore recovery = Robolectric.buildActivity(recovery_class_Image_Restore.class).setup().get();
        assertTrue(recovery.scannedItems.isEmpty());
        recovery.findViewById(R.id.scan).performClick();
        Intent next = shadowOf(recovery).getNextStartedActivity();
        assertEquals(Scanner_class_Image_Restore.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void deleteRemovesTheChosenFilesOnlyOnYes() throws IOException {
        File x = TestSupport.photo(new File(restoreFolder, "x.jpg"));
        File y = TestSupport.photo(new File(restoreFolder, "y.png"));
        recovery_class_Image_Restore recovery = Robolectric.buildActivity(recovery_class_Image_Restore.class).setup().get();
        // Folder order is not fixed, so the index of x.jpg is picked from the first item's path;
        // with two items the other index is 1.
        tap(recovery.gridView, recovery.scannedItems.get(0).getPath().endsWith("x.jpg") ? 0 : 1);

        shadowOf(recovery).clickMenuItem(R.id.delete_image_action);
        AlertDialog no = (AlertDialog) ShadowDialog.getLatestDialog();
        // No leaves both files in place. Yes deletes only the chosen x.jpg, once the looper is
        // idled so the deletion and its toast run.
        no.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(x.exists());
        assertTrue(y.exists());

        shadowOf(recovery).clickMenuItem(R.id.delete_image_action);
        AlertDialog yes = (AlertDialog) ShadowDialog.getLatestDialog();
        yes.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(x.exists());
        assertTrue(y.exists());
        // The toast uses a custom view, so its text is read from custom_toast_description.
        assertEquals(recovery.getString(R.string.delete_msg_toast),
                ((android.widget.TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.custom_toast_description)).getText().toString());
    }
}
