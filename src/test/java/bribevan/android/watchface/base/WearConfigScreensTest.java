/*
 * Tests the screens that the watch's settings menu leads to, opening each by tapping its row on
 * the menu built in setUp. Where a screen asks a sub-screen for a value, WatchScreens.answer runs
 * the sub-screen and delivers its result back as the system would. setUp resets shared state,
 * starts the face and keeps its engine, which lets the brightness test draw frames. The checks
 * read ConfigManager and LauncherManager, where the screens store their choices, along with the
 * shadow vibrator, the notification manager and the drawn pixels.
 */
package bribevan.android.watchface.base;

import static bribevan.android.watchface.base.WatchScreens.answer;
import static bribevan.android.watchface.base.WatchScreens.idle;
import static bribevan.android.watchface.base.WatchScreens.open;
import static bribevan.android.watchface.base.WatchScreens.tap;
import static bribevan.android.watchface.base.WatchScreens.tapRow;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Vibrator;
import android.support.wearable.watchface.WatchFaceService;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.android.billingclient.api.PaidPlayStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import bribevan.android.watchface.base.activity.WearConfigActivity;
import bribevan.android.watchface.base.activity.config.nm.NmConfigActivity;
import bribevan.android.watchface.base.util.LauncherManager;
import bribevan.android.watchface.shared.Const;

/** The settings screens the menu leads to, driven from their callers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WearConfigScreensTest {

    /**
     * Kept so that a test can switch ambient mode and draw frames on the running face.
     */
    private WatchFaceService.Engine mEngine;
    private WearConfigActivity mMenu;

    @Before
    public void setUp() throws Exception {
        WatchScreens.reset();
        // The face starts before the menu in every test, so choices made on the screens can reach
        // it.
        mEngine = WatchScreens.startFace();
        mMenu = open(WearConfigActivity.class);
    }

    @After
    public void tearDown() {
        // Runs even when a test fails, so a purchase from buyPremium does not leave later tests
        // paid.
        PaidPlayStore.uninstall();
    }

    private Activity openFromMenu(int rowId) throws Exception {
        // The row must start a screen for a result: on a disabled or hidden row tap returns null
        // and reading .intent throws NullPointerException, which fails the test.
        return open(tap(mMenu, rowId).intent);
    }

    @Test
    public void brightnessLevelReachesTheFaceOverlay() throws Exception {
        // Ambient mode comes first so that both frames below are drawn with the ambient brightness
        // level.
        mEngine.dispatchAmbientMode(true);
        idle(100);
        long before = luminance(mEngine.drawFrame());

        Activity ambient = openFromMenu(R.id.ambientConfig);
        // The brightness screen is answered back to the ambient screen, which stores the level it
        // receives.
        answer(ambient, tap(ambient, R.id.brightnessAmbientConfig), brightness -> {
            ((SeekBar) brightness.findViewById(R.id.brightnessSeekBar)).setProgress(0);
            // finish is needed because answer asserts that the screen is finishing before it
            // passes the result on.
            brightness.finish();
        });
        // Position 0 on the seek bar is expected to be stored as level 1, not 0.
        assertEquals(1, ConfigManager.getInstance().getBrightnessLevelAmbient());

        long after = luminance(mEngine.drawFrame());
        // The darkened frame must be under a third of the first: a sum of 300000 before allows at
        // most 99999 after; the message shows both sums.
        assertTrue(before + " -> " + after, after * 3 < before);
    }

    @Test
    public void listScreensAnswerTheirCallers() throws Exception {
        // Several of the rows below stay closed until premium is bought.
        WatchScreens.buyPremium(mMenu);

        Activity hands = openFromMenu(R.id.handsConfig);
        // Choosing white for the inner colour is expected to set hand type 2, so the list's answer
        // changes the hand type and not only a colour.
        answer(hands, tap(hands, R.id.innerColorConfig), list -> tapRow(list, list.getString(R.string.color_white)));
        assertEquals(2, ConfigManager.getInstance().getHandType());

        Activity qa = openFromMenu(R.id.qaConfig);
        // The left quick-action screen only leads on to lists, so it is opened directly and its
        // own result is not passed back.
        Activity left = open(tap(qa, R.id.leftQaConfig).intent);
        String flashlight = LauncherManager.getInstance().getQAItem("WATCH_APP_FLASHLIGHT").getAppName();
        answer(left, tap(left, R.id.ltQaConfig), list -> tapRow(list, flashlight));
        assertEquals("WATCH_APP_FLASHLIGHT", ConfigManager.getInstance().getQAShortcutL1());

        Activity unread = openFromMenu(R.id.unreadNotificationConfig);
        answer(unread, tap(unread, R.id.unStyleConfig), list -> tapRow(list, list.getString(R.string.un_style_counter)));
        assertEquals(Const.UN_STYLE_NUMERIC_COUNTER, ConfigManager.getInstance().getUnStyle());
        // Colour rows are titled by hex: masking with 0xFFFFFF drops the alpha byte and %06X pads
        // to six upper-case digits, so 0xFF3366CC becomes #3366CC.
        String firstColor = String.format("#%06X", 0xFFFFFF & unread.getResources().getColor(R.color.theme_1));
        answer(unread, tap(unread, R.id.unAccentColorConfig), list -> tapRow(list, firstColor));
        assertEquals(unread.getResources().getColor(R.color.theme_1), ConfigManager.getInstance().getUnAccentColor(8));

        Activity timezone = openFromMenu(R.id.timezoneConfig);
        // Entry 3 of the time zone list is chosen by the first line of its text, and the stored
        // zone is then compared by id.
        String tokyo = Const.getTimeZoneList().get(3).getRow1();
        answer(timezone, tap(timezone, R.id.timezoneConfig), list -> tapRow(list, tokyo));
        assertEquals(Const.getTimeZoneList().get(3).getId(), ConfigManager.getInstance().getTimezone().getId());

        Activity shortcuts = openFromMenu(R.id.topShortcutConfig);
        String toggles = LauncherManager.getInstance().getShortcutItem("VIEW_MY_TOGGLES").getAppName();
        answer(shortcuts, tap(shortcuts, R.id.shortcut1Config), list -> tapRow(list, toggles));
        // The shortcut is checked through LauncherManager's stored tap action, not through a
        // ConfigManager getter.
        assertEquals("VIEW_MY_TOGGLES", LauncherManager.getInstance().getShortcut1().getTapAction());
    }

    @Test
    public void menuScreensStoreTheirChoices() throws Exception {
        WatchScreens.buyPremium(mMenu);

        Activity colors = openFromMenu(R.id.colorConfig);
        int color = colors.getResources().getColor(R.color.theme_2);
        // The colour screen has no caller waiting for a result: the tap itself stores the colour
        // and closes the screen.
        tapRow(colors, String.format("#%06X", 0xFFFFFF & color));
        assertTrue(colors.isFinishing());
        assertEquals(color, ConfigManager.getInstance().getAccentColor());

        Activity languages = openFromMenu(R.id.localizationConfig);
        // Entry 1 of the languages offered for app 8 is picked by its label; its locale code is
        // checked next.
        tapRow(languages, Const.getAvailableLanguagesForApp(8).get(1).getLabel());
        assertTrue(ConfigManager.getInstance().isTranslationEnabled());
        assertEquals(Const.getAvailableLanguagesForApp(8).get(1).getLocaleCode(), ConfigManager.getInstance().getSelectedLocaleCode());
        // The screen is opened again because the first choice finished it.
        languages = openFromMenu(R.id.localizationConfig);
        tapRow(languages, languages.getString(R.string.config_localization_off));
        assertFalse(ConfigManager.getInstance().isTranslationEnabled());

        Activity autolock = openFromMenu(R.id.autolockConfig);
        ((Switch) autolock.findViewById(R.id.autoLockEnabledSwitch)).setChecked(true);
        // The switch stores its value straight away; the screen is neither finished nor answered.
        assertTrue(ConfigManager.getInstance().isAutoLockEnabled());

        Activity nightMode = openFromMenu(R.id.nightModeConfig);
        // With nothing stored, night mode runs from the evening to the morning.
        assertTrue(((TextView) nightMode.findViewById(R.id.startNmConfig).findViewById(R.id.desc)).getText().toString().startsWith("8:00"));
        assertTrue(((TextView) nightMode.findViewById(R.id.endNmConfig).findViewById(R.id.desc)).getText().toString().startsWith("6:00"));
        ((Switch) nightMode.findViewById(R.id.automaticNmSwitch)).setChecked(true);
        nightMode.findViewById(R.id.startNmConfig).performClick();
        idle(100);
        // The start row opens a TimePickerDialog, which is taken as the latest dialog shown.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(21, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The start time is stored as milliseconds after midnight: 21 hours 30 minutes is 1290
        // minutes, times 60000 gives 77,400,000.
        assertEquals((21 * 60 + 30) * 60000L, ConfigManager.getInstance().getNightModeFrom());
        answer(nightMode, tap(nightMode, R.id.interactiveNmLevelConfig), brightness -> {
            ((SeekBar) brightness.findViewById(R.id.brightnessSeekBar)).setProgress(3);
            brightness.finish();
        });
        // Here bar position 3 is stored as 3, unlike the ambient level above.
        assertEquals(3, ConfigManager.getInstance().getBrightnessLevelNightModeVal());

        // A closed screen no longer hears config changes.
        ActivityController<NmConfigActivity> closed = Robolectric.buildActivity(NmConfigActivity.class).setup();
        // destroy runs onDestroy, where the screen has to remove itself from mListeners; the check
        // below fails otherwise.
        closed.destroy();
        assertFalse(ConfigManager.getInstance().mListeners.contains(closed.get()));
    }

    @Test
    public void testButtonsReachTheFace() throws Exception {
        // The shadow vibrator keeps only the latest pattern, so each assertion below reads the
        // pattern of the test button just pressed.
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        Activity hourly = openFromMenu(R.id.hourlyConfig);
        ((Switch) hourly.findViewById(R.id.fullHourSwitch)).setChecked(true);
        ((Switch) hourly.findViewById(R.id.vibrationSwitch)).setChecked(true);
        // The switch is stored at once, before the test button is used.
        assertTrue(ConfigManager.getInstance().isFullHourNotificationEnabled());
        hourly.findViewById(R.id.testButton).performClick();
        idle(100);
        // In Vibrator pattern form: wait 0 ms, buzz 200 ms, pause 150 ms, buzz 200 ms.
        assertArrayEquals(new long[]{0, 200, 150, 200}, shadowOf(vibrator).getPattern());

        // Premium is bought only here, so the hourly screen above is shown to open while unpaid.
        WatchScreens.buyPremium(mMenu);
        Activity lostConn = openFromMenu(R.id.lostConnConfig);
        ((Switch) lostConn.findViewById(R.id.vibrationSwitch)).setChecked(true);
        ((Switch) lostConn.findViewById(R.id.notificationSwitch)).setChecked(true);
        lostConn.findViewById(R.id.testButton).performClick();
        idle(100);
        // Lost connection buzzes twice for 500 ms with a 200 ms pause, which tells it apart from
        // the hourly pattern.
        assertArrayEquals(new long[]{0, 500, 200, 500}, shadowOf(vibrator).getPattern());
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification switch makes the test button post exactly one notification.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }

    /**
     * Samples every second pixel in both directions; a 320 by 320 frame gives 160 times 160, or
     * 25600 samples.
     */
    private static long luminance(Bitmap frame) {
        long sum = 0;
        for (int y = 0; y < frame.getHeight(); y += 2) {
            for (int x = 0; x < frame.getWidth(); x += 2) {
                int c = frame.getPixel(x, y);
                // Each sample adds at most 255 times 3, or 765, so a full white 320 by 320 frame
                // sums to 19,584,000.
                sum += Color.red(c) + Color.green(c) + Color.blue(c);
            }
        }
        return sum;
    }
}
