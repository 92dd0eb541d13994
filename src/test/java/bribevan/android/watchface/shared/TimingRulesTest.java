package bribevan.android.watchface.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import bribevan.android.watchface.base.App;
import bribevan.android.watchface.shared.model.LastUpdateChecker;
import bribevan.android.watchface.shared.util.SlidingExpirationManager;
import bribevan.android.watchface.shared.util.SyncManager;

/**
 * The timing rules both apps rest on: which side sends its settings on a resync, when a cached
 * download (mediation config, photos) counts as stale, and how often the phone asks the watch for
 * its packages.
 */
@RunWith(RobolectricTestRunner.class)
public class TimingRulesTest {

    private static final long T0 = 1_700_000_000_000L;

    @After
    public void restoreClock() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void newerSideSendsOnlyWhenMoreThanTenSecondsAhead() {
        final List<long[]> results = new ArrayList<>();
        SyncManager.OnSyncListener listener = new SyncManager.OnSyncListener() {
            @Override
            public void onSyncCompareResult(int direction, long timeStamp) {
                results.add(new long[]{direction, timeStamp});
            }
        };
        SyncManager sync = SyncManager.gi();
        sync.addOnSyncListener(listener);
        try {
            // the phone compares, as CompanionListenerService does on /WatchFace/ConfigResync
            sync.setSyncContext(SyncManager.SYNC_CONTEXT_PHONE);
            assertSync(sync, results, T0 + 15_000, T0, SyncManager.SYNC_PHONE_TO_WATCH, T0 + 15_000);
            assertSync(sync, results, T0, T0 + 11_000, SyncManager.SYNC_WATCH_TO_PHONE, T0 + 11_000);
            // exactly 10 s apart, either way round: nobody sends, both hear the newer time
            assertSync(sync, results, T0 + 10_000, T0, SyncManager.SYNC_NO_SYNC, T0 + 10_000);
            assertSync(sync, results, T0, T0 + 10_000, SyncManager.SYNC_NO_SYNC, T0 + 10_000);
            // a side that never synced receives
            assertSync(sync, results, 0, T0, SyncManager.SYNC_WATCH_TO_PHONE, T0);
            assertSync(sync, results, T0, 0, SyncManager.SYNC_PHONE_TO_WATCH, T0);
            // neither synced: the side that compares sends
            assertSync(sync, results, 0, 0, SyncManager.SYNC_PHONE_TO_WATCH, 0);
            sync.setSyncContext(SyncManager.SYNC_CONTEXT_WATCH);
            assertSync(sync, results, 0, 0, SyncManager.SYNC_WATCH_TO_PHONE, 0);
        } finally {
            sync.removeOnSyncListener(listener);
        }
    }

    private static void assertSync(SyncManager sync, List<long[]> results, long phone, long watch,
                                   int direction, long timeStamp) {
        results.clear();
        sync.compareSync(phone, watch);
        assertEquals("results for phone " + phone + " watch " + watch, 1, results.size());
        assertEquals("direction for phone " + phone + " watch " + watch, direction, results.get(0)[0]);
        assertEquals(timeStamp, results.get(0)[1]);
    }

    @Test
    public void slidingExpiryMovesWithEachSlideAndFiresOncePastIt() {
        Context ctx = RuntimeEnvironment.getApplication();
        DateTimeUtils.setCurrentMillisFixed(T0);
        SlidingExpirationManager sem = new SlidingExpirationManager(ctx, "testKey", "testValue", 2,
                SlidingExpirationManager.HOUR);

        // nothing stored yet: stale, so the first resume downloads
        assertTrue(sem.isExpired());
        assertEquals(SlidingExpirationManager.INVALID_OR_DEFAULT_VALUE, sem.getExpirationValue());

        sem.slideExpiration("v1");
        assertFalse(sem.isExpired());
        assertEquals(T0 + 2 * SlidingExpirationManager.HOUR, sem.getTimeOfExpirationValue());

        // a slide an hour later keeps the value and pushes the expiry to two hours from then
        DateTimeUtils.setCurrentMillisFixed(T0 + SlidingExpirationManager.HOUR);
        sem.slideExpiration();
        assertEquals("v1", sem.getExpirationValue());
        DateTimeUtils.setCurrentMillisFixed(T0 + 3 * SlidingExpirationManager.HOUR);
        assertFalse(sem.isExpired());

        // the next start's manager (keys in any case) sees the stored expiry and value
        SlidingExpirationManager next = new SlidingExpirationManager(ctx, "TESTKEY", "TESTVALUE", 2,
                SlidingExpirationManager.HOUR);
        assertFalse(next.isExpired());
        assertEquals("v1", next.getExpirationValue());

        // polling: nothing while fresh, one call once past the expiry, then it stops
        final int[] fired = {0};
        sem.setOnExpiredListener(new SlidingExpirationManager.OnExpiredListener() {
            @Override
            public void onExpired(SlidingExpirationManager manager) {
                fired[0]++;
            }
        });
        assertTrue(sem.startExpirationCheck());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, fired[0]);
        DateTimeUtils.setCurrentMillisFixed(T0 + 3 * SlidingExpirationManager.HOUR + 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, fired[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, fired[0]);
    }

    @Test
    public void watchPackagesAreAskedForAtMostOncePerWindow() throws InterruptedException {
        LastUpdateChecker packages = App.getInstance().getPackagesChecker();
        assertTrue(packages.isExpired());
        assertFalse(packages.isExpired());

        LastUpdateChecker shortWindow = new LastUpdateChecker("short", 50);
        assertTrue(shortWindow.isExpired());
        assertFalse(shortWindow.isExpired());
        Thread.sleep(80);
        assertTrue(shortWindow.isExpired());
        assertFalse(shortWindow.isExpired());
    }
}
