/*
 * Runs the duplicate finder end to end under Robolectric. Photos are written to fresh storage and
 * their paths handed to a fake media provider. The home screen's gallery button leads to the
 * scanning screen, and the results land in static fields of AppState. AppState and the provider's
 * path and cursor lists are all static, so setUp empties them before each test. Further tests pin
 * the pure helpers isSimilar and formatSize, the stop dialog and its flag, and the rescan path
 * from the results screen.
 */
package app;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.appcompat.app.AlertDialog;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.Main_package_Image_Restore.MainActivity;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.R;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.duplicate_package_Image_Restore.Display_Duplicate_photo_package_Image_Restore.Display_Duplicates_class_restore_image;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.duplicate_package_Image_Restore.Scanning_duplicate_package_Image_Restore.Scanning_Duplicates_class_restore_image;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import app.similarity.RgbFeature;
import common.AppState;
import model.ImageGroup;
import model.ImageItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DuplicateScanTest {
    /**
     * Fresh for each test from TestSupport; photos go under its DCIM folder.
     */
    File storage;

    @Before
    public void setUp() {
        storage = TestSupport.freshStorage();
        // These lists are static, so paths and cursors from an earlier test would otherwise leak
        // into this test's scan and into the cursor count checked below.
        TestSupport.MediaProvider.PATHS.clear();
        TestSupport.MediaProvider.CURSORS.clear();
        // Registers the fake provider under the media store's authority, so the app's media
        // queries are answered from PATHS instead of a real store.
        Robolectric.setupContentProvider(TestSupport.MediaProvider.class, "media");
        // The groups are replaced and the selections cleared because AppState keeps them in static
        // fields shared by every activity and every test.
        AppState.exactGroups = new ArrayList<>();
        AppState.similarGroups = new ArrayList<>();
        AppState.exactSelected.clear();
        AppState.similarSelected.clear();
    }

    /**
     * Writes a PNG under DCIM and registers its absolute path with the fake provider; two calls
     * with equal arguments give files of equal length, as the first test asserts.
     */
    File photo(String name, int background, int square, int size) throws IOException {
        File file = TestSupport.photo(new File(storage, "DCIM/" + name), background, square, size, Bitmap.CompressFormat.PNG);
        TestSupport.MediaProvider.PATHS.add(file.getAbsolutePath());
        return file;
    }

    /**
     * Collects bare file names into a sorted set, so group membership compares without depending
     * on scan order.
     */
    static TreeSet<String> names(ImageGroup group) {
        TreeSet<String> names = new TreeSet<>();
        for (ImageItem item : group.items) {
            names.add(new File(item.path).getName());
        }
        return names;
    }

    /** Home's gallery button, the permission granted, then the scanning screen it opens. */
    static Scanning_Duplicates_class_restore_image scanFromHome(MainActivity home) {
        // Calling the result callback directly skips the system permission dialog, and 0 is
        // PERMISSION_GRANTED; the checked intent is then built into a real activity so its scan
        // actually starts.
        home.findViewById(R.id.botun_gallery).performClick();
        home.onRequestPermissionsResult(103, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, new int[]{0});
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(Scanning_Duplicates_class_restore_image.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(Scanning_Duplicates_class_restore_image.class, open).setup().get();
    }

    @Test
    public void scanGroupsExactCopiesAndSimilarPhotos() throws IOException {
        // a.png and a_copy.png are drawn with the same arguments, so their lengths match;
        // b_changed differs only in size, 320 against 300, and c_other differs in colours and
        // size.
        File original = photo("a.png", Color.BLUE, Color.YELLOW, 300);
        File copy = photo("a_copy.png", Color.BLUE, Color.YELLOW, 300);
        photo("b_changed.png", Color.BLUE, Color.YELLOW, 320);
        photo("c_other.png", Color.RED, Color.GREEN, 500);
        // The icon pair is also drawn with equal arguments, yet the asserts below allow only one
        // exact group and one similar group, both made of the a and b files, so the scan must
        // leave this pair out of both.
        for (String icon : new String[]{"icon.png", "icon_copy.png"}) {
            File small = TestSupport.photo(new File(storage, "DCIM/" + icon), 700, Color.BLUE, Color.YELLOW, 260, Bitmap.CompressFormat.PNG);
            TestSupport.MediaProvider.PATHS.add(small.getAbsolutePath());
        }

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Scanning_Duplicates_class_restore_image scanning = scanFromHome(home);
        // The scans run off the main thread; finishedScans reaching 2 means both the exact and the
        // similar pass have ended, and by then the results screen has been started.
        TestSupport.waitFor(() -> scanning.finishedScans == 2);
        assertEquals(Display_Duplicates_class_restore_image.class.getName(),
                shadowOf(scanning).getNextStartedActivity().getComponent().getClassName());

        assertEquals(1, AppState.exactGroups.size());
        assertEquals(new TreeSet<>(Arrays.asList("a.png", "a_copy.png")), names(AppState.exactGroups.get(0)));
        // Counts are copies beyond one kept item: the exact group of 2 gives 1, and its byte total
        // is that one copy's length.
        assertEquals(1, AppState.duplicateCount);
        assertEquals(copy.length(), AppState.duplicateSizeBytes);
        assertEquals(original.length(), copy.length());

        assertEquals(1, AppState.similarGroups.size());
        assertEquals(new TreeSet<>(Arrays.asList("a.png", "a_copy.png", "b_changed.png")), names(AppState.similarGroups.get(0)));
        // The similar group of 3 likewise gives 2, and it also contains the exact pair.
        assertEquals(2, AppState.similarCount);
        // Home's storage check and both scans close the media store's cursors.
        assertEquals(3, TestSupport.MediaProvider.CURSORS.size());
        for (android.database.Cursor cursor : TestSupport.MediaProvider.CURSORS) {
            assertTrue(cursor.isClosed());
        }
    }

    @Test
    public void stopSetsTheFlagGoesHomeAndTheNextScanClearsIt() throws IOException {
        photo("a.png", Color.BLUE, Color.YELLOW, 300);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Scanning_Duplicates_class_restore_image scanning = scanFromHome(home);

        // The first back press is cancelled with the negative button; idling the main looper lets
        // the dismissal run before the dialog and the flag are checked.
        scanning.onBackPressed();
        AlertDialog cancel = (AlertDialog) ShadowDialog.getLatestDialog();
        cancel.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(cancel.isShowing());
        assertFalse(AppState.isScanStopped(scanning));

        scanning.onBackPressed();
        AlertDialog stop = (AlertDialog) ShadowDialog.getLatestDialog();
        stop.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Stopping sets the flag asynchronously, hence the wait.
        TestSupport.waitFor(() -> AppState.isScanStopped(scanning));
        Intent next = shadowOf(scanning).getNextStartedActivity();
        // Other screens may be started before home, so started intents are read one by one until
        // the home screen's intent turns up.
        while (next != null && !next.getComponent().getClassName().equals(MainActivity.class.getName())) {
            next = shadowOf(scanning).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // A new home screen starting a scan clears the flag that the stop above left set.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        again.checkStorageAndScan();
        assertFalse(AppState.isScanStopped(again));
    }

    @Test
    public void isSimilarComparesTheMeanDistanceWithTheThreshold() {
        // The lists differ only in their first feature, 10 against 12 in each channel.
        List<RgbFeature> a = Arrays.asList(new RgbFeature(10, 10, 10), new RgbFeature(20, 20, 20));
        List<RgbFeature> b = Arrays.asList(new RgbFeature(12, 12, 12), new RgbFeature(20, 20, 20));
        // A list against itself passes at threshold 0, so a distance equal to the threshold counts
        // as similar.
        assertTrue(AppState.isSimilar(a, a, 0, 1));
        // With a last argument of 1 the cut falls between 0.99 and 1.0; with 0 it falls between
        // 1.99 and 2.0 for the same pair.
        assertTrue(AppState.isSimilar(a, b, 1.0, 1));
        assertFalse(AppState.isSimilar(a, b, 0.99, 1));
        assertFalse(AppState.isSimilar(a, b, 1.99, 0));
        assertTrue(AppState.isSimilar(a, b, 2.0, 0));
    }

    @Test
    public void sizesAreShownInTheLargestFittingUnit() {
        // 1023 stays in bytes with no decimals, and 1024 is the first kilobyte; 1024*1024*3/2 =
        // 1572864 bytes is 1.5 binary megabytes, shown with two decimals.
        assertEquals("1023 B", AppState.formatSize(1023));
        assertEquals("1.00 KB", AppState.formatSize(1024));
        assertEquals("1.50 MB", AppState.formatSize(1024 * 1024 * 3 / 2));
    }

    @Test
    public void rescanFromTheResultsAsksThePermissionThenClearsTheMarksAndOpensTheScanningScreen() {
        // Built without an intent; a selected item and a selected size are planted so that the
        // rescan's reset can be seen.
        Display_Duplicates_class_restore_image results = Robolectric.buildActivity(Display_Duplicates_class_restore_image.class).setup().get();
        AppState.exactSelected.add(new ImageItem());
        AppState.exactSelectedSize = 10;

        shadowOf(results).clickMenuItem(R.id.rescan_action_menu);
        // Robolectric records a permission request as a started activity with the
        // request-permissions action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(results).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(results).getLastRequestedPermission();
        // The permissions are granted in the shadow application as well, so later checks agree
        // with the result passed in; the result has one 0 per requested permission, two here.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        results.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        assertTrue(AppState.exactSelected.isEmpty());
        assertEquals(0, AppState.exactSelectedSize);
        Intent next = shadowOf(results).getNextStartedActivity();
        assertEquals(Scanning_Duplicates_class_restore_image.class.getName(), next.getComponent().getClassName());
        // The results screen finishes itself after opening the scan.
        assertTrue(results.isFinishing());
    }
}
