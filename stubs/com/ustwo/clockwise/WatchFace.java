// Stand-in for com.ustwo.clockwise.WatchFace (the clockwise watch-face library, not served; the
// project used a modified copy). Written from the project's callers: the base of the project's
// watch face (a Service on the WatchFaceService stand-in). Its engine keeps the time, shape, size
// and display mode, and calls the face's hooks:
// - onLayout(shape, screen bounds, insets) when the surface is made or changes;
// - onTimeChanged(old, new) on every update: at getInteractiveModeUpdateRate() while interactive
//   and visible, once a minute in ambient, and when the face becomes visible or changes mode;
//   on24HourFormatChanged(boolean) first when the system setting flipped;
// - onWatchModeChanged(mode) from ambient / low-bit / burn-in changes;
// - onDraw(Canvas) for each frame, onTapCommand(...) for taps;
// - onVisibilityChanged(boolean), onUnreadCountChanged(int), onNotificationCountChanged(int),
//   onComplicationDataUpdate(int, ComplicationData) as the system reports them;
// a peek card's position goes to mPeekCardBounds; mIsMoto360 is a round screen with a chin.
package com.ustwo.clockwise;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.wearable.complications.ComplicationData;
import android.support.wearable.watchface.WatchFaceService;
import android.support.wearable.watchface.WatchFaceStyle;
import android.text.format.DateFormat;
import android.view.WindowInsets;

import java.util.TimeZone;

public abstract class WatchFace extends WatchFaceService {

    protected WatchFaceService.Engine mWatchFaceEngine;
    protected Rect mPeekCardBounds;
    protected boolean mIsMoto360;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final WatchFaceTime mPreviousTime = new WatchFaceTime();
    private final WatchFaceTime mLatestTime = new WatchFaceTime();
    private WatchShape mWatchShape = WatchShape.UNKNOWN;
    private WatchMode mCurrentWatchMode = WatchMode.INTERACTIVE;
    private boolean mLowBitAmbient;
    private boolean mBurnInProtection;
    private boolean mIs24HourFormat;
    private int mWidth;
    private int mHeight;

    private final Runnable mTimeUpdater = new Runnable() {
        @Override
        public void run() {
            updateTime();
            invalidate();
            scheduleTimeUpdate();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        mIs24HourFormat = DateFormat.is24HourFormat(this);
        mLatestTime.setToNow();
        mPreviousTime.set(mLatestTime);
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(mTimeUpdater);
        super.onDestroy();
    }

    @Override
    public Engine onCreateEngine() {
        mWatchFaceEngine = new WatchFaceEngine();
        return mWatchFaceEngine;
    }

    //region Hooks
    protected abstract void onDraw(Canvas canvas);

    protected void onLayout(WatchShape shape, Rect screenBounds, WindowInsets screenInsets) {
    }

    protected void onTimeChanged(WatchFaceTime oldTime, WatchFaceTime newTime) {
    }

    protected void onWatchModeChanged(WatchMode watchMode) {
    }

    protected void on24HourFormatChanged(boolean is24HourFormat) {
    }

    protected void onTapCommand(int tapType, int x, int y, long eventTime) {
    }

    protected void onVisibilityChanged(boolean visible) {
    }

    protected void onUnreadCountChanged(int count) {
    }

    protected void onNotificationCountChanged(int count) {
    }

    public void onComplicationDataUpdate(int watchFaceComplicationId, ComplicationData data) {
    }

    protected WatchFaceStyle getWatchFaceStyle() {
        return new WatchFaceStyle.Builder(this).build();
    }

    /**
     * Milliseconds between time updates while interactive.
     */
    protected long getInteractiveModeUpdateRate() {
        return 1000;
    }
    //endregion

    //region State
    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public WatchShape getWatchShape() {
        return mWatchShape;
    }

    public boolean is24HourFormat() {
        return mIs24HourFormat;
    }

    public WatchFaceTime getTime() {
        return mLatestTime;
    }

    public WatchMode getCurrentWatchMode() {
        return mCurrentWatchMode;
    }

    /**
     * Asks the engine for a new frame (drawn on the main looper).
     */
    public void invalidate() {
        if (mWatchFaceEngine != null) {
            mWatchFaceEngine.invalidate();
        }
    }
    //endregion

    private void updateTime() {
        mPreviousTime.set(mLatestTime);
        mLatestTime.timezone = TimeZone.getDefault().getID();
        mLatestTime.setToNow();
        boolean is24HourFormat = DateFormat.is24HourFormat(this);
        if (is24HourFormat != mIs24HourFormat) {
            mIs24HourFormat = is24HourFormat;
            on24HourFormatChanged(is24HourFormat);
        }
        onTimeChanged(mPreviousTime, mLatestTime);
    }

    /**
     * Runs the interactive updater while the engine is visible and interactive; the next update
     * falls on the next multiple of the rate (of the main looper's clock).
     */
    private void scheduleTimeUpdate() {
        mHandler.removeCallbacks(mTimeUpdater);
        long rate = getInteractiveModeUpdateRate();
        if (mWatchFaceEngine != null && mWatchFaceEngine.isVisible()
                && mCurrentWatchMode == WatchMode.INTERACTIVE && rate > 0) {
            long now = SystemClock.uptimeMillis();
            mHandler.postAtTime(mTimeUpdater, now + rate - (now % rate));
        }
    }

    private void updateWatchMode(boolean ambient) {
        WatchMode mode;
        if (!ambient) {
            mode = WatchMode.INTERACTIVE;
        } else if (mLowBitAmbient && mBurnInProtection) {
            mode = WatchMode.LOW_BIT_BURN_IN;
        } else if (mLowBitAmbient) {
            mode = WatchMode.LOW_BIT;
        } else if (mBurnInProtection) {
            mode = WatchMode.BURN_IN;
        } else {
            mode = WatchMode.AMBIENT;
        }
        if (mode != mCurrentWatchMode) {
            mCurrentWatchMode = mode;
            onWatchModeChanged(mode);
            updateTime();
        }
        scheduleTimeUpdate();
        invalidate();
    }

    private class WatchFaceEngine extends WatchFaceService.Engine {
        private WindowInsets mInsets;

        @Override
        public void onCreate() {
            super.onCreate();
            setWatchFaceStyle(WatchFace.this.getWatchFaceStyle());
        }

        @Override
        public void onDestroy() {
            mHandler.removeCallbacks(mTimeUpdater);
            super.onDestroy();
        }

        @Override
        public void onApplyWindowInsets(WindowInsets insets) {
            super.onApplyWindowInsets(insets);
            mInsets = insets;
            mWatchShape = insets.isRound() ? WatchShape.CIRCLE : WatchShape.SQUARE;
            mIsMoto360 = insets.isRound() && insets.getSystemWindowInsetBottom() > 0;
        }

        @Override
        public void onSurfaceChanged(int width, int height) {
            super.onSurfaceChanged(width, height);
            mWidth = width;
            mHeight = height;
            onLayout(mWatchShape, new Rect(0, 0, width, height), mInsets);
            invalidate();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            WatchFace.this.onVisibilityChanged(visible);
            if (visible) {
                updateTime();
            }
            scheduleTimeUpdate();
            invalidate();
        }

        @Override
        public void onAmbientModeChanged(boolean inAmbientMode) {
            super.onAmbientModeChanged(inAmbientMode);
            updateWatchMode(inAmbientMode);
        }

        @Override
        public void onPropertiesChanged(Bundle properties) {
            super.onPropertiesChanged(properties);
            mLowBitAmbient = properties.getBoolean(PROPERTY_LOW_BIT_AMBIENT, false);
            mBurnInProtection = properties.getBoolean(PROPERTY_BURN_IN_PROTECTION, false);
            updateWatchMode(isInAmbientMode());
        }

        @Override
        public void onTimeTick() {
            super.onTimeTick();
            updateTime();
            invalidate();
        }

        @Override
        public void onTapCommand(int tapType, int x, int y, long eventTime) {
            WatchFace.this.onTapCommand(tapType, x, y, eventTime);
        }

        @Override
        public void onUnreadCountChanged(int count) {
            super.onUnreadCountChanged(count);
            WatchFace.this.onUnreadCountChanged(count);
        }

        @Override
        public void onNotificationCountChanged(int count) {
            super.onNotificationCountChanged(count);
            WatchFace.this.onNotificationCountChanged(count);
        }

        @Override
        public void onComplicationDataUpdate(int watchFaceComplicationId, ComplicationData data) {
            WatchFace.this.onComplicationDataUpdate(watchFaceComplicationId, data);
        }

        @Override
        public void onPeekCardPositionUpdate(Rect rect) {
            super.onPeekCardPositionUpdate(rect);
            mPeekCardBounds = new Rect(rect);
            invalidate();
        }

        @Override
        public void onDraw(Canvas canvas, Rect bounds) {
            WatchFace.this.onDraw(canvas);
        }
    }
}
