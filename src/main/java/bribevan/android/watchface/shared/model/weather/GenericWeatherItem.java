/*
 * Holds one location's weather snapshot as deserialized fields and turns them into display values
 * for a watch face. The fields are sun and moon rise/set times in Unix seconds, flags for endless
 * day or night, moon phase and two sets of seven forecast items. Rise and set times become
 * Calendars in a zone captured at construction, or formatted strings through ConverterUtil; the
 * never-rise/never-set flags are checked first so that text replaces a time. Either set of seven
 * temperatures is padded into a min/max range and normalized to 0..1 for a graph.
 * getActualPositionFor places the current time as a percentage between rise and set.
 */
package bribevan.android.watchface.shared.model.weather;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;

import bribevan.android.watchface.shared.R;
import bribevan.android.watchface.shared.model.GraphItem;
import bribevan.android.watchface.shared.util.ConverterUtil;
import bribevan.android.watchface.shared.util.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class GenericWeatherItem extends BaseGenericWeatherItem {

	/**
	 * Captured once when the object is created, and every Calendar built by getCalendarFor uses
	 * it, so a later change of the device zone is not seen by an existing item.
	 */
	private String timezoneID = TimeZone.getDefault().getID();

	@Expose
	public String location;

	@Expose
	public long sunRise;

	@Expose
	public long sunSet;

	@Expose
	public long moonRise;

	@Expose
	public long moonSet;

	@Expose
	public boolean sunNeverRise;

	@Expose
	public boolean sunNeverSet;

	@Expose
	public boolean moonNeverRise;

	@Expose
	public boolean moonNeverSet;

	/**
	 * First forecast set, read strictly in order f31 to f37 by getAxisForF3; getAxisForF7 reads
	 * f71 to f77 the same way.
	 */
	@Expose
	public GenericForecastItem f31;
	@Expose
	public GenericForecastItem f32;
	@Expose
	public GenericForecastItem f33;
	@Expose
	public GenericForecastItem f34;
	@Expose
	public GenericForecastItem f35;
	@Expose
	public GenericForecastItem f36;
	@Expose
	public GenericForecastItem f37;

	@Expose
	public GenericForecastItem f71;
	@Expose
	public GenericForecastItem f72;
	@Expose
	public GenericForecastItem f73;
	@Expose
	public GenericForecastItem f74;
	@Expose
	public GenericForecastItem f75;
	@Expose
	public GenericForecastItem f76;
	@Expose
	public GenericForecastItem f77;

	@Expose
	public String moonPhaseId;

	@Expose
	public String moonPhase;

	@Expose
	public double dayLength;

	@Expose
	public double sunAltitude;



	public Calendar getSunsetCalendar() {
		return getCalendarFor(sunSet);
	}

	public Calendar getSunriseCalendar() {
		return getCalendarFor(sunRise);
	}

	public Calendar getMoonsetCalendar() {
		return getCalendarFor(moonSet);
	}

	public Calendar getMoonriseCalendar() {
		return getCalendarFor(moonRise);
	}

	/**
	 * Stored times are Unix seconds, so they are scaled to milliseconds before use; e.g. 1,000
	 * seconds becomes 1,000,000 ms.
	 */
	private Calendar getCalendarFor(long longValue) {
		Calendar ret = Calendar.getInstance();
		TimeZone tz = TimeZone.getTimeZone(timezoneID);

		ret.setTimeZone(tz);
		ret.setTimeInMillis(longValue * 1000);

		return ret;
	}

	@Override
	public String getLocationWithoutAccent() {
		if (!TextUtils.isEmpty(location))
			return Util.stripAccents(location);
		else
			return "-";
	}

	/**
	 * When either sun flag is set, sunNeverSet decides the text, so a sun flagged both ways shows
	 * "never set"; getSunRiseDesc applies the same rule, so both descriptions then give identical
	 * text.
	 */
	public String getSunSetDesc(SimpleDateFormat timeFormat)  {
		if (getSunNeverRiseOrSet())
			if (sunNeverSet)
				return "never set";
			else
				return "never rise";
		else
			return ConverterUtil.unixToDateFormat(timeFormat, sunSet);
	}

	public String getSunRiseDesc(SimpleDateFormat timeFormat) {
		if (getSunNeverRiseOrSet())
			if (sunNeverSet)
				return "never set";
			else
				return "never rise";
		else
			return ConverterUtil.unixToDateFormat(timeFormat, sunRise);
	}

	public boolean getSunNeverRiseOrSet() {
		return sunNeverSet || sunNeverRise;
	}

	/**
	 * Moon text comes from string resources through mCtx, unlike the fixed English sun text;
	 * moonNeverSet wins when both moon flags are set.
	 */
	public String getMoonRiseDesc(SimpleDateFormat timeFormat) {
		if (moonNeverRise || moonNeverSet)
			if (moonNeverSet)
				return mCtx.getString(R.string.moon_never_set);
			else
				return mCtx.getString(R.string.moon_never_rise);
		else
			return ConverterUtil.unixToDateFormat(timeFormat, moonRise);
	}

	public String getMoonSetDesc(SimpleDateFormat timeFormat) {
		if (moonNeverRise || moonNeverSet)
			if (moonNeverSet)
				return mCtx.getString(R.string.moon_never_set);
			else
				return mCtx.getString(R.string.moon_never_rise);
		else
			return ConverterUtil.unixToDateFormat(timeFormat, moonSet);
	}



    /**
     * Returns "-" when the sun never rises or never sets, because there is then no rise/set pair
     * to measure between.
     */
    public String getDayLength() {
		if (getSunNeverRiseOrSet())
			return "-";
		return getDateDiff(sunRise, sunSet);
	}

	public String getNightLength() {
		if (canShowMoonOnSky())
			return getDateDiff(moonRise, moonSet);
		else
			return "-";
	}

	/**
	 * Needs real rise and set times with the rise value below the set value; otherwise
	 * getNightLength shows "-".
	 */
	public boolean canShowMoonOnSky() {
		return (!moonNeverRise && !moonNeverSet && moonRise < moonSet);
	}



	public GraphItem getAxisForF3(boolean usingMetric) {

		List<Integer> vals = new ArrayList<>();

		// If any forecast item is null, the exception ends collection silently and the graph uses
		// only the values added before it, possibly none.
		try {
			vals.add(getTempIntVal(f31.temp, usingMetric));
			vals.add(getTempIntVal(f32.temp, usingMetric));
			vals.add(getTempIntVal(f33.temp, usingMetric));
			vals.add(getTempIntVal(f34.temp, usingMetric));
			vals.add(getTempIntVal(f35.temp, usingMetric));
			vals.add(getTempIntVal(f36.temp, usingMetric));
			vals.add(getTempIntVal(f37.temp, usingMetric));
		} catch (Exception e) { }

		return getAxisFor(vals);
	}

	/**
	 * Pads the observed min and max by a margin that grows with their spread, then scales each
	 * non-null value into 0..1 of the padded range; gitem stays null if an exception is thrown
	 * before it is created.
	 */
	private GraphItem getAxisFor(List<Integer> vals) {

		GraphItem gitem = null;

		try {
			// Start values lie outside normal temperatures so that the first non-null value
			// replaces both.
			float minval = 500;
			float maxval = -505;

			for (Integer val : vals) {
				if (val == null)
					continue;

				if (minval > val)
					minval = val;

				if (maxval < val)
					maxval = val;

				float newval = val;
			}

			// Example: values 10, 12 and 15 give spread 5, so the middle branch makes max 17 and
			// min 8, range 9, and 10 maps to (10-8)/9 ≈ 0.22.
			if ((maxval - minval) < 2) {
				maxval = maxval + 1;
				minval = minval - 1;
			} else if ((maxval - minval) < 8) {
				maxval = maxval + 2;
				minval = minval - 2;
			} else {
				maxval = maxval + 5;
				minval = minval - 5;
			}

			float range = maxval - minval;
			List<Float> resultVals = new ArrayList<>();

			gitem = new GraphItem();
			gitem.maxVal = maxval;
			gitem.minVal = minval;

			// Normalize each value into 0..1 within the padded range
			for (Integer val : vals) {
				if (val == null)
					continue;

				resultVals.add((val - minval) / range);
			}

			gitem.data = resultVals;
		} catch (Exception e) {

		}

		return gitem;
	}

	public GraphItem getAxisForF7(boolean usingMetric) {
		List<Integer> vals = new ArrayList<>();

		try {
			vals.add(getTempIntVal(f71.temp, usingMetric));
			vals.add(getTempIntVal(f72.temp, usingMetric));
			vals.add(getTempIntVal(f73.temp, usingMetric));
			vals.add(getTempIntVal(f74.temp, usingMetric));
			vals.add(getTempIntVal(f75.temp, usingMetric));
			vals.add(getTempIntVal(f76.temp, usingMetric));
			vals.add(getTempIntVal(f77.temp, usingMetric));
		} catch (Exception e) { }

		return getAxisFor(vals);
	}


	/**
	 * Returns an empty string for a null date or when formatting fails.
	 */
	public String getAmPmForDate(Calendar date) {

		String amPm = "";
		try {
			if (date != null)
				amPm = mDateAmPmFormat.format(date.getTime());
		} catch (Exception e) { }

		return amPm;
	}

	// Percentage (0-100) of the current time of day between rise and set, 0 outside that span
	public int getActualPositionFor(boolean sun) {

		Calendar sunrise = null;
		Calendar sunset = null;

		if (sun) {
			if (!sunNeverRise && !sunNeverSet) {
				sunrise = getSunriseCalendar();
				sunset = getSunsetCalendar();
			}
		} else {
			if (!moonNeverRise && !moonNeverSet) {
				sunrise = getMoonriseCalendar();
				sunset = getMoonsetCalendar();
			}
		}

		if (sunrise != null && sunset != null) {

			Calendar now = Calendar.getInstance();
			now.setTimeInMillis(System.currentTimeMillis());

			if (sunrise != null && sunset != null && now != null) {
				int srHour = sunrise.get(Calendar.HOUR_OF_DAY);
				int ssHour = sunset.get(Calendar.HOUR_OF_DAY);
				int srMin = sunrise.get(Calendar.MINUTE);
				int ssMin = sunset.get(Calendar.MINUTE);
				int srSec = sunrise.get(Calendar.SECOND);
				int ssSec = sunset.get(Calendar.SECOND);

				// Only the clock time of rise and set is kept and moved onto today's date in the
				// default zone, so the stored day is ignored. A span that crosses midnight leaves
				// srCal after ssCal, and the result is 0.
				Calendar ssCal = Calendar.getInstance();

				ssCal.set(Calendar.HOUR_OF_DAY, ssHour);
				ssCal.set(Calendar.MINUTE, ssMin);
				ssCal.set(Calendar.SECOND, ssSec);

				Calendar srCal = Calendar.getInstance();

				srCal.set(Calendar.HOUR_OF_DAY, srHour);
				srCal.set(Calendar.MINUTE, srMin);
				srCal.set(Calendar.SECOND, srSec);

				if (now.after(srCal) && now.before(ssCal)) {
					// The span divided by 100 gives milliseconds per percent; e.g. rise 06:00, set
					// 18:00, now 12:00: 43,200,000/100 = 432,000, and 21,600,000/432,000 = 50.
					float dayLength = (ssCal.getTimeInMillis() - srCal.getTimeInMillis()) / 100;
					return (int) ((now.getTimeInMillis() - srCal.getTimeInMillis()) / dayLength);
				} else
					return 0;
			} else
				return 0;
		} else
			return 0;
	}


	/**
	 * Rounds to two decimals: 45.678 becomes round(4567.8) = 4568, then 45.68°. Zero or negative
	 * altitude shows "-".
	 */
	public String getSunNoonAlt() {
		String ret = "-";
		if (sunAltitude > 0)
			ret = String.valueOf(Math.round(sunAltitude * 100) / 100d) + "°";

		return ret;
	}
}
