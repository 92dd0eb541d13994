package bribevan.android.watchface.shared.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bribevan.android.watchface.base.adapter.GeoNameAutoCompleteAdpater;
import bribevan.android.watchface.shared.api.ApiConfig;
import bribevan.android.watchface.shared.model.weather.GenericWeatherItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import localservers.LocalServers;

/**
 * The jobs that reach outside servers, run against the local ones (stubs/localservers): weather
 * for a place OpenWeatherMap does not know, the place search and log sending. Weather from both
 * providers on the face: base/FaceWeatherTest.
 */
@RunWith(RobolectricTestRunner.class)
public class OutsideServerJobsTest {

    private LocalServers mServers;
    private Context mContext;

    @Before
    public void startLocalServers() throws Exception {
        mServers = new LocalServers();
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, mServers.start());
        mContext = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopLocalServers() {
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
        mServers.stop();
    }

    //region weather
    @Test
    public void unknownPlaceGivesNoWeather() throws Exception {
        WeatherHandler handler = new WeatherHandler(mContext, WeatherHandler.CONTEXT_PHONE);
        AtomicReference<GenericWeatherItem> weather = listen(handler);
        handler.startGetWeatherByAddress("XX#Atlantis", 100, location(0, -30));
        // The tasks run one after another, so this runs once the weather task has ended.
        AtomicBoolean taskEnded = new AtomicBoolean();
        AsyncTask.SERIAL_EXECUTOR.execute(() -> taskEnded.set(true));
        waitFor(taskEnded::get);
        assertNull(weather.get());
    }

    private static AtomicReference<GenericWeatherItem> listen(WeatherHandler handler) {
        AtomicReference<GenericWeatherItem> weather = new AtomicReference<>();
        handler.addOnSyncListener(new WeatherHandler.OnWeatherListener() {
            @Override
            public void onStartGetGeoAddress(Location location, int provider) {
            }

            @Override
            public void onWeatherReadyToSend(GenericWeatherItem item) {
                weather.set(item);
            }
        });
        return weather;
    }

    private static Location location(double lat, double lon) {
        Location location = new Location("");
        location.setLatitude(lat);
        location.setLongitude(lon);
        return location;
    }
    //endregion

    //region place search
    @Test
    public void placeSearchOffersMatchingPlacesOnly() throws Exception {
        assertEquals(Arrays.asList("Oslo 0150", "Oslo 0250"), searchPlaces("osl"));
        assertEquals(Collections.emptyList(), searchPlaces("Qwxz"));
    }

    private List<String> searchPlaces(String text) throws Exception {
        GeoNameAutoCompleteAdpater adapter = new GeoNameAutoCompleteAdpater(mContext, null, new TextView(mContext));
        AtomicInteger count = new AtomicInteger(-1);
        adapter.getFilter().filter(text, count::set);
        waitFor(() -> count.get() >= 0);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            rows.add(adapter.getItem(i).getRow1());
        }
        return rows;
    }
    //endregion

    //region log sending
    @Test
    public void watchLogReachesTheLogSink() throws Exception {
        AtomicBoolean sent = new AtomicBoolean();
        LoggingUtil.sendLogData(mContext, "a1b2c3", "H_WF watch log line", true, new LogSender.OnCustomSenderEndListener() {
            @Override
            public void onSuccess() {
                sent.set(true);
            }

            @Override
            public void onFailed(String reason) {
            }
        });
        waitFor(sent::get);
        List<String> logs = mServers.getLogs("a1b2c3");
        assertEquals(1, logs.size());
        assertTrue(logs.get(0).contains("WATCH LOG ONLY") && logs.get(0).endsWith("H_WF watch log line"));
    }
    //endregion

    /** Runs the main looper until done, for at most 30 s. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
