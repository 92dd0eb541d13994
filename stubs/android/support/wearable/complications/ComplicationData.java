// Stand-in for android.support.wearable.complications.ComplicationData (Wearable Support Library,
// not served). Written from the project's callers: the data a complication provider sends to the
// face. The host stand-in builds it with the Builder and hands it to the engine. The TYPE_*
// values the project also uses as literals (short text 3, long text 4, ranged value 5, icon 6,
// small image 7) match the platform's.
package android.support.wearable.complications;

import android.app.PendingIntent;
import android.graphics.drawable.Icon;

/**
 * Holds a complication's type, texts, icons, ranged value, tap action and validity window, copied
 * once from a Builder and read back through getters; unlike the library class, it is not
 * Parcelable.
 */
public class ComplicationData {

    public static final int TYPE_NOT_CONFIGURED = 1;
    public static final int TYPE_EMPTY = 2;
    public static final int TYPE_SHORT_TEXT = 3;
    public static final int TYPE_LONG_TEXT = 4;
    public static final int TYPE_RANGED_VALUE = 5;
    public static final int TYPE_ICON = 6;
    public static final int TYPE_SMALL_IMAGE = 7;
    /**
     * The library also defines TYPE_LARGE_IMAGE as 8, which this stub leaves out.
     */
    public static final int TYPE_NO_PERMISSION = 9;
    public static final int TYPE_NO_DATA = 10;

    public static final int IMAGE_STYLE_PHOTO = 1;
    public static final int IMAGE_STYLE_ICON = 2;

    private final int mType;
    private final ComplicationText mShortText;
    private final ComplicationText mShortTitle;
    private final Icon mIcon;
    private final Icon mBurnInProtectionIcon;
    private final Icon mSmallImage;
    private final int mImageStyle;
    private final float mValue;
    private final float mMinValue;
    private final float mMaxValue;
    private final PendingIntent mTapAction;
    private final long mStartDateTimeMillis;
    private final long mEndDateTimeMillis;

    private ComplicationData(Builder b) {
        mType = b.mType;
        mShortText = b.mShortText;
        mShortTitle = b.mShortTitle;
        mIcon = b.mIcon;
        mBurnInProtectionIcon = b.mBurnInProtectionIcon;
        mSmallImage = b.mSmallImage;
        mImageStyle = b.mImageStyle;
        mValue = b.mValue;
        mMinValue = b.mMinValue;
        mMaxValue = b.mMaxValue;
        mTapAction = b.mTapAction;
        mStartDateTimeMillis = b.mStartDateTimeMillis;
        mEndDateTimeMillis = b.mEndDateTimeMillis;
    }

    public int getType() {
        return mType;
    }

    /**
     * True while dateTimeMillis lies in the validity window the provider set (open by default).
     */
    public boolean isActive(long dateTimeMillis) {
        return dateTimeMillis >= mStartDateTimeMillis && dateTimeMillis <= mEndDateTimeMillis;
    }

    public ComplicationText getShortText() {
        return mShortText;
    }

    public ComplicationText getShortTitle() {
        return mShortTitle;
    }

    public Icon getIcon() {
        return mIcon;
    }

    public Icon getBurnInProtectionIcon() {
        return mBurnInProtectionIcon;
    }

    public Icon getSmallImage() {
        return mSmallImage;
    }

    public int getImageStyle() {
        return mImageStyle;
    }

    public float getValue() {
        return mValue;
    }

    public float getMinValue() {
        return mMinValue;
    }

    public float getMaxValue() {
        return mMaxValue;
    }

    public PendingIntent getTapAction() {
        return mTapAction;
    }

    @Override
    public String toString() {
        return "ComplicationData{type=" + mType + ", shortText=" + mShortText + ", shortTitle=" + mShortTitle
                + ", value=" + mValue + " [" + mMinValue + ".." + mMaxValue + "]}";
    }

    /**
     * Used by the host stand-in (acting as a complication provider) to build the data it sends.
     */
    public static final class Builder {
        private final int mType;
        private ComplicationText mShortText;
        private ComplicationText mShortTitle;
        private Icon mIcon;
        private Icon mBurnInProtectionIcon;
        private Icon mSmallImage;
        private int mImageStyle = IMAGE_STYLE_PHOTO;
        private float mValue;
        private float mMinValue;
        private float mMaxValue;
        private PendingIntent mTapAction;
        private long mStartDateTimeMillis = 0;
        private long mEndDateTimeMillis = Long.MAX_VALUE;

        public Builder(int type) {
            mType = type;
        }

        public Builder setShortText(ComplicationText shortText) {
            mShortText = shortText;
            return this;
        }

        public Builder setShortTitle(ComplicationText shortTitle) {
            mShortTitle = shortTitle;
            return this;
        }

        public Builder setIcon(Icon icon) {
            mIcon = icon;
            return this;
        }

        public Builder setBurnInProtectionIcon(Icon icon) {
            mBurnInProtectionIcon = icon;
            return this;
        }

        public Builder setSmallImage(Icon smallImage) {
            mSmallImage = smallImage;
            return this;
        }

        public Builder setImageStyle(int imageStyle) {
            mImageStyle = imageStyle;
            return this;
        }

        public Builder setValue(float value) {
            mValue = value;
            return this;
        }

        public Builder setMinValue(float minValue) {
            mMinValue = minValue;
            return this;
        }

        public Builder setMaxValue(float maxValue) {
            mMaxValue = maxValue;
            return this;
        }

        public Builder setTapAction(PendingIntent tapAction) {
            mTapAction = tapAction;
            return this;
        }

        public Builder setStartDateTimeMillis(long startDateTimeMillis) {
            mStartDateTimeMillis = startDateTimeMillis;
            return this;
        }

        public Builder setEndDateTimeMillis(long endDateTimeMillis) {
            mEndDateTimeMillis = endDateTimeMillis;
            return this;
        }

        /**
         * Builds with whatever fields were set, whereas the library throws IllegalStateException
         * when a field the type requires, such as the short text of TYPE_SHORT_TEXT, is missing.
         */
        public ComplicationData build() {
            return new ComplicationData(this);
        }
    }
}
