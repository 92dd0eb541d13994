package bribevan.android.watchface.base;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import bribevan.android.watchface.base.spec.WeatherDetail1Spec;
import bribevan.android.watchface.shared.model.GraphItem;
import bribevan.android.watchface.shared.util.ConverterUtil;

/**
 * A watch face that draws the weather detail page and the markers and bars of the forecast graph.
 */
public class RealWeatherRebornWatchFace extends BaseFeaturesWatchFace {

	private GraphItem mf3GraphItem; // forecastGraph

	// bitmaps
	private Bitmap mRefreshBitmap;

	// weather icons
	private Bitmap mWeatherBigBitmap;
	private Bitmap mWeatherF1Bitmap;
	private Bitmap mWeatherF2Bitmap;
	private Bitmap mWeatherSunsetBitmap;
	private Bitmap mWeatherSunriseBitmap;
	private Bitmap mWeatherWindBitmap;

	// bounds rects
	private Rect mF1TextBounds;
	private Rect mF2TextBounds;
	private Rect mMainTempTextBounds;
	private Rect mHighTempTextBounds;
	private Rect mLowTempTextBounds;
	private Rect mLastUpdateTextBounds;
	private Rect mSunriseTextBounds;
	private Rect mSunsetTextBounds;
	private Rect mWindSpeedTextBounds;

	// paint
	private TextPaint mDescTextPaint;
	private Paint mWeatherTempMainTextPaint;
	private Paint mWeatherDayNameTextPaint;
	private Paint mWeatherValueTextPaint;
	private Paint mWeatherSmallTextPaint;
	private Paint mGraphBarPaint;

	private float mWatherValuesX;

	// coordinates
	private PointF mMainTempCoo;
	private PointF mHighTempCoo;
	private PointF mLowTempCoo;
	private PointF mMainIconCoo;
	private PointF mF1Coo;
	private PointF mF2Coo;
	private PointF mF1TempCoo;
	private PointF mF2TempCoo;
	private PointF mF1IconCoo;
	private PointF mF2IconCoo;
	private PointF mSunriseCooRight;
	private PointF mSunsetCooRight;
	private PointF mWindCooRight;

	private float mMaxTextWidthLocation;

	private WeatherDetail1Spec mWeatherD1Spec;

	private void onDrawWeatherDetail1(Canvas canvasIn) {
		// weather stuff
		String location = mLastWeatherInfo.getLocationWithoutAccent().toUpperCase();
		CharSequence lastUpdate = TextUtils.ellipsize(mLastWeatherInfo.getLastUpdate(getDateFormat(), is24HourFormat()), mDescTextPaint, mMaxTextWidthLocation, TextUtils.TruncateAt.END);
		String todayTemp = mLastWeatherInfo.getTemp(ConfigManager.getInstance().isTempUnitInCelsius(), true);

		String sunrise = mLastWeatherInfo.getSunRiseDesc(getDateFormat());
		String sunset = mLastWeatherInfo.getSunSetDesc(getDateFormat());

		String windSpeed = mLastWeatherInfo.getWindDir(mLastWeatherInfo.windDir) + " " + ConverterUtil.speedToKmhMph(mLastWeatherInfo.windSpeed, ConfigManager.getInstance().isSpeedUnitInMetric());

		String high = getLocalizedString(R.string.high_temp);
		String low = getLocalizedString(R.string.low_temp);

		String highValue = mLastWeatherInfo.getTempHigh(ConfigManager.getInstance().isTempUnitInCelsius(), true);
		String lowValue = mLastWeatherInfo.getTempLow(ConfigManager.getInstance().isTempUnitInCelsius(), true);

		// A "-" placeholder stands in for a missing forecast, so the text measuring and drawing
		// below always get a non-null string.
		String day1Name = "-";
		if (mLastWeatherInfo.day1Forecast != null)
			day1Name = mLastWeatherInfo.day1Forecast.getNameOfDay(ConfigManager.getInstance().getSelectedLocale());
		String day2Name = "-";
		if (mLastWeatherInfo.day2Forecast != null)
			day2Name = mLastWeatherInfo.day2Forecast.getNameOfDay(ConfigManager.getInstance().getSelectedLocale());
		String day1temp = "-";
		if (mLastWeatherInfo.day1Forecast != null)
			day1temp = mLastWeatherInfo.day1Forecast.getTemp(ConfigManager.getInstance().isTempUnitInCelsius(), true);
		String day2temp = "-";
		if (mLastWeatherInfo.day2Forecast != null)
			day2temp = mLastWeatherInfo.day2Forecast.getTemp(ConfigManager.getInstance().isTempUnitInCelsius(), true);

		String todayCondition = mLastWeatherInfo.getTodayIconDesc(getApplicationContext());
		TextUtils.ellipsize(todayCondition, mDescTextPaint, mWeatherD1Spec.getF(WeatherDetail1Spec.DESC_MAX_WIDTH), TextUtils.TruncateAt.END);

		// get text bounds
		String unit = ConfigManager.getInstance().isSpeedUnitInMetric() ? " " + getLocalizedString(R.string.unit_km_h) : " " + getLocalizedString(R.string.unit_mile_h);
		// Bounds are measured before drawing because their widths decide where the AM/PM suffixes,
		// the wind unit and the right-aligned day names go.
		mWeatherValueTextPaint.getTextBounds(sunrise, 0, sunrise.length(), mSunriseTextBounds);
		mWeatherValueTextPaint.getTextBounds(sunset, 0, sunset.length(), mSunsetTextBounds);
		mWeatherValueTextPaint.getTextBounds(windSpeed, 0, windSpeed.length(), mWindSpeedTextBounds);
		mWeatherTempMainTextPaint.getTextBounds(todayTemp, 0, todayTemp.length(), mMainTempTextBounds);
		mWeatherDayNameTextPaint.getTextBounds(day1Name, 0, day1Name.length(), mF1TextBounds);
		mWeatherDayNameTextPaint.getTextBounds(day2Name, 0, day2Name.length(), mF2TextBounds);
		mDescTextPaint.getTextBounds(lastUpdate.toString(), 0, lastUpdate.toString().length(), mLastUpdateTextBounds);

		// Paired with restore at the end, so canvas state changes made while drawing this page do
		// not leak out.
		canvasIn.save();

		// draw title
		drawWeather1Title(canvasIn, location);

		// draw update time
		canvasIn.drawText(lastUpdate.toString(), ((getWidth()) - mLastUpdateTextBounds.width()) / 2, mWeatherD1Spec.getF(WeatherDetail1Spec.LAST_UPDATE_Y) + mLastUpdateTextBounds.height(), mDescTextPaint);
		// draw refresh button
		if (mRefreshBitmap != null) {
			// This x is where the horizontally centred update text ends. The icon is then drawn
			// half its own width further right.
			float mRx = ((getWidth()) - mLastUpdateTextBounds.width()) / 2 + mLastUpdateTextBounds.width();
			float mRy = mWeatherD1Spec.getF(WeatherDetail1Spec.LAST_UPDATE_Y) - getOffsetValue(3);
			canvasIn.drawBitmap(mRefreshBitmap, mRx + mRefreshBitmap.getWidth() / 2, mRy + mRefreshBitmap.getHeight() / 2 - mOffsetSmall + getOffsetValue(1), mBitmapTintedPaint);
		}

		// draw temperature
		float tempOffset = 0;
		// A reading that starts with a minus sign gets its own spec offset. Otherwise the negated
		// offset is subtracted from x below, which adds getOffsetValue(10) to it.
		if (!TextUtils.isEmpty(todayTemp) && todayTemp.startsWith("-")) {
			tempOffset = mWeatherD1Spec.getF(WeatherDetail1Spec.OFFSET_MINUS_VAL);
		} else {
			tempOffset = getOffsetValue(10) * -1;
		}
		canvasIn.drawText(todayTemp, mMainTempCoo.x - tempOffset, mMainTempCoo.y + mMainTempTextBounds.height(), mWeatherTempMainTextPaint);

		// draw large icon
		float iconbot = 0;
		if (mWeatherBigBitmap != null) {
			// Half the icon height. It stays 0 when there is no big icon, so the description is
			// placed from the icon centre instead.
			iconbot = mWeatherBigBitmap.getHeight() / 2;
			canvasIn.drawBitmap(mWeatherBigBitmap, mMainIconCoo.x - (mWeatherBigBitmap.getWidth() / 2), mMainIconCoo.y - iconbot, mBitmapTintedPaint);
		}

		// draw text under large icon
		drawWeatherDesc(canvasIn, todayCondition, mMainIconCoo.y + iconbot + getOffsetValue(4));

		// draw sunrise
		if (mWeatherSunriseBitmap != null)
			canvasIn.drawBitmap(mWeatherSunriseBitmap, mSunriseCooRight.x - mWeatherSunriseBitmap.getWidth(), mSunriseCooRight.y, mBitmapTintedPaint);
		canvasIn.drawText(sunrise, mWatherValuesX, mSunriseCooRight.y - mWeatherValueTextPaint.ascent() + mWeatherValueTextPaint.descent() + mOffset + mOffsetSmall - getOffsetValue(10), mWeatherValueTextPaint);
		// The AM suffix appears only in 12-hour mode, and not when sunrise is empty or starts with
		// "never" in any letter case. It follows the measured sunrise width plus mOffset.
		if (!is24HourFormat() && !TextUtils.isEmpty(sunrise) && !sunrise.toLowerCase().startsWith("never"))
			canvasIn.drawText(getLocalizedString(R.string.time_am), mWatherValuesX + mSunriseTextBounds.width() + mOffset, mSunriseCooRight.y - mWeatherValueTextPaint.ascent() + mWeatherValueTextPaint.descent() + mOffset + mOffsetSmall - getOffsetValue(10), mWeatherSmallTextPaint);

		// draw sunset
		if (mWeatherSunsetBitmap != null)
			canvasIn.drawBitmap(mWeatherSunsetBitmap, mSunsetCooRight.x - mWeatherSunsetBitmap.getWidth(), mSunsetCooRight.y, mBitmapTintedPaint);
		canvasIn.drawText(sunset, mWatherValuesX, mSunsetCooRight.y - mWeatherValueTextPaint.ascent() + mOffset + mOffsetSmall - getOffsetValue(6), mWeatherValueTextPaint);
		// Same rule as the sunrise suffix, but with the PM string and the sunset baseline.
		if (!is24HourFormat() && !TextUtils.isEmpty(sunset) && !sunset.toLowerCase().startsWith("never"))
			canvasIn.drawText(getLocalizedString(R.string.time_pm), mWatherValuesX + mSunsetTextBounds.width() + mOffset, mSunsetCooRight.y - mWeatherValueTextPaint.ascent() + mOffset + mOffsetSmall - getOffsetValue(6), mWeatherSmallTextPaint);

		// draw wind icon
		if (mWeatherWindBitmap != null)
			canvasIn.drawBitmap(mWeatherWindBitmap, mWindCooRight.x - mWeatherWindBitmap.getWidth(), mWindCooRight.y, mBitmapTintedPaint);
		// draw value text under icon
		float windSpeedDescY = mWindCooRight.y - mWeatherValueTextPaint.ascent() - mWeatherValueTextPaint.descent() + mOffset - getOffsetValue(4);
		canvasIn.drawText(windSpeed, mWatherValuesX, windSpeedDescY, mWeatherValueTextPaint);
		// The unit string starts with a space and follows the measured wind text directly, in the
		// smaller paint.
		canvasIn.drawText(unit, mWatherValuesX + mWindSpeedTextBounds.width(), windSpeedDescY, mWeatherSmallTextPaint);

		// draw high low under value
		mWeatherDayNameTextPaint.getTextBounds(high, 0, high.length(), mHighTempTextBounds);
		mWeatherDayNameTextPaint.getTextBounds(low, 0, low.length(), mLowTempTextBounds);
		canvasIn.drawText(high, mHighTempCoo.x - mHighTempTextBounds.width(), mHighTempCoo.y, mWeatherDayNameTextPaint);
		canvasIn.drawText(low, mLowTempCoo.x - mLowTempTextBounds.width(), mLowTempCoo.y, mWeatherDayNameTextPaint);
		// draw value text at right
		canvasIn.drawText(highValue, mWatherValuesX, mHighTempCoo.y, mWeatherValueTextPaint);
		canvasIn.drawText(lowValue, mWatherValuesX, mLowTempCoo.y, mWeatherValueTextPaint);

		// draw forecast
		// draw day 1
		canvasIn.drawText(day1Name, mF1Coo.x - mF1TextBounds.width(), mF1Coo.y, mWeatherDayNameTextPaint);
		// The day name above is right-aligned to end at mF1Coo.x, while the icon is centred on
		// mF1IconCoo.
		if (mWeatherF1Bitmap != null)
			canvasIn.drawBitmap(mWeatherF1Bitmap, mF1IconCoo.x - mWeatherF1Bitmap.getWidth() / 2, mF1IconCoo.y - mWeatherF1Bitmap.getHeight() / 2, mBitmapTintedPaint);
		canvasIn.drawText(day1temp, mF1TempCoo.x, mF1TempCoo.y, mWeatherValueTextPaint);
		// draw day 2
		canvasIn.drawText(day2Name, mF2Coo.x - mF2TextBounds.width(), mF2Coo.y, mWeatherDayNameTextPaint);
		if (mWeatherF2Bitmap != null)
			canvasIn.drawBitmap(mWeatherF2Bitmap, mF2IconCoo.x - mWeatherF2Bitmap.getWidth() / 2, mF2IconCoo.y - mWeatherF2Bitmap.getHeight() / 2, mBitmapTintedPaint);
		canvasIn.drawText(day2temp, mF2TempCoo.x, mF2TempCoo.y, mWeatherValueTextPaint);

		canvasIn.restore();
	}

	/**
	 * Draws one graph marker centred horizontally on x and vertically on the value's height
	 * between minY and maxY.
	 */
	private void addPointToGraph(float x, float percent, Canvas canvas, float maxY, float minY) {
		if (mPagerFullBitmap != null) {
			float availableHeight = (maxY - minY);
			// The y works out to maxY - percent * (maxY - minY), so percent is a fraction where 0
			// sits on maxY and 1 on minY. With minY 20, maxY 120 and percent 0.25 the point is
			// centred at 95. Nothing is drawn while mPagerFullBitmap is null.
			canvas.drawBitmap(mPagerFullBitmap, x - mPagerFullBitmap.getWidth() / 2, availableHeight - percent * 100 * (availableHeight / 100) + minY - mPagerFullBitmap.getHeight() / 2, mBitmapTintedPaint);
		}
	}

	private void addBarToGraph(float x, float percent, Canvas canvas, float maxY, float minY, float bandWidth) {
		float availableHeight = (maxY - minY);
		float calculatedWidth = bandWidth / 2;
		// The bar's top uses the same height rule as addPointToGraph and it always extends down to
		// maxY. It is bandWidth wide and centred on x, so bandWidth 10 at x 50 spans 45 to 55.
		canvas.drawRect(x - calculatedWidth, availableHeight - (percent * 100 * (availableHeight / 100)) + minY, x + calculatedWidth, maxY, mGraphBarPaint);
	}

	/**
	 * Returns 0 when there is no graph item, no data or no entry at position, so a missing value
	 * plots on the maxY baseline.
	 */
	private float getF3PercentValue(int position) {
		if (mf3GraphItem != null && mf3GraphItem.data != null && mf3GraphItem.data.size() > position)
			return mf3GraphItem.data.get(position).floatValue();
		else
			return 0;
	}

}
