package bribevan.android.watchface.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.BatteryManager;
import android.os.Looper;
import android.support.wearable.watchface.WatchFaceService;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the watch face as the system does (sticky battery state, service, engine on a round
 * 320x320 screen) and drives it as the wearer does: taps of type 2 on the 320-unit dial.
 */
public abstract class FaceTestBase {

    /** The project's singletons live as long as the process; each test starts a fresh process. */
    private static final String[] SINGLETONS = {
            "bribevan.android.watchface.base.ConfigManager",
            "bribevan.android.watchface.base.utils.ConfigManager",
            "bribevan.android.watchface.base.utils.ActionManager",
            "bribevan.android.watchface.base.util.AnimationManager",
            "bribevan.android.watchface.base.util.LauncherManager",
            "bribevan.android.watchface.base.util.DeviceManager",
            "bribevan.android.watchface.base.util.FitManager",
            "bribevan.android.watchface.base.util.WearBatteryManager",
            "bribevan.android.watchface.base.util.WeatherManager",
            "bribevan.android.watchface.shared.util.SyncManager"};

    protected ServiceController<RealWeatherRebornWatchFace> mController;
    protected RealWeatherRebornWatchFace mFace;
    protected WatchFaceService.Engine mEngine;

    @Before
    public void resetProcess() throws Exception {
        for (String name : SINGLETONS) {
            Field field = Class.forName(name).getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    @After
    public void stopFace() {
        if (mController != null) {
            mController.destroy();
        }
    }

    protected void startFace() {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
        mController = Robolectric.buildService(RealWeatherRebornWatchFace.class).create();
        mFace = mController.get();
        mEngine = mFace.attachEngine(320, 320, true, 0);
        idle();
    }

    /** Lets the face's ticks, page animations and data-layer deliveries run for two seconds. */
    protected void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    protected boolean tap(int x, int y) {
        boolean delivered = mEngine.dispatchTap(WatchFaceService.TAP_TYPE_TAP, x, y);
        idle();
        return delivered;
    }

    protected Bitmap frame() {
        return mEngine.drawFrame();
    }

    /** Mean brightness (0-255) of the pixels in a box around a point of the frame. */
    protected static int brightness(Bitmap frame, int x, int y, int half) {
        long sum = 0;
        int count = 0;
        for (int i = x - half; i <= x + half; i++) {
            for (int j = y - half; j <= y + half; j++) {
                int c = frame.getPixel(i, j);
                sum += (Color.red(c) + Color.green(c) + Color.blue(c)) / 3;
                count++;
            }
        }
        return (int) (sum / count);
    }

    /** The texts one frame of the face draws. */
    protected List<String> drawnTexts() {
        final List<String> texts = new ArrayList<>();
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        };
        mFace.onDraw(canvas);
        return texts;
    }

    /** The activity the face started last, or null; earlier ones are dropped. */
    protected Intent lastStartedActivity() {
        Intent last = null;
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            last = next;
        }
        return last;
    }
}
