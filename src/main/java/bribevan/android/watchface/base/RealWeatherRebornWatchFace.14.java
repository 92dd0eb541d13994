package bribevan.android.watchface.base;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import bribevan.android.watchface.base.spec.WeatherDetail4Spec;

public class RealWeatherRebornWatchFace extends BaseFeaturesWatchFace {

    private float mMaxTextWidthLocation;
    private TextPaint mDescTextPaint;
    private Rect mLocationTextBounds;
    private Rect mTitle2TextBounds;
    private Rect mSunriseTextBounds;
    private Rect mSunsetTextBounds;
    private Rect mMoonriseTextBounds;
    private Rect mMoonsetTextBounds;
    private Rect mTitleTextBounds;
    private TextPaint mH1TextPaint;
    private TextPaint mH2TextPaint;
    private TextPaint mWKeyTextPaint;
    private WeatherDetail4Spec mWeatherD4Spec;
    private Paint mW4KeyPaint;
    private Paint mW4KeyCenteredPaint;
    private Paint mW4ValuePaint;
    private PointF mW4SunCoo;
    private Bitmap mSunPathBitmap;
    private Bitmap mSunPathIconBitmap;
    private Bitmap mMoonPhaseBitmap;


    /**
     * Draws the sun and moon detail page. Rise and set texts come from mLastWeatherInfo, formatted
     * with the current date format, and all positions are read from mWeatherD4Spec.
     */
    private void onDrawWeatherDetail4(Canvas canvas) {
        final String LABEL_SUN_MOON = getLocalizedString(R.string.weather_detail_sun_moon);
        final String LABEL_SUN = getLocalizedString(R.string.sun);
        final String LABEL_MOON = getLocalizedString(R.string.moon);
        final String LABEL_SUNRISE = getLocalizedString(R.string.sunrise);
        final String LABEL_SUNSET = getLocalizedString(R.string.sunset);
        final String LABEL_SUNRISE_DESC = mLastWeatherInfo.getSunRiseDesc(getDateFormat());
        final String LABEL_SUNSET_DESC = mLastWeatherInfo.getSunSetDesc(getDateFormat());
        final String LABEL_NOON = getLocalizedString(R.string.noon_alt);
        final String LABEL_MOONRISE = getLocalizedString(R.string.moonrise);
        final String LABEL_MOONSET = getLocalizedString(R.string.moonset);
        final String LABEL_MOON_PHASE = getLocalizedString(R.string.moon_phase);
        final String LABEL_SUN_ON_SKY = getLocalizedString(R.string.actual_position);
        final String LABEL_SUN_ON_SKY2 = getLocalizedString(R.string.actual_position_on_sky);
        final String LABEL_MOONSET_DESC = mLastWeatherInfo.getMoonSetDesc(getDateFormat());
        final String LABEL_MOONRISE_DESC = mLastWeatherInfo.getMoonRiseDesc(getDateFormat());

        float maxLen = mWeatherD4Spec.getF(WeatherDetail4Spec.MAX_KEY_LENGTH);
        // Headings are cut to mMaxTextWidthLocation and key labels to MAX_KEY_LENGTH, so a long
        // translation ends in an ellipsis instead of running into the value column.
        CharSequence SUN_ellipsized = TextUtils.ellipsize(LABEL_SUN, mH1TextPaint, mMaxTextWidthLocation, TextUtils.TruncateAt.END);
        CharSequence SUN_MOON_ellipsized = TextUtils.ellipsize(LABEL_SUN_MOON, mH2TextPaint, mMaxTextWidthLocation, TextUtils.TruncateAt.END);
        CharSequence SUNRISE_ellipsized = TextUtils.ellipsize(LABEL_SUNRISE, mWKeyTextPaint, maxLen, TextUtils.TruncateAt.END);
        CharSequence SUNSET_ellipsized = TextUtils.ellipsize(LABEL_SUNSET, mWKeyTextPaint, maxLen, TextUtils.TruncateAt.END);
        CharSequence SUN_ON_SKY_ellipsized = TextUtils.ellipsize(LABEL_SUN_ON_SKY2, mWKeyTextPaint, maxLen, TextUtils.TruncateAt.END);
        CharSequence NOON_ellipsized = TextUtils.ellipsize(LABEL_NOON, mWKeyTextPaint, maxLen, TextUtils.TruncateAt.END);
        CharSequence MOONRISE_ellipsized = TextUtils.ellipsize(LABEL_MOONRISE, mWKeyTextPaint, maxLen, TextUtils.TruncateAt.END);
        CharSequence MOONSET_ellipsized = TextUtils.ellipsize(LABEL_MOONSET, mWKeyTextPaint, maxLen, TextUtils.TruncateAt.END);
        CharSequence MOONNIGHT_ellipsized = TextUtils.ellipsize(LABEL_MOON_PHASE, mWKeyTextPaint, maxLen, TextUtils.TruncateAt.END);

        mWeatherD4Spec.getF(WeatherDetail4Spec.AXIS_X_OFFSET);
        mWeatherD4Spec.getF(WeatherDetail4Spec.AXIS_0_Y);
        final float SUN_C = mWeatherD4Spec.getF(WeatherDetail4Spec.SUN_1_X);
        final float SUN_V = mWeatherD4Spec.getF(WeatherDetail4Spec.SUN_2_X);
        mWeatherD4Spec.getF(WeatherDetail4Spec.SUN_3_X);
        final float SUN_ON_SKY = mWeatherD4Spec.getF(WeatherDetail4Spec.SUN_ON_SKY_X);
        final float SUN_NOT_ON_SKY = mWeatherD4Spec.getF(WeatherDetail4Spec.SUN_NOT_ON_SKY_X);
        final float SUN_NOT_ON_SKY2 = mWeatherD4Spec.getF(WeatherDetail4Spec.SUN_NOT_ON_SKY2_X);
        final float SUN_1 = mWeatherD4Spec.getF(WeatherDetail4Spec.SUN_1_Y);
        final float SUN_2 = mWeatherD4Spec.getF(WeatherDetail4Spec.SUN_2_Y);
        final float SUN_3 = mWeatherD4Spec.getF(WeatherDetail4Spec.SUN_3_Y);
        final float SUN_4 = mWeatherD4Spec.getF(WeatherDetail4Spec.SUN_4_Y);
        final float SUN_NOT_ON_SKY_VERTICAL_DELTA = mWeatherD4Spec.getF(WeatherDetail4Spec.SUN_NOT_ON_SKY_Y);
        final float MOON_C = mWeatherD4Spec.getF(WeatherDetail4Spec.MOON_1_X);
        final float MOON_V = mWeatherD4Spec.getF(WeatherDetail4Spec.MOON_2_X);
        final float MOON_1 = mWeatherD4Spec.getF(WeatherDetail4Spec.MOON_1_Y);
        final float MOON_2 = mWeatherD4Spec.getF(WeatherDetail4Spec.MOON_2_Y);
        final float MOON_3 = mWeatherD4Spec.getF(WeatherDetail4Spec.MOON_3_Y);
        final float MOON_4 = mWeatherD4Spec.getF(WeatherDetail4Spec.MOON_4_Y);

        // All bounds are measured before any drawing, because the centered titles and the AM/PM
        // offsets depend on them. The Rect fields are overwritten on every call.
        mH1TextPaint.getTextBounds(LABEL_MOON, 0, LABEL_MOON.length(), mTitle2TextBounds);
        mH1TextPaint.getTextBounds(SUN_ellipsized.toString(), 0, (SUN_ellipsized.toString()).length(), mLocationTextBounds);
        mH2TextPaint.getTextBounds(SUN_MOON_ellipsized.toString(), 0, (SUN_MOON_ellipsized.toString()).length(), mTitleTextBounds);
        mW4ValuePaint.getTextBounds(LABEL_SUNRISE_DESC, 0, LABEL_SUNRISE_DESC.length(), mSunriseTextBounds);
        mW4ValuePaint.getTextBounds(LABEL_SUNSET_DESC, 0, LABEL_SUNSET_DESC.length(), mSunsetTextBounds);
        mW4ValuePaint.getTextBounds(LABEL_MOONRISE_DESC, 0, LABEL_MOONRISE_DESC.length(), mMoonriseTextBounds);
        mW4ValuePaint.getTextBounds(LABEL_MOONSET_DESC, 0, LABEL_MOONSET_DESC.length(), mMoonsetTextBounds);

        //sun-moon
        canvas.drawText(SUN_MOON_ellipsized.toString(), (getWidth() - mTitleTextBounds.width()) / 2,
                mWeatherD4Spec.getF(WeatherDetail4Spec.H2_Y) - mTitleTextBounds.height(), mH2TextPaint);
        // Without premium, only the sun-moon heading and the unlock prompt are drawn.
        if (ConfigManager.getInstance().isPremiumUnlocked()) {
            //sun
            canvas.drawText(SUN_ellipsized.toString(), (getWidth() - mLocationTextBounds.width()) / 2,
                    mWeatherD4Spec.getF(WeatherDetail4Spec.H1_Y) - mLocationTextBounds.height(), mH1TextPaint);
            canvas.drawText(SUNRISE_ellipsized.toString(), SUN_C, SUN_1, mW4KeyPaint);
            canvas.drawText(LABEL_SUNRISE_DESC, SUN_V, SUN_1, mW4ValuePaint);

            // The AM suffix is drawn only on 12-hour clocks. It is skipped when the sunrise text
            // is empty or starts with "never" in any letter case. Sunrise always gets AM and
            // sunset always gets PM.
            if (!is24HourFormat() &&
                    !TextUtils.isEmpty(LABEL_SUNRISE_DESC) && !LABEL_SUNRISE_DESC.toLowerCase().startsWith("never")) {
                // The suffix starts right after the measured width of the sunrise value plus
                // mOffsetSmall. That width was measured with mW4ValuePaint, which must stay the
                // paint the value is drawn with, or the suffix will overlap or drift.
                canvas.drawText(getLocalizedString(R.string.time_am), SUN_V + mSunriseTextBounds.width() + mOffsetSmall, SUN_1, mDescTextPaint);
            }

            canvas.drawText(SUNSET_ellipsized.toString(), SUN_C, SUN_2, mW4KeyPaint);
            canvas.drawText(LABEL_SUNSET_DESC, SUN_V, SUN_2, mW4ValuePaint);
            if (!is24HourFormat() &&
                    !TextUtils.isEmpty(LABEL_SUNSET_DESC) && !LABEL_SUNSET_DESC.toLowerCase().startsWith("never")) {
                canvas.drawText(getLocalizedString(R.string.time_pm), SUN_V + mSunsetTextBounds.width() + mOffsetSmall, SUN_2, mDescTextPaint);
            }

            canvas.drawText(SUN_ON_SKY_ellipsized.toString(), SUN_C, SUN_3, mW4KeyPaint);
            canvas.drawText(mLastWeatherInfo.getDayLength(), SUN_V, SUN_3, mW4ValuePaint);

            canvas.drawText(NOON_ellipsized.toString(), SUN_C, SUN_4, mW4KeyPaint);
            canvas.drawText(mLastWeatherInfo.getSunNoonAlt(), SUN_V, SUN_4, mW4ValuePaint);
            // When the sun never rises or sets, the position labels, the path and the "not on sky"
            // text are all left out.
            if (!mLastWeatherInfo.getSunNeverRiseOrSet()) {
                canvas.drawText(LABEL_SUN_ON_SKY, SUN_ON_SKY, SUN_1, mW4KeyCenteredPaint);
                canvas.drawText(LABEL_SUN_ON_SKY2, SUN_ON_SKY, SUN_2, mW4KeyCenteredPaint);

                float pathX = mWeatherD4Spec.getF(WeatherDetail4Spec.SUN_PATH_CENTER_X) -
                        mSunPathBitmap.getWidth() / 2;
                float pathY = mWeatherD4Spec.getF(WeatherDetail4Spec.SUN_PATH_CENTER_Y) -
                        mSunPathBitmap.getHeight() / 2;
                // This is the bottom edge of the path bitmap, which is centered on
                // SUN_PATH_CENTER_X/Y. The bitmap's half width and half height are integer-divided
                // before being subtracted.
                float pathYMax = pathY + mSunPathBitmap.getHeight();

                // During night or evening, two text lines replace the path and the sun icon.
                if (!isNightOrEvening()) {
                    if (mSunPathBitmap != null) {
                        // The sun bitmaps use the tinted paint. The moon phase bitmap below uses
                        // mBitmapPaint.
                        canvas.drawBitmap(mSunPathBitmap, pathX, pathY, mBitmapTintedPaint);
                    }
                    if (mSunPathIconBitmap != null) {
                        mW4SunCoo = mWeatherD4Spec.getScreenCooForSun( mLastWeatherInfo.getActualPositionFor(true) );
                        float z = mSunPathIconBitmap.getWidth() / 2;
                        canvas.drawBitmap(mSunPathIconBitmap,
                                pathX + mW4SunCoo.x - z,
                                pathYMax - mW4SunCoo.y - z,
                                mBitmapTintedPaint);
                    }
                } else {
                    canvas.drawText(getLocalizedString(R.string.sun_not_on_sky1), SUN_NOT_ON_SKY, SUN_3, mW4KeyPaint);
                    canvas.drawText(getLocalizedString(R.string.sun_not_on_sky2), SUN_NOT_ON_SKY2, SUN_NOT_ON_SKY_VERTICAL_DELTA, mW4KeyPaint);
                }
            }
            canvas.drawText(LABEL_MOON, (getWidth() - mTitle2TextBounds.width()) / 2,
                    mWeatherD4Spec.getF(WeatherDetail4Spec.MOON_TITLE_Y) - mTitle2TextBounds.height(), mH1TextPaint);

            canvas.drawText(MOONRISE_ellipsized.toString(), MOON_C, MOON_1, mW4KeyPaint);
            canvas.drawText(LABEL_MOONRISE_DESC, MOON_V, MOON_1, mW4ValuePaint);
            if (!is24HourFormat() &&
                    !TextUtils.isEmpty(LABEL_MOONRISE_DESC) && !LABEL_MOONRISE_DESC.toLowerCase().startsWith("never")) {
                // A moon time can fall in either half of the day, so its suffix comes from the
                // moonrise calendar rather than a fixed string.
                String ampm = mLastWeatherInfo.getAmPmForDate(mLastWeatherInfo.getMoonriseCalendar());
                canvas.drawText(ampm, MOON_V + mMoonriseTextBounds.width() + mOffsetSmall, MOON_1, mDescTextPaint);
            }
            canvas.drawText(MOONSET_ellipsized.toString(), MOON_C, MOON_2, mW4KeyPaint);
            canvas.drawText(LABEL_MOONSET_DESC, MOON_V, MOON_2, mW4ValuePaint);
            if (!is24HourFormat() && !TextUtils.isEmpty(LABEL_MOONSET_DESC) && !LABEL_MOONSET_DESC.toLowerCase().startsWith("never")) {
                String ampm = mLastWeatherInfo.getAmPmForDate(mLastWeatherInfo.getMoonsetCalendar());
                canvas.drawText(ampm, MOON_V + mMoonsetTextBounds.width() + mOffsetSmall, MOON_2, mDescTextPaint);
            }
            canvas.drawText(SUN_ON_SKY_ellipsized.toString(), MOON_C, MOON_3, mW4KeyPaint);
            canvas.drawText(mLastWeatherInfo.getNightLength(), MOON_V, MOON_3, mW4ValuePaint);
            canvas.drawText(MOONNIGHT_ellipsized.toString(), MOON_C, MOON_4, mW4KeyPaint);
            canvas.drawText(mLastWeatherInfo.getMoonPhaseDescription(mLastWeatherInfo.moonPhaseId, getApplicationContext()),
                    MOON_V, MOON_4, mW4ValuePaint);
            // The moon phase image is centered on MOON_CENTER_X/Y. It is drawn only once a bitmap
            // exists.
            if (mMoonPhaseBitmap != null) {
                canvas.drawBitmap(mMoonPhaseBitmap,
                        mWeatherD4Spec.getF(WeatherDetail4Spec.MOON_CENTER_X) - mMoonPhaseBitmap.getWidth() / 2,
                        mWeatherD4Spec.getF(WeatherDetail4Spec.MOON_CENTER_Y) -mMoonPhaseBitmap.getHeight() /2,
                        mBitmapPaint);
            }
        } else {
            drawNeedToUnlockPremium(canvas);
        }
    }

    private boolean isOLEDGrayScale() {
        return ConfigManager.getInstance().isOLEDGraysScaleBgEnabled();
    }
}
