/*
 * Shared base for model items: holds an optional Context and shared number formats, and turns
 * either a seconds timestamp or a GMT date-time string into an upper-cased short day name.
 * getNameOfDay prefers the seconds value and falls back to the string, which getDateTimeFromString
 * parses and getDateTimeInMillisFromString turns into milliseconds, with 0 meaning no usable date.
 */
package bribevan.android.watchface.shared.model;

import android.content.Context;
import android.text.TextUtils;

import bribevan.android.watchface.shared.util.ConverterUtil;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class BaseSharedItem {

    /**
     * Null until setContext is called.
     */
    protected Context mCtx;

    protected static final DecimalFormat decFormatWithoutPlaces = new DecimalFormat("#,###,###");
    /**
     * Grouping formats with no, one or up to two fraction digits, using the default locale's
     * symbols; with two places 1234.567 gives 1,234.57 and 5.0 gives 5.
     */
    public static final DecimalFormat decFormatTwoPlaces = new DecimalFormat("#,###,###.##");
    protected static final DecimalFormat decFormatOnePlace = new DecimalFormat("#,###,###.#");

    public void setContext(Context context) {
        mCtx = context;
    }

    /**
     * Returns the upper-cased short day name, or "" when no usable date is given. A negative
     * dateInSeconds always yields "".
     */
    public String getNameOfDay(boolean addsColon, long dateInSeconds, String dateTertiary, Locale languageLocale) {
        String word = "";
        SimpleDateFormat dateFormatNoDay = new SimpleDateFormat("EEE",languageLocale);
        if (dateInSeconds > 0) {
            word = ConverterUtil.unixToDateFormat(dateFormatNoDay,dateInSeconds).toUpperCase();
        } else if (dateInSeconds == 0 && !TextUtils.isEmpty(dateTertiary)) {
            // Milliseconds are divided by 1000 to match the seconds unit of dateInSeconds; a
            // failed parse gives 0 and leaves word empty.
            long timeUnix = getDateTimeInMillisFromString(dateTertiary) / 1000;
            if (timeUnix > 0) {
                word = ConverterUtil.unixToDateFormat(dateFormatNoDay, timeUnix).toUpperCase();
            }
        }

        if (!TextUtils.isEmpty(word) && addsColon)
            word += ":";

        // The colon is added before this cut, so a four-letter name with a colon, ABCD:, becomes
        // ABCD. and loses the colon, while WED: is kept whole.
        if (!TextUtils.isEmpty(word) && word.length() > 4)
            word = word.substring(0, 4) + ".";

        return word;
    }

    public Date getDateTimeFromString(String dateToParse) {
        Date date = null;

        try {
            // The pattern needs a literal T and Z, and the GMT zone makes the time read as UTC; a
            // non-matching string gives null, while a null string throws NullPointerException,
            // which is not a ParseException.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            date = simpleDateFormat.parse(dateToParse);
        } catch (ParseException ex) {
        }

        return date;
    }

    public long getDateTimeInMillisFromString(String dateToParse) {
        long timeInMillis = 0;

        try {
            Date dateTime = getDateTimeFromString(dateToParse);

            if (dateTime != null) {
                // The Calendar round trip returns the same instant as the parsed Date; 0 is
                // returned for a null or unparsable string.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeZone(TimeZone.getTimeZone("GMT"));
                calendar.setTime(dateTime);
                timeInMillis = calendar.getTimeInMillis();
            }
        } catch (Exception ex) {
            String exMessage = ex.getMessage();
        }

        return timeInMillis;
    }


}
