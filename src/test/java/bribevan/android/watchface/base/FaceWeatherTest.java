package bribevan.android.watchface.base;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;

import com.pixplicity.easyprefs.library.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import bribevan.android.watchface.SystemGeocoder;
import bribevan.android.watchface.base.util.WeatherManager;
import bribevan.android.watchface.shared.api.ApiConfig;
import bribevan.android.watchface.shared.model.weather.BaseGenericWeatherItem;
import bribevan.android.watchface.shared.model.weather.GenericWeatherItem;
import localservers.LocalServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The watch face fetches its own weather (it has the location permission and a
 * fix) from the local servers, through the provider the wearer chose, and shows it on its weather
 * page. The test acts as the system: the device's fix, its geocoder, the address service run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = SystemGeocoder.class)
public class FaceWeatherTest {

    private static final Pattern DEGREES = Pattern.compile("(-?\\d+)°");

    @Rule
    public final FaceHost host = new FaceHost();
    private LocalServers mServers;
    private int mPort;

    @Before
    public void startLocalServers() throws Exception {
        mServers = new LocalServers();
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, mServers.start());
        mPort = Integer.parseInt(mServers.getBaseUrl().replaceAll(".*:", ""));
        SystemGeocoder.knows("Singapore", "SG", "Singapore", 1.29, 103.85);
        SystemGeocoder.knows("Tromsø", "NO", "Norway", 69.65, 18.96);
    }

    @After
    public void stopLocalServers() {
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
        mServers.stop();
    }

    @Test
    public void metNoWeatherOfTwoPlacesShowsOnTheFaceInTheChosenUnit() throws Exception {
        List<String> singapore = weatherPageAt(1.35, 103.82);
        assertPage(singapore, "SINGAPORE", metNoNowCelsius(1.35, 103.82), false, 20, 35);
        assertWeather(20, 35, true);

        List<String> tromso = weatherPageAt(69.65, 18.95);
        assertPage(tromso, "TROMSØ", metNoNowCelsius(69.65, 18.95), false, -12, 18);
        assertWeather(-12, 18, false);
        assertNotEquals(singapore.get(2), tromso.get(2));

        host.phoneConfig("CONFIG_TEMPERATURE_UNIT_IN_CELSIUS", true);
        assertPage(host.texts(), "TROMSØ", metNoNowCelsius(69.65, 18.95), true, -12, 18);
    }

    @Test
    public void openWeatherMapWeatherOfTwoPlacesShowsOnTheFace() throws Exception {
        // The wearer chose OpenWeatherMap earlier; the setting is kept on the device.
        Prefs.putInt("KEY_SELECTED_WEATHER_PROVIDER", 100);
        List<String> singapore = weatherPageAt(1.35, 103.82);
        assertPage(singapore, "SINGAPORE", openWeatherMapNowCelsius(1.35, 103.82), false, 20, 35);
        assertWeather(20, 35, true);

        List<String> tromso = weatherPageAt(69.65, 18.95);
        assertPage(tromso, "TROMSØ", openWeatherMapNowCelsius(69.65, 18.95), false, -12, 18);
        assertWeather(-12, 18, false);
        assertNotEquals(singapore.get(2), tromso.get(2));
    }

    @Test
    public void unknownPlaceOrServerDownLeavesNoWeatherUntilARefreshReachesTheServer() throws Exception {
        // Mid-Atlantic: the geocoder knows no address there, so no weather is asked for.
        startFaceAt(0, -30);
        assertTrue(host.face.isWeatherEmpty());
        host.tap(240, 240);
        assertTrue(host.text(), host.texts().containsAll(Arrays.asList("No weather data", "REFRESH")));

        mServers.stop();
        startFaceAt(1.35, 103.82);
        waitForWeatherTasks();
        assertTrue(host.face.isWeatherEmpty());
        host.tap(240, 240);
        assertTrue(host.text(), host.texts().contains("No weather data"));

        mServers.start(mPort);
        host.tap(160, 245);
        SystemGeocoder.runStartedAddressLookups(host.app);
        waitFor(() -> !host.face.isWeatherEmpty());
        host.idle(500);
        assertTrue(host.text(), host.texts().contains("SINGAPORE"));
    }

    @Test
    public void withoutAFixTheFaceWaitsForOneUntilItCloses() throws Exception {
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        host.start(true);
        // The face asks for its weather when the clock's second first changes after it started.
        waitFor(() -> !shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
        assertEquals(1, shadowOf(locationManager).getLocationUpdateListeners().size());

        host.after();
        host.face = null;
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
    }

    /** Starts the face afresh at a fix, lets it fetch its weather, and returns its weather page. */
    private List<String> weatherPageAt(double lat, double lon) throws Exception {
        startFaceAt(lat, lon);
        waitFor(() -> !host.face.isWeatherEmpty());
        // The face takes the weather on the task's thread: the task ends once the face is done with it.
        waitForWeatherTasks();
        host.tap(240, 240);
        return host.texts();
    }

    /** The device is at lat/lon; the face starts (again) and the system runs what it asks for. */
    private void startFaceAt(double lat, double lon) throws Exception {
        if (host.face != null) {
            host.after();
        }
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        host.start(true);
        if (Prefs.getInt("KEY_SELECTED_WEATHER_PROVIDER", 101) == 101) {
            // met.no's path first asks the address service for the place's name.
            waitFor(() -> SystemGeocoder.runStartedAddressLookups(host.app) > 0);
            host.idle(100);
        }
    }

    /** The page's place, its current temperature as the provider has it now, every other value in the place's range. */
    private static void assertPage(List<String> page, String place, double nowCelsius, boolean celsius, int minC, int maxC) {
        assertEquals(page.toString(), place, page.get(0));
        List<Integer> degrees = new ArrayList<>();
        for (String text : page) {
            Matcher m = DEGREES.matcher(text);
            if (m.matches()) {
                degrees.add(Integer.parseInt(m.group(1)));
            }
        }
        assertTrue(page.toString(), degrees.size() >= 5);
        double expected = celsius ? nowCelsius : nowCelsius * 1.8 + 32;
        assertEquals(page.toString(), expected, degrees.get(0), 1.0);
        for (int value : degrees) {
            double c = celsius ? value : (value - 32) / 1.8;
            assertTrue(page.toString(), c >= minC - 1 && c <= maxC + 1);
        }
    }

    /** Every 3-hour and daily slot of the face's weather lies in the place's range; the sun where it rises. */
    private static void assertWeather(int minC, int maxC, boolean sunRises) {
        GenericWeatherItem weather = WeatherManager.getInstance().getLastWeatherInfo();
        for (BaseGenericWeatherItem slot : Arrays.asList(weather.f31, weather.f32, weather.f33, weather.f34, weather.f35, weather.f36,
                weather.f37, weather.f71, weather.f72, weather.f73, weather.f74, weather.f75, weather.f76, weather.f77)) {
            int c = slot.getActualTempIntVal(true);
            assertTrue(weather.location + " " + c + " °C", c >= minC && c <= maxC);
        }
        assertTrue(!sunRises || weather.sunRise > 0 && weather.sunSet > 0);
    }

    /** met.no's temperature now: the first point of its forecast. */
    private double metNoNowCelsius(double lat, double lon) throws Exception {
        return number(serverSays("/api.met.no/weatherapi/locationforecast/1.9/?lat=" + lat + ";lon=" + lon),
                "<temperature unit=\"celsius\" value=\"([-0-9.]+)\"");
    }

    private double openWeatherMapNowCelsius(double lat, double lon) throws Exception {
        return number(serverSays("/api.openweathermap.org/data/2.5/weather?lat=" + lat + "&lon=" + lon + "&units=metric"),
                "\"temp\":([-0-9.]+)");
    }

    private String serverSays(String path) throws Exception {
        try (InputStream in = new URL(mServers.getBaseUrl() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static double number(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        assertTrue(text, m.find());
        return Double.parseDouble(m.group(1));
    }

    /** The weather tasks run one after another, so this returns once the queued ones have ended. */
    private void waitForWeatherTasks() throws Exception {
        AtomicBoolean ended = new AtomicBoolean();
        AsyncTask.SERIAL_EXECUTOR.execute(() -> ended.set(true));
        waitFor(ended::get);
    }

    /** Runs the main looper until done, for at most 30 s. */
    private void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        boolean isDone;
        while (!(isDone = done.getAsBoolean()) && System.currentTimeMillis() < end) {
            host.idle(50);
            Thread.sleep(20);
        }
        assertTrue(isDone);
    }
}
