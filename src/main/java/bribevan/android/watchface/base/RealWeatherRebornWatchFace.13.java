package bribevan.android.watchface.base;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import bribevan.android.watchface.base.spec.WeatherDetail3Spec;

public class RealWeatherRebornWatchFace extends BaseFeaturesWatchFace {

    private Bitmap mf71Bitmap;
    private Bitmap mf72Bitmap;
    private Bitmap mf73Bitmap;
    private Bitmap mf74Bitmap;
    private Bitmap mf75Bitmap;
    private Bitmap mf76Bitmap;
    private Bitmap mf77Bitmap;
    private Paint mLinePaint;

    private TextPaint mH1TextPaint;

    private TextPaint mH2TextPaint;
    private Rect mLocationTextBounds;
    private Rect mTitleTextBounds;
    private Paint mHourPaint;
    private Paint mTempPaint;
    private Rect mTempTextBounds;
    private Rect mHourTextBounds;

    private float mMaxTextWidthLocation;

    private WeatherDetail3Spec mWeatherD3Spec;

    /**
     * Draws the forecast page. mLastWeatherInfo is read with no null check, so it must be set
     * before this runs. The header is drawn on every call, and only the body below it depends on
     * premium status.
     */
    private void onDrawWeatherDetail3(Canvas canvas) {
        // toUpperCase() with no argument uses the device's default locale.
        final String location = mLastWeatherInfo.getLocationWithoutAccent().toUpperCase();
        final String title = getLocalizedString(R.string.weather_forecast_next_days_title);

        // Both header lines are cut with a trailing ellipsis to the same width,
        // mMaxTextWidthLocation, so the title shares the location's width limit.
        final CharSequence ellipsizedLocation = TextUtils.ellipsize(location, mH1TextPaint, mMaxTextWidthLocation, TextUtils.TruncateAt.END);
        final CharSequence ellipsizedTitle = TextUtils.ellipsize(title, mH2TextPaint, mMaxTextWidthLocation, TextUtils.TruncateAt.END);

        // Axis lines are inset by this amount at both edges. For example, a width of 400 and an
        // offset of 30 give a line from 30 to 370.
        final float axisXOffset = mWeatherD3Spec.getF(WeatherDetail3Spec.AXIS_X_OFFSET);

        final float axis0Y = mWeatherD3Spec.getF(WeatherDetail3Spec.AXIS_0_Y);
        // The 50 line is only drawn as a guide. addPointToGraph receives just the 0 and 100 axes.
        final float axis50Y = mWeatherD3Spec.getF(WeatherDetail3Spec.AXIS_50_Y);
        final float axis100Y = mWeatherD3Spec.getF(WeatherDetail3Spec.AXIS_100_Y);

        final float dayTextY = mWeatherD3Spec.getF(WeatherDetail3Spec.DAY_TEXT_Y);
        final float iconY = mWeatherD3Spec.getF(WeatherDetail3Spec.ICON_Y);
        final float tempY = mWeatherD3Spec.getF(WeatherDetail3Spec.TEMP_Y);

        final float day1X = mWeatherD3Spec.getF(WeatherDetail3Spec.AXIS_1X);
        final float day2X = mWeatherD3Spec.getF(WeatherDetail3Spec.AXIS_2X);
        final float day3X = mWeatherD3Spec.getF(WeatherDetail3Spec.AXIS_3X);
        final float day4X = mWeatherD3Spec.getF(WeatherDetail3Spec.AXIS_4X);
        final float day5X = mWeatherD3Spec.getF(WeatherDetail3Spec.AXIS_5X);
        final float day6X = mWeatherD3Spec.getF(WeatherDetail3Spec.AXIS_6X);
        final float day7X = mWeatherD3Spec.getF(WeatherDetail3Spec.AXIS_7X);

        // Measure location and title
        mH1TextPaint.getTextBounds(ellipsizedLocation.toString(), 0, ellipsizedLocation.toString().length(), mLocationTextBounds);
        // The bounds rects are overwritten here and read just below, so measuring must come before
        // drawing. The x position uses integer maths: a width of 400 and a text width of 121 give
        // (400 - 121) / 2 = 139. The baseline is lifted by the text height, so an H1_Y of 80 and a
        // height of 20 put the baseline at 60.
        mH2TextPaint.getTextBounds(ellipsizedTitle.toString(), 0, ellipsizedTitle.toString().length(), mTitleTextBounds);

        // Center location and title horizontally
        canvas.drawText(ellipsizedLocation.toString(),
                ((getWidth()) - mLocationTextBounds.width()) / 2,
                mWeatherD3Spec.getF(WeatherDetail3Spec.H1_Y) - mLocationTextBounds.height(),
                mH1TextPaint);

        // The title uses the same centering and baseline rule as the location.
        canvas.drawText(ellipsizedTitle.toString(),
                (getWidth() - mTitleTextBounds.width()) / 2,
                mWeatherD3Spec.getF(WeatherDetail3Spec.H2_Y) - mTitleTextBounds.height(),
                mH2TextPaint);

        // Without premium, the axes and all seven day columns are replaced by the unlock prompt.
        if(ConfigManager.getInstance().isPremiumUnlocked()) {
            canvas.drawLine(axisXOffset, axis0Y, getWidth() - axisXOffset, axis0Y, mLinePaint);
            canvas.drawLine(axisXOffset, axis50Y, getWidth() - axisXOffset, axis50Y, mLinePaint);
            canvas.drawLine(axisXOffset, axis100Y, getWidth() - axisXOffset, axis100Y, mLinePaint);

            // A missing day leaves its column empty: no name, icon, graph point or temperature is
            // drawn. The other six days are unaffected.
            if (mLastWeatherInfo.f71 != null) {
                final String day = mLastWeatherInfo.f71.getNameOfDay(false, ConfigManager.getInstance().getSelectedLocale());
                final String temp = mLastWeatherInfo.f71.getTemp(ConfigManager.getInstance().isTempUnitInCelsius(), true);

                // mHourTextBounds and mTempTextBounds are shared by all seven columns, so each
                // column must measure again before it draws.
                mHourPaint.getTextBounds(day, 0, day.length(), mHourTextBounds);
                mTempPaint.getTextBounds(temp, 0, temp.length(), mTempTextBounds);

                // Text is centered on the column x. width() / 2 is an integer division, so a width
                // of 25 shifts the text by 12, not 12.5.
                canvas.drawText(day, day1X - mHourTextBounds.width() / 2, dayTextY, mHourPaint);

                // A missing icon skips only the icon. The day name, graph point and temperature
                // are still drawn.
                if (mf71Bitmap != null) {
                    canvas.drawBitmap(mf71Bitmap,
                            day1X - mf71Bitmap.getWidth() / 2,
                            iconY - mf71Bitmap.getHeight() / 2,
                            mBitmapTintedPaint);
                }

                // Percent indices start at 0, so f71 uses 0 and f77 uses 6. The point is drawn
                // after the icon and before the temperature, so the temperature text lies on top
                // of it wherever they overlap.
                addPointToGraph(day1X, getF7PercentValue(0), canvas, axis0Y, axis100Y);

                canvas.drawText(temp, day1X - mTempTextBounds.width() / 2, tempY, mTempPaint);
            }

            // The remaining columns repeat the first one. Each pairs its f7n field, mf7nBitmap,
            // dayNX and percent index n - 1. Changing one column without the others breaks that
            // pairing.
            if (mLastWeatherInfo.f72 != null) {
                final String day = mLastWeatherInfo.f72.getNameOfDay(false, ConfigManager.getInstance().getSelectedLocale());
                final String temp = mLastWeatherInfo.f72.getTemp(ConfigManager.getInstance().isTempUnitInCelsius(), true);

                mHourPaint.getTextBounds(day, 0, day.length(), mHourTextBounds);
                mTempPaint.getTextBounds(temp, 0, temp.length(), mTempTextBounds);

                canvas.drawText(day, day2X - mHourTextBounds.width() / 2, dayTextY, mHourPaint);

                if (mf72Bitmap != null) {
                    canvas.drawBitmap(mf72Bitmap,
                            day2X - mf72Bitmap.getWidth() / 2,
                            iconY - mf72Bitmap.getHeight() / 2,
                            mBitmapTintedPaint);
                }

                addPointToGraph(day2X, getF7PercentValue(1), canvas, axis0Y, axis100Y);

                canvas.drawText(temp, day2X - mTempTextBounds.width() / 2, tempY, mTempPaint);
            }

            if (mLastWeatherInfo.f73 != null) {
                final String day = mLastWeatherInfo.f73.getNameOfDay(false, ConfigManager.getInstance().getSelectedLocale());
                final String temp = mLastWeatherInfo.f73.getTemp(ConfigManager.getInstance().isTempUnitInCelsius(), true);

                mHourPaint.getTextBounds(day, 0, day.length(), mHourTextBounds);
                mTempPaint.getTextBounds(temp, 0, temp.length(), mTempTextBounds);

                canvas.drawText(day, day3X - mHourTextBounds.width() / 2, dayTextY, mHourPaint);

                if (mf73Bitmap != null) {
                    canvas.drawBitmap(mf73Bitmap,
                            day3X - mf73Bitmap.getWidth() / 2,
                            iconY - mf73Bitmap.getHeight() / 2,
                            mBitmapTintedPaint);
                }

                addPointToGraph(day3X, getF7PercentValue(2), canvas, axis0Y, axis100Y);

                canvas.drawText(temp, day3X - mTempTextBounds.width() / 2, tempY, mTempPaint);
            }

            if (mLastWeatherInfo.f74 != null) {
                final String day = mLastWeatherInfo.f74.getNameOfDay(false, ConfigManager.getInstance().getSelectedLocale());
                final String temp = mLastWeatherInfo.f74.getTemp(ConfigManager.getInstance().isTempUnitInCelsius(), true);

                mHourPaint.getTextBounds(day, 0, day.length(), mHourTextBounds);
                mTempPaint.getTextBounds(temp, 0, temp.length(), mTempTextBounds);

                canvas.drawText(day, day4X - mHourTextBounds.width() / 2, dayTextY, mHourPaint);

                if (mf74Bitmap != null) {
                    canvas.drawBitmap(mf74Bitmap,
                            day4X - mf74Bitmap.getWidth() / 2,
                            iconY - mf74Bitmap.getHeight() / 2,
                            mBitmapTintedPaint);
                }

                addPointToGraph(day4X, getF7PercentValue(3), canvas, axis0Y, axis100Y);

                canvas.drawText(temp, day4X - mTempTextBounds.width() / 2, tempY, mTempPaint);
            }

            if (mLastWeatherInfo.f75 != null) {
                final String day = mLastWeatherInfo.f75.getNameOfDay(false, ConfigManager.getInstance().getSelectedLocale());
                final String temp = mLastWeatherInfo.f75.getTemp(ConfigManager.getInstance().isTempUnitInCelsius(), true);

                mHourPaint.getTextBounds(day, 0, day.length(), mHourTextBounds);
                mTempPaint.getTextBounds(temp, 0, temp.length(), mTempTextBounds);

                canvas.drawText(day, day5X - mHourTextBounds.width() / 2, dayTextY, mHourPaint);

                if (mf75Bitmap != null) {
                    canvas.drawBitmap(mf75Bitmap,
                            day5X - mf75Bitmap.getWidth() / 2,
                            iconY - mf75Bitmap.getHeight() / 2,
                            mBitmapTintedPaint);
                }

                addPointToGraph(day5X, getF7PercentValue(4), canvas, axis0Y, axis100Y);

                canvas.drawText(temp, day5X - mTempTextBounds.width() / 2, tempY, mTempPaint);
            }

            if (mLastWeatherInfo.f76 != null) {
                final String day = mLastWeatherInfo.f76.getNameOfDay(false, ConfigManager.getInstance().getSelectedLocale());
                final String temp = mLastWeatherInfo.f76.getTemp(ConfigManager.getInstance().isTempUnitInCelsius(), true);

                mHourPaint.getTextBounds(day, 0, day.length(), mHourTextBounds);
                mTempPaint.getTextBounds(temp, 0, temp.length(), mTempTextBounds);

                canvas.drawText(day, day6X - mHourTextBounds.width() / 2, dayTextY, mHourPaint);

                if (mf76Bitmap != null) {
                    canvas.drawBitmap(mf76Bitmap,
                            day6X - mf76Bitmap.getWidth() / 2,
                            iconY - mf76Bitmap.getHeight() / 2,
                            mBitmapTintedPaint);
                }

                addPointToGraph(day6X, getF7PercentValue(5), canvas, axis0Y, axis100Y);

                canvas.drawText(temp, day6X - mTempTextBounds.width() / 2, tempY, mTempPaint);
            }

            if (mLastWeatherInfo.f77 != null) {
                final String day = mLastWeatherInfo.f77.getNameOfDay(false, ConfigManager.getInstance().getSelectedLocale());
                final String temp = mLastWeatherInfo.f77.getTemp(ConfigManager.getInstance().isTempUnitInCelsius(), true);

                mHourPaint.getTextBounds(day, 0, day.length(), mHourTextBounds);
                mTempPaint.getTextBounds(temp, 0, temp.length(), mTempTextBounds);

                canvas.drawText(day, day7X - mHourTextBounds.width() / 2, dayTextY, mHourPaint);

                if (mf77Bitmap != null) {
                    canvas.drawBitmap(mf77Bitmap,
                            day7X - mf77Bitmap.getWidth() / 2,
                            iconY - mf77Bitmap.getHeight() / 2,
                            mBitmapTintedPaint);
                }

                addPointToGraph(day7X, getF7PercentValue(6), canvas, axis0Y, axis100Y);

                canvas.drawText(temp, day7X - mTempTextBounds.width() / 2, tempY, mTempPaint);
            }
        } else {
            // The header above has already been drawn, so only the graph area is replaced.
            drawNeedToUnlockPremium(canvas);
        }
    }
}
