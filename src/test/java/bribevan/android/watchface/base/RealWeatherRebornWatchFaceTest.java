/*
 * Checks what the face draws as the system and the phone drive it, through a FaceHost rule that
 * pushes weather, config and fit data and reads back drawn strings and frames. The time is matched
 * against every value formatted in a window around the read, so a clock tick between drawing and
 * asserting does not fail the test. Ambient mode is told apart by its missing seconds and by the
 * share of black on the round screen.
 */
package bribevan.android.watchface.base;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The watch face as the system and the phone drive it: what its frames show. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RealWeatherRebornWatchFaceTest {

    @Rule
    public final FaceHost host = new FaceHost();

    @Test
    public void frameShowsTheTimeAndThePhonesWeather() {
        host.start(true);
        long before = System.currentTimeMillis();
        List<String> texts = host.texts();
        assertTrue(texts.toString(), containsAny(texts, formats("h:mm", before - 1500, System.currentTimeMillis())));
        assertFalse(texts.contains("98"));

        // The reading 310 draws as 98, and as 37 once Celsius is set: 310 − 273.15 = 36.85 °C, and
        // 36.85 × 9/5 + 32 = 98.33 °F.
        host.phoneWeather("Testville", 310);

        assertTrue(host.text(), host.texts().contains("98"));
    }

    @Test
    public void weatherIndicatorOpensTheWeatherDetailAndCloseReturns() {
        host.start(true);
        host.phoneWeather("Testville", 310);

        host.tap(240, 240);
        List<String> detail = host.texts();
        assertTrue(detail.toString(), detail.contains("TESTVILLE") && detail.contains("98°"));

        host.tap(160, 42);
        List<String> face = host.texts();
        assertFalse(face.contains("TESTVILLE"));
        assertTrue(face.toString(), face.contains("98"));
    }

    @Test
    public void ambientModeDrawsDarkWithoutSeconds() {
        host.start(true);
        long before = System.currentTimeMillis();
        List<String> interactive = host.texts();
        assertTrue(interactive.toString(), containsAny(interactive, formats("ss", before - 1500, System.currentTimeMillis())));
        assertTrue(blackShare(host.engine.drawFrame()) < 0.1);

        host.engine.dispatchAmbientMode(true);
        // Gives the engine time to redraw in ambient mode before its strings are read.
        host.idle(500);
        before = System.currentTimeMillis();
        List<String> ambient = host.texts();
        assertFalse(ambient.toString(), containsAny(ambient, formats("ss", before - 1500, System.currentTimeMillis())));
        assertTrue(blackShare(host.engine.drawFrame()) > 0.3);
    }

    @Test
    public void configFromThePhoneChangesTheFace() {
        host.start(true);
        host.phoneWeather("Testville", 310);
        assertTrue(host.texts().contains("98"));

        host.phoneConfig("CONFIG_TEMPERATURE_UNIT_IN_CELSIUS", true);

        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("37") && !texts.contains("98"));
    }

    @Test
    public void fitDataFromThePhoneReachesTheFitPage() {
        host.start(true);
        host.tap(160, 265);
        assertFalse(host.texts().contains("Avg 7,000"));

        host.phoneFit(7000);

        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("Steps total") && texts.contains("Avg 7,000"));
    }

    /**
     * Steps from the start past the end in half-second strides and clamps to the end, so both ends
     * are included; for from = 0 and to = 2000 it formats 0, 500, 1000, 1500, 2000 and 2000 again.
     */
    static List<String> formats(String pattern, long from, long to) {
        List<String> out = new ArrayList<>();
        for (long t = from; t <= to + 999; t += 500) {
            out.add(new SimpleDateFormat(pattern).format(new Date(Math.min(t, to))));
        }
        return out;
    }

    /**
     * Returns true on the first string found; an empty candidate list gives false.
     */
    static boolean containsAny(List<String> texts, List<String> any) {
        for (String s : any) {
            if (texts.contains(s)) {
                return true;
            }
        }
        return false;
    }

    /** Share of black pixels on the round screen. */
    static double blackShare(Bitmap frame) {
        int black = 0, all = 0;
        for (int y = 0; y < frame.getHeight(); y++) {
            for (int x = 0; x < frame.getWidth(); x++) {
                // Only pixels within a 150-pixel radius of (160, 160) count, which leaves out the
                // corners outside the round dial.
                if ((x - 160) * (x - 160) + (y - 160) * (y - 160) < 150 * 150) {
                    all++;
                    // Alpha is masked off, so any pixel whose colour is black counts whatever its
                    // alpha.
                    if ((frame.getPixel(x, y) & 0xffffff) == (Color.BLACK & 0xffffff)) {
                        black++;
                    }
                }
            }
        }
        return (double) black / all;
    }
}
