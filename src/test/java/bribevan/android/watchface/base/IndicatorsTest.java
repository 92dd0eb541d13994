/*
 * Checks the dial's indicator slots through a FaceHost rule. A slot set from the phone to an
 * outside provider draws that provider's complication data. The battery slot draws the level from
 * the system's battery broadcast. Data and broadcasts are handed in directly, and the main looper
 * is idled so the face can redraw before its drawn strings are read.
 */
package bribevan.android.watchface.base;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.BatteryManager;
import android.support.wearable.complications.ComplicationData;
import android.support.wearable.complications.ComplicationText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The indicator slots, with the face's own values or a provider's complication. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IndicatorsTest {

    @Rule
    public final FaceHost host = new FaceHost();

    @Test
    public void providerComplicationInTheLeftSlotShowsItsTextAndATapSendsItsAction() {
        host.start(true);
        host.phoneConfig("KEY_CONFIG_INDICATOR_SHORTCUT_LEFT", "WATCH_ACTION_EXTERNAL_PROVIDER");
        // Until the provider sends data, the left slot draws No.
        assertTrue(host.text(), host.texts().contains("No"));

        PendingIntent action = PendingIntent.getActivity(host.app, 0, new Intent("PROVIDER_DETAIL"), PendingIntent.FLAG_IMMUTABLE);
        // Complication id 0 is the left slot here, and the assertion checks that the engine
        // accepted the data.
        assertTrue(host.engine.dispatchComplicationData(0, new ComplicationData.Builder(ComplicationData.TYPE_SHORT_TEXT)
                .setShortText(ComplicationText.plainText("12")).setTapAction(action).build()));
        host.idle(100);
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("12") && !texts.contains("No"));

        host.tap(80, 240);
        // A tap inside the left slot starts the provider's own PendingIntent, and draw mode 0
        // shows that the face stays on the dial instead of opening a page.
        assertEquals("PROVIDER_DETAIL", shadowOf(host.app).getNextStartedActivity().getAction());
        assertEquals(0, host.drawMode());

        // A provider the face may not read sends no text: the slot draws without it.
        assertTrue(host.engine.dispatchComplicationData(0, new ComplicationData.Builder(ComplicationData.TYPE_NO_PERMISSION).build()));
        host.idle(100);
        assertFalse(host.texts().contains("12"));
    }

    @Test
    public void batteryIndicatorFollowsTheSystemsBatteryState() {
        host.start(true);
        assertFalse(host.texts().contains("55"));

        // The broadcast is sticky, so a receiver registered later still gets it. Level 55 of scale
        // 100, with no power source plugged, draws as 55.
        host.app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 55).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, 0));
        host.idle(100);

        assertTrue(host.text(), host.texts().contains("55"));
    }
}
