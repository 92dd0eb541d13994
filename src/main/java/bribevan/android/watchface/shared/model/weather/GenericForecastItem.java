/*
 * Extends the weather item with helpers for one forecast slot: its start time as a day name, hour
 * or AM/PM marker, and whether it falls outside daylight. getAmPmOrHour, getHourOfDay and
 * isNightOrEveningHour use fromVal, read as seconds, when it is positive, and otherwise fall back
 * to parsing the from string with the inherited millisecond parser, converting both to one unit.
 */
package bribevan.android.watchface.shared.model.weather;

import android.text.TextUtils;

import bribevan.android.watchface.shared.util.ConverterUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class GenericForecastItem extends BaseGenericWeatherItem {

    /**
     * Shared by all instances; hourFormat24 and hourFormat12 here hide the same-named fields of
     * the base class.
     */
    static final SimpleDateFormat shortDayNameFormat = new SimpleDateFormat("EEE");
    static final SimpleDateFormat hourFormat24 = new SimpleDateFormat("HH");
    static final SimpleDateFormat hourFormat12 = new SimpleDateFormat("h");
    static final SimpleDateFormat amPmFormat = new SimpleDateFormat("aa");


    public String getNameOfDay(Locale locale) {
        return getNameOfDay(true, locale);
    }


    /**
     * Hands both fromVal and the from string to the inherited four-argument getNameOfDay.
     */
    public String getNameOfDay(boolean shortName, Locale locale) {
        return getNameOfDay(shortName, fromVal, from, locale);
    }


    public String getAmPmOrHour() {
        String aph = "";
        // A negative fromVal skips both branches and returns ""; the string is tried only when
        // fromVal is exactly 0.
        if (fromVal > 0) {
            aph = ConverterUtil.unixToDateFormat(amPmFormat, fromVal).toUpperCase();
        } else if (fromVal == 0 && !TextUtils.isEmpty(from)) {
            //try from string
            long fromStr = getDateTimeInMillisFromString(from) / 1000;
            if (fromStr > 0) {
                aph = ConverterUtil.unixToDateFormat(amPmFormat, fromStr).toUpperCase();
            }
        }

        return aph;
    }

    public String getHourOfDay(boolean use24Hour) {
        String hth = "";
        SimpleDateFormat dateFormat = use24Hour ? hourFormat24 : hourFormat12;
        if (fromVal > 0) {
            hth = ConverterUtil.unixToDateFormat(dateFormat, fromVal).toUpperCase();
        } else if (fromVal == 0 && !TextUtils.isEmpty(from)) {
            //try from string
            long fromStr = getDateTimeInMillisFromString(from) / 1000;
            if (fromStr > 0) {
                hth = ConverterUtil.unixToDateFormat(dateFormat, fromStr).toUpperCase();
            }
        }

        // Only the 24-hour form gets an "h" suffix: 14:00 gives "14h" while the 12-hour form gives
        // "2".
        return !TextUtils.isEmpty(hth) && use24Hour ? hth + "h" : hth;
    }

    /**
     * Checks whether this forecast hour lies outside the time between sunrise and sunset
     */
    public boolean isNightOrEveningHour(Calendar srise, Calendar sset) {
        // Yields milliseconds, multiplying the seconds in fromVal or using the parser's result
        // directly.
        long val = fromVal > 0 ? fromVal * 1000L : getDateTimeInMillisFromString(from);
        if (val > 0) {
            Calendar forecastHourCal = Calendar.getInstance();
            forecastHourCal.setTimeInMillis(val);

            if (srise != null && sset != null && forecastHourCal != null) {
                int sr_hour = srise.get(Calendar.HOUR_OF_DAY);
                int ss_hour = sset.get(Calendar.HOUR_OF_DAY);
                int h_hour = forecastHourCal.get(Calendar.HOUR_OF_DAY);

                int sr_min = srise.get(Calendar.MINUTE);
                int ss_min = sset.get(Calendar.MINUTE);
                int h_min = forecastHourCal.get(Calendar.MINUTE);

                int sr_sec = srise.get(Calendar.SECOND);
                int ss_sec = sset.get(Calendar.SECOND);
                int h_sec = forecastHourCal.get(Calendar.SECOND);

                Calendar ss_after_midnight = Calendar.getInstance();
                ss_after_midnight.set(Calendar.HOUR_OF_DAY, ss_hour);
                ss_after_midnight.set(Calendar.MINUTE, ss_min);
                ss_after_midnight.set(Calendar.SECOND, ss_sec);

                Calendar sr_before_midnight = Calendar.getInstance();
                sr_before_midnight.set(Calendar.HOUR_OF_DAY, sr_hour);
                sr_before_midnight.set(Calendar.MINUTE, sr_min);
                sr_before_midnight.set(Calendar.SECOND, sr_sec);

                Calendar h_hours = Calendar.getInstance();
                h_hours.set(Calendar.HOUR_OF_DAY, h_hour);
                h_hours.set(Calendar.MINUTE, h_min);
                h_hours.set(Calendar.SECOND, h_sec);


                // The first part covers a time strictly between sunrise and sunset. The second
                // covers a time after both, judged by clock time on today's date. With sunrise
                // 06:00 and sunset 20:00 on one day, 22:00 that day fails both and returns true.
                // 10:00 the next day passes the second and returns false.
                boolean result = (forecastHourCal.after(srise) && forecastHourCal.before(sset))
                        ||
                        (forecastHourCal.after(srise) && forecastHourCal.after(sset) && h_hours.after(sr_before_midnight) && h_hours.before(ss_after_midnight));

                return !result;
            }
        }
        // Returns false when no usable time exists or either calendar is null.
        return false;
    }


}
