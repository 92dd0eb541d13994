// Stand-in for android.support.wearable.watchface.WatchFaceStyle (Wearable Support Library, not
// served). Written from the project's callers: a value object the face hands to its engine; the
// host stand-in reads it (taps are delivered only when getAcceptsTapEvents() is true).
package android.support.wearable.watchface;

import android.app.Service;
import android.content.ComponentName;
import android.view.Gravity;

/**
 * Keeps the face's style in final fields copied from the Builder, whose defaults sit in its field
 * initialisers; unlike the Wearable library's class, this stub is not Parcelable and gives back
 * only the tap flag through getAcceptsTapEvents(), while the other settings show up only in
 * toString(), where the library also offers getters such as getComponent() and getCardPeekMode().
 */
public class WatchFaceStyle {

    public static final int PROGRESS_MODE_NONE = 0;

    public static final int BACKGROUND_VISIBILITY_INTERRUPTIVE = 0;

    public static final int PROTECT_STATUS_BAR = 1;
    public static final int PROTECT_HOTWORD_INDICATOR = 2;

    public static final int AMBIENT_PEEK_MODE_VISIBLE = 0;
    public static final int AMBIENT_PEEK_MODE_HIDDEN = 1;

    public static final int PEEK_OPACITY_MODE_OPAQUE = 0;
    public static final int PEEK_OPACITY_MODE_TRANSLUCENT = 1;

    public static final int PEEK_MODE_VARIABLE = 0;
    public static final int PEEK_MODE_SHORT = 1;

    private final ComponentName mComponent;
    private final int mCardProgressMode;
    private final int mBackgroundVisibility;
    private final int mViewProtectionMode;
    private final boolean mShowSystemUiTime;
    private final boolean mAcceptsTapEvents;
    private final int mHotwordIndicatorGravity;
    private final int mStatusBarGravity;
    private final int mAmbientPeekMode;
    private final int mPeekOpacityMode;
    private final int mCardPeekMode;
    private final boolean mHideNotificationIndicator;

    private WatchFaceStyle(Builder b) {
        mComponent = b.mComponent;
        mCardProgressMode = b.mCardProgressMode;
        mBackgroundVisibility = b.mBackgroundVisibility;
        mViewProtectionMode = b.mViewProtectionMode;
        mShowSystemUiTime = b.mShowSystemUiTime;
        mAcceptsTapEvents = b.mAcceptsTapEvents;
        mHotwordIndicatorGravity = b.mHotwordIndicatorGravity;
        mStatusBarGravity = b.mStatusBarGravity;
        mAmbientPeekMode = b.mAmbientPeekMode;
        mPeekOpacityMode = b.mPeekOpacityMode;
        mCardPeekMode = b.mCardPeekMode;
        mHideNotificationIndicator = b.mHideNotificationIndicator;
    }

    public boolean getAcceptsTapEvents() {
        return mAcceptsTapEvents;
    }

    @Override
    public String toString() {
        return "WatchFaceStyle{" + mComponent
                + ", progress=" + mCardProgressMode
                + ", background=" + mBackgroundVisibility
                + ", protection=" + mViewProtectionMode
                + ", systemUiTime=" + mShowSystemUiTime
                + ", taps=" + mAcceptsTapEvents
                + ", hotwordGravity=" + mHotwordIndicatorGravity
                + ", statusBarGravity=" + mStatusBarGravity
                + ", ambientPeek=" + mAmbientPeekMode
                + ", peekOpacity=" + mPeekOpacityMode
                + ", cardPeek=" + mCardPeekMode
                + ", hideNotificationIndicator=" + mHideNotificationIndicator + "}";
    }

    public static class Builder {
        private final ComponentName mComponent;
        private int mCardProgressMode = PROGRESS_MODE_NONE;
        private int mBackgroundVisibility = BACKGROUND_VISIBILITY_INTERRUPTIVE;
        private int mViewProtectionMode;
        private boolean mShowSystemUiTime = true;
        private boolean mAcceptsTapEvents;
        private int mHotwordIndicatorGravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        private int mStatusBarGravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        private int mAmbientPeekMode = AMBIENT_PEEK_MODE_VISIBLE;
        private int mPeekOpacityMode = PEEK_OPACITY_MODE_OPAQUE;
        private int mCardPeekMode = PEEK_MODE_VARIABLE;
        private boolean mHideNotificationIndicator;

        public Builder(Service service) {
            mComponent = new ComponentName(service, service.getClass());
        }

        public Builder setCardProgressMode(int mode) {
            mCardProgressMode = mode;
            return this;
        }

        public Builder setBackgroundVisibility(int visibility) {
            mBackgroundVisibility = visibility;
            return this;
        }

        public Builder setViewProtection(int mode) {
            mViewProtectionMode = mode;
            return this;
        }

        public Builder setShowSystemUiTime(boolean show) {
            mShowSystemUiTime = show;
            return this;
        }

        public Builder setAcceptsTapEvents(boolean accepts) {
            mAcceptsTapEvents = accepts;
            return this;
        }

        public Builder setHotwordIndicatorGravity(int gravity) {
            mHotwordIndicatorGravity = gravity;
            return this;
        }

        public Builder setStatusBarGravity(int gravity) {
            mStatusBarGravity = gravity;
            return this;
        }

        public Builder setAmbientPeekMode(int mode) {
            mAmbientPeekMode = mode;
            return this;
        }

        public Builder setPeekOpacityMode(int mode) {
            mPeekOpacityMode = mode;
            return this;
        }

        public Builder setCardPeekMode(int mode) {
            mCardPeekMode = mode;
            return this;
        }

        public Builder setHideNotificationIndicator(boolean hide) {
            mHideNotificationIndicator = hide;
            return this;
        }

        public WatchFaceStyle build() {
            return new WatchFaceStyle(this);
        }
    }
}
