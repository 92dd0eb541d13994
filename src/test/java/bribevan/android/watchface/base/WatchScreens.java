package bribevan.android.watchface.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.support.wearable.watchface.WatchFaceService;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.Wearable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Drives the watch's settings screens as the user and the system would (test helper). */
final class WatchScreens {

    private WatchScreens() {
    }

    /** A fresh store: screens and faces of earlier tests no longer listen; no screen may start undeclared. */
    static void reset() {
        // The system keeps the battery state as a sticky broadcast.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
        ConfigManager.getInstance().mListeners.clear();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts a screen as the system does; the changelog it may open on its own is let go. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle(400);
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
            // only the changelog starts by itself
        }
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the same start, seen as a plain one
        }
        return activity;
    }

    static <T extends Activity> T open(Class<T> cls) throws Exception {
        return open(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Taps a view and returns the screen it started, or null. */
    static ShadowActivity.IntentForResult tap(Activity activity, int viewId) {
        View view = activity.findViewById(viewId);
        assertNotNull(view);
        view.performClick();
        idle(400);
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** Taps the list row with this title. */
    static void tapRow(Activity list, String title) {
        RecyclerView recycler = list.findViewById(R.id.listRecyclerView);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        recycler.layout(0, 0, 320, recycler.getMeasuredHeight());
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            TextView text = row.findViewById(R.id.title);
            if (text != null && title.contentEquals(text.getText())) {
                row.performClick();
                idle(400);
                return;
            }
        }
        fail("no row " + title);
    }

    /** Opens the screen the caller asked for, lets act run on it, and hands its answer back. */
    static Activity answer(Activity caller, ShadowActivity.IntentForResult request, ScreenAction act) throws Exception {
        Activity screen = open(request.intent);
        act.run(screen);
        assertEquals(true, screen.isFinishing());
        ShadowActivity shadow = shadowOf(screen);
        shadowOf(caller).receiveResult(request.intent, shadow.getResultCode(), shadow.getResultIntent());
        idle(100);
        return screen;
    }

    interface ScreenAction {
        void run(Activity screen) throws Exception;
    }

    /** The "prefs" maps that reach the phone on /WatchFace/ConfigWear2Mobile/, as the companion sees them. */
    static List<DataMap> phoneInbox() {
        final List<DataMap> inbox = new ArrayList<>();
        GoogleApiClient phone = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication()).addApi(Wearable.API).build();
        phone.connect();
        idle(10);
        Wearable.DataApi.addListener(phone, events -> {
            for (DataEvent event : events) {
                if ("/WatchFace/ConfigWear2Mobile/".equals(event.getDataItem().getUri().getPath())) {
                    inbox.add(DataMapItem.fromDataItem(event.getDataItem()).getDataMap().getDataMap("prefs"));
                }
            }
        });
        return inbox;
    }

    /** Starts the face as the system does (and as the program's start does). */
    static WatchFaceService.Engine startFace() {
        RealWeatherRebornWatchFace face = Robolectric.buildService(RealWeatherRebornWatchFace.class).create().get();
        WatchFaceService.Engine engine = face.attachEngine(320, 320, true, 0);
        idle(1000);
        return engine;
    }

    /** Buys premium on the menu as the user does; only tests let the billing stand-in answer paid. */
    static void buyPremium(Activity menu) {
        BillingClient.sAnswerPaidForTests = true;
        tap(menu, R.id.remotePremiumButton);
        idle(1000);
    }
}
