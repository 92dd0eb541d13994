/*
 * Tests moving between the face and its pages with taps through a FaceHost rule, checking the draw
 * mode the host reports and the strings drawn. A tap at the top of the dial closes a page, and
 * draw mode 0 means the face is back. Detail pages turn with taps at the left and right edges.
 * With auto lock on, turning the screen off and on makes the next page-opening tap show a lock
 * prompt until the padlock is tapped.
 */
package bribevan.android.watchface.base;

import android.support.wearable.watchface.WatchFaceService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Tap navigation between the face and its pages, and the auto lock in front of them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TapNavigationTest {

    @Rule
    public final FaceHost host = new FaceHost();

    @Test
    public void tapsOpenShortcutQuickAccessAndHomePagesThroughTheLoaderAndCloseReturns() {
        host.start(true);

        // Dispatched straight to the engine rather than through the host's tap, so the loader's
        // draw mode 3 can be seen before the looper runs; 500 ms later the toggles page has
        // loaded.
        host.engine.dispatchTap(WatchFaceService.TAP_TYPE_TAP, 206, 67);
        assertEquals(3, host.drawMode());
        host.idle(500);
        assertTrue(host.text(), host.texts().contains("Toggles"));
        host.tap(160, 42);
        assertEquals(0, host.drawMode());

        host.tap(160, 160);
        List<String> quickAccess = host.texts();
        assertTrue(quickAccess.toString(), quickAccess.contains("FLASHLIGHT") && quickAccess.contains("DEVICE USAGE"));
        host.tap(160, 42);
        assertEquals(0, host.drawMode());

        host.tap(160, 60);
        assertTrue(host.text(), host.texts().contains("Launch bar"));
        host.tap(160, 42);
        assertEquals(0, host.drawMode());
    }

    @Test
    public void detailPagesTurnBothWaysAroundAndATapOnNothingReturnsToTheFace() {
        host.start(true);
        host.phoneWeather("Testville", 310);
        host.tap(240, 240);

        // From the first weather detail page, a left tap wraps round to the last page, Sun and
        // moon; right taps then return to the first page and go on to Next hours.
        host.tap(20, 160);
        assertTrue(host.text(), host.texts().contains("Sun and moon"));
        host.tap(300, 160);
        assertTrue(host.text(), host.texts().contains("HEAVY RAIN"));
        host.tap(300, 160);
        assertTrue(host.text(), host.texts().contains("Next hours"));

        host.tap(160, 300);
        assertEquals(0, host.drawMode());
    }

    @Test
    public void autoLockHoldsTheTapUntilThePadlockIsTappedAndLocksAgainWithTheScreen() {
        host.start(true);
        host.phoneWeather("Lockton", 310);
        host.phoneConfig("KEY_CONFIG_AUTO_LOCK_ENABLED", true);
        screenOffAndOn(host);

        host.tap(240, 240);
        assertTrue(host.text(), host.texts().contains("Tap the lock to unlock"));
        host.tap(60, 160);
        assertFalse(host.texts().contains("LOCKTON"));

        // The padlock tap unlocks and goes on to the weather detail that the held tap asked for.
        host.tap(160, 260);
        assertTrue(host.text(), host.texts().contains("LOCKTON"));
        host.tap(160, 42);
        host.tap(240, 240);
        assertTrue(host.texts().contains("LOCKTON"));

        screenOffAndOn(host);
        host.tap(240, 240);
        assertTrue(host.text(), host.texts().contains("Tap the lock to unlock"));
    }

    private static void screenOffAndOn(FaceHost host) {
        host.engine.dispatchVisibility(false);
        host.idle(100);
        host.engine.dispatchVisibility(true);
        host.idle(500);
    }
}
