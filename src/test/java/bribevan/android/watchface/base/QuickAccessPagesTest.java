/*
 * Tests the quick-access page opened by a tap at the dial's centre, reading drawn strings, frame
 * pixels and Robolectric's wake lock and memory state through FaceTestBase helpers. Taps on the
 * lower row open its third and fourth slots, device usage and the flashlight. A preference also
 * sets the first top shortcut to the day/week stats page.
 */
package bribevan.android.watchface.base;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Color;
import android.os.PowerManager;

import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Quick access (the middle of the dial) with its four configured actions, the
 * flashlight, device usage and the day/week stats page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuickAccessPagesTest extends FaceTestBase {

    @Test
    public void quickAccessShowsItsActionsAndOpensOne() {
        startFace();

        tap(160, 160);                  // quick access
        List<String> texts = drawnTexts();
        assertTrue(texts.contains("DEVICE USAGE"));
        assertTrue(texts.contains("FLASHLIGHT"));

        tap(110, 200);                  // slot 3: device usage
        assertTrue(drawnTexts().contains("OVERALL:"));
    }

    @Test
    public void flashlightLightsTheScreenUntilClosed() {
        startFace();
        tap(160, 160);

        tap(210, 200);                  // slot 4: flashlight
        // The flashlight keeps the screen awake while it is open: the latest wake lock must be
        // held, and it must be released once the page closes.
        PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(wakeLock.isHeld());
        // One pixel above the controls stands for the flashlight colour; every channel above 200
        // counts as white.
        int white = frame().getPixel(160, 100);
        assertTrue(Color.red(white) > 200 && Color.green(white) > 200 && Color.blue(white) > 200);

        tap(198, 240);                  // next colour: red
        int red = frame().getPixel(160, 100);
        assertTrue(Color.red(red) > 150 && Color.green(red) < 100 && Color.blue(red) < 100);

        tap(160, 42);                   // close
        assertFalse(wakeLock.isHeld());
    }

    @Test
    public void deviceUsageShowsTheWatchMemory() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 512 and 200 MiB in bytes; the page shows them as 512 MB and 200 MB, so it divides by
        // 1024 × 1024.
        memory.totalMem = 512L * 1024 * 1024;
        memory.availMem = 200L * 1024 * 1024;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setMemoryInfo(memory);
        startFace();
        tap(160, 160);

        tap(110, 200);

        List<String> texts = drawnTexts();
        assertTrue(texts.contains("512 MB"));
        assertTrue(texts.contains("200 MB"));
    }

    @Test
    public void dayWeekStatsShowTodaysNumbers() {
        // Set before startFace, so the face starts with the shortcut already pointing at the stats
        // page.
        Prefs.putString("PREF_SHORCUT1", "VIEW_MY_DAY_WEEK_STATS");
        startFace();

        tap(114, 67);                   // top shortcut 1, set to day/week stats

        List<String> texts = drawnTexts();
        // The page draws today's day of the year as a plain number.
        assertTrue(texts.contains(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_YEAR))));
    }
}
