/*
 * Records elapsed-realtime timestamps with labels and writes each interval and the total to the
 * debug log. Call start or reset first: that clears both lists and records the unlabeled base
 * split. Then call addSplit after each step and dumpToLog at the end. When disabled, all three are
 * no-ops.
 */
package bribevan.android.watchface.shared.util;

import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;

public class TimeLogger {
    /**
     * Parallel lists; index i of the labels names the step that ended at split i.
     */
    ArrayList<Long> mSplits;
    ArrayList<String> mSplitLabels;
    private String mTag;
    private String mLabel;
    private boolean mDisabled = false;

    public String getMethod() {
        return mLabel;
    }

    public void start(String label){
        reset("H_WF", label);
    }

    public void reset(String tag, String label) {
        mTag = tag;
        mLabel = label;
        reset();
    }

    public void reset() {
        if (mDisabled) return;

        if (mSplits == null) {
            mSplits = new ArrayList<>();
        } else {
            mSplits.clear();
            mSplitLabels.clear();
        }
        if (mSplitLabels == null) {
            mSplitLabels = new ArrayList<>();
        } else {
            mSplitLabels.clear();
        }
        // The base split that all intervals and the total are measured from.
        addSplit(null);
    }

    public void addSplit(String splitLabel) {
        if (mDisabled) return;
        // elapsedRealtime keeps counting while the device is asleep and is unaffected by
        // wall-clock changes.
        long now = SystemClock.elapsedRealtime();
        mSplits.add(now);
        mSplitLabels.add(splitLabel);
    }

    /**
     * With splits 100, 130 and 180 labelled null, a and b, this logs "30 ms, a", "50 ms, b" and a
     * total of 80 ms. Errors such as calling it before any reset are caught and logged.
     */
    public void dumpToLog() {
        if (mDisabled) return;

        Log.d(mTag, mLabel + ": begin");
        try {
            long first = mSplits.get(0);
            long now = first;
            for (int i = 1; i < mSplits.size(); i++) {
                now = mSplits.get(i);
                String splitLabel = mSplitLabels.get(i);
                long prev = mSplits.get(i - 1);
                Log.d(mTag, mLabel + ":      " + (now - prev) + " ms, " + splitLabel);
            }
            long total = now - first;

            Log.d(mTag, mLabel + ": end, " + total + " ms");

        } catch (Exception e) {
            Log.e(mTag, "TimeLogger.dumpToLog() error:" + e.getMessage());
        }
    }

    public void setDisabled(boolean mDisabled) {
        this.mDisabled = mDisabled;
    }
}
