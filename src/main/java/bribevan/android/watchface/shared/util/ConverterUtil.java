package bribevan.android.watchface.shared.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Unit and date conversions. Times are epoch seconds and temperatures Kelvin unless a name says
 * otherwise.
 */
public class ConverterUtil {

    private static final double KELVIN_OFFSET = 273.15;

    /**
     * Formats an epoch time given in seconds.
     */
    public static String unixToDateFormat(SimpleDateFormat format, long epochSeconds) {
        return format.format(new Date(epochSeconds * 1000L));
    }

    public static double convertKelvinToCelsiusWithPrecision(double kelvin) {
        return kelvin - KELVIN_OFFSET;
    }

    public static double convertKelvinToFahrenheitWithPrecision(double kelvin) {
        return (kelvin - KELVIN_OFFSET) * 9d / 5d + 32d;
    }

    public static double convertCelsiusToKelvinWithPrecision(double celsius) {
        return celsius + KELVIN_OFFSET;
    }

    /**
     * Rounded to whole degrees, e.g. 293 K gives 20.
     */
    public static int convertKelvinToCelsius(int kelvin) {
        return (int) Math.round(convertKelvinToCelsiusWithPrecision(kelvin));
    }

    public static int convertKelvinToFahrenheit(int kelvin) {
        return (int) Math.round(convertKelvinToFahrenheitWithPrecision(kelvin));
    }

    /**
     * Rounded to whole Kelvin, e.g. 31 °C gives 304; convertKelvinToCelsius turns it back into 31.
     */
    public static int convertCelsiusToKelvin(int celsius) {
        return (int) Math.round(convertCelsiusToKelvinWithPrecision(celsius));
    }

    /**
     * Speed in m/s as a whole number of km/h (metric) or mph, without the unit.
     */
    public static String speedToKmhMph(double metersPerSecond, boolean metric) {
        double speed = metric ? metersPerSecond * 3.6d : metersPerSecond * 2.2369363d;
        return String.valueOf(Math.round(speed));
    }

    /**
     * A duration in seconds as text, e.g. 4530 gives "1h 15m 30s" and 95 gives "1m 35s".
     */
    public static String convertSeconds(int seconds) {
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        int secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%dh %dm %ds", hours, minutes, secs);
        }
        return String.format(Locale.US, "%dm %ds", minutes, secs);
    }

    /**
     * The date in the long form of the device's locale, e.g. "December 17, 2019".
     */
    public static String getDateForCurrentLocale(Context context, Date date) {
        return android.text.format.DateFormat.getLongDateFormat(context).format(date);
    }

    /**
     * Today's position in the week, counted from the first day of the week in that locale (1..7).
     */
    public static int getDayOfWeek(Locale locale) {
        Calendar calendar = Calendar.getInstance(locale);
        return (calendar.get(Calendar.DAY_OF_WEEK) - calendar.getFirstDayOfWeek() + 7) % 7 + 1;
    }

    public static int getDayOfMonth(Locale locale) {
        return Calendar.getInstance(locale).get(Calendar.DAY_OF_MONTH);
    }

    public static int getDayOfYear(Locale locale) {
        return Calendar.getInstance(locale).get(Calendar.DAY_OF_YEAR);
    }

    public static int getWeekOfMonth(Locale locale) {
        return Calendar.getInstance(locale).get(Calendar.WEEK_OF_MONTH);
    }

    public static int getWeekOfYear(Locale locale) {
        return Calendar.getInstance(locale).get(Calendar.WEEK_OF_YEAR);
    }

    public static boolean isLeapYear() {
        GregorianCalendar calendar = new GregorianCalendar();
        return calendar.isLeapYear(calendar.get(Calendar.YEAR));
    }
}
