/*
 * Tests the launcher pages through FaceTestBase helpers that start the face, tap at screen points
 * and read back drawn strings, frames and started activities. Home opens with a tap at the top of
 * the dial, later pages open with taps at the right edge, and a tap at the left edge turns back.
 * One extra launchable app is registered in Robolectric's package manager so the app lists hold a
 * known entry. Brightness is checked both as the face's own setting and through the system
 * setting, which needs write-settings permission.
 */
package bribevan.android.watchface.base;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;

import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.Arrays;

import bribevan.android.watchface.shared.Const;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher: home opens page 501 (brightness and the launch bar), then 502 (most used) and
 * 503 (all apps); with the extended launcher a tapped app opens its detail (run, info, uninstall).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherPagesTest extends FaceTestBase {

    /**
     * Component of the extra app; its package also forms the package: URIs that the detail page
     * sends.
     */
    private static final ComponentName NOTES = new ComponentName("com.example.notes", "com.example.notes.NotesActivity");

    /** The system has one more app with a launcher entry besides the face's own. */
    private static void installNotesApp() {
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = NOTES.getPackageName();
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = NOTES.getPackageName();
        packageManager.installPackage(info);
        // The label set here is the name the pages draw; the detail shows it upper-cased as NOTES.
        ActivityInfo activity = packageManager.addActivityIfNotPresent(NOTES);
        activity.nonLocalizedLabel = "Notes";
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // Without the MAIN/LAUNCHER filter, a query for launchable apps would not find the
        // activity.
        packageManager.addIntentFilterForActivity(NOTES, filter);
    }

    /** Home, then two pages on: the all-apps page, whose first slot holds Notes (sorted by name). */
    private void openAllApps() {
        tap(160, 60);
        tap(300, 160);
        tap(300, 160);
    }

    @Test
    public void brightnessMinusDimsTheFace() {
        startFace();
        tap(160, 60);                   // home: page 501
        // The same area is measured before and after the tap, so only the change counts, not the
        // absolute value.
        int before = brightness(frame(), 160, 160, 100);

        tap(68, 92);                    // brightness minus

        // One tap lowers the stored level by exactly one step from the default.
        assertEquals(Const.DEFAULT_BRIGHTNESS - 1, ConfigManager.getInstance().getBrightness());
        assertTrue(brightness(frame(), 160, 160, 100) < before);
    }

    @Test
    public void brightnessThroughTheSystemAsksForWritePermissionFirst() {
        Prefs.putBoolean(Const.KEY_CONFIG_ENABLE_SCREEN_BRIGHTNESS_CONTROL_APP, true);
        Application app = RuntimeEnvironment.getApplication();
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // MODE_ERRORED on WRITE_SETTINGS makes Settings.System.canWrite report false, so the face
        // must ask for the permission instead of writing.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        // A known system value, so the last assertion can show that the tap left it untouched.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 127);
        startFace();
        tap(160, 60);

        tap(252, 92);                   // brightness plus

        Intent request = lastStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, request.getAction());
        assertEquals(Uri.parse("package:" + app.getPackageName()), request.getData());
        assertEquals(127, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0));
    }

    @Test
    public void launchBarSlotStartsItsApp() {
        startFace();
        tap(160, 60);

        tap(92, 172);                   // launch bar slot 1: watch settings

        assertEquals(Settings.ACTION_SETTINGS, lastStartedActivity().getAction());
    }

    @Test
    public void appRunFromItsDetailJoinsMostUsed() {
        installNotesApp();
        startFace();
        openAllApps();
        tap(110, 118);                  // Notes: its detail
        assertTrue(drawnTexts().containsAll(Arrays.asList("NOTES", "INFO", "OPEN", "UNINSTALL")));

        tap(160, 205);                  // open
        assertEquals(NOTES, lastStartedActivity().getComponent());

        // Running Notes put it on the most-used page, where its slot sits at a different height
        // than on the all-apps page.
        tap(20, 160);                   // back to page 502, most used
        tap(110, 128);
        tap(160, 205);
        assertEquals(NOTES, lastStartedActivity().getComponent());
    }

    @Test
    public void appDetailOpensInfoAndUninstall() {
        installNotesApp();
        startFace();
        openAllApps();
        Uri notesPackage = Uri.parse("package:" + NOTES.getPackageName());

        tap(110, 118);
        tap(85, 198);                   // info
        Intent info = lastStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, info.getAction());
        assertEquals(notesPackage, info.getData());

        // The same slot point reopens the detail, which requires the all-apps page to still be
        // shown after the info screen was started.
        tap(110, 118);
        tap(235, 198);                  // uninstall
        Intent uninstall = lastStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals(notesPackage, uninstall.getData());
    }
}
