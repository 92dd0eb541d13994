package bribevan.android.watchface.shared.model;

import android.graphics.Rect;

/**
 * A tap on the face kept while the lock screen is up, so it can be replayed after unlocking.
 * It is either an indicator (area, key and complication id), a shortcut (area and key) or an
 * action (a Runnable).
 */
public class PendingTouchIndicator {

    private Rect touchArea;
    private String key;
    private int complicationsId = -1;
    private boolean shortCutOnly;
    private Runnable runnable;

    public PendingTouchIndicator(Rect touchArea, String key, int complicationsId) {
        this.touchArea = touchArea;
        this.key = key;
        this.complicationsId = complicationsId;
    }

    public PendingTouchIndicator(Rect touchArea, String key) {
        this.touchArea = touchArea;
        this.key = key;
        this.shortCutOnly = true;
    }

    public PendingTouchIndicator(Runnable runnable) {
        this.runnable = runnable;
    }

    public Rect getTouchArea() {
        return touchArea;
    }

    public String getKey() {
        return key;
    }

    public int getComplicationsId() {
        return complicationsId;
    }

    public boolean isShortCutOnly() {
        return shortCutOnly;
    }

    public boolean isRunnableOnly() {
        return runnable != null;
    }

    public Runnable getRunnable() {
        return runnable;
    }
}
