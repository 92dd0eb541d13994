/*
 * Decides which side of a phone–watch pair holds newer data by comparing two millisecond
 * timestamps and broadcasts that direction to registered listeners. Callers reach a lazily created
 * shared instance through gi(), set whether it runs on the phone or the watch, and then call
 * compareSync. A zero timestamp means that side has no data, and differences of ten seconds or
 * less produce SYNC_NO_SYNC.
 */
package bribevan.android.watchface.shared.util;

import bribevan.android.watchface.shared.Const;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Seconds;

public class SyncManager {
    public static final String TAG = "SyncManager";
    /**
     * Direction codes passed to listeners; the context codes only matter when both timestamps are
     * zero.
     */
    public static final int SYNC_NO_SYNC = 999;
    public static final int SYNC_PHONE_TO_WATCH = 1000;
    public static final int SYNC_WATCH_TO_PHONE = 1001;
    public static final int SYNC_CONTEXT_WATCH = 5000;
    public static final int SYNC_CONTEXT_PHONE = 5001;

    public static final String SYNC_LAST_TIME_STAMP_KEY = "SYNC_LAST_TIME_STAMP_KEY";
    public static final String SYNC_LAST_TIME_STAMP_MESSAGE = "SYNC_LAST_TIME_STAMP_MESSAGE";

    private static SyncManager instance;

    private int mSyncContext;
    protected List<OnSyncListener> mListeners = new ArrayList<OnSyncListener>();

    public interface OnSyncListener {
        public void onSyncCompareResult(int direction, long timeStamp);
    }

    public void addOnSyncListener(OnSyncListener sl) {
        mListeners.add(sl);
    }

    public void removeOnSyncListener(OnSyncListener sl) {
        mListeners.remove(sl);
    }

    /**
     * Creates the instance on first call without locking.
     */
    public static SyncManager gi() {
        if (instance == null) instance = new SyncManager();
        return instance;
    }

    public void setSyncContext(int context) {
        this.mSyncContext = context;
    }

    /**
     * For example, phone 100000 and watch 80000 are 20 s apart, which is more than 10, so the
     * result is PHONE_TO_WATCH. Phone 85000 and watch 80000 are 5 s apart, so the result stays
     * NO_SYNC, as it does for equal non-zero stamps.
     */
    public void compareSync(long phoneTimeStamp, long watchTimeStamp) {

        final int minDiffSec = 10;
        int syncDirection = SYNC_NO_SYNC;

        // When neither side has data, the side that is not the phone pushes; an unset context (0)
        // counts as the watch.
        if (phoneTimeStamp == 0 && watchTimeStamp == 0) {
            if (mSyncContext != SYNC_CONTEXT_PHONE) {
                syncDirection = SYNC_WATCH_TO_PHONE;
            } else {
                syncDirection = SYNC_PHONE_TO_WATCH;
            }
        } else if (phoneTimeStamp >= 0 && watchTimeStamp == 0) {
            syncDirection = SYNC_PHONE_TO_WATCH;
        } else if (phoneTimeStamp == 0 && watchTimeStamp >= 0) {
            syncDirection = SYNC_WATCH_TO_PHONE;
        } else if (phoneTimeStamp > watchTimeStamp) {
            Seconds secondsBetween = Seconds.secondsBetween(new DateTime(watchTimeStamp), new DateTime(phoneTimeStamp));
            boolean diffIsGreater = secondsBetween.getSeconds() > minDiffSec;
            if (diffIsGreater)
                syncDirection = SYNC_PHONE_TO_WATCH;
        } else if (phoneTimeStamp < watchTimeStamp) {
            Seconds secondsBetween = Seconds.secondsBetween(new DateTime(phoneTimeStamp), new DateTime(watchTimeStamp));
            boolean diffIsGreater = secondsBetween.getSeconds() > minDiffSec;
            if (diffIsGreater)
                syncDirection = SYNC_WATCH_TO_PHONE;
        }

        // Recomputed only for the log line and does not affect the decision.
        Seconds secondsBetween = Seconds.secondsBetween(new DateTime(Math.min(phoneTimeStamp, watchTimeStamp)), new DateTime(Math.max(phoneTimeStamp, watchTimeStamp)));
        logMessage("compareSync() phoneTimeStamp:"+phoneTimeStamp + " watchTimeStamp:"+watchTimeStamp + " secondsBetween:"+secondsBetween.getSeconds()
                        +" minDiffSec:"+minDiffSec + " secondsBetween > minDiffSec"+(secondsBetween.getSeconds() > minDiffSec)
                        + " syncDirection:"+syncDirection
        );

        if (mListeners != null && mListeners != null && mListeners.size() > 0) {
            // Every listener receives the newer of the two timestamps. Listeners must not add or
            // remove themselves during the callback, because the loop iterates the live list.
            for (OnSyncListener listener : mListeners) {
                long ts = Math.max(phoneTimeStamp, watchTimeStamp);
                listener.onSyncCompareResult(syncDirection, ts);
            }
        }
    }

    private void logMessage(String message) {
        Const.logD(message, TAG);
    }

}
