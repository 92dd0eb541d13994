package bribevan.android.watchface.base;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import bribevan.android.watchface.base.spec.WeatherDetail2Spec;
import bribevan.android.watchface.shared.model.GraphItem;

public class RealWeatherRebornWatchFace extends BaseFeaturesWatchFace {
    // ------------- weather features spec ------------
    private WeatherDetail2Spec mWeatherD2Spec;
    // ------------- paint ------------
    private TextPaint mH1TextPaint;
    private TextPaint mH2TextPaint;
    private Paint mHourPaint;
    private Paint mTempPaint;
    private Paint mAmPmPaint;
    private Paint mLinePaint;
    // ------------- graph ------------
    private GraphItem mf7GraphItem;
    private GraphItem mFitStepsGraphItem;
    private GraphItem mFitCaloriesGraphItem;
    private GraphItem mFitDistanceGraphItem;
    // ------------- bitmap ------------
    private Bitmap mf31Bitmap;
    private Bitmap mf32Bitmap;
    private Bitmap mf33Bitmap;
    private Bitmap mf34Bitmap;
    private Bitmap mf35Bitmap;
    private Bitmap mf36Bitmap;
    private Bitmap mf37Bitmap;

    // ------------- text size ------------
    private float mMaxTextWidthLocation;
    // ------------- text bound ------------
    private Rect mLocationTextBounds;
    private Rect mTitleTextBounds;
    private Rect mTempTextBounds;
    private Rect mHourTextBounds;
    private Rect mAmPmTextBounds;

    /**
     * Draws the hourly forecast panel: a centred location and title, three horizontal guide lines,
     * and up to seven columns (f31 to f37) at AXIS_1X to AXIS_7X. The columns are drawn only when
     * premium is unlocked. Each column has an hour label, an icon, a graph point and a
     * temperature.
     */
    private void onDrawWeatherDetail2(Canvas canvas) {
        // The location is shown without accents and in upper case, so it is measured and
        // ellipsized in the same form it is drawn.
        final String location = mLastWeatherInfo.getLocationWithoutAccent().toUpperCase();
        final String title = getLocalizedString(R.string.weather_forecast_next_hour_title);
        // Location and title are both cut to mMaxTextWidthLocation with a trailing ellipsis, so a
        // long name cannot run past the panel edges.
        CharSequence ellipsizeLocationText = TextUtils.ellipsize(location, mH1TextPaint, mMaxTextWidthLocation, TextUtils.TruncateAt.END);
        CharSequence ellipsizeTitleText = TextUtils.ellipsize(title, mH2TextPaint, mMaxTextWidthLocation, TextUtils.TruncateAt.END);
        // spec
        final float axisXOffset = mWeatherD2Spec.getF(WeatherDetail2Spec.AXIS_X_OFFSET);
        final float axis0Y = mWeatherD2Spec.getF(WeatherDetail2Spec.AXIS_0_Y);
        final float axis50Y = mWeatherD2Spec.getF(WeatherDetail2Spec.AXIS_50_Y);
        final float axis100Y = mWeatherD2Spec.getF(WeatherDetail2Spec.AXIS_100_Y);
        final float hourTextY = mWeatherD2Spec.getF(WeatherDetail2Spec.HOUR_TEXT_Y);
        final float iconY = mWeatherD2Spec.getF(WeatherDetail2Spec.ICON_Y);
        final float tempY = mWeatherD2Spec.getF(WeatherDetail2Spec.TEMP_Y);
        final float amPmOffsetSize = mWeatherD2Spec.getF(WeatherDetail2Spec.AM_PM_OFFSET_SIZE);
        final float axis1X = mWeatherD2Spec.getF(WeatherDetail2Spec.AXIS_1X);
        final float axis2X = mWeatherD2Spec.getF(WeatherDetail2Spec.AXIS_2X);
        final float axis3X = mWeatherD2Spec.getF(WeatherDetail2Spec.AXIS_3X);
        final float axis4X = mWeatherD2Spec.getF(WeatherDetail2Spec.AXIS_4X);
        final float axis5X = mWeatherD2Spec.getF(WeatherDetail2Spec.AXIS_5X);
        final float axis6X = mWeatherD2Spec.getF(WeatherDetail2Spec.AXIS_6X);
        final float axis7X = mWeatherD2Spec.getF(WeatherDetail2Spec.AXIS_7X);
        // draw location and title
        mH1TextPaint.getTextBounds(ellipsizeLocationText.toString(), 0, ellipsizeLocationText.toString().length(), mLocationTextBounds);
        mH2TextPaint.getTextBounds(ellipsizeTitleText.toString(), 0, ellipsizeTitleText.toString().length(), mTitleTextBounds);
        // The x value uses integer division, so odd remainders round down. Example: a 400 px face
        // and a 151 px text give x = 124. The baseline sits one text height above H1_Y.
        canvas.drawText(ellipsizeLocationText.toString(), (getWidth() - mLocationTextBounds.width()) / 2,
                mWeatherD2Spec.getF(WeatherDetail2Spec.H1_Y) - mLocationTextBounds.height(), mH1TextPaint);
        canvas.drawText(ellipsizeTitleText.toString(), (getWidth() - mTitleTextBounds.width()) / 2,
                mWeatherD2Spec.getF(WeatherDetail2Spec.H2_Y) - mTitleTextBounds.height(), mH2TextPaint);
        // Without premium, none of the guide lines, graph points or forecast columns are drawn.
        // Only the unlock prompt is shown.
        if (ConfigManager.getInstance().isPremiumUnlocked()) {
            // The guide lines for the 0, 50 and 100 rows span the face width minus axisXOffset on
            // each side.
            canvas.drawLine(axisXOffset, axis0Y, getWidth() - axisXOffset, axis0Y, mLinePaint);
            canvas.drawLine(axisXOffset, axis50Y, getWidth() - axisXOffset, axis50Y, mLinePaint);
            canvas.drawLine(axisXOffset, axis100Y, getWidth() - axisXOffset, axis100Y, mLinePaint);


            // Each column is drawn only when its slot is non-null. A missing slot leaves its
            // column empty while the others keep their fixed x positions.
            if (mLastWeatherInfo.f31 != null) {
                final String hour = mLastWeatherInfo.f31.getHourOfDay(is24HourFormat());
                // In 24-hour mode amPm is empty. It is then measured as an empty rect and the
                // drawText call for it draws nothing.
                final String amPm = !is24HourFormat() ? mLastWeatherInfo.f31.getAmPmOrHour() : "";
                final String temp = mLastWeatherInfo.f31 != null ?
                        mLastWeatherInfo.f31.getTemp(ConfigManager.getInstance().isTempUnitInCelsius(), true)
                        : "-";
                // These bounds fields are shared by all seven columns. Each block measures its own
                // strings before using the widths, so the values from the previous column are
                // never read.
                mHourPaint.getTextBounds(hour, 0, hour.length(), mHourTextBounds);
                mTempPaint.getTextBounds(temp, 0, temp.length(), mTempTextBounds);
                mAmPmPaint.getTextBounds(amPm, 0, amPm.length(), mAmPmTextBounds);
                // hour
                float hourStartX = axis1X - mHourTextBounds.width() / 2;
                float amPmStartX = axis1X - mOffsetSmall;
                if (hour.length() == 2) {
                    hourStartX = hourStartX - mOffsetSmall;
                    amPmStartX = axis1X;
                }
                // In 12-hour mode the hour moves left by amPmOffsetSize to make room for the am/pm
                // text. Example: axis 100, hour "10" 20 px wide, mOffsetSmall 4 and amPmOffsetSize
                // 6 put the hour at 80 and the am/pm at 100.
                canvas.drawText(hour, hourStartX - (is24HourFormat() ? 0 : amPmOffsetSize), hourTextY, mHourPaint);
                canvas.drawText(amPm, amPmStartX, hourTextY, mAmPmPaint);
                //icon
                if (mf31Bitmap != null) {
                    canvas.drawBitmap(mf31Bitmap, axis1X - mf31Bitmap.getWidth() / 2,
                            iconY - mf31Bitmap.getHeight() / 2, mBitmapTintedPaint);
                }
                //temp
                addPointToGraph(axis1X, getF3PercentValue(0), canvas, axis0Y, axis100Y);
                canvas.drawText(temp, axis1X - mTempTextBounds.width() / 2, tempY, mTempPaint);
            }
            if (mLastWeatherInfo.f32 != null) {
                final String hour = mLastWeatherInfo.f32.getHourOfDay(is24HourFormat());
                final String amPm = !is24HourFormat() ? mLastWeatherInfo.f32.getAmPmOrHour() : "";
                final String temp = mLastWeatherInfo.f32 != null ?
                        mLastWeatherInfo.f32.getTemp(ConfigManager.getInstance().isTempUnitInCelsius(), true)
                        : "-";
                mHourPaint.getTextBounds(hour, 0, hour.length(), mHourTextBounds);
                mTempPaint.getTextBounds(temp, 0, temp.length(), mTempTextBounds);
                mAmPmPaint.getTextBounds(amPm, 0, amPm.length(), mAmPmTextBounds);
                // hour
                float hourStartX = axis2X - mHourTextBounds.width() / 2;
                float amPmStartX = axis2X - mOffsetSmall;
                if (hour.length() == 2) {
                    hourStartX = hourStartX - mOffsetSmall;
                    amPmStartX = axis2X;
                }
                canvas.drawText(hour, hourStartX - (is24HourFormat() ? 0 : amPmOffsetSize), hourTextY, mHourPaint);
                canvas.drawText(amPm, amPmStartX, hourTextY, mAmPmPaint);
                //icon
                if (mf32Bitmap != null) {
                    canvas.drawBitmap(mf32Bitmap, axis2X - mf32Bitmap.getWidth() / 2,
                            iconY - mf32Bitmap.getHeight() / 2, mBitmapTintedPaint);
                }
                //temp
                addPointToGraph(axis2X, getF3PercentValue(1), canvas, axis0Y, axis100Y);
                canvas.drawText(temp, axis2X - mTempTextBounds.width() / 2, tempY, mTempPaint);
            }
            if (mLastWeatherInfo.f33 != null) {
                final String hour = mLastWeatherInfo.f33.getHourOfDay(is24HourFormat());
                final String amPm = !is24HourFormat() ? mLastWeatherInfo.f33.getAmPmOrHour() : "";
                final String temp = mLastWeatherInfo.f33 != null ?
                        mLastWeatherInfo.f33.getTemp(ConfigManager.getInstance().isTempUnitInCelsius(), true)
                        : "-";
                mHourPaint.getTextBounds(hour, 0, hour.length(), mHourTextBounds);
                mTempPaint.getTextBounds(temp, 0, temp.length(), mTempTextBounds);
                mAmPmPaint.getTextBounds(amPm, 0, amPm.length(), mAmPmTextBounds);
                // hour
                float hourStartX = axis3X - mHourTextBounds.width() / 2;
                float amPmStartX = axis3X - mOffsetSmall;
                if (hour.length() == 2) {
                    hourStartX = hourStartX - mOffsetSmall;
                    amPmStartX = axis3X;
                }
                canvas.drawText(hour, hourStartX - (is24HourFormat() ? 0 : amPmOffsetSize), hourTextY, mHourPaint);
                canvas.drawText(amPm, amPmStartX, hourTextY, mAmPmPaint);
                //icon
                if (mf33Bitmap != null) {
                    canvas.drawBitmap(mf33Bitmap, axis3X - mf33Bitmap.getWidth() / 2,
                            iconY - mf33Bitmap.getHeight() / 2, mBitmapTintedPaint);
                }
                //temp
                addPointToGraph(axis3X, getF3PercentValue(2), canvas, axis0Y, axis100Y);
                canvas.drawText(temp, axis3X - mTempTextBounds.width() / 2, tempY, mTempPaint);
            }
            if (mLastWeatherInfo.f34 != null) {
                final String hour = mLastWeatherInfo.f34.getHourOfDay(is24HourFormat());
                final String amPm = !is24HourFormat() ? mLastWeatherInfo.f34.getAmPmOrHour() : "";
                final String temp = mLastWeatherInfo.f34 != null ?
                        mLastWeatherInfo.f34.getTemp(ConfigManager.getInstance().isTempUnitInCelsius(), true)
                        : "-";
                mHourPaint.getTextBounds(hour, 0, hour.length(), mHourTextBounds);
                mTempPaint.getTextBounds(temp, 0, temp.length(), mTempTextBounds);
                mAmPmPaint.getTextBounds(amPm, 0, amPm.length(), mAmPmTextBounds);
                // hour
                float hourStartX = axis4X - mHourTextBounds.width() / 2;
                float amPmStartX = axis4X - mOffsetSmall;
                if (hour.length() == 2) {
                    hourStartX = hourStartX - mOffsetSmall;
                    amPmStartX = axis4X;
                }
                canvas.drawText(hour, hourStartX - (is24HourFormat() ? 0 : amPmOffsetSize), hourTextY, mHourPaint);
                canvas.drawText(amPm, amPmStartX, hourTextY, mAmPmPaint);
                //icon
                if (mf34Bitmap != null) {
                    canvas.drawBitmap(mf34Bitmap, axis4X - mf34Bitmap.getWidth() / 2,
                            iconY - mf34Bitmap.getHeight() / 2, mBitmapTintedPaint);
                }
                //temp
                addPointToGraph(axis4X, getF3PercentValue(3), canvas, axis0Y, axis100Y);
                canvas.drawText(temp, axis4X - mTempTextBounds.width() / 2, tempY, mTempPaint);
            }
            if (mLastWeatherInfo.f35 != null) {
                final String hour = mLastWeatherInfo.f35.getHourOfDay(is24HourFormat());
                final String amPm = !is24HourFormat() ? mLastWeatherInfo.f35.getAmPmOrHour() : "";
                final String temp = mLastWeatherInfo.f35 != null ?
                        mLastWeatherInfo.f35.getTemp(ConfigManager.getInstance().isTempUnitInCelsius(), true)
                        : "-";
                mHourPaint.getTextBounds(hour, 0, hour.length(), mHourTextBounds);
                mTempPaint.getTextBounds(temp, 0, temp.length(), mTempTextBounds);
                mAmPmPaint.getTextBounds(amPm, 0, amPm.length(), mAmPmTextBounds);
                // hour
                float hourStartX = axis5X - mHourTextBounds.width() / 2;
                float amPmStartX = axis5X - mOffsetSmall;
                if (hour.length() == 2) {
                    hourStartX = hourStartX - mOffsetSmall;
                    amPmStartX = axis5X;
                }
                canvas.drawText(hour, hourStartX - (is24HourFormat() ? 0 : amPmOffsetSize), hourTextY, mHourPaint);
                canvas.drawText(amPm, amPmStartX, hourTextY, mAmPmPaint);
                //icon
                if (mf35Bitmap != null) {
                    canvas.drawBitmap(mf35Bitmap, axis5X - mf35Bitmap.getWidth() / 2,
                            iconY - mf35Bitmap.getHeight() / 2, mBitmapTintedPaint);
                }
                //temp
                addPointToGraph(axis5X, getF3PercentValue(4), canvas, axis0Y, axis100Y);
                canvas.drawText(temp, axis5X - mTempTextBounds.width() / 2, tempY, mTempPaint);
            }
            if (mLastWeatherInfo.f36 != null) {
                final String hour = mLastWeatherInfo.f36.getHourOfDay(is24HourFormat());
                final String amPm = !is24HourFormat() ? mLastWeatherInfo.f36.getAmPmOrHour() : "";
                final String temp = mLastWeatherInfo.f36 != null ?
                        mLastWeatherInfo.f36.getTemp(ConfigManager.getInstance().isTempUnitInCelsius(), true)
                        : "-";
                mHourPaint.getTextBounds(hour, 0, hour.length(), mHourTextBounds);
                mTempPaint.getTextBounds(temp, 0, temp.length(), mTempTextBounds);
                mAmPmPaint.getTextBounds(amPm, 0, amPm.length(), mAmPmTextBounds);
                // hour
                float hourStartX = axis6X - mHourTextBounds.width() / 2;
                float amPmStartX = axis6X - mOffsetSmall;
                if (hour.length() == 2) {
                    hourStartX = hourStartX - mOffsetSmall;
                    amPmStartX = axis6X;
                }
                canvas.drawText(hour, hourStartX - (is24HourFormat() ? 0 : amPmOffsetSize), hourTextY, mHourPaint);
                canvas.drawText(amPm, amPmStartX, hourTextY, mAmPmPaint);
                //icon
                if (mf36Bitmap != null) {
                    canvas.drawBitmap(mf36Bitmap, axis6X - mf36Bitmap.getWidth() / 2,
                            iconY - mf36Bitmap.getHeight() / 2, mBitmapTintedPaint);
                }
                //temp
                addPointToGraph(axis6X, getF3PercentValue(5), canvas, axis0Y, axis100Y);
                canvas.drawText(temp, axis6X - mTempTextBounds.width() / 2, tempY, mTempPaint);
            }
            if (mLastWeatherInfo.f37 != null) {
                final String hour = mLastWeatherInfo.f37.getHourOfDay(is24HourFormat());
                final String amPm = !is24HourFormat() ? mLastWeatherInfo.f37.getAmPmOrHour() : "";
                final String temp = mLastWeatherInfo.f37 != null ?
                        mLastWeatherInfo.f37.getTemp(ConfigManager.getInstance().isTempUnitInCelsius(), true)
                        : "-";
                mHourPaint.getTextBounds(hour, 0, hour.length(), mHourTextBounds);
                mTempPaint.getTextBounds(temp, 0, temp.length(), mTempTextBounds);
                mAmPmPaint.getTextBounds(amPm, 0, amPm.length(), mAmPmTextBounds);
                // hour
                float hourStartX = axis7X - mHourTextBounds.width() / 2;
                float amPmStartX = axis7X - mOffsetSmall;
                if (hour.length() == 2) {
                    hourStartX = hourStartX - mOffsetSmall;
                    amPmStartX = axis7X;
                }
                canvas.drawText(hour, hourStartX - (is24HourFormat() ? 0 : amPmOffsetSize), hourTextY, mHourPaint);
                canvas.drawText(amPm, amPmStartX, hourTextY, mAmPmPaint);
                //icon
                if (mf37Bitmap != null) {
                    canvas.drawBitmap(mf37Bitmap, axis7X - mf37Bitmap.getWidth() / 2,
                            iconY - mf37Bitmap.getHeight() / 2, mBitmapTintedPaint);
                }
                //temp
                addPointToGraph(axis7X, getF3PercentValue(6), canvas, axis0Y, axis100Y);
                canvas.drawText(temp, axis7X - mTempTextBounds.width() / 2, tempY, mTempPaint);
            }
        } else {
            drawNeedToUnlockPremium(canvas);
        }
    }

    /**
     * Returns 0 when the item or its data list is null, or when position is at or past the list
     * end, so a short list yields zeros instead of throwing. The guard checks only the upper end,
     * so position must be zero or more.
     */
    private float getF7PercentValue(int position) {
        if (mf7GraphItem == null || mf7GraphItem.data == null || mf7GraphItem.data.size() <= position)
            return 0;
        return mf7GraphItem.data.get(position).floatValue();
    }

    /**
     * Same rule as getF7PercentValue, applied to the steps item: null item, null data or an index
     * past the end gives 0.
     */
    private float getStepsPercentValue(int position) {
        if (mFitStepsGraphItem == null || mFitStepsGraphItem.data == null
                || mFitStepsGraphItem.data.size() <= position)
            return 0;
        return mFitStepsGraphItem.data.get(position).floatValue();
    }

    /**
     * Same rule for the calories item: a missing list or an index past the end gives 0.
     */
    private float getCaloriesPercentValue(int position) {
        if (mFitCaloriesGraphItem == null || mFitCaloriesGraphItem.data == null
                || mFitCaloriesGraphItem.data.size() <= position)
            return 0;
        return mFitCaloriesGraphItem.data.get(position).floatValue();
    }

    /**
     * Same rule for the distance item: a missing list or an index past the end gives 0.
     */
    private float getDistancePercentValue(int position) {
        if (mFitDistanceGraphItem == null || mFitDistanceGraphItem.data == null
                || mFitDistanceGraphItem.data.size() <= position)
            return 0;
        return mFitDistanceGraphItem.data.get(position).floatValue();
    }

}
