package bribevan.android.watchface.base;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import com.ustwo.clockwise.WatchFaceTime;
import com.ustwo.clockwise.WatchMode;
import com.ustwo.clockwise.util.TimeUtil;
import bribevan.android.watchface.base.util.AnimationManager;
import bribevan.android.watchface.shared.model.CustomTimeZone;
import bribevan.android.watchface.shared.model.LauncherItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Instant;

public class RealWeatherRebornWatchFace extends BaseFeaturesWatchFace {

    private Rect mTemeratureSmallBounds, mStepSmallBounds;
    private String mDateFormatValue, mTimeText = "00:00", mMinuteText = ":00", mHourText = "00",
            mSecondText = "00", mAmPmText = "AM", mDateText;

    private boolean mUseCelsiusUnits, mUseMetricUnits;
    private int mNumberOnCount;

    private Bitmap mMainStepsBitmap, mMainDistanceBitmap, mCurrentWeatherBitmap, mMainCaloriesBitmap;

    private Date mDate;
    private SimpleDateFormat mDateFormat, mTimeMinute, mTimeFormat12Hour, mTimeFormat24Hour, mTimeFormatSecond;

    private float mCurrentDegreesHour, mCurrentDegreesMinute, mCurrentDegreesSecond, mCurrentSecondValue;

    private Paint mBitmapTintedMarkersPaint, mBitmapTintedNumbersPaint;

    private void drawWeatherIndicator(Canvas canvas, boolean showSmallIcon, PointF center) {
        String weatherText = String.valueOf(mLastWeatherInfo.getTemp(mUseCelsiusUnits));

        mIndicatorPlaceholderTextPaint.getTextBounds(weatherText, 0, weatherText.length(), mTemeratureSmallBounds);

        final float iconY = mNormalSpec.getF("PLACEHOLDER_ICON_ICON_Y");
        final float textY = mNormalSpec.getF("PLACEHOLDER_ICON_TEXT_Y");

        int weatherExistState = checkWeatherError(mLastWeatherInfo);

        // -258561174 means weather data is available; any other state shows an error icon
        Bitmap toDraw = null;
        if (weatherExistState != -258561174) {
            loadPermBitmap();
            // State 202 shows the no-data bitmap; every other error state shows the
            // location-disabled bitmap.
            toDraw = (weatherExistState != 202) ? mLocationDisabledBitmap : mWeatherNoDataBitmap;
        }

        if (weatherExistState == -258561174) {
            if (mCurrentWeatherBitmap != null) {
                // The icon is centred horizontally and its bottom edge sits on center.y. Integer
                // halving floors odd widths, so 25 px gives 12.
                canvas.drawBitmap(mCurrentWeatherBitmap, center.x - mCurrentWeatherBitmap.getWidth() / 2, center.y - mCurrentWeatherBitmap.getHeight(), mBitmapTintedPaint);
            }

            // The text is centred and nudged left by mOffsetSmallest. It moves down by iconY only
            // when the small icon is shown.
            canvas.drawText(weatherText, center.x - mTemeratureSmallBounds.width() / 2 - mOffsetSmallest, center.y + textY + (showSmallIcon ? iconY : 0.0f), mIndicatorPlaceholderTextPaint);
        } else {
            if (toDraw != null) {
                // Error icons are centred on both axes instead of sitting above the text.
                canvas.drawBitmap(toDraw, center.x - toDraw.getWidth() / 2 - getOffsetValue(1.0f), center.y - toDraw.getHeight() / 2, mBitmapTintedPaint);
            }
        }
    }

    private void drawFitIndicator(Canvas canvas, PointF center, LauncherItem item) {
        final float iconY = mNormalSpec.getF("PLACEHOLDER_ICON_ICON_Y");
        final float textY = mNormalSpec.getF("PLACEHOLDER_ICON_TEXT_Y");

        boolean largeIconEnabled = ConfigManager.getInstance().getIndicatorSize() == 2;
        boolean useRounding = ConfigManager.getInstance().isFitRoundingEnabled();

        // A switch on a null String throws NullPointerException, so null items and items with an
        // empty tap action return here and draw nothing.
        if (item == null || TextUtils.isEmpty(item.getTapAction(false))) {
            return;
        }
        // Tap actions other than the three fit actions draw nothing.
        switch (item.getTapAction(false)) {
            case "MY_FIT_STEPS": {
                String stepsCount = useRounding ? getStepCountToThousand() : getStepCount();
                mIndicatorPlaceholderTextPaint.getTextBounds(stepsCount, 0, stepsCount.length(), mStepSmallBounds);
                if (mMainStepsBitmap != null) {
                    canvas.drawBitmap(mMainStepsBitmap, center.x - mMainStepsBitmap.getWidth() / 2, center.y - mMainStepsBitmap.getHeight(), mBitmapTintedPaint);
                }
                // Indicator size 2 pushes the text down by iconY to clear the larger icon.
                canvas.drawText(stepsCount, center.x - mStepSmallBounds.width() / 2 - mOffsetSmallest, center.y + textY + (largeIconEnabled ? iconY : 0.0f), mIndicatorPlaceholderTextPaint);
            }
            break;
            case "MY_FIT_CALORIES": {
                String caloriesText = useRounding ? getCaloriesCountToThousand() : getCaloriesCount();
                // Commas are stripped before measuring so the bounds match the drawn text. For
                // example "1,234" becomes "1234".
                caloriesText = caloriesText.replace(",", "");
                mIndicatorPlaceholderTextPaint.getTextBounds(caloriesText, 0, caloriesText.length(), mStepSmallBounds);
                if (mMainCaloriesBitmap != null) {
                    canvas.drawBitmap(mMainCaloriesBitmap, center.x - mMainCaloriesBitmap.getWidth() / 2, center.y - mMainCaloriesBitmap.getHeight(), mBitmapTintedPaint);
                }

                canvas.drawText(caloriesText, center.x - mStepSmallBounds.width() / 2 - mOffsetSmallest, center.y + textY + (largeIconEnabled ? iconY : 0.0f), mIndicatorPlaceholderTextPaint);
            }
            break;
            case "MY_FIT_DISTANCE": {
                // Distance has no rounding option, unlike steps and calories.
                String distanceText = getDistanceTotal(ConfigManager.getInstance().isSpeedUnitInMetric());
                mIndicatorPlaceholderTextPaint.getTextBounds(distanceText, 0, distanceText.length(), mStepSmallBounds);
                if (mMainDistanceBitmap != null) {
                    canvas.drawBitmap(mMainDistanceBitmap, center.x - mMainDistanceBitmap.getWidth() / 2, center.y - mMainDistanceBitmap.getHeight(), mBitmapTintedPaint);
                }

                canvas.drawText(distanceText, center.x - mStepSmallBounds.width() / 2 - mOffsetSmallest, center.y + textY + (largeIconEnabled ? iconY : 0.0f), mIndicatorPlaceholderTextPaint);
            }
            break;
        }
    }

    @Override
    protected void onWatchModeChanged(WatchMode watchMode) {
        super.onWatchModeChanged(watchMode);
        // Animation 0 is stopped before the state for the new mode is applied.
        AnimationManager.getInstance().stop(0);
        refreshCurrentState();
    }

    @Override
    protected void onEnterInteractiveState() {
        super.onEnterInteractiveState();
        Log.d("H_WF", "onEnterInteractiveState");
        applyInteractiveState();
    }

    private void updateHandPositions(WatchFaceTime time) {
        mCurrentDegreesHour = TimeUtil.getHourDegrees(time);
        mCurrentDegreesMinute = TimeUtil.getMinuteDegrees(time);
        mCurrentSecondValue = TimeUtil.getSecondVal(time);
        // Smooth seconds use the full time so the hand sweeps; otherwise only the whole second is
        // used so the hand ticks.
        if (ConfigManager.getInstance().isSmoothSeconds()) {
            mCurrentDegreesSecond = TimeUtil.getSecondDegrees(time);
        } else {
            mCurrentDegreesSecond = TimeUtil.getSecondDegrees(time.second);
        }
    }

    private void updateDateAndTimeText(WatchFaceTime time) {
        SimpleDateFormat sdFormat = new SimpleDateFormat(mDateFormatValue);
        CustomTimeZone customTimeZone = ConfigManager.getInstance().getTimezone();
        TimeZone tz = TimeZone.getTimeZone(time.timezone);
        long timeMillis = time.toMillis(false);
        if (ConfigManager.getInstance().isUseTimezoneForDigitalTime() && customTimeZone != null) {
            DateTime dt1 = new DateTime(Long.valueOf(time.toMillis(false)), DateTimeZone.UTC);
            DateTime dtUtc = dt1.toDateTime(DateTimeZone.forOffsetMillis(customTimeZone.getOffsetInMillis()));

            tz = TimeZone.getTimeZone("UTC");
            int offsetInMillis = customTimeZone.getOffsetInMillis();
            // When DST is honoured, the fixed offset is replaced by the zone's offset at the
            // current instant rather than at the frame's time. The fixed offset stays in use if no
            // zone is found.
            if (!ConfigManager.getInstance().ignoreTimezoneDst()) {
                DateTimeZone dtz = DateTimeZone.forID(customTimeZone.getKeyCodeForYoda());
                if (dtz != null) {
                    offsetInMillis = dtz.getOffset(Instant.now());
                }
            }
            // The label is "UTC" but the raw offset is what shifts the text. For example, 3600000
            // ms shows times one hour ahead of UTC.
            tz.setRawOffset(offsetInMillis);
            timeMillis = dtUtc.getMillis();
        }
        // Every formatter gets the same zone so the date, hour, minute, second and AM/PM text
        // agree.
        mTimeFormat12.setTimeZone(tz);
        mTimeFormat24.setTimeZone(tz);
        mDateFormat.setTimeZone(tz);
        mDateAmPmFormat.setTimeZone(tz);
        sdFormat.setTimeZone(tz);
        mDate.setTime(timeMillis);

        // fall back to the default date text when the custom format is missing or invalid
        boolean trySDFormat = false;
        if (!TextUtils.isEmpty(mDateFormatValue)) {
            trySDFormat = true;
            try {
                mDateText = sdFormat.format(mDate);
            } catch (Exception e) {
                trySDFormat = false;
            }
        }
        if (!trySDFormat) {
            // "%ta" gives the short weekday name, so the text reads like "Mon, " followed by the
            // mDateFormat output.
            mDateText = String.format("%ta, %s", mDate, mDateFormat.format(mDate));
        }
        mSecondText = mTimeFormatSecond.format(mDate);
        mAmPmText = mDateAmPmFormat.format(mDate);

        // This reads mDate, so it must run after mDate.setTime above.
        updateTimeText();
    }

    private void setDateFormat() {
        mDateFormatValue = ConfigManager.getInstance().getDateFormat();
    }

    private void updateTimeText() {
        mTimeText = getDateFormat().format(mDate);
        mMinuteText = mTimeMinute.format(mDate);
        mHourText = (is24HourFormat() ? mTimeFormat24Hour : mTimeFormat12Hour).format(mDate);
    }

    /**
     * Counts how many of the two minute digits are '1'. For example ":11" gives 2, ":15" gives 1
     * and ":05" gives 0. Anything other than two characters after the colon is removed leaves the
     * count at 0. Both characters must be digits or parseInt throws.
     */
    private void checkNumber1OffsetCount() {
        mNumberOnCount = 0;
        String test = mMinuteText;
        if (mMinuteText.contains(":")) {
            test = mMinuteText.replace(":", "");
        }

        if (!TextUtils.isEmpty(test) && test.length() == 2) {
            boolean isFirstOne = Integer.parseInt(String.valueOf(test.charAt(0))) == 1;
            boolean isSecondOne = Integer.parseInt(String.valueOf(test.charAt(1))) == 1;
            if (isFirstOne) mNumberOnCount++;
            if (isSecondOne) mNumberOnCount++;
        }
    }

    /**
     * Unit flags are read before any mode state is applied. Every ambient variant also calls
     * disposedInSomeAmbient, and unlisted modes change nothing.
     */
    private void refreshCurrentState() {
        WatchMode mode = getCurrentWatchMode();
        mUseCelsiusUnits = ConfigManager.getInstance().isTempUnitInCelsius();
        mUseMetricUnits = ConfigManager.getInstance().isSpeedUnitInMetric();
        switch (mode) {
            case INTERACTIVE:
                applyInteractiveState();
                break;
            case AMBIENT:
                applyAmbientState();
                disposedInSomeAmbient();
                break;
            case LOW_BIT:
                applyLowBitState();
                disposedInSomeAmbient();
                break;
            case BURN_IN:
            case LOW_BIT_BURN_IN:
                // Passes true for BURN_IN and false for LOW_BIT_BURN_IN.
                applyBurnInState(!mode.equals(WatchMode.LOW_BIT_BURN_IN));
                disposedInSomeAmbient();
                break;
            default:
                break;
        }
    }

    /**
     * Setting 1 gives white; 2 and any other value give the accent colour. SRC_IN keeps the
     * bitmap's alpha and replaces its colour.
     */
    private void setNumbersTintedColor() {
        int tintColor = ConfigManager.getInstance().getAccentColor();
        if (ConfigManager.getInstance().getNumbersColor() == 1) {
            tintColor = Color.WHITE;
        } else if (ConfigManager.getInstance().getNumbersColor() == 2) {
            tintColor = ConfigManager.getInstance().getAccentColor();
        }
        mBitmapTintedNumbersPaint.setColorFilter(new PorterDuffColorFilter(
                tintColor, PorterDuff.Mode.SRC_IN
        ));
    }

    /**
     * Same rule as the numbers: 1 is white, anything else is the accent colour.
     */
    private void setMarkersTintedColor() {
        int tintColor = ConfigManager.getInstance().getAccentColor();
        if (ConfigManager.getInstance().getMarkersColor() == 1) {
            tintColor = Color.WHITE;
        } else if (ConfigManager.getInstance().getMarkersColor() == 2) {
            tintColor = ConfigManager.getInstance().getAccentColor();
        }
        mBitmapTintedMarkersPaint.setColorFilter(new PorterDuffColorFilter(
                tintColor, PorterDuff.Mode.SRC_IN
        ));
    }

}
