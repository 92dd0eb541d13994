/*
 * Robolectric tests that start the face through FaceTestBase, with the preferences and system
 * settings they need already in place, let the main looper run, and then read the result from
 * system settings, the vibrator's shadow, the drawn texts or the brightness of frame pixels. The
 * chime test moves the watch's hour by changing the JVM's default time zone, and restores the
 * saved zone in a finally block so that later tests see the original one.
 */
package bribevan.android.watchface.base;

import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Vibrator;
import android.provider.Settings;

import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Calendar;
import java.util.TimeZone;

import bribevan.android.watchface.shared.Const;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the clock and the system do to the running face: the night-mode schedule,
 * the hourly chime and the unread-notification indicator.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceEventsTest extends FaceTestBase {

    @Test
    public void scheduledNightModeLowersTheSystemBrightness() throws Exception {
        long day = 24 * 3600_000L;
        Calendar now = Calendar.getInstance();
        // Milliseconds since local midnight, to the minute. For example, 14:30 gives (14 * 60 +
        // 30) * 60,000 = 52,200,000.
        long sinceMidnight = (now.get(Calendar.HOUR_OF_DAY) * 60L + now.get(Calendar.MINUTE)) * 60_000L;
        // The wearer's settings: night mode starts an hour ago and ends an hour from now; the
        // face sets the watch's own brightness (write permission granted).
        Prefs.putBoolean("PREF_NM_AUTOMATIC", true);
        // Adding a day before the modulo keeps the start non-negative before 01:00. At 00:20,
        // 1,200,000 - 3,600,000 is negative; adding 86,400,000 and taking the modulo gives
        // 84,600,000, which is 23:20, so the window spans midnight.
        Prefs.putLong("PREF_NM_FROM", (sinceMidnight - 3600_000L + day) % day);
        // The modulo wraps an end past midnight. At 23:30 the end becomes 1,800,000, which is
        // 00:30.
        Prefs.putLong("PREF_NM_TO", (sinceMidnight + 3600_000L) % day);
        Prefs.putBoolean(Const.KEY_CONFIG_ENABLE_SCREEN_BRIGHTNESS_CONTROL_APP, true);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // A starting brightness of 200 makes the assertion below show that the face wrote a new
        // value.
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 200);

        startFace();

        assertEquals(10, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS));
        tap(206, 67);                   // toggles
        // drawnTexts records only drawText(String, ...) calls, so text drawn through the other
        // overloads would not count here.
        assertTrue(drawnTexts().contains("NIGHT MODE ON"));
    }

    @Test
    public void hourlyChimeVibratesWhenTheHourChangesUnlessDoNotDisturbForbidsIt() {
        // The default zone is shared by the whole JVM, so it is saved here and put back in
        // finally.
        TimeZone zone = TimeZone.getDefault();
        try {
            Prefs.putBoolean(Const.KEY_CONFIG_FULL_HOUR_ENABLED, true);
            Prefs.putBoolean(Const.KEY_CONFIG_FULL_HOUR_VIBRATION_DND_ENABLED, false);
            NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // The platform lets setInterruptionFilter change the filter only for a caller with
            // notification policy access.
            shadowOf(notifications).setNotificationPolicyAccessGranted(true);
            // The priority filter puts do-not-disturb on. With the do-not-disturb vibration
            // preference off, the first hour change must not vibrate.
            notifications.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_PRIORITY);
            // UTC is the fixed base, so Etc/GMT-1 (UTC+1, because the sign is inverted in these
            // zone IDs) is exactly one hour ahead.
            TimeZone.setDefault(TimeZone.getTimeZone("Etc/UTC"));
            startFace();
            Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);

            // The watch's hour moves on (the system's zone changes to one an hour ahead).
            TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT-1"));
            idle();
            // A null pattern means no vibration was started at all.
            assertNull(shadowOf(vibrator).getPattern());

            // The ALL filter turns do-not-disturb off. Moving to Etc/GMT-2 then changes the hour
            // once more.
            notifications.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALL);
            TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT-2"));
            idle();
            // In Vibrator pattern terms this is 0 ms off, 200 ms on, 150 ms off and 200 ms on.
            assertArrayEquals(new long[]{0, 200, 150, 200}, shadowOf(vibrator).getPattern());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void unreadNotificationsShowTheIndicator() {
        startFace();
        // half = 2 averages a 5x5 box, with x from 158 to 162 and y from 306 to 310, near the
        // bottom of the 320 px dial.
        int before = brightness(frame(), 160, 308, 2);

        mEngine.dispatchUnreadCount(3);
        idle();

        // The mean must rise by more than 60 out of 255, so a small change in shading does not
        // pass.
        assertTrue(brightness(frame(), 160, 308, 2) > before + 60);
    }
}
