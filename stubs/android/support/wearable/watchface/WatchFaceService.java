// Stand-in for android.support.wearable.watchface.WatchFaceService (Wearable Support Library, not
// served; on a watch the system's wallpaper service runs it). Written from the project's callers
// and from what a host needs to run a watch face here:
// - the Engine's screen is an offscreen Bitmap (ARGB_8888) that stands for the watch display; a
//   round screen is clipped to a circle (with a flat bottom when it has a chin);
// - invalidate() posts one draw to the main looper (Robolectric runs it when the main looper
//   idles); the Engine sends onTimeTick() once a minute while visible and in ambient mode;
// - a caller acting as the system drives an Engine with the dispatch*() methods and reads the
//   last frame with getFrame() (see /work/brief/WATCHFACE_API.md).
package android.support.wearable.watchface;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Insets;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.support.wearable.complications.ComplicationData;
import android.util.Log;
import android.view.WindowInsets;

import java.util.ArrayList;
import java.util.List;

public abstract class WatchFaceService extends Service {

    public static final int TAP_TYPE_TOUCH = 0;
    public static final int TAP_TYPE_TOUCH_CANCEL = 1;
    public static final int TAP_TYPE_TAP = 2;

    public static final String PROPERTY_LOW_BIT_AMBIENT = "low_bit_ambient";
    public static final String PROPERTY_BURN_IN_PROTECTION = "burn_in_protection";

    private static final String TAG = "H_WF";

    private final List<Engine> mEngines = new ArrayList<>();

    public abstract Engine onCreateEngine();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Host: creates an engine for a screen of the given size and shape (chinHeight: height of a
     * flat strip at the bottom of a round screen, 0 for none), gives it its surface and shows it.
     */
    public Engine attachEngine(int width, int height, boolean round, int chinHeight) {
        Engine engine = onCreateEngine();
        mEngines.add(engine);
        engine.attach(width, height, round, chinHeight);
        return engine;
    }

    @Override
    public void onDestroy() {
        for (Engine engine : new ArrayList<>(mEngines)) {
            engine.detach();
        }
        mEngines.clear();
        super.onDestroy();
    }

    public class Engine {

        private final Handler mHandler = new Handler(Looper.getMainLooper());
        private Bitmap mScreen;
        private Canvas mCanvas;
        private Rect mBounds;
        private Path mScreenClip;
        private boolean mAttached;
        private boolean mVisible;
        private boolean mAmbient;
        private boolean mDrawPending;
        private int mUnreadCount;
        private int mNotificationCount;
        private final Rect mPeekCardPosition = new Rect();
        private WatchFaceStyle mWatchFaceStyle;
        private int[] mActiveComplications = new int[0];
        private int mFrameCount;

        private final Runnable mDrawRunnable = new Runnable() {
            @Override
            public void run() {
                drawFrame();
            }
        };

        private final Runnable mTimeTickRunnable = new Runnable() {
            @Override
            public void run() {
                if (mAttached && mVisible && mAmbient) {
                    onTimeTick();
                }
                updateTimeTick();
            }
        };

        //region Callbacks the face overrides
        public void onCreate() {
        }

        public void onDestroy() {
        }

        public void onApplyWindowInsets(WindowInsets insets) {
        }

        public void onSurfaceChanged(int width, int height) {
        }

        public void onVisibilityChanged(boolean visible) {
        }

        public void onAmbientModeChanged(boolean inAmbientMode) {
        }

        public void onPropertiesChanged(Bundle properties) {
        }

        /**
         * Once a minute while visible in ambient mode.
         */
        public void onTimeTick() {
        }

        public void onTapCommand(int tapType, int x, int y, long eventTime) {
        }

        public void onUnreadCountChanged(int count) {
        }

        public void onNotificationCountChanged(int count) {
        }

        public void onComplicationDataUpdate(int watchFaceComplicationId, ComplicationData data) {
        }

        public void onPeekCardPositionUpdate(Rect rect) {
        }

        /**
         * Draws one frame on the screen bitmap.
         */
        public void onDraw(Canvas canvas, Rect bounds) {
        }
        //endregion

        //region Called by the face
        public void setWatchFaceStyle(WatchFaceStyle watchFaceStyle) {
            mWatchFaceStyle = watchFaceStyle;
            Log.d(TAG, "WatchFaceService.Engine.setWatchFaceStyle " + watchFaceStyle);
        }

        public void setActiveComplications(int... watchFaceComplicationIds) {
            mActiveComplications = watchFaceComplicationIds != null ? watchFaceComplicationIds.clone() : new int[0];
        }

        public int getUnreadCount() {
            return mUnreadCount;
        }

        public int getNotificationCount() {
            return mNotificationCount;
        }

        public boolean isVisible() {
            return mVisible;
        }

        public boolean isInAmbientMode() {
            return mAmbient;
        }

        public Rect getPeekCardPosition() {
            return new Rect(mPeekCardPosition);
        }

        /**
         * Asks for a new frame: one draw is posted to the main looper.
         */
        public void invalidate() {
            synchronized (this) {
                if (mDrawPending || !mAttached) {
                    return;
                }
                mDrawPending = true;
            }
            mHandler.post(mDrawRunnable);
        }
        //endregion

        //region Host side (a caller acting as the system)
        void attach(int width, int height, boolean round, int chinHeight) {
            mAttached = true;
            onCreate();
            WindowInsets insets = new WindowInsets.Builder()
                    .setSystemWindowInsets(Insets.of(0, 0, 0, round ? chinHeight : 0))
                    .setRound(round)
                    .build();
            onApplyWindowInsets(insets);
            mScreen = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            mCanvas = new Canvas(mScreen);
            mBounds = new Rect(0, 0, width, height);
            mScreenClip = null;
            if (round) {
                mScreenClip = new Path();
                mScreenClip.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
                if (chinHeight > 0) {
                    Path visible = new Path();
                    visible.addRect(0, 0, width, height - chinHeight, Path.Direction.CW);
                    mScreenClip.op(visible, Path.Op.INTERSECT);
                }
            }
            onSurfaceChanged(width, height);
            dispatchVisibility(true);
        }

        void detach() {
            if (!mAttached) {
                return;
            }
            mAttached = false;
            mVisible = false;
            mHandler.removeCallbacks(mDrawRunnable);
            mHandler.removeCallbacks(mTimeTickRunnable);
            onDestroy();
        }

        public void dispatchVisibility(boolean visible) {
            if (visible == mVisible) {
                return;
            }
            mVisible = visible;
            onVisibilityChanged(visible);
            updateTimeTick();
        }

        public void dispatchAmbientMode(boolean inAmbientMode) {
            if (inAmbientMode == mAmbient) {
                return;
            }
            mAmbient = inAmbientMode;
            onAmbientModeChanged(inAmbientMode);
            updateTimeTick();
        }

        public void dispatchProperties(boolean lowBitAmbient, boolean burnInProtection) {
            Bundle properties = new Bundle();
            properties.putBoolean(PROPERTY_LOW_BIT_AMBIENT, lowBitAmbient);
            properties.putBoolean(PROPERTY_BURN_IN_PROTECTION, burnInProtection);
            onPropertiesChanged(properties);
        }

        public void dispatchTimeTick() {
            onTimeTick();
        }

        /**
         * A touch at (x, y); like the system, it reaches the face only when its WatchFaceStyle
         * accepts tap events. Returns whether it was delivered.
         */
        public boolean dispatchTap(int tapType, int x, int y) {
            if (mWatchFaceStyle == null || !mWatchFaceStyle.getAcceptsTapEvents()) {
                Log.d(TAG, "WatchFaceService.Engine: tap dropped, the style does not accept taps");
                return false;
            }
            onTapCommand(tapType, x, y, SystemClock.uptimeMillis());
            return true;
        }

        public void dispatchUnreadCount(int count) {
            if (count != mUnreadCount) {
                mUnreadCount = count;
                onUnreadCountChanged(count);
            }
        }

        public void dispatchNotificationCount(int count) {
            if (count != mNotificationCount) {
                mNotificationCount = count;
                onNotificationCountChanged(count);
            }
        }

        /**
         * Delivers a provider's data; like the system, only for ids the face made active.
         * Returns whether it was delivered.
         */
        public boolean dispatchComplicationData(int watchFaceComplicationId, ComplicationData data) {
            for (int id : mActiveComplications) {
                if (id == watchFaceComplicationId) {
                    onComplicationDataUpdate(watchFaceComplicationId, data);
                    return true;
                }
            }
            return false;
        }

        public void dispatchPeekCardPosition(Rect rect) {
            mPeekCardPosition.set(rect != null ? rect : new Rect());
            onPeekCardPositionUpdate(new Rect(mPeekCardPosition));
        }

        public WatchFaceStyle getAppliedWatchFaceStyle() {
            return mWatchFaceStyle;
        }

        public int[] getActiveComplications() {
            return mActiveComplications.clone();
        }

        /**
         * Draws a frame now (on the calling thread) and returns the screen bitmap.
         */
        public Bitmap drawFrame() {
            synchronized (this) {
                mDrawPending = false;
            }
            if (!mAttached || mScreen == null) {
                return mScreen;
            }
            mHandler.removeCallbacks(mDrawRunnable);
            mScreen.eraseColor(Color.BLACK);
            int save = mCanvas.save();
            if (mScreenClip != null) {
                mCanvas.clipPath(mScreenClip);
            }
            onDraw(mCanvas, mBounds);
            mCanvas.restoreToCount(save);
            mFrameCount++;
            return mScreen;
        }

        /**
         * The screen bitmap as last drawn (null before the engine has a surface).
         */
        public Bitmap getFrame() {
            return mScreen;
        }

        public int getFrameCount() {
            return mFrameCount;
        }
        //endregion

        private void updateTimeTick() {
            mHandler.removeCallbacks(mTimeTickRunnable);
            if (mAttached && mVisible && mAmbient) {
                long delay = 60000 - (System.currentTimeMillis() % 60000);
                mHandler.postDelayed(mTimeTickRunnable, delay);
            }
        }
    }
}
