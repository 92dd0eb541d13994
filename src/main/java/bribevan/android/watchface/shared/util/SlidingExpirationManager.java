/*
 * Keeps a sliding expiry time and an associated string value in one private SharedPreferences
 * file, under keys made of the shared prefix plus an uppercased key. Each slide stores the current
 * UTC time plus the configured window as the new deadline. A one-second polling loop on a Handler
 * compares that deadline with the clock and calls the listener once it has passed. Two managers
 * built with the same keys read and write the same entries, so they share one deadline.
 */
package bribevan.android.watchface.shared.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class SlidingExpirationManager {
    private static final String PREFIX = "SLIDING_EXPIRATION_";
    public static final String INVALID_OR_DEFAULT_VALUE = "INVALID_OR_DEFAULT_VALUE";
    public static final int INVALID_VALUE = -12987;

    /**
     * Millisecond unit multipliers for the constructor's unit argument, e.g. time 2 with unit HOUR
     * gives a 7,200,000 ms window.
     */
    public static final int SECOND = 1000;
    public static final int MINUTE = SECOND * 60;
    public static final int HOUR = MINUTE * 60;
    public static final int DAY = HOUR * 24;

    private static final String TAG = "SlidingExpirationManager";

    private String mTimeKey;
    private String mExValueKey;
    private OnExpiredListener mListener;
    private Context mCtx;
    private long mMaxTime;
    private SharedPreferences mPrefs;
    private boolean mIsLoggingEnabled;
    private Handler mHandler;
    private int mUnit;
    /**
     * Each run checks the deadline once; checkExpiration reposts this same instance, so
     * removeCallbacks can cancel the pending poll.
     */
    private Runnable mTimeRunnable = new Runnable() {
        @Override
        public void run() {
            checkExpiration();
        }
    };

    public interface OnExpiredListener {
        void onExpired(SlidingExpirationManager sem);
    }

    /**
     * Removes every key in the shared preferences file, including those of all other managers.
     */
    public static void clearAllSncPrefs(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFIX, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Stores the current time under the prefix plus the key exactly as passed, which makes that
     * deadline already due; the constructor uppercases its keys, so this matches a manager only
     * when the key is given in upper case.
     */
    public static void clearAllSncPrefsFor(Context context, String key) {
        DateTime now = new DateTime(DateTimeZone.UTC);
        SharedPreferences prefs = context.getSharedPreferences(PREFIX, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(String.format("%s%s", PREFIX, key), now.getMillis());
        editor.commit();
    }

    /**
     * The window is computed in int arithmetic before it is stored as a long. new Handler() binds
     * to the calling thread's Looper, so polling runs on that thread.
     */
    public SlidingExpirationManager(Context ctx, String exKey, String exValKey, int time, int unit) {
        this.mTimeKey = exKey.toUpperCase();
        this.mExValueKey = exValKey.toUpperCase();
        this.mCtx = ctx;
        this.mUnit = unit;
        this.mMaxTime = time * unit;
        this.mPrefs = ctx.getSharedPreferences(PREFIX, Context.MODE_PRIVATE);
        this.mHandler = new Handler();
        this.mIsLoggingEnabled = false;
    }

    public void setOnExpiredListener(OnExpiredListener listener) {
        mListener = listener;
    }

    /**
     * Needs a listener first; otherwise nothing starts and false is returned. The first check runs
     * synchronously on the caller's thread, and later checks are posted every second until expiry.
     */
    public boolean startExpirationCheck() {
        boolean isSuccess = false;
        if (mListener != null) {
            mTimeRunnable.run();
            isSuccess = true;
        }
        return isSuccess;
    }

    public void stopExpirationCheck() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mTimeRunnable);
        }
    }

    public String getExpirationValue() {
        String val = mPrefs.getString(String.format("%s%s", PREFIX, mExValueKey), INVALID_OR_DEFAULT_VALUE);
        logMessage(String.format("%s %s", "getExpirationValue", String.valueOf(val)));
        return val;
    }

    /**
     * Returns INVALID_VALUE when no deadline has ever been stored, which isExpired treats as
     * expired.
     */
    public long getTimeOfExpirationValue() {
        long val = mPrefs.getLong(String.format("%s%s", PREFIX, mTimeKey), INVALID_VALUE);
        logMessage(String.format("%s %s", "getTimeOfExpirationValue", String.valueOf(val)));
        return val;
    }

    /**
     * Returns the absolute distance to the deadline in whole seconds. With a deadline 5000 ms
     * ahead, the difference is -5000/1000 = -5, which is flipped to 5 and logged as "left to
     * expire".
     */
    public long getTimeToExpireValue() {
        long diff = ((now() - getTimeOfExpirationValue()) / SECOND);
        String msg = "left to expire";
        if (diff > 0) {
            msg = "after expiration";
        } else {
            diff = diff * -1;
        }
        logMessage(String.format("%s %s second %s", "getTimeToExpireValue", String.valueOf(diff), msg));
        return diff;
    }

    public boolean isExpired() {
        boolean isExpired;
        if (getTimeOfExpirationValue() == INVALID_VALUE) {
            isExpired = true;
        } else {
            // Strict comparison, so a deadline equal to the current millisecond still counts as
            // live.
            isExpired = (now() > getTimeOfExpirationValue()) ? true : false;
            // Called only for its log output; the result is discarded.
            getTimeToExpireValue();
        }
        logMessage(String.format("%s %s", "isExpired", String.valueOf(isExpired)));
        return isExpired;
    }

    public void slideExpiration() {
        slideExpiration(getExpirationValue());
    }

    /**
     * Removing the pending poll before restarting avoids two polling chains running at once.
     */
    public void slideExpirationAndRestartExpirationCheck() {
        slideExpiration(getExpirationValue());
        stopExpirationCheck();
        startExpirationCheck();
    }

    public void slideExpiration(String value) {
        DateTime now = new DateTime(DateTimeZone.UTC);
        SharedPreferences.Editor editor = mPrefs.edit();
        // The new deadline is the current time plus the window, which restarts the full window on
        // every slide.
        editor.putLong(String.format("%s%s", PREFIX, mTimeKey), now.getMillis() + mMaxTime);
        editor.putString(String.format("%s%s", PREFIX, mExValueKey), value);
        editor.commit();
    }

    /**
     * Sets the deadline to now and notifies the listener directly instead of waiting for the next
     * poll.
     */
    public void expire() {
        DateTime now = new DateTime(DateTimeZone.UTC);
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putLong(String.format("%s%s", PREFIX, mTimeKey), now.getMillis());
        editor.commit();

        stopExpirationCheck();
        if (mListener != null) {
            mListener.onExpired(this);
        }
    }


    private long now() {
        return new DateTime(DateTimeZone.UTC).getMillis();
    }

    /**
     * Stops rescheduling once expired, so the listener is called at most once per started polling
     * chain.
     */
    private void checkExpiration() {
        if (isExpired()) {
            if (mListener != null) {
                mListener.onExpired(this);
            }
        } else {
            if (mHandler != null && mTimeRunnable != null) {
                mHandler.postDelayed(mTimeRunnable, SECOND);
            }
        }
    }

    private void logMessage(String msg) {
        if (mIsLoggingEnabled) {
            String tag = String.format("%s.%s: %s", "H_WF", TAG, this.mExValueKey);
            Log.d(tag, msg);
        }
    }

    public void setIsLoggingEnabled(boolean isLoggingEnabled) {
        this.mIsLoggingEnabled = isLoggingEnabled;
    }
}
