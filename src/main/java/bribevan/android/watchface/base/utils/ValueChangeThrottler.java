package bribevan.android.watchface.base.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds back a value that changes quickly, such as a seek bar being dragged, and hands on only the
 * last one, once no change came for the given delay. The listener is called on the main thread.
 */
public class ValueChangeThrottler {

    public interface OnValueChangedFinishedListener {
        void onValueChangedFinished(int requestCode, int newValue);
    }

    private final long mDelayMs;
    private final OnValueChangedFinishedListener mListener;
    private final int mRequestCode;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mLastIntValue;

    private final Runnable mFinishedRunnable = new Runnable() {
        @Override
        public void run() {
            if (mListener != null) {
                mListener.onValueChangedFinished(mRequestCode, mLastIntValue);
            }
        }
    };

    public ValueChangeThrottler(long delayMs, OnValueChangedFinishedListener listener, int requestCode) {
        mDelayMs = delayMs;
        mListener = listener;
        mRequestCode = requestCode;
    }

    /**
     * Each call restarts the delay, so the listener gets only the value set last.
     */
    public void setLastIntValue(int value) {
        mLastIntValue = value;
        mHandler.removeCallbacks(mFinishedRunnable);
        mHandler.postDelayed(mFinishedRunnable, mDelayMs);
    }

    public int getRequestCode() {
        return mRequestCode;
    }
}
