/*
 * Holds one weather reading as Gson-exposed fields and turns them into display text and icon
 * lookups for a watch face. A raw icon code is stored by setIconNumber or setIconInternal, folded
 * by getIconNameFor into one of nine two-character condition codes, and that code then drives
 * getIconResId, isSnow, isFog and isNotClearSkyOrFewClouds. Temperatures pass through
 * ConverterUtil and are rounded to whole degrees, and wind direction is bucketed into sixteen
 * compass points. getWindDir, getWindDegreesVal and getLastUpdate read strings through the
 * inherited mCtx instead of a Context argument. Icon resource lookups depend on setIconResolver
 * having been called first.
 */
package bribevan.android.watchface.shared.model.weather;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;

import bribevan.android.watchface.shared.R;
import bribevan.android.watchface.shared.model.BaseSharedItem;
import bribevan.android.watchface.shared.model.IIconResolver;
import bribevan.android.watchface.shared.util.ConverterUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

/**
 * mCtx and getDateTimeInMillisFromString come from BaseSharedItem; this class only reads them.
 */
public class BaseGenericWeatherItem extends BaseSharedItem {

    /**
     * Condition codes returned by getIconNameFor; the icon checks below and the resolver lookups
     * compare against these strings, not against raw icon numbers.
     */
    public static final String CLEAR_SKY = "01";            //sky is clear
    public static final String FEW_CLOUDS = "02";           //few clouds
    public static final String SCATTERED_CLOUDS = "03";     //scattered clouds
    public static final String BROKEN_CLOUDS = "04";        //broken clouds
    public static final String SHOWER_RAIN = "09";          //shower rain
    public static final String RAIN = "10";                 //rain
    public static final String THUNDERSTORM = "11";         //thunderstorm
    public static final String SNOW = "13";                 //snow
    public static final String MIST = "50";                 //mist

    /**
     * Matched by getMoonPhaseDescription through a String switch, so an incoming value must equal
     * one of these exactly, including case.
     */
    public static final String MOON_PHASE_0 = "NEW_MOON";           // NEW_MOON
    public static final String MOON_PHASE_1 = "WAXING_CRESCENT";    // WAXING_CRESCENT
    public static final String MOON_PHASE_2 = "FIRST_QUARTER";      // FIRST_QUARTER
    public static final String MOON_PHASE_3 = "WAXING_GIBBOUS";     // WAXING_GIBBOUS
    public static final String MOON_PHASE_4 = "FULL_MOON";          // FULL_MOON
    public static final String MOON_PHASE_5 = "WANING_GIBBOUS";     // WANING_GIBBOUS
    public static final String MOON_PHASE_6 = "THIRD_QUARTER";      // THIRD_QUARTER
    public static final String MOON_PHASE_7 = "WANING_CRESCENT";    // WANING_CRESCENT

    static final SimpleDateFormat hourFormat24 = new SimpleDateFormat("HH");
    static final SimpleDateFormat hourFormat12 = new SimpleDateFormat("h");

    @Expose
    public long lastAppDownloadTime;
    @Expose
    public String pressureUnit;
    @Expose
    public double pressure;
    @Expose
    public double humidity;
    @Expose
    public String humidityUnit;
    @Expose
    public double windSpeed;
    @Expose
    public int windSpeedBeaufort;
    @Expose
    public String windSpeedDesc;
    @Expose
    public double windDir;
    @Expose
    public String windDirDesc;
    /**
     * Set through setIconNumber or setIconInternal; every reader subtracts 100 from values above
     * 100 before mapping.
     */
    @Expose
    protected int iconNumber;
    @Expose
    public String description;
    @Expose
    public String forecastType;
    @Expose
    public double precipitation;
    @Expose
    public String precipitationUnit;
    @Expose
    public double tempMin;
    @Expose
    public double tempMax;
    @Expose
    public double temp;
    @Expose
    public String from;
    @Expose
    public String to;
    @Expose
    public long fromVal;
    @Expose
    public long lastServerUpdate;
    @Expose
    public String tempUnit;
    /**
     * errorType and hasError are changed together by setError and clearError so the flag and code
     * stay in step.
     */
    @Expose
    public int errorType;
    @Expose
    public boolean hasError;
    /**
     * 101 is the default; the value 100 makes setIconNumber parse the name string and makes the
     * mappers treat icon 50 as 15.
     */
    @Expose
    public int weatherProvider = 101;


    public boolean isError() {
        return hasError;
    }

    public int getErrorType() {
        return errorType;
    }

    /**
     * Marks the item as failed even when code is 0, because hasError is set independently of the
     * code.
     */
    public void setError(int code) {
        errorType = code;
        hasError = true;
    }

    public void clearError() {
        errorType = 0;
        hasError = false;
    }

    public int getIconNumber() {
        return iconNumber;
    }


    /**
     * Resets the error pair so a freshly built item reports no error.
     */
    public BaseGenericWeatherItem() {
        clearError();
    }

    /**
     * Null until setIconResolver runs; while null every getIconResId overload returns 0.
     */
    private IIconResolver iconResolver;

    public void setIconResolver(IIconResolver resolver) {
        iconResolver = resolver;
    }

    /**
     * Pattern "#" prints no fractional digits and rounds half-even by default, so 200.5 prints
     * "200" and 201.5 prints "202".
     */
    private DecimalFormat decFormat = new DecimalFormat("#");

    /**
     * Pattern "aa" yields the locale's AM/PM marker; getLastUpdate appends it separately from the
     * caller's format.
     */
    protected SimpleDateFormat mDateAmPmFormat = new SimpleDateFormat("aa");

    /**
     * Maps a Beaufort force from 0 to 12 to its localized label; any other value, including
     * negatives, returns "".
     */
    public String getWindToBeaufort(int value, Context ctx) {
        String desc = "";
        switch (value) {
            case 0:
                desc = ctx.getString(R.string.bf_scale0);
                break;
            case 1:
                desc = ctx.getString(R.string.bf_scale1);
                break;
            case 2:
                desc = ctx.getString(R.string.bf_scale2);
                break;
            case 3:
                desc = ctx.getString(R.string.bf_scale3);
                break;
            case 4:
                desc = ctx.getString(R.string.bf_scale4);
                break;
            case 5:
                desc = ctx.getString(R.string.bf_scale5);
                break;
            case 6:
                desc = ctx.getString(R.string.bf_scale6);
                break;
            case 7:
                desc = ctx.getString(R.string.bf_scale7);
                break;
            case 8:
                desc = ctx.getString(R.string.bf_scale8);
                break;
            case 9:
                desc = ctx.getString(R.string.bf_scale9);
                break;
            case 10:
                desc = ctx.getString(R.string.bf_scale10);
                break;
            case 11:
                desc = ctx.getString(R.string.bf_scale11);
                break;
            case 12:
                desc = ctx.getString(R.string.bf_scale12);
                break;
        }
        return desc;
    }


    /**
     * Joins the compass label and the rounded degrees, e.g. 200.4 gives the south-south-west label
     * followed by "200°".
     */
    public String getWindDir(double dir) {
        return String.format("%s %s\u00B0"
                , getWindDegreesVal(dir)
                , decFormat.format(dir)
        );
    }

    /**
     * Get wind degree value string
     *
     * @param degree source wind degree values (0 is north)
     * @return 16 major wind directions
     */
    public String getWindDegreesVal(double degree) {
        String deg = "";

        // Sixteen 22.5° sectors centred on the compass points; north wraps across 0 and 360, each
        // upper bound belongs to its sector (11.25 is north, 11.26 is north-north-east), and
        // anything negative, above 360 or NaN matches no branch and returns "".
        if ((degree > 348.75 && degree <= 360.00) || (degree >= 0 && degree <= 11.25)) {
            deg = mCtx.getString(R.string.wind_dir_north);
        } else if (degree > 11.25 && degree <= 33.75) {
            deg = mCtx.getString(R.string.wind_dir_north_north_east);
        } else if (degree > 33.75 && degree <= 56.25) {
            deg = mCtx.getString(R.string.wind_dir_north_east);
        } else if (degree > 56.25 && degree <= 78.75) {
            deg = mCtx.getString(R.string.wind_dir_east_north_east);
        } else if (degree > 78.75 && degree <= 101.25) {
            deg = mCtx.getString(R.string.wind_dir_east);
        } else if (degree > 101.25 && degree <= 123.75) {
            deg = mCtx.getString(R.string.wind_dir_east_south_east);
        } else if (degree > 123.75 && degree <= 146.25) {
            deg = mCtx.getString(R.string.wind_dir_south_east);
        } else if (degree > 146.25 && degree <= 168.75) {
            deg = mCtx.getString(R.string.wind_dir_south_south_east);
        } else if (degree > 168.75 && degree <= 191.25) {
            deg = mCtx.getString(R.string.wind_dir_south);
        } else if (degree > 191.25 && degree <= 213.75) {
            deg = mCtx.getString(R.string.wind_dir_south_south_west);
        } else if (degree > 213.75 && degree <= 236.25) {
            deg = mCtx.getString(R.string.wind_dir_south_west);
        } else if (degree > 236.25 && degree <= 258.75) {
            deg = mCtx.getString(R.string.wind_dir_west_south_west);
        } else if (degree > 258.75 && degree <= 281.25) {
            deg = mCtx.getString(R.string.wind_dir_west);
        } else if (degree > 281.25 && degree <= 303.75) {
            deg = mCtx.getString(R.string.wind_dir_west_north_west);
        } else if (degree > 303.75 && degree <= 326.25) {
            deg = mCtx.getString(R.string.wind_dir_north_west);
        } else if (degree > 326.25 && degree <= 348.75) {
            deg = mCtx.getString(R.string.wind_dir_north_north_west);
        }

        return deg;
    }

    /**
     * Uses the stored iconNumber, so the result follows whichever setter ran last.
     */
    public String getTodayIconDesc(Context ctx) {
        return getIconDescFor(iconNumber, ctx);
    }

    /**
     * @return icon description for the given icon number
     */
    public String getIconDescFor(int _iconNumber, Context ctx) {
        // Codes above 100 are folded onto 1–100, so 105 is read as 5, while exactly 100 stays 100
        // and matches no case.
        int iconNumberLocal = _iconNumber > 100 ? _iconNumber - 100 : _iconNumber *1;
        // With provider 100, icon 50 is redirected to 15 so it gets the ic_desc_15 text instead of
        // ic_desc_50.
        if (weatherProvider == 100 && iconNumberLocal == 50)iconNumberLocal= 15;
        String desc = "";
        // Numbers without a case (0, 16–19, 35–39, above 50) return "".
        switch (iconNumberLocal) {
            case 1:
                desc = ctx.getString(R.string.ic_desc_1);
                break;
            case 2:
                desc = ctx.getString(R.string.ic_desc_2);
                break;
            case 3:
                desc = ctx.getString(R.string.ic_desc_3);
                break;
            case 4:
                desc = ctx.getString(R.string.ic_desc_4);
                break;
            case 5:
                desc = ctx.getString(R.string.ic_desc_5);
                break;
            case 6:
                desc = ctx.getString(R.string.ic_desc_6);
                break;
            case 7:
                desc = ctx.getString(R.string.ic_desc_7);
                break;
            case 8:
                desc = ctx.getString(R.string.ic_desc_8);
                break;
            case 9:
                desc = ctx.getString(R.string.ic_desc_9);
                break;
            case 10:
                desc = ctx.getString(R.string.ic_desc_10);
                break;
            case 11:
                desc = ctx.getString(R.string.ic_desc_11);
                break;
            case 12:
                desc = ctx.getString(R.string.ic_desc_12);
                break;
            case 13:
                desc = ctx.getString(R.string.ic_desc_13);
                break;
            case 14:
                desc = ctx.getString(R.string.ic_desc_14);
                break;
            case 15:
                desc = ctx.getString(R.string.ic_desc_15);
                break;
            case 20:
                desc = ctx.getString(R.string.ic_desc_20);
                break;
            case 21:
                desc = ctx.getString(R.string.ic_desc_21);
                break;
            case 22:
                desc = ctx.getString(R.string.ic_desc_22);
                break;
            case 23:
                desc = ctx.getString(R.string.ic_desc_23);
                break;
            case 24:
                desc = ctx.getString(R.string.ic_desc_24);
                break;
            case 25:
                desc = ctx.getString(R.string.ic_desc_25);
                break;
            case 26:
                desc = ctx.getString(R.string.ic_desc_26);
                break;
            case 27:
                desc = ctx.getString(R.string.ic_desc_27);
                break;
            case 28:
                desc = ctx.getString(R.string.ic_desc_28);
                break;
            case 29:
                desc = ctx.getString(R.string.ic_desc_29);
                break;
            case 30:
                desc = ctx.getString(R.string.ic_desc_30);
                break;
            case 31:
                desc = ctx.getString(R.string.ic_desc_31);
                break;
            case 32:
                desc = ctx.getString(R.string.ic_desc_32);
                break;
            case 33:
                desc = ctx.getString(R.string.ic_desc_33);
                break;
            case 34:
                desc = ctx.getString(R.string.ic_desc_34);
                break;

            case 40:
                desc = ctx.getString(R.string.ic_desc_40);
                break;
            case 41:
                desc = ctx.getString(R.string.ic_desc_41);
                break;
            case 42:
                desc = ctx.getString(R.string.ic_desc_42);
                break;
            case 43:
                desc = ctx.getString(R.string.ic_desc_43);
                break;
            case 44:
                desc = ctx.getString(R.string.ic_desc_44);
                break;
            case 45:
                desc = ctx.getString(R.string.ic_desc_45);
                break;
            case 46:
                desc = ctx.getString(R.string.ic_desc_46);
                break;
            case 47:
                desc = ctx.getString(R.string.ic_desc_47);
                break;
            case 48:
                desc = ctx.getString(R.string.ic_desc_48);
                break;
            case 49:
                desc = ctx.getString(R.string.ic_desc_49);
                break;
            case 50:
                desc = ctx.getString(R.string.ic_desc_50);
                break;
        }
        return desc;
    }

    public String getTodayIconName() {
        return getIconNameFor(iconNumber);
    }

    /**
     * Uses the same folding as getIconDescFor, e.g. 111 becomes 11 and maps to THUNDERSTORM; icon
     * 50 maps to MIST for provider 100 but to SNOW otherwise, and unmatched numbers return "",
     * which the icon checks below treat specially.
     */
    public String getIconNameFor(int _iconNumber) {
        int iconNumberLocal = _iconNumber > 100 ? _iconNumber - 100 : _iconNumber *1;
        if (weatherProvider == 100 && iconNumberLocal == 50)iconNumberLocal= 15;
        String icon = "";
        switch (iconNumberLocal) {
            case 1:
                icon = CLEAR_SKY;
                break;
            case 2:
                icon = FEW_CLOUDS;
                break;
            case 3:
                icon = SCATTERED_CLOUDS;
                break;
            case 4:
                icon = BROKEN_CLOUDS;
                break;
            case 5:
                icon = RAIN;
                break;
            case 6:
                icon = RAIN;
                break;
            case 7:
                icon = RAIN;
                break;
            case 8:
                icon = SNOW;
                break;
            case 9:
                icon = RAIN;
                break;
            case 10:
                icon = SHOWER_RAIN;
                break;
            case 11:
                icon = THUNDERSTORM;
                break;
            case 12:
                icon = RAIN;
                break;
            case 13:
                icon = SNOW;
                break;
            case 14:
                icon = SNOW;
                break;
            case 15:
                icon = MIST;
                break;
            case 20:
                icon = RAIN;
                break;
            case 21:
                icon = SNOW;
                break;
            case 22:
                icon = THUNDERSTORM;
                break;
            case 23:
                icon = THUNDERSTORM;
                break;
            case 24:
                icon = THUNDERSTORM;
                break;
            case 25:
                icon = THUNDERSTORM;
                break;
            case 26:
                icon = THUNDERSTORM;
                break;
            case 27:
                icon = THUNDERSTORM;
                break;
            case 28:
                icon = THUNDERSTORM;
                break;
            case 29:
                icon = THUNDERSTORM;
                break;
            case 30:
                icon = THUNDERSTORM;
                break;
            case 31:
                icon = THUNDERSTORM;
                break;
            case 32:
                icon = THUNDERSTORM;
                break;
            case 33:
                icon = THUNDERSTORM;
                break;
            case 34:
                icon = THUNDERSTORM;
                break;

            case 40:
                icon = RAIN;
                break;
            case 41:
                icon = RAIN;
                break;
            case 42:
                icon = RAIN;
                break;
            case 43:
                icon = RAIN;
                break;
            case 44:
                icon = SNOW;
                break;
            case 45:
                icon = SNOW;
                break;
            case 46:
                icon = RAIN;
                break;
            case 47:
                icon = RAIN;
                break;
            case 48:
                icon = RAIN;
                break;
            case 49:
                icon = SNOW;
                break;
            case 50:
                icon = SNOW;
                break;
        }
        return icon;
    }


    /**
     * For provider 100 the name string is parsed and nb is ignored; for any other provider nb is
     * stored as given and name is ignored.
     */
    public void setIconNumber(String name, int nb) {
        if (weatherProvider == 100){
            // An empty name or one shorter than two characters leaves iconNumber unchanged.
            if (!TextUtils.isEmpty(name) && name.length()>=2) {
                int nb1;
                try {
                    // Only the first two characters are used, dropping a leading zero: "10d" gives
                    // 10, "01n" gives 1, and an unparsable prefix such as "ab" gives 0.
                    String name1 = name.startsWith("0") ? name.substring(1, 2) : name.substring(0, 2);
                    nb1 = Integer.parseInt(name1);
                }catch (Exception e) {
                    nb1 = 0;
                }
                iconNumber = nb1;
            }
        }else iconNumber = nb;
    }


    /**
     * Applies the same two-character parse as setIconNumber but regardless of weatherProvider.
     */
    public void setIconInternal(String name) {
        if (!TextUtils.isEmpty(name) && name.length()>=2) {
            int nb;
            try {
                String name1 = name.startsWith("0") ? name.substring(1, 2) : name.substring(0, 2);
                nb = Integer.parseInt(name1);
            }catch (Exception e) {
                nb = 0;
            }
            iconNumber = nb;
        }
    }


    /**
     * Both bounds are parsed from their strings on each call through the inherited
     * getDateTimeInMillisFromString; the numeric fromVal is not consulted.
     */
    public long getFrom() {
        return getDateTimeInMillisFromString(from);
    }

    public long getTo() {
        return getDateTimeInMillisFromString(to);
    }

    /**
     * @param from unix time
     * @param to unix time
     *
     * @return difference formatted as Xh Ymin
     */
    public String getDateDiff(long from, long to) {

        long dateTo = to;
        long dateFrom = from;

        // Inputs are seconds; e.g. to − from = 5400 gives 5,400,000 ms, 1 whole hour and a
        // 1,800,000 ms remainder of 30 minutes, so "1h 30min".
        long diffSec = (dateTo - dateFrom);

        long diffM = diffSec * 1000L;
        long diffHours = diffM / (60 * 60 * 1000);
        // Java division truncates toward zero, so a negative span prints both parts negative, e.g.
        // −5400 gives "-1h -30min".
        long diffMins = ((diffSec * 1000) % (60 * 60 * 1000)) / (60 * 1000);

        return String.format("%dh %dmin", diffHours, diffMins);
    }

    public String getTempHigh(boolean isCels, boolean addSuffix) {
        return getTempVal(tempMax, isCels, addSuffix);
    }

    public String getTempLow(boolean isCels, boolean addSuffix) {
        return getTempVal(tempMin, isCels, addSuffix);
    }

    public String getTemp(boolean isCels) {
        return getTemp(isCels, false);
    }

    public String getTemp(boolean isCels, boolean addSuffix) {
        return getTempVal(temp, isCels, addSuffix);
    }

    public String getTempVal(double temp, boolean isCels) {
        return getTempVal(temp, isCels, false);
    }

    public int getActualTempIntVal(boolean isCels) {
        return getTempIntVal(temp, isCels);
    }

    /**
     * isCels picks the ConverterUtil conversion; Math.round then rounds half up, so 21.5 becomes
     * 22 and −0.5 becomes 0.
     */
    public int getTempIntVal(double temp, boolean isCels) {
        double convTemp = isCels ? ConverterUtil.convertKelvinToCelsiusWithPrecision(temp) : ConverterUtil
                .convertKelvinToFahrenheitWithPrecision(temp);
        return (int) (Math.round(convTemp * 1L) / 1L);
    }

    /**
     * Same conversion and rounding as getTempIntVal, returned as text, e.g. a converted 21.5 with
     * addSuffix gives "22°".
     */
    public String getTempVal(double temp, boolean isCels, boolean addSuffix) {
        double convTemp = isCels ? ConverterUtil.convertKelvinToCelsiusWithPrecision(temp) : ConverterUtil
                .convertKelvinToFahrenheitWithPrecision(temp);

        String suffix = addSuffix ? "\u00B0" : "";
        return String.valueOf((int) (Math.round(convTemp * 1L) / 1L) + suffix);
    }

    /**
     * Returns a specific icon
     *
     * @return @DrawableRes
     */
    public int getIconResId(boolean isCurrentWeather, boolean isThemeDark) {
        // Passes the folded condition code, not the raw number, so any icon the name mappers do
        // not cover reaches the resolver as "".
        return iconResolver != null ? iconResolver.getIconResId(isCurrentWeather, getIconNameFor(iconNumber)
                , isThemeDark) : 0;
    }


    /**
     * Returns a specific icon
     */
    public int getIconResId(boolean colored, int iconPack, boolean isThemeDark) {
        return iconResolver != null ? iconResolver.getIconResId(colored, iconPack, getIconNameFor(iconNumber), isThemeDark) : 0;
    }

    /**
     * Returns a specific icon
     */
    public int getIconResId(boolean colored, int iconPack, String iconName, boolean isThemeDark) {
        return iconResolver != null ? iconResolver.getIconResId(colored, iconPack, iconName, isThemeDark) : 0;
    }


    public boolean isSnow() {
        String iconName = getIconNameFor(iconNumber);
        return !TextUtils.isEmpty(iconName) && iconName.equalsIgnoreCase(SNOW);
    }

    /**
     * True for an empty code and for BROKEN_CLOUDS, SHOWER_RAIN, THUNDERSTORM, SNOW and MIST;
     * false for CLEAR_SKY, FEW_CLOUDS, SCATTERED_CLOUDS and RAIN.
     */
    public boolean isNotClearSkyOrFewClouds() {
        String iconName = getIconNameFor(iconNumber);
        return TextUtils.isEmpty(iconName) || !(iconName.equalsIgnoreCase(CLEAR_SKY)
                || iconName.equalsIgnoreCase(FEW_CLOUDS)
                || iconName.equalsIgnoreCase(SCATTERED_CLOUDS)
                || iconName.equalsIgnoreCase(RAIN));
    }

    public boolean isFog() {
        String iconName = getIconNameFor(iconNumber);
        return !TextUtils.isEmpty(iconName) && iconName.equalsIgnoreCase(MIST);
    }

    /**
     * Gets moon phase description from send code
     */
    public String getMoonPhaseDescription(String enumVal, Context ctx) {
        String desc = "";
        // Null or empty input, or a value matching none of the eight phases, returns "".
        if (!TextUtils.isEmpty(enumVal)) {
            switch (enumVal) {
                case MOON_PHASE_0:
                    desc = ctx.getString(R.string.ic_moon_desc_0);
                    break;
                case MOON_PHASE_1:
                    desc = ctx.getString(R.string.ic_moon_desc_1);
                    break;
                case MOON_PHASE_2:
                    desc = ctx.getString(R.string.ic_moon_desc_2);
                    break;
                case MOON_PHASE_3:
                    desc = ctx.getString(R.string.ic_moon_desc_3);
                    break;
                case MOON_PHASE_4:
                    desc = ctx.getString(R.string.ic_moon_desc_4);
                    break;
                case MOON_PHASE_5:
                    desc = ctx.getString(R.string.ic_moon_desc_5);
                    break;
                case MOON_PHASE_6:
                    desc = ctx.getString(R.string.ic_moon_desc_6);
                    break;
                case MOON_PHASE_7:
                    desc = ctx.getString(R.string.ic_moon_desc_7);
                    break;
            }
        }
        return desc;
    }


    public String getLastUpdate(SimpleDateFormat f, boolean hidePm) {
        String lastUpdate = "";
        // A zero or negative download time returns "", skipping both formats.
        if (lastAppDownloadTime > 0) {
            lastUpdate = mCtx.getString(R.string.last_update_semicolon) + ConverterUtil.unixToDateFormat(f,
                    lastAppDownloadTime).toUpperCase();
            if (!hidePm && lastAppDownloadTime > 0) {
                // The marker is formatted separately with mDateAmPmFormat and appended after a
                // space, so a format f that already contains a marker shows it twice.
                String ampmVal = ConverterUtil.unixToDateFormat(mDateAmPmFormat, lastAppDownloadTime).toUpperCase();
                if (!TextUtils.isEmpty(ampmVal)) {
                    lastUpdate += " " + ampmVal;
                }
            }
        }
        return lastUpdate;
    }


    /**
     * Callers get "" unless a subclass overrides this.
     */
    public String getLocationWithoutAccent() {
        return "";
    }
}
