/*
 * Tests the face's weather pages through the FaceHost rule, which starts the face, feeds it what
 * the phone would send, taps it at pixel coordinates and reads back the texts drawn. The first
 * test walks from today's page through the three forecast pages, which stay locked until the phone
 * reports premium. The other two cover the dialog shown in place of the pages: asking for location
 * permission and then for data, and, after the phone reports an error, opening the phone's
 * location screen. start(false) leaves location permission to be granted later in the test.
 */
package bribevan.android.watchface.base;

import android.Manifest;
import android.content.Intent;

import com.google.android.gms.wearable.DataMap;
import com.google.gson.GsonBuilder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import bribevan.android.watchface.base.activity.OpenOnPhoneActivity;
import bribevan.android.watchface.base.activity.PermActivity;
import bribevan.android.watchface.shared.model.weather.GenericWeatherItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The weather pages 201 to 204, and the dialog in their place when location or data is missing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WeatherPagesTest {

    /**
     * JUnit creates this rule afresh for each test, so no face or sent data carries from one test
     * to the next.
     */
    @Rule
    public final FaceHost host = new FaceHost();

    @Test
    public void weatherPagesShowTodayAndKeepTheForecastsLockedUntilThePhoneReportsPremium() {
        host.start(true);
        host.phoneWeather("Testville", 310);
        // The tap at 240,240 is where each test expects the weather page to open.
        host.tap(240, 240);
        List<String> today = host.texts();
        // The day label is today's short weekday name in the default locale, upper-cased, so the
        // test passes on any date.
        String day = new SimpleDateFormat("EEE").format(new Date()).toUpperCase();
        assertTrue(today.toString(), today.containsAll(Arrays.asList("TESTVILLE", "98°", "HEAVY RAIN", "107°", "89°", day + ":", "57°", "59°")));
        // A tap near the top middle of the page asks for a weather update, which the toast
        // confirms.
        host.tap(160, 80);
        assertEquals("Updating weather…", ShadowToast.getTextOfLatestToast());

        for (String title : new String[]{"Next hours", "Next days", "Sun and moon"}) {
            // A tap at the right edge moves forward one page; all three forecast pages are
            // expected to show their title with the lock text.
            host.tap(300, 160);
            List<String> page = host.texts();
            assertTrue(page.toString(), page.contains(title) && page.contains("Unlock premium"));
        }

        // The phone sends this once its billing reports the purchase.
        host.phoneConfig("KEY_CONFIG_PREMIUM_UNLOCKED", true);
        List<String> sun = host.texts();
        assertTrue(sun.toString(), sun.contains("Sunrise") && sun.contains("Moon phase") && !sun.contains("Unlock premium"));
        // A tap at the left edge moves back one page; host.text() gives the failure message.
        host.tap(20, 160);
        assertTrue(host.text(), host.texts().containsAll(Arrays.asList(day, "57°", "59°", "61°", "62°", "64°", "66°", "68°")));
        host.tap(20, 160);
        assertTrue(host.text(), host.texts().containsAll(Arrays.asList("44°", "46°", "48°", "50°", "52°", "53°", "55°")));
    }

    @Test
    public void withoutLocationPermissionTheDialogAsksForItAndThenForData() {
        host.start(false);
        host.tap(240, 240);
        assertTrue(host.text(), host.texts().containsAll(Arrays.asList("Weather needs location", "ALLOW")));

        // 160,245 is where the dialog's button is tapped in all three tests.
        host.tap(160, 245);
        Intent request = shadowOf(host.app).getNextStartedActivity();
        assertEquals(PermActivity.class.getName(), request.getComponent().getClassName());
        // The permission screen is built from the same intent, to check which permissions it asks
        // for.
        PermActivity screen = Robolectric.buildActivity(PermActivity.class, request).setup().get();
        assertTrue(Arrays.asList(shadowOf(screen).getLastRequestedPermission().requestedPermissions)
                .containsAll(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)));
        assertEquals(0, host.drawMode());

        // Once permissions are granted, the same tap finds the dialog asking for data instead.
        shadowOf(host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        host.tap(240, 240);
        assertTrue(host.text(), host.texts().containsAll(Arrays.asList("No weather data", "REFRESH")));
        host.tap(160, 245);
        assertEquals("Updating weather…", ShadowToast.getTextOfLatestToast());
        // Refreshing with no data keeps the dialog open.
        assertTrue(host.texts().contains("No weather data"));
        // A tap near the top dismisses the dialog.
        host.tap(160, 42);
        assertFalse(host.texts().contains("No weather data"));
        assertEquals(0, host.drawMode());
    }

    @Test
    public void phoneWithoutLocationLetsTheDialogOpenItsLocationScreen() {
        host.start(true);
        // The phone's listener service sends this error item when it may not read the location.
        GenericWeatherItem error = new GenericWeatherItem();
        error.location = "error";
        error.setError(1);
        DataMap dataMap = new DataMap();
        // Gson with excludeFieldsWithoutExposeAnnotation writes only @Expose fields, so the JSON
        // holds just the item's exposed fields.
        dataMap.putString("KEY_WEATHER_JSON", new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(error));
        host.phonePuts("/WatchFace/WeatherInfo", dataMap);
        host.tap(240, 240);
        assertTrue(host.text(), host.texts().contains("OPEN ON PHONE"));

        host.tap(160, 245);
        Intent open = shadowOf(host.app).getNextStartedActivity();
        assertEquals(OpenOnPhoneActivity.class.getName(), open.getComponent().getClassName());
        // Setting up the screen is what sends the request; the idle below lets the data layer
        // deliver it.
        Robolectric.buildActivity(OpenOnPhoneActivity.class, open).setup();
        host.idle(500);
        // sentToPhone lists the paths the face sent, and its text is the failure message.
        assertTrue(host.sentToPhone.toString(), host.sentToPhone.contains("/WatchFace/OpenPhoneLocationSettings"));
    }
}
