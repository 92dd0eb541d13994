package bribevan.android.watchface.shared.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pixplicity.easyprefs.library.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.activity.ConfigActivity;
import bribevan.android.watchface.base.adapter.GeoNameAutoCompleteAdpater;
import bribevan.android.watchface.shared.api.ApiConfig;
import bribevan.android.watchface.shared.model.weather.GenericWeatherItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import localservers.LocalServers;

/**
 * The jobs that reach outside servers, run against the local ones (stubs/localservers): weather
 * for a place OpenWeatherMap does not know, the place search, the mediation config on the phone's
 * settings screen and log sending. Weather from both providers on the face: base/FaceWeatherTest.
 */
@RunWith(RobolectricTestRunner.class)
public class OutsideServerJobsTest {

    private LocalServers mServers;
    private Context mContext;
    private final Locale mLocale = Locale.getDefault();

    @Before
    public void startLocalServers() throws Exception {
        mServers = new LocalServers();
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, mServers.start());
        mContext = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopLocalServers() {
        Locale.setDefault(mLocale);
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

    //region mediation config
    @Test
    public void promoCardAndTranslationPromptFollowTheMediationConfig() throws Exception {
        Locale.setDefault(Locale.GERMANY);
        // The settings screen was opened four times before; the config asks for translators every fifth start.
        Prefs.putInt("KEY_APP_START_COUNTER", 4);
        ActivityController<ConfigActivity> controller = Robolectric.buildActivity(ConfigActivity.class).setup();
        ConfigActivity screen = controller.get();
        View promo = screen.findViewById(R.id.promoView);
        assertEquals(View.GONE, promo.getVisibility());
        String germanPrompt = "Would you help translate this watch face into German? Write us an e-mail.";
        assertNotEquals(germanPrompt, translationPrompt());

        // The first start downloads the config; the list of the developer's other faces follows it at once.
        LinearLayout others = screen.findViewById(R.id.moreWatchFaceDetailContainer);
        waitFor(() -> others.getChildCount() > 0);
        assertEquals(2, others.getChildCount());

        // Back on the screen: the promoted face (not this one) on the card, and the German call for translators.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, promo.getVisibility());
        assertEquals("Analog Sample", ((TextView) screen.findViewById(R.id.promoTitleTv)).getText().toString());
        assertEquals(germanPrompt, translationPrompt());
    }

    /** The message of the alert the screen shows last, or null. */
    private static String translationPrompt() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog instanceof AlertDialog && dialog.isShowing() ? dialog.findViewById(android.R.id.message) : null;
        return message == null ? null : message.getText().toString();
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
