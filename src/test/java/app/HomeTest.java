/*
 * Checks the home screen and the small screens around it under Robolectric, building activities
 * fresh in each test and driving them through clicks, menu items, back presses and the main
 * looper's clock. Shared state goes through SharedPreferences: the back-press counter and stored
 * start through PrefMnger_exit_class_restore_image, the sort order through AppState, and the
 * interstitial timestamp through AdManager's preferences. Permission flows are exercised by
 * calling onRequestPermissionsResult directly with granted (0) or denied (-1) results.
 */
package app;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.RadioGroup;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.Main_package_Image_Restore.MainActivity;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.Mangers_app_package_Image_Restore.PrefMnger_exit_class_restore_image;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.R;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.Settings_package_Image_Restore.Settings_class_Image_Restore;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.Splach_package_Image_Restore.Splach_class_Image_Restore;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.recovery_package_Image_Restore.recovery_class_Image_Restore;
import com.RenroRix.Image_Restore_Recovery_Photos_picture.scan_package_Image_Restore.Scanner_class_Image_Restore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import common.AppState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void splashOpensHomeWhenTheCountdownRunsOut() {
        Splach_class_Image_Restore splash = Robolectric.buildActivity(Splach_class_Image_Restore.class).setup().get();
        // After two seconds the splash's progress bar has moved but nothing has started. Four more
        // seconds, six in all, reach the end: home opens, the splash finishes and the bar sits at
        // its maximum.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.progressBar.getProgress() > 0);
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(splash.progressBar.getMax(), splash.progressBar.getProgress());
    }

    @Test
    public void backPressCountsThroughTheStoredStart() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Reads the same stored values the activity writes, so a separately built manager sees
        // each press.
        PrefMnger_exit_class_restore_image prefs = new PrefMnger_exit_class_restore_image(home);

        // The first press stores 1 and shows the dialog while home stays open; the second press
        // stores 2 and finishes home.
        home.onBackPressed();
        assertEquals(1, prefs.getShowEt_apollo());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        assertEquals(2, prefs.getShowEt_apollo());
        assertTrue(home.isFinishing());

        // From a stored 8, one press on a new home screen stores 0 rather than 9.
        prefs.setShowEt_apollo(8);
        Robolectric.buildActivity(MainActivity.class).setup().get().onBackPressed();
        assertEquals(0, prefs.getShowEt_apollo());
    }

    @Test
    public void backDialogRateStoresStartAndExitCloses() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The rate button in the back dialog stores 600 as the start, opens the package's store
        // page through a market-scheme URI and closes the dialog.
        dialog.findViewById(R.id.btn_share).performClick();
        assertEquals(600, new PrefMnger_exit_class_restore_image(home).getStart_apollo());
        assertEquals("market://details?id=" + home.getPackageName(),
                shadowOf(home).getNextStartedActivity().getData().toString());
        assertFalse(dialog.isShowing());

        MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The counter lives in preferences and the first home's press left it at 1; resetting it
        // to 0 makes this press count as a first press, which shows the dialog as in the test
        // above.
        new PrefMnger_exit_class_restore_image(other).setShowEt_apollo(0);
        other.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.button_exit_dialog).performClick();
        assertFalse(exit.isShowing());
        assertTrue(other.isFinishing());
    }

    @Test
    public void scanAndRecoveryButtonsOpenTheirScreensOnlyWhenGranted() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.button_scan).performClick();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(home).getNextStartedActivity().getAction());
        // A denied result (-1) starts nothing and shows the toast; the same request code with a
        // granted result (0) then opens the scanner.
        home.onRequestPermissionsResult(101, new String[]{"android.permission.READ_MEDIA_IMAGES"}, new int[]{-1});
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        assertEquals("Cannot function without the permission", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        home.onRequestPermissionsResult(101, new String[]{"android.permission.READ_MEDIA_IMAGES"}, new int[]{0});
        assertEquals(Scanner_class_Image_Restore.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.findViewById(R.id.button_recovery).performClick();
        // Discards the permission-request intent, so the next intent read is the screen opened
        // after the grant.
        shadowOf(home).getNextStartedActivity();
        home.onRequestPermissionsResult(102, new String[]{"android.permission.READ_MEDIA_IMAGES"}, new int[]{0});
        assertEquals(recovery_class_Image_Restore.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void interstitialsAreAllowedAtMostOnceAMinute() {
        // The singleton is static, so it is dropped and rebuilt, leaving no instance from another
        // test.
        ads.AdManager.instance = null;
        ads.AdManager.init(RuntimeEnvironment.getApplication());
        // The first allowed call records the time, so an immediate second call is refused.
        assertTrue(ads.AdManager.canShowAds());
        assertFalse(ads.AdManager.canShowAds());
        // commit writes synchronously, so the next call reads the planted time. 59 seconds ago is
        // still refused and 61 seconds ago is allowed, which places the limit at one minute.
        ads.AdManager.instance.preferences.edit()
                .putLong("last_interstitial", System.currentTimeMillis() - 59_000).commit();
        assertFalse(ads.AdManager.canShowAds());
        ads.AdManager.instance.preferences.edit()
                .putLong("last_interstitial", System.currentTimeMillis() - 61_000).commit();
        assertTrue(ads.AdManager.canShowAds());
    }

    @Test
    public void helpAndFeedbackMenus() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.help_action_menu);
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        // The help dialog closes through its own close text view.
        help.findViewById(R.id.txt_help_close).performClick();
        assertFalse(help.isShowing());

        shadowOf(home).clickMenuItem(R.id.feedback_action_menu);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        // Feedback wraps a text/email send intent in a chooser; the inner intent is read back from
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("text/email", mail.getType());
    }

    @Test
    public void rateOpensTheWebPageWhenNoStoreAppTakesIt() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        String web = "http://play.google.com/store/apps/details?id=" + home.getPackageName();
        // Only the web details URL is given a resolving activity, and checkActivities makes
        // starting an unresolvable intent fail, so the started intent must carry the web URL.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        home.findViewById(R.id.botun_rate_imagerestore).performClick();
        assertEquals(web, shadowOf(home).getNextStartedActivity().getData().toString());
    }

    @Test
    public void shareSendsTheStoreLinkThroughAChooser() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.share_app_btn).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Only the end of the shared text is checked: the details link for this package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + home.getPackageName()));
    }

    @Test
    public void settingsChoicesSurviveReopening() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.botun_setting).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings_class_Image_Restore.class.getName(), open.getComponent().getClassName());

        ActivityController<Settings_class_Image_Restore> first = Robolectric.buildActivity(Settings_class_Image_Restore.class, open).setup();
        // Date order is checked by default. Checking size descending and taking the screen through
        // pause, stop and destroy should store the choice, which AppState.getSortOrder then reads
        // through the home context.
        assertEquals(R.id.sort_date, first.get().sortGroup.getCheckedRadioButtonId());
        first.get().sortGroup.check(R.id.sort_size_descending);
        first.pause().stop().destroy();
        assertEquals(AppState.sortBySizeDescending, AppState.getSortOrder(home));

        // A second settings screen, built without the opening intent, still shows the stored
        // choice and has a support action bar.
        Settings_class_Image_Restore again = Robolectric.buildActivity(Settings_class_Image_Restore.class).setup().get();
        RadioGroup sort = again.findViewById(R.id.sort_group);
        assertEquals(R.id.sort_size_descending, sort.getCheckedRadioButtonId());
        assertNotNull(again.getSupportActionBar());
    }
}
