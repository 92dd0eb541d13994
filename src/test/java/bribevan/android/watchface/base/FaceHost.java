/*
 * A JUnit rule that tests hold as a field. start must run first, because it sets app, face and
 * engine, which tap, texts and phonePuts all read. The phone side is modelled by a second Wearable
 * client: start registers a message listener that records paths into sentToPhone, and phonePuts
 * writes data items through a WearableAPIHelper it connects on first use. phoneConfig, phoneFit
 * and phoneWeather build DataMaps and pass them to phonePuts, which then lets the main looper run
 * so the items are delivered. Static instance fields of the listed manager classes are nulled by
 * reflection before the face starts and again in after.
 */
package bribevan.android.watchface.base;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.BatteryManager;
import android.os.Looper;
import android.support.wearable.watchface.WatchFaceService;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.google.gson.GsonBuilder;
import com.ustwo.clockwise.WearableAPIHelper;
import com.ustwo.clockwise.util.DataMapUtil;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import bribevan.android.watchface.base.util.AnimationManager;
import bribevan.android.watchface.base.util.DeviceManager;
import bribevan.android.watchface.base.util.FitManager;
import bribevan.android.watchface.base.util.LauncherManager;
import bribevan.android.watchface.base.util.WearBatteryManager;
import bribevan.android.watchface.base.util.WeatherManager;
import bribevan.android.watchface.shared.model.fit.BaseFitItem;
import bribevan.android.watchface.shared.model.fit.Fit7Day;
import bribevan.android.watchface.shared.model.fit.FitDayItem;
import bribevan.android.watchface.shared.model.fit.FitItem;
import bribevan.android.watchface.shared.model.weather.GenericForecastItem;
import bribevan.android.watchface.shared.model.weather.GenericWeatherItem;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test host: acts as the system and the phone around the watch face. It starts the face as the
 * system does (sticky battery state, service, engine on a 320 px round screen), taps and draws it,
 * and puts data items on the phone side of the data layer. Each test is a fresh process: the
 * project's singletons are dropped before the face starts and after the test.
 */
class FaceHost extends ExternalResource {

    /**
     * Set by start; it stays null until start is called.
     */
    Application app;
    RealWeatherRebornWatchFace face;
    WatchFaceService.Engine engine;
    /**
     * Created on the first phonePuts and reused for the rest of the test.
     */
    private WearableAPIHelper mPhone;
    /** Paths of the messages the watch sent to the phone. */
    final List<String> sentToPhone = new ArrayList<>();

    /**
     * When locationGranted is true, both fine and coarse location are granted before the face is
     * built.
     */
    void start(boolean locationGranted) {
        app = RuntimeEnvironment.getApplication();
        // Singletons are cleared before the service is created, so the face does not pick up
        // instances left from an earlier start.
        dropSingletons();
        if (locationGranted) {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        // A sticky broadcast stays available after it is sent, so a registerReceiver call for it
        // returns this intent. Battery is 80 of 100, discharging and unplugged; temperature is in
        // tenths of a degree Celsius, so 315 means 31.5 °C.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, 0).putExtra(BatteryManager.EXTRA_TEMPERATURE, 315));
        // This separate client stands for the phone. Its listener adds the path of each message it
        // receives.
        GoogleApiClient phone = new GoogleApiClient.Builder(app).addApi(Wearable.API).build();
        phone.connect();
        Wearable.MessageApi.addListener(phone, event -> sentToPhone.add(event.getPath()));
        // create() runs the service's onCreate before the engine is attached.
        face = Robolectric.buildService(RealWeatherRebornWatchFace.class).create().get();
        engine = face.attachEngine(320, 320, true, 0);
        // 500 ms of main-looper time lets the work posted during startup run.
        idle(500);
    }

    /**
     * JUnit calls this after each test, and FaceWeatherTest also calls it directly before it
     * restarts the face. face is not reset here, so a second call without a new start destroys the
     * same service again.
     */
    @Override
    protected void after() {
        if (face != null) {
            face.onDestroy();
        }
        dropSingletons();
    }

    /**
     * Clears only static fields whose declared type is exactly the class itself; a field declared
     * as a supertype or subtype is left alone. For a static final field, set throws
     * IllegalAccessException, which is turned into an AssertionError.
     */
    private static void dropSingletons() {
        try {
            for (Class<?> c : new Class<?>[]{ConfigManager.class, AnimationManager.class, WeatherManager.class, FitManager.class,
                    WearBatteryManager.class, LauncherManager.class, DeviceManager.class}) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) && f.getType() == c) {
                        f.setAccessible(true);
                        f.set(null, null);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    void idle(long millis) {
        // Advances the paused main looper's clock by millis and runs every task due within that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A tap of type 2, then time for the loader transition. */
    void tap(int x, int y) {
        if (!engine.dispatchTap(WatchFaceService.TAP_TYPE_TAP, x, y)) {
            throw new AssertionError("the face's style takes no taps");
        }
        idle(500);
    }

    /**
     * Reads the AnimationManager singleton, so this is meaningful only after start has created the
     * face.
     */
    int drawMode() {
        return AnimationManager.getInstance().getCurrentDrawMode();
    }

    /** Draws a frame as the engine does and returns every text the face drew on it. */
    List<String> texts() {
        TextCanvas canvas = new TextCanvas(Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888));
        // Calls onDraw directly with a canvas the same size as the engine's surface, so drawn
        // texts can be captured.
        engine.onDraw(canvas, new Rect(0, 0, 320, 320));
        return canvas.texts;
    }

    /**
     * Joins the texts with "|", for example ["A", "B"] becomes "A|B", for use as a readable
     * assertion message.
     */
    String text() {
        return String.join("|", texts());
    }

    /** The phone puts a data item, which the data layer carries to the watch. */
    void phonePuts(String path, DataMap dataMap) {
        if (mPhone == null) {
            // The callbacks do nothing; puts are made right after connect without waiting for a
            // callback.
            mPhone = new WearableAPIHelper(app, new WearableAPIHelper.WearableAPIHelperListener() {
                @Override
                public void onWearableAPIConnected(GoogleApiClient googleApiClient) {
                }

                @Override
                public void onWearableAPIConnectionSuspended(int cause) {
                }

                @Override
                public void onWearableAPIConnectionFailed(ConnectionResult connectionResult) {
                }

                @Override
                public void onNodeConnectionChanged(Node node, boolean isConnected) {
                }
            });
            mPhone.connect();
        }
        mPhone.putDataMap(path, dataMap, null);
        // 300 ms of looper time lets the data layer carry the item to the watch.
        idle(300);
    }

    /** The phone's settings screen changes one setting: its config item, as BaseConfigActivity puts it. */
    void phoneConfig(String key, Object value) {
        DataMap prefs = new DataMap();
        DataMapUtil.putObject(prefs, key, value);
        DataMap config = new DataMap();
        config.putDataMap("prefs", prefs);
        // The Wear data layer reports only items that changed, so a fresh timestamp makes even a
        // repeated setting arrive as a change.
        config.putLong("timestamp", System.currentTimeMillis());
        phonePuts("/WatchFace/Config/", config);
    }

    /** The phone's fit item as its listener service sends it: seven days of steps, calories and distance. */
    void phoneFit(float stepsPerDay) {
        // Calories default to a twentieth of the steps; for example, 8000 steps gives 400.
        phoneFit(stepsPerDay, stepsPerDay / 20);
    }

    void phoneFit(float stepsPerDay, float caloriesPerDay) {
        FitItem item = new FitItem();
        item.stepItem = week(BaseFitItem.UNIT_STEPS, BaseFitItem.CAT_STEPS, stepsPerDay);
        item.caloricItem = week(BaseFitItem.UNIT_CALORIES, BaseFitItem.CAT_CALORIES_BURNED, caloriesPerDay);
        // Distance is steps times 0.7; for example, 8000 steps gives 5600.
        item.distanceItem = week(BaseFitItem.UNIT_DISTANCE, BaseFitItem.CAT_DISTANCE, stepsPerDay * 0.7f);
        DataMap dataMap = new DataMap();
        // A fresh id on each call makes an otherwise identical item count as changed.
        dataMap.putLong("KEY_UPDATE_ID", System.currentTimeMillis());
        // Only fields marked with Gson's @Expose are serialized.
        dataMap.putString("KEY_FIT_JSON", new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(item));
        phonePuts("/WatchFace/FitInfo", dataMap);
    }

    private static Fit7Day week(String unit, String category, float value) {
        Fit7Day week = new Fit7Day(unit, category);
        FitDayItem[] days = new FitDayItem[7];
        // Day one starts six days ago, so the seventh day is the present moment; the days are
        // 86,400,000 ms apart.
        long day = System.currentTimeMillis() - 6 * 86400000L;
        for (int i = 0; i < 7; i++) {
            days[i] = new FitDayItem(unit, category);
            days[i].value = value;
            days[i].date = day + i * 86400000L;
        }
        // f1 holds the oldest day and f7 holds today.
        week.f1 = days[0]; week.f2 = days[1]; week.f3 = days[2]; week.f4 = days[3];
        week.f5 = days[4]; week.f6 = days[5]; week.f7 = days[6];
        return week;
    }

    /** The phone sends a weather item as its listener service does (gson of the exposed fields). */
    void phoneWeather(String location, double kelvin) {
        // now is in seconds: lastServerUpdate multiplies it back to milliseconds, while sunrise
        // and sunset stay in seconds, 3 hours either side.
        long now = System.currentTimeMillis() / 1000;
        GenericWeatherItem w = new GenericWeatherItem();
        w.location = location;
        w.temp = kelvin;
        // Minimum and maximum are 5 kelvin below and above the current temperature.
        w.tempMin = kelvin - 5;
        w.tempMax = kelvin + 5;
        w.lastServerUpdate = now * 1000;
        w.sunRise = now - 3 * 3600;
        w.sunSet = now + 3 * 3600;
        w.windSpeed = 5;
        w.windDir = 90;
        w.setIconInternal("10");
        GenericForecastItem[] f = new GenericForecastItem[14];
        for (int i = 0; i < 14; i++) {
            f[i] = new GenericForecastItem();
            f[i].temp = 280 + i;
            // The first seven entries are 3 hours apart (0 to 18 h); the last seven are a day
            // apart. For example, i = 9 gives now + 2 * 86,400 with a temperature of 289 K.
            f[i].fromVal = now + (i < 7 ? i * 3 * 3600L : (i - 7) * 86400L);
            // Icons alternate: even slots get "01" and odd slots get "10".
            f[i].setIconInternal(i % 2 == 0 ? "01" : "10");
        }
        w.f31 = f[0]; w.f32 = f[1]; w.f33 = f[2]; w.f34 = f[3]; w.f35 = f[4]; w.f36 = f[5]; w.f37 = f[6];
        w.f71 = f[7]; w.f72 = f[8]; w.f73 = f[9]; w.f74 = f[10]; w.f75 = f[11]; w.f76 = f[12]; w.f77 = f[13];
        DataMap dataMap = new DataMap();
        dataMap.putLong("KEY_UPDATE_ID", System.currentTimeMillis());
        dataMap.putString("KEY_WEATHER_JSON", new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(w));
        phonePuts("/WatchFace/WeatherInfo", dataMap);
    }

    /** A canvas on a bitmap that also keeps the texts drawn on it. */
    static class TextCanvas extends Canvas {
        /**
         * Filled by the overrides below. Each one records the visible text and then still calls
         * super, so the bitmap's pixels are drawn as usual.
         */
        final List<String> texts = new ArrayList<>();

        TextCanvas(Bitmap bitmap) {
            super(bitmap);
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
            super.drawText(text, x, y, paint);
        }

        @Override
        public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
            texts.add(text.subSequence(start, end).toString());
            super.drawText(text, start, end, x, y, paint);
        }

        @Override
        public void drawText(char[] text, int index, int count, float x, float y, Paint paint) {
            texts.add(new String(text, index, count));
            super.drawText(text, index, count, x, y, paint);
        }

        @Override
        public void drawTextRun(CharSequence text, int start, int end, int contextStart, int contextEnd, float x, float y, boolean isRtl, Paint paint) {
            // Only start to end is recorded; the context range is used just for shaping.
            texts.add(text.subSequence(start, end).toString());
            super.drawTextRun(text, start, end, contextStart, contextEnd, x, y, isRtl, paint);
        }
    }
}
