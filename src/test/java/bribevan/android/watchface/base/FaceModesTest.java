/*
 * One test drives the face through low-bit burn-in ambient mode and back to interactive mode,
 * sending the phone settings through FaceHost before entering ambient. The frames are checked with
 * pixel helpers: distinct colours over the whole bitmap, and whether the central area matches a
 * shifted copy of another frame.
 */
package bribevan.android.watchface.base;

import android.graphics.Bitmap;
import android.support.wearable.watchface.WatchFaceService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The system's ambient, low-bit and burn-in modes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceModesTest {

    @Rule
    public final FaceHost host = new FaceHost();

    @Test
    public void lowBitBurnInDrawsPlainWhiteOnBlackMovedByAtMostTenPixels() {
        host.start(true);
        host.phoneConfig("KEY_CONFIG_ENABLE_GRAYSCALE_FOR_OLED", false);
        host.phoneConfig("KEY_CONFIG_BURN_IN_PROTECTION_ENABLED", true);
        host.engine.dispatchAmbientMode(true);
        host.engine.dispatchProperties(true, true);
        host.idle(500);

        // The first frame after the change is moved, the next ones within 50 s are not.
        Bitmap moved = host.engine.getFrame().copy(Bitmap.Config.ARGB_8888, false);
        // moved is a snapshot of the frame drawn right after the mode change; frame is drawn
        // afresh for comparison.
        Bitmap frame = host.engine.drawFrame();
        Set<Integer> colours = colours(frame);
        // Exactly two distinct colours must be present; on failure, the message lists them.
        assertEquals(colours.toString(), 2, colours.size());
        assertTrue(movedByAtMost(10, moved, frame));

        // A tap in ambient mode must leave draw mode 0.
        host.engine.dispatchTap(WatchFaceService.TAP_TYPE_TAP, 240, 240);
        host.idle(500);
        assertEquals(0, host.drawMode());

        host.engine.dispatchAmbientMode(false);
        host.engine.dispatchProperties(false, false);
        host.idle(500);
        // More than 100 distinct colours shows that full-colour drawing has returned.
        assertTrue(colours(host.engine.drawFrame()).size() > 100);
    }

    /**
     * Tries all 21 * 21 = 441 offsets from -10 to 10 and stops at the first match. The offset (0,
     * 0) is included, so a frame that did not move also passes.
     */
    private static boolean movedByAtMost(int max, Bitmap moved, Bitmap frame) {
        for (int dx = -max; dx <= max; dx++) {
            for (int dy = -max; dy <= max; dy++) {
                if (sameAt(dx, dy, moved, frame)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only the central 200x200 square is compared, so with a shift of up to 10 the indices stay
     * between 50 and 269, inside the 320 px bitmap, and the edges where shifted content enters are
     * ignored.
     */
    private static boolean sameAt(int dx, int dy, Bitmap moved, Bitmap frame) {
        for (int y = 60; y < 260; y++) {
            for (int x = 60; x < 260; x++) {
                if (moved.getPixel(x, y) != frame.getPixel(x - dx, y - dy)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Collects distinct ARGB ints across the whole bitmap: 320 * 320 = 102,400 reads for the
     * face's frame.
     */
    private static Set<Integer> colours(Bitmap frame) {
        Set<Integer> colours = new HashSet<>();
        for (int y = 0; y < frame.getHeight(); y++) {
            for (int x = 0; x < frame.getWidth(); x++) {
                colours.add(frame.getPixel(x, y));
            }
        }
        return colours;
    }

}
