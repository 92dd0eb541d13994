/*
 * Drives the face through a FaceHost rule: the phone's fit week is pushed in, the fit pages open
 * with a tap low on the dial and turn with taps at the right and left edges, and each assertion
 * reads the strings drawn on the current frame. Until the premium flag arrives, each of the three
 * week pages shows only its title and an unlock prompt.
 */
package bribevan.android.watchface.base;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertTrue;

/** The fit pages 401 to 404 with the week the phone sent. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FitPagesTest {

    @Rule
    public final FaceHost host = new FaceHost();

    @Test
    public void fitPagesShowTodayAndKeepTheWeekGraphsLockedUntilThePhoneReportsPremium() {
        host.start(true);
        host.phoneFit(7000);
        host.tap(160, 265);
        List<String> today = host.texts();
        assertTrue(today.toString(), today.containsAll(Arrays.asList("Steps total", "7,000", "Avg 7,000", "Calories burned", "350", "Distance (mi)", "3.04")));

        // Each right-edge tap turns to the next week page, in the order Steps, Calories, Distance,
        // so the loop ends on Distance.
        for (String title : new String[]{"Steps", "Calories", "Distance"}) {
            host.tap(300, 160);
            List<String> page = host.texts();
            assertTrue(page.toString(), page.contains(title) && page.contains("Unlock premium"));
        }

        // The phone sends this once its billing reports the purchase.
        host.phoneConfig("KEY_CONFIG_PREMIUM_UNLOCKED", true);
        // Unlocking redraws the page already open, the last of the three. The total is 21.31
        // rather than 7 × 3.04 = 21.28 because the daily 3.04 shown is rounded.
        assertTrue(host.text(), host.texts().containsAll(Arrays.asList("Distance", "Total 21.31 mi", "Avg 3.04 mi")));
        host.tap(20, 160);
        assertTrue(host.text(), host.texts().containsAll(Arrays.asList("Calories", "Total 2,450", "Avg 350")));
        host.tap(20, 160);
        // Two left-edge taps turn back to the first week page. Here 49,000 = 7 × 7,000, and the
        // graph labels 7,000 as 7K.
        assertTrue(host.text(), host.texts().containsAll(Arrays.asList("Steps", "7K", "Total 49,000", "Avg 7,000")));
    }

    @Test
    public void aWeekWithoutStepsStillShowsTheCaloriesBurned() {
        host.start(true);
        host.phoneFit(0, 1500);
        host.tap(160, 265);
        assertTrue(host.text(), host.texts().containsAll(Arrays.asList("Calories burned", "1,500")));
    }
}
