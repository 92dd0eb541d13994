package bribevan.android.watchface.shared.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.text.TextUtils;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.RealWeatherRebornWatchFace;
import bribevan.android.watchface.base.activity.ConfigActivity;
import bribevan.android.watchface.base.activity.WearConfigActivity;
import bribevan.android.watchface.base.adapter.GeoNameAutoCompleteAdpater;
import bribevan.android.watchface.shared.api.ApiConfig;
import bribevan.android.watchface.shared.model.weather.GenericWeatherItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.time.Duration;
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
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OutsideServerJobsTest {

    private LocalServers mServers;
    private Context mContext;
    private final Locale mLocale = Locale.getDefault();
    private static final File LOG_BUFFER = new File("target/logcat-buffer.txt");
    private RealWeatherRebornWatchFace mFace;
    private PrintStream mPreviousLogStream;

    @Before
    public void startLocalServers() throws Exception {
        mServers = new LocalServers();
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, mServers.start());
        mContext = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopLocalServers() {
        if (mFace != null) {
            mFace.onDestroy();
            ShadowLog.stream.close();
            ShadowLog.stream = mPreviousLogStream;
            LOG_BUFFER.delete();
        }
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
        // The phone's language is German; number and date formats stay as they were, since the
        // project's formatters are static and would keep German ones for later tests.
        Locale.setDefault(Locale.GERMANY);
        Locale.setDefault(Locale.Category.FORMAT, mLocale);
        Locale.setDefault(Locale.Category.DISPLAY, mLocale);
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
    public void watchLogSentToThePhoneReachesTheLogSink() throws Exception {
        startFace();
        ConfigActivity screen = Robolectric.buildActivity(ConfigActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The user sends the log to the developer and agrees to the policy; the phone asks the
        // watch for its log, adds its own and posts both under a new tag, which the screen shows.
        shadowOf((View) screen.findViewById(R.id.sendLogBtn)).checkedPerformClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        TextView shownTag = screen.findViewById(R.id.logTag);
        waitFor(() -> shownTag.getText().length() > 0);
        String tag = shownTag.getText().toString();
        assertEquals(tag, Prefs.getString("KEY_LAST_LOG_TAG", ""));

        List<String> logs = mServers.getLogs(tag);
        assertEquals(1, logs.size());
        String[] watchThenPhone = logs.get(0).split("\n--------------(?=[VDIWE]/)");
        assertEquals(2, watchThenPhone.length);
        assertTrue(watchThenPhone[0].contains("PHONE DEVICE") && watchThenPhone[0].contains("onMessageReceived /WatchFace/GetLogFromWatchRequest"));
        assertFalse(watchThenPhone[0].contains("data from watch received"));
        assertTrue(watchThenPhone[1].contains("data from watch received"));
    }

    @Test
    public void watchLogSentFromTheWatchSettingsReachesTheLogSink() throws Exception {
        startFace();
        WearConfigActivity menu = Robolectric.buildActivity(WearConfigActivity.class).setup().get();
        shadowOf((View) menu.findViewById(R.id.sendLogConfig)).checkedPerformClick();
        // The menu stores the tag it was told and shows it in a message.
        waitFor(() -> !TextUtils.isEmpty(Prefs.getString("KEY_LAST_LOG_TAG", "")) && ShadowToast.getTextOfLatestToast() != null);
        String tag = Prefs.getString("KEY_LAST_LOG_TAG", "");
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains(tag));

        List<String> logs = mServers.getLogs(tag);
        assertEquals(1, logs.size());
        assertTrue(logs.get(0).contains("WATCH LOG ONLY") && logs.get(0).contains("ConfigurableConnectedWatchFace onCreate"));
    }

    /**
     * Acting as the devices: the log buffer that the logcat stand-in (stubs/bin) dumps, the
     * battery state, and the watch face running.
     */
    private void startFace() throws Exception {
        mPreviousLogStream = ShadowLog.stream;
        ShadowLog.stream = new PrintStream(new FileOutputStream(LOG_BUFFER), true);
        mContext.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
        mFace = Robolectric.buildService(RealWeatherRebornWatchFace.class).create().get();
        mFace.attachEngine(320, 320, true, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
    //endregion

    /** Runs the main looper (its clock too) until done, for at most 30 s. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
