/*
 * Robolectric tests that drive the duplicate results screen and the photo preview over files in a
 * test storage folder and a test media provider. setUp fills the static AppState with one group of
 * three photo files, mirrored as separate items on the exact and similar pages, and clears every
 * mark so each test starts alike. The tests open the results activity, close its found-dialog,
 * bind the first group's rows by hand through the adapters, then click boxes, menu items and
 * dialog buttons, and check AppState, the toolbar title, the files on disk and the provider's path
 * list.
 */
package app;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.R;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.duplicate_package_Image_Restore.Design_package_image_restore.ImageView_class_Image_Restore;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.duplicate_package_Image_Restore.Display_Duplicate_photo_package_Image_Restore.Display_Duplicates_class_restore_image;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.duplicate_package_Image_Restore.Open_Image_package_Image_Restore.Open_photo_class_restore_image;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.duplicate.ui.DuplicateListFragment;
import common.AppState;
import duplicate.ui.GridPhotoAdapter;
import duplicate.ui.GroupAdapter;
import model.ImageGroup;
import model.ImageItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode runs real bitmap and matrix code, which the resolution check and the pinch
 * and drag checks rely on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DuplicateResultsTest {
    File storage;
    /**
     * Kept in creation order, so file i matches the item at position i on both pages.
     */
    List<File> files = new ArrayList<>();

    /** One group of three copies, on the exact page and (as its own items) on the similar page. */
    @Before
    public void setUp() throws IOException {
        storage = TestSupport.freshStorage();
        // The provider's path list is static, so it is emptied before registering; the delete test
        // later compares it with the surviving files.
        TestSupport.MediaProvider.PATHS.clear();
        Robolectric.setupContentProvider(TestSupport.MediaProvider.class, "media");
        // AppState is static and outlives each test, so mode 0, which picks the exact page's
        // marks, and empty marks with zero sizes are set here.
        AppState.scanMode = 0;
        AppState.exactSelected.clear();
        AppState.exactSelectedSize = 0;
        AppState.similarSelected.clear();
        AppState.similarSelectedSize = 0;
        ImageGroup group = new ImageGroup();
        group.groupId = 1;
        group.items = new ArrayList<>();
        // A second group with its own item objects, so a mark set on one page does not show on the
        // other.
        ImageGroup similar = new ImageGroup();
        similar.groupId = 1;
        similar.items = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            File file = TestSupport.photo(new File(storage, "DCIM/p" + i + ".png"));
            // Modification times of 1,000,000, 2,000,000 and 3,000,000 ms give each photo its own
            // date, rising with the index.
            file.setLastModified(1_000_000L * (i + 1));
            files.add(file);
            TestSupport.MediaProvider.PATHS.add(file.getAbsolutePath());
            // Each file gets two separate ImageItem objects with the same values, one for each
            // page.
            for (ImageGroup page : new ImageGroup[]{group, similar}) {
                ImageItem item = new ImageItem();
                item.path = file.getAbsolutePath();
                item.size = file.length();
                item.date = file.lastModified();
                item.position = i;
                item.groupId = 0;
                page.items.add(item);
            }
        }
        AppState.exactGroups = new ArrayList<>();
        AppState.exactGroups.add(group);
        AppState.similarGroups = new ArrayList<>();
        AppState.similarGroups.add(similar);
        // Two copies beyond the one kept in the group of three; the found-dialog shows this count.
        AppState.duplicateCount = 2;
        AppState.similarCount = 2;
        // The reclaimable size is two copies times file 1's length, formatted as the screens
        // format sizes.
        AppState.duplicateSizeText = AppState.formatSize(files.get(1).length() * 2);
    }

    Display_Duplicates_class_restore_image openResults() {
        // The list's RecyclerView is held in a static field, so it is cleared first and a view
        // left from an earlier test cannot pass the owner check below.
        DuplicateListFragment.recyclerView = null;
        Display_Duplicates_class_restore_image results = Robolectric.buildActivity(Display_Duplicates_class_restore_image.class).setup().get();
        // Runs posted main-looper work so the list and the found-dialog exist before they are
        // read.
        idle();
        assertTrue(DuplicateListFragment.recyclerView.getContext() == results);
        Dialog found = ShadowDialog.getLatestDialog();
        // The dialog text is the localized prefix followed directly by duplicateCount, here 2.
        assertEquals(results.getString(R.string.duplicates_found) + 2,
                ((TextView) found.findViewById(R.id.duplicates_fond_ri)).getText().toString());
        found.findViewById(R.id.btn_fond_duplicate_ri).performClick();
        assertFalse(found.isShowing());
        return results;
    }

    /** The photo rows of the exact page's first group, bound as the list binds them. */
    static List<GridPhotoAdapter.ItemHolder> photoRows(GroupAdapter.GroupHolder[] groupHolder) {
        RecyclerView list = DuplicateListFragment.recyclerView;
        GroupAdapter adapter = (GroupAdapter) list.getAdapter();
        // A holder is created and bound for position 0 outside the RecyclerView's own layout, so
        // its views can be read directly.
        GroupAdapter.GroupHolder holder = (GroupAdapter.GroupHolder) adapter.onCreateViewHolder(new FrameLayout(list.getContext()), 0);
        adapter.onBindViewHolder(holder, 0);
        // The holder is handed back through the one-element array, because the return value
        // carries the rows.
        groupHolder[0] = holder;
        GridPhotoAdapter photos = (GridPhotoAdapter) holder.photoGrid.getAdapter();
        List<GridPhotoAdapter.ItemHolder> rows = new ArrayList<>();
        for (int i = 0; i < photos.getCount(); i++) {
            // Each photo view keeps its ItemHolder as its tag; passing null as the old view builds
            // a new view for each photo.
            rows.add((GridPhotoAdapter.ItemHolder) photos.getView(i, null, holder.photoGrid).getTag());
        }
        return rows;
    }

    static void idle() {
        // Runs every task queued on the main looper, so posted UI work and results land before the
        // assertions.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    String title() {
        // The toolbar is a static field of the results activity; its title carries the marked
        // count and size.
        return Display_Duplicates_class_restore_image.toolbar.getTitle().toString();
    }

    @Test
    public void selectionRulesAndTheMarkedTitle() {
        Display_Duplicates_class_restore_image results = openResults();
        GroupAdapter.GroupHolder[] group = new GroupAdapter.GroupHolder[1];
        List<GridPhotoAdapter.ItemHolder> rows = photoRows(group);
        long size = files.get(1).length();

        // The group's box shows whether any of its photos is marked; unchecking it takes out only
        // marked photos, checking it again marks the others.
        rows.get(2).checkBox.performClick();
        // The second click unmarks photo 2 again, so nothing is marked and the group box reads
        // clear.
        rows.get(2).checkBox.performClick();
        assertFalse(group[0].groupCheck.isChecked());
        rows.get(1).checkBox.performClick();
        assertTrue(group[0].groupCheck.isChecked());
        // Unchecking the group box removes photo 1's mark, leaving 0 photos and 0 B.
        group[0].groupCheck.performClick();
        assertEquals("Marked 0 (0 B)", title());
        // Checking it again marks two of the three photos, so the title shows twice one file's
        // size.
        group[0].groupCheck.performClick();
        assertEquals("Marked 2 (" + AppState.formatSize(2 * size) + ")", title());

        // A marked photo's row reused for an unmarked photo shows that photo's box and size.
        GridPhotoAdapter photos = (GridPhotoAdapter) group[0].photoGrid.getAdapter();
        // Photo 0's size is set to 1 byte so its size text can be told apart from that of the
        // reused row.
        AppState.exactGroups.get(0).items.get(0).size = 1;
        // A view built for photo 1 is passed back as the recycled view when asking for photo 0.
        View row = photos.getView(1, null, group[0].photoGrid);
        GridPhotoAdapter.ItemHolder reused = (GridPhotoAdapter.ItemHolder) photos.getView(0, row, group[0].photoGrid).getTag();
        assertFalse(reused.checkBox.isChecked());
        assertEquals("1 B", reused.sizeText.getText().toString());
        // The real length is restored so later size sums are right again.
        AppState.exactGroups.get(0).items.get(0).size = size;
        // Clears all marks; the rows are then rebound because the old holders show the old state.
        shadowOf(results).clickMenuItem(R.id.deselect_all_action_menu);
        rows = photoRows(group);

        rows.get(1).checkBox.performClick();
        assertEquals(1, AppState.exactSelected.size());
        assertEquals("Marked 1 (" + AppState.formatSize(size) + ")", title());
        // With one mark the selection panel must be visible.
        assertEquals(View.VISIBLE, Display_Duplicates_class_restore_image.selectionPanel.getVisibility());

        // Marking photos 0 and then 2 would mark the whole group of three, so the second click is
        // refused with a toast and photo 2 stays unmarked.
        rows.get(0).checkBox.performClick();
        rows.get(2).checkBox.performClick();
        assertEquals("All photos of the same group cannot be selected.", ShadowToast.getTextOfLatestToast());
        assertFalse(AppState.exactGroups.get(0).items.get(2).selected);
        assertEquals(2, AppState.exactSelected.size());
        // Unmarking photo 1 leaves only photo 0 marked, the case the group box is tried on next.
        rows.get(1).checkBox.performClick();
        assertEquals(1, AppState.exactSelected.size());

        // The group's box with its first photo marked: that photo and its bytes leave the marks.
        CheckBox groupCheck = group[0].groupCheck;
        groupCheck.performClick();
        List<ImageItem> items = AppState.exactGroups.get(0).items;
        assertFalse(items.get(0).selected || items.get(1).selected || items.get(2).selected);
        assertEquals("Marked 0 (0 B)", title());

        shadowOf(results).clickMenuItem(R.id.deselect_all_action_menu);
        assertTrue(AppState.exactSelected.isEmpty());
        // Select-all marks two of the three photos and leaves photo 0 unmarked, giving twice one
        // file's size.
        shadowOf(results).clickMenuItem(R.id.select_all_action_menu);
        assertEquals(2, AppState.exactSelected.size());
        assertFalse(items.get(0).selected);
        assertEquals("Marked 2 (" + AppState.formatSize(2 * size) + ")", title());
    }

    @Test
    public void deleteYesRemovesEveryMarkedPhotoFromBothPagesAndNoUnmarks() {
        Display_Duplicates_class_restore_image results = openResults();
        // With nothing marked, delete only shows the select-first toast and opens no dialog.
        results.findViewById(R.id.btn_delete_selected).performClick();
        assertEquals(results.getString(R.string.select_photos_first), ShadowToast.getTextOfLatestToast());
        GroupAdapter.GroupHolder[] group = new GroupAdapter.GroupHolder[1];
        List<GridPhotoAdapter.ItemHolder> rows = photoRows(group);
        rows.get(1).checkBox.performClick();
        rows.get(2).checkBox.performClick();

        results.findViewById(R.id.btn_delete_selected).performClick();
        AlertDialog no = (AlertDialog) ShadowDialog.getLatestDialog();
        // Answering no deletes nothing, but clears every mark, the marked size and the title.
        no.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(AppState.exactSelected.isEmpty());
        assertEquals(0, AppState.exactSelectedSize);
        assertEquals("Marked 0 (0 B)", title());
        assertFalse(AppState.exactGroups.get(0).items.get(1).selected || AppState.exactGroups.get(0).items.get(2).selected);
        assertTrue(files.get(1).exists() && files.get(2).exists());

        // The rows are rebound after the reset, then photos 1 and 2 are marked again.
        rows = photoRows(group);
        rows.get(1).checkBox.performClick();
        rows.get(2).checkBox.performClick();
        // Photo 1 is also marked straight on the similar page, so the test can check that delete
        // clears that page's marks and size too.
        ImageItem markedOnSimilar = AppState.similarGroups.get(0).items.get(1);
        markedOnSimilar.selected = true;
        AppState.similarSelected.add(markedOnSimilar);
        AppState.similarSelectedSize = markedOnSimilar.size;
        results.findViewById(R.id.btn_delete_selected).performClick();
        AlertDialog yes = (AlertDialog) ShadowDialog.getLatestDialog();
        yes.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deletion finishes in posted work, so the looper is idled before the checks.
        idle();
        assertFalse(files.get(1).exists() || files.get(2).exists());
        assertTrue(files.get(0).exists());
        // Only the kept file's path is left in the provider, so the deleted paths were removed
        // there as well.
        assertEquals(java.util.Collections.singletonList(files.get(0).getAbsolutePath()), TestSupport.MediaProvider.PATHS);
        // Both pages drop the deleted photos, one item left on each, and both copy counts fall to
        // 0.
        assertEquals(1, AppState.exactGroups.get(0).items.size());
        assertEquals(1, AppState.similarGroups.get(0).items.size());
        assertEquals(0, AppState.duplicateCount);
        assertEquals(0, AppState.similarCount);
        assertTrue(AppState.exactSelected.isEmpty() && AppState.similarSelected.isEmpty());
        assertEquals(0, AppState.similarSelectedSize);
        // Identity checks: each adapter still holds the live AppState list, so later changes to it
        // show on screen.
        assertTrue(((GroupAdapter) DuplicateListFragment.recyclerView.getAdapter()).groups == AppState.exactGroups);
        assertTrue(((GroupAdapter) Display_Duplicates_class_restore_image.similarRecyclerView.getAdapter()).groups == AppState.similarGroups);

        Dialog done = ShadowDialog.getLatestDialog();
        // The result dialog shows the deleted title followed by 2, and a size line of twice one
        // file's length.
        assertEquals(AppState.duplicateDeletedTitle + "2", ((TextView) done.findViewById(R.id.duplicates_fond_ri)).getText().toString());
        assertEquals(AppState.sizePrefix + AppState.formatSize(files.get(0).length() * 2),
                ((TextView) done.findViewById(R.id.size_duplicate_found_ri)).getText().toString());
        done.findViewById(R.id.btn_fond_duplicate_ri).performClick();
        // Its button starts the results screen again with the extra tS set to exact.
        Intent reopen = shadowOf(results).getNextStartedActivity();
        assertEquals("exact", reopen.getStringExtra("tS"));
    }

    /**
     * Clicks photo 1's thumbnail, then builds the preview from the intent the results activity
     * started.
     */
    Open_photo_class_restore_image openPreview(Display_Duplicates_class_restore_image results) {
        GroupAdapter.GroupHolder[] group = new GroupAdapter.GroupHolder[1];
        photoRows(group).get(1).thumbnail.performClick();
        Intent open = shadowOf(results).getNextStartedActivity();
        return Robolectric.buildActivity(Open_photo_class_restore_image.class, open).setup().get();
    }

    /**
     * Event time grows by 20 ms per event, so each gesture sees increasing timestamps.
     */
    long touchTime;

    /** A touch event with one pointer per x, y pair. */
    MotionEvent touch(int action, float... xy) {
        // Values come as x, y pairs, so four values give two pointers.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        touchTime += 20;
        return MotionEvent.obtain(0, touchTime, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /**
     * A one-finger drag from (100, 100) by dx and dy, done in a single move.
     */
    void drag(View view, float dx, float dy) {
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 100 + dx, 100 + dy));
    }

    static float[] translation(ImageView_class_Image_Restore image) {
        float[] values = new float[9];
        image.matrix.getValues(values);
        // Matrix values 2 and 5 are MTRANS_X and MTRANS_Y, the image's current offset.
        return new float[]{values[2], values[5]};
    }

    @Test
    public void previewShowsThePhotoValuesAndBackCloses() {
        Open_photo_class_restore_image preview = openPreview(openResults());
        File file = files.get(1);
        assertEquals(file.getAbsolutePath(), preview.pathText.getText().toString());
        // The size line is its label plus the formatted length of photo 1.
        assertEquals(preview.getString(R.string.file_size) + AppState.formatSize(file.length()), preview.sizeText.getText().toString());
        // 800 x 800 is the decoded pixel size of the photo in the test files.
        assertEquals(preview.getString(R.string.image_resolution) + "800 x 800", preview.resolutionText.getText().toString());
        // Only the label prefix is checked, not the formatted date after it.
        assertTrue(preview.dateText.getText().toString().startsWith(preview.getString(R.string.date)));
        assertEquals(View.VISIBLE, preview.deleteButton.getVisibility());

        // Pinched to twice the size, the photo fills the view both ways; a drag moves it along
        // both axes, and a long drag stops at its edges.
        ImageView_class_Image_Restore image = preview.previewImage;
        // The two fingers start 200 px apart (60 and 260) and spread to 300, 400 and then 600 px
        // apart, a threefold spread, yet saveScale ends at 2.
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 60, 150));
        // The second finger goes down at pointer index 1, encoded with ACTION_POINTER_INDEX_SHIFT.
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 60, 150, 260, 150));
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 10, 150, 310, 150));
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, -40, 150, 360, 150));
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, -140, 150, 460, 150));
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP, -140, 150, 460, 150));
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 460, 150));
        assertEquals(2.0f, image.saveScale, 0.01f);
        // At twice its size the image is larger than the view on both axes, so it can pan both
        // ways.
        assertTrue(image.origWidth * 2 > image.viewWidth && image.origHeight * 2 > image.viewHeight);
        // A huge drag toward positive offsets is held at 0, the left and top edges.
        drag(image, 2000, 2000);
        float[] moved = translation(image);
        assertEquals(0, moved[0], 0.01f);
        assertEquals(0, moved[1], 0.01f);
        // A small drag moves the image by exactly -10 on each axis.
        drag(image, -10, -10);
        moved = translation(image);
        assertEquals(-10, moved[0], 0.01f);
        assertEquals(-10, moved[1], 0.01f);
        // A huge negative drag stops at -maxPanX and -maxPanY, the right and bottom edges.
        drag(image, -2000, -2000);
        moved = translation(image);
        assertEquals(-image.maxPanX, moved[0], 0.01f);
        assertEquals(-image.maxPanY, moved[1], 0.01f);

        preview.backButton.performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void previewYesDeletesItsPhotoWithTheMarkedOneAndKeepsItsResultUp() {
        // Both storage permissions are granted first, so delete goes straight to the confirm
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Display_Duplicates_class_restore_image results = openResults();
        // Photo 2 is marked on the list before photo 1 is opened in the preview.
        photoRows(new GroupAdapter.GroupHolder[1]).get(2).checkBox.performClick();
        Open_photo_class_restore_image preview = openPreview(results);
        preview.deleteButton.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(preview.getString(R.string.Are_you_sure_you_want_to_delete_selected_similar_photo),
                ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Both the previewed photo 1 and the marked photo 2 are deleted, while photo 0 stays.
        assertFalse(files.get(1).exists() || files.get(2).exists());
        assertTrue(files.get(0).exists());
        assertFalse(preview.isFinishing());
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        // The count of 2 covers the previewed photo and the marked one together.
        assertEquals(AppState.duplicateDeletedTitle + "2", ((TextView) done.findViewById(R.id.duplicates_fond_ri)).getText().toString());
        done.findViewById(R.id.btn_fond_duplicate_ri).performClick();
        // The result button starts the results activity from the preview.
        assertEquals(Display_Duplicates_class_restore_image.class.getName(),
                shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void previewDeleteWithoutThePermissionSaysSo() {
        Open_photo_class_restore_image preview = openPreview(openResults());
        // The rationale flag is set before the click, and the denial is then delivered by hand
        // with request code 23456 and result -1, PackageManager.PERMISSION_DENIED.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        preview.deleteButton.performClick();
        preview.onRequestPermissionsResult(23456, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{-1});
        idle();
        assertEquals(preview.getString(R.string.you_have_denied_permission_message), ShadowToast.getTextOfLatestToast());
        assertTrue(files.get(1).exists());
        // After the denial the delete button is enabled again, so the user can try once more.
        assertTrue(preview.deleteButton.isEnabled());
    }
}
