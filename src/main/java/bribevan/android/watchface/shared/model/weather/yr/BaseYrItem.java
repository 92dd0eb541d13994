/*
 * Converts between a weather source's UTC timestamp text and Java time values. ISO-8601 strings
 * with an offset parse through threetenbp to epoch seconds or local date-times. Fixed
 * "yyyy-MM-dd'T'HH:mm:ss'Z'" strings parse as GMT to Date and epoch seconds, and Dates print back
 * in these patterns. Helpers shift a timestamp by whole hours and build the start of a day offset
 * from today; unparseable text yields 0 or null depending on the method.
 */
package bribevan.android.watchface.shared.model.weather.yr;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.OffsetDateTime;

public class BaseYrItem {

    /**
     * The 'Z' is a quoted literal, so the pattern reads no offset; every method below that uses
     * this pattern fixes the zone to GMT or UTC itself.
     */
    public static final String UCT_DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    public static final String UCT_DATE = "yyyy-MM-dd";
    public static final TimeZone GMT = TimeZone.getTimeZone("GMT");

    DateTimeFormatter dtf = DateTimeFormat.forPattern(UCT_DATE_TIME);
    SimpleDateFormat sdf = new SimpleDateFormat(UCT_DATE_TIME);

    DateTimeFormatter dtf2 = DateTimeFormat.forPattern(UCT_DATE);
    SimpleDateFormat sdf2 = new SimpleDateFormat(UCT_DATE);

    /**
     * The text must carry an offset or Z, as OffsetDateTime.parse requires; returns 0 when parsing
     * fails.
     */
    public long getSecondsISO8601FromString(String data) {
        try {
            OffsetDateTime dateTime = OffsetDateTime.parse(data);
            return dateTime.toEpochSecond();
        } catch (Exception e) {

        }
        return 0;
    }

    /**
     * Drops the offset and keeps the wall-clock time as written in the text, without converting it
     * to UTC or the device zone; null on failure.
     */
    public LocalDateTime getDateTimeISO8601FromString(String data) {
        try {
            OffsetDateTime dateTime = OffsetDateTime.parse(data);
            return dateTime.toLocalDateTime();
        } catch (Exception e) {
            return null;
        }
    }

    public Date getDateTimeFromString(String data) {
        try {
            // A new formatter is made on each call with GMT set, so the literal Z is read as UTC;
            // only ParseException is caught here.
            SimpleDateFormat format = new SimpleDateFormat(UCT_DATE_TIME);
            format.setTimeZone(GMT);

            return format.parse(data);
        } catch (ParseException e) {
            return null;
        }
    }

    public Date getDateFromString(String data) {
        try {
            return dtf2.withZone(DateTimeZone.UTC).parseDateTime(data).toDate();
        } catch (Exception e) {
            return null;
        }
    }

    public String getStringForDateTime(Date input) {
        return dtf.withZone(DateTimeZone.UTC).print(input.getTime());
    }

    public String getStringForDate(Date input) {
        // sdf2 has no zone set, so it prints the date in the device default zone, whereas
        // getDateFromString parses in UTC.
        return sdf2.format(input);
    }

    public long getDateTimeInSecondsFromString(String input) {
        long seconds = 0;
        try {
            if (!TextUtils.isEmpty(input)) {
                Date d = getDateTimeFromString(input);

                if (d != null) {
                    // The Calendar's zone does not change getTimeInMillis, so the result is the
                    // parsed instant in seconds, or 0 for empty or unparseable input.
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeZone(GMT);
                    cal.setTime(d);

                    seconds = cal.getTimeInMillis() / 1000;
                }
            }
        } catch (Exception e) { }

        return seconds;
    }

    public String getDateTimeCalcFor(String input, int hours) {
        String ret = null;
        try {
            Date d = getDateTimeFromString(input);
            if (d != null) {
                // Adding in GMT moves the time by exact hours with no daylight-saving jumps; e.g.
                // 22:00Z plus 3 gives 01:00Z of the next day, and negative hours go back. Returns
                // null when the input does not parse.
                Calendar cal = Calendar.getInstance();
                cal.setTimeZone(GMT);
                cal.setTime(d);
                cal.add(Calendar.HOUR_OF_DAY, hours);
                SimpleDateFormat dataFormat = new SimpleDateFormat(UCT_DATE_TIME);
                dataFormat.setTimeZone(GMT);
                ret = dataFormat.format(cal.getTime());
            }
        } catch (Exception e) { }

        return ret;
    }

    public String getTomorrowDateTimeInUTC() {

        return getStartOfDateTimeInUTC(1, false);
    }

    /**
     * Computes midnight of today plus daysToAdd in the device zone, or in GMT when
     * noTimeZoneConversion is true, and always prints it as UTC. E.g. on a device at UTC+2 with
     * daysToAdd 1, the local midnight prints as 22:00:00Z of the day before the target date.
     */
    public String getStartOfDateTimeInUTC(int daysToAdd, boolean noTimeZoneConversion) {
        String ret = null;
        try {
            Calendar cal = Calendar.getInstance();
            if (noTimeZoneConversion)
                cal.setTimeZone(GMT);

            cal.add(Calendar.DATE, daysToAdd);
            cal.set(Calendar.HOUR_OF_DAY, 0); // anything 0 - 23
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            SimpleDateFormat dataFormat = new SimpleDateFormat(UCT_DATE_TIME);
            dataFormat.setTimeZone(GMT);
            ret = dataFormat.format(cal.getTime());
        } catch (Exception e) { }
        return ret;
    }
}
