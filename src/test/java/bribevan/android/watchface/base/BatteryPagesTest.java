/*
 * Seeds the watch's battery history, starts the face through FaceHost and drives it with taps and
 * phone messages, checking the drawn texts after each step. The tap at (80, 240) must send the
 * battery request to the phone, and the phone's answer adds its level to the page. The tap at
 * (300, 160) opens the history page, which shows the chart only once the premium flag arrives from
 * the phone.
 */
package bribevan.android.watchface.base;

import com.google.android.gms.wearable.DataMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;

import bribevan.android.watchface.base.model.db.PowerItem;

import static org.junit.Assert.assertTrue;

/** The battery pages, 101 with the watch's and the phone's levels, 102 with the history chart. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BatteryPagesTest {

    @Rule
    public final FaceHost host = new FaceHost();

    @Test
    public void batteryPagesShowBothLevelsAndThePredictionOnlyWithPremium() {
        // The watch's battery history from earlier broadcasts: 95 % two hours ago, 5 % down each half hour.
        long now = System.currentTimeMillis() / 1000;
        for (int i = 0; i < 4; i++) {
            // Timestamps are in seconds. i from 0 to 3 gives 7200, 5400, 3600 and 1800 s ago, with
            // levels 95, 90, 85 and 80.
            new PowerItem().createEvent(now - (4 - i) * 1800, 95 - i * 5, PowerItem.CHARGER_ON_BATTERY).save();
        }
        host.start(true);
        // Cleared after start, so the check below sees only what the tap sent.
        host.sentToPhone.clear();

        host.tap(80, 240);
        assertTrue(host.sentToPhone.toString(), host.sentToPhone.contains("/WatchFace/BatteryRequire"));
        DataMap phoneBattery = new DataMap();
        phoneBattery.putInt("KEY_PHONE_BATTERY_LEVEL", 42);
        // Simulates the phone's answer to the request, carrying a phone level of 42.
        host.phonePuts("/WatchFace/BatteryInfo", phoneBattery);
        List<String> levels = host.texts();
        // The expected unplugged time, 2 hours 0 min, equals the age of the oldest on-battery
        // event, 7200 s.
        assertTrue(levels.toString(), levels.containsAll(Arrays.asList("Watch", "80%", "Temperature:", "88°", "Unplugged:", "for 2 hours 0 min", "Phone", "42%")));

        host.tap(300, 160);
        assertTrue(host.text(), host.texts().containsAll(Arrays.asList("BATTERY HISTORY", "Unlock premium")));

        // The phone sends this once its billing reports the purchase.
        host.phoneConfig("KEY_CONFIG_PREMIUM_UNLOCKED", true);
        List<String> chart = host.texts();
        // Checked after the premium flag arrives; before it, the same page showed the unlock
        // prompt.
        assertTrue(chart.toString(), chart.containsAll(Arrays.asList("100%", "0%", "DISCHARGING", "Empty at", "1% discharged in", "8m 0s")));
    }
}
