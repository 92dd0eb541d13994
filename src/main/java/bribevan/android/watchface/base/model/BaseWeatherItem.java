/*
 * Holds one weather reading (temperature, wind direction in degrees and an icon code) and turns it
 * into display values. Temperatures go through getTempVal, which converts a whole-number reading
 * to Celsius or Fahrenheit text. The condition comes from the first two characters of the icon
 * code. isSnow, isFog and getIconResId all match that prefix against the code constants, and
 * getIconResId picks a drawable by condition, size type and day or night. Wind degrees become a
 * 16-point compass label followed by the rounded degree value.
 */
package bribevan.android.watchface.base.model;

import android.text.TextUtils;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.shared.util.ConverterUtil;

import java.text.DecimalFormat;

public class BaseWeatherItem {

    /**
     * Two-character condition codes, compared with the prefix returned by
     * getWeatherConditionIconName.
     */
    public static final String RAIN = "10";
    public static final String SHOWER_RAIN = "09";
    public static final String CLEAR_SKY = "01";
    public static final String FEW_CLOUDS = "02";
    public static final String SCATTERED_CLOUDS = "03";
    public static final String BROKEN_CLOUDS = "04";
    public static final String MIST = "50";
    public static final String SNOW = "13";
    public static final String THUNDERSTORM = "11";

    /**
     * Size variants for getIconResId; any other value makes it return -1.
     */
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_BIG = 2;
    public static final int TYPE_FORECAST = 3;
    public double temp;
    public double windDegrees;
    public String icon;
    /**
     * The pattern "#" prints no decimals, so 123.6 is shown as 124.
     */
    DecimalFormat decFormat = new DecimalFormat("#");

    /**
     * Returns the converted value without a degree sign.
     */
    public String getTemp(boolean isCelsius) {
        return getTemp(isCelsius, false);
    }

    /**
     * Matches on the two-character prefix, so an icon code of "13n" counts as snow.
     */
    public boolean isSnow() {
        String icon = getWeatherConditionIconName();
        return !TextUtils.isEmpty(icon) && icon.equalsIgnoreCase(SNOW);
    }

    public boolean isFog() {
        String icon = getWeatherConditionIconName();
        return !TextUtils.isEmpty(icon) && icon.equalsIgnoreCase(MIST);
    }

    public String getTemp(boolean isCelsius, boolean addUnit) {
        return getTempVal(temp, isCelsius, addUnit);
    }

    public String getTempVal(double tempVal, boolean isCelsius) {
        return getTempVal(tempVal, isCelsius, false);
    }

    /**
     * The reading is cast to int before conversion, dropping any fraction, so 293.9 is converted
     * as 293. addUnit appends a degree sign to the text of the converted value.
     */
    public String getTempVal(double tempVal, boolean isCelsius, boolean addUnit) {
        return String.valueOf((isCelsius ? ConverterUtil.convertKelvinToCelsius((int) tempVal) : ConverterUtil.convertKelvinToFahrenheit((int) tempVal)) + (addUnit ? "°" : ""));
    }

    /**
     * Returns null for a null, empty or one-character code; "10d" gives "10".
     */
    public String getWeatherConditionIconName() {
        return !TextUtils.isEmpty(icon) && icon.length() >= 2 ? icon.substring(0, 2) : null;
    }

    /**
     * Uses the normal size variant.
     */
    public int getIconResId(boolean isNight) {
        return getIconResId(isNight, TYPE_NORMAL);
    }

    /**
     * Returns -1 in three cases: there is no usable code, the code matches no constant, or type is
     * not one of the three TYPE values. Only clear sky, few clouds and rain have night drawables,
     * and only for the normal and big types. The forecast type always uses the day drawable.
     */
    public int getIconResId(boolean isNight, int type) {
        int iconId = -1;
        String icon = getWeatherConditionIconName();
        if (!TextUtils.isEmpty(icon)) {
            switch (icon) {
                case CLEAR_SKY:
                    if (type == TYPE_NORMAL) {
                        iconId = isNight ? R.drawable.w01n : R.drawable.w01d;
                    } else if (type == TYPE_BIG) {
                        iconId = isNight ? R.drawable.wb01n : R.drawable.wb01d;
                    } else if (type == TYPE_FORECAST) {
                        iconId = R.drawable.wf01d;
                    }
                    break;
                case FEW_CLOUDS:
                    if (type == TYPE_NORMAL) {
                        iconId = isNight ? R.drawable.w02n : R.drawable.w02d;
                    } else if (type == TYPE_BIG) {
                        iconId = isNight ? R.drawable.wb02n : R.drawable.wb02d;
                    } else if (type == TYPE_FORECAST) {
                        iconId = R.drawable.wf02d;
                    }
                    break;
                case SCATTERED_CLOUDS:
                    if (type == TYPE_NORMAL) {
                        iconId = R.drawable.w03d;
                    } else if (type == TYPE_BIG) {
                        iconId = R.drawable.wb03d;
                    } else if (type == TYPE_FORECAST) {
                        iconId = R.drawable.wf03d;
                    }
                    break;
                case BROKEN_CLOUDS:
                    if (type == TYPE_NORMAL) {
                        iconId = R.drawable.w04d;
                    } else if (type == TYPE_BIG) {
                        iconId = R.drawable.wb04d;
                    } else if (type == TYPE_FORECAST) {
                        iconId = R.drawable.wf04d;
                    }
                    break;
                case SHOWER_RAIN:
                    if (type == TYPE_NORMAL) {
                        iconId = R.drawable.w09d;
                    } else if (type == TYPE_BIG) {
                        iconId = R.drawable.wb09d;
                    } else if (type == TYPE_FORECAST) {
                        iconId = R.drawable.wf09d;
                    }
                    break;
                case RAIN:
                    if (type == TYPE_NORMAL) {
                        iconId = isNight ? R.drawable.w10n : R.drawable.w10d;
                    } else if (type == TYPE_BIG) {
                        iconId = isNight ? R.drawable.wb10n : R.drawable.wb10d;
                    } else if (type == TYPE_FORECAST) {
                        iconId = R.drawable.wf10d;
                    }
                    break;
                case THUNDERSTORM:
                    if (type == TYPE_NORMAL) {
                        iconId = R.drawable.w11d;
                    } else if (type == TYPE_BIG) {
                        iconId = R.drawable.wb11d;
                    } else if (type == TYPE_FORECAST) {
                        iconId = R.drawable.wf11d;
                    }
                    break;
                case SNOW:
                    if (type == TYPE_NORMAL) {
                        iconId = R.drawable.w13d;
                    } else if (type == TYPE_BIG) {
                        iconId = R.drawable.wb13d;
                    } else if (type == TYPE_FORECAST) {
                        iconId = R.drawable.wf13d;
                    }
                    break;
                case MIST:
                    if (type == TYPE_NORMAL) {
                        iconId = R.drawable.w50d;
                    } else if (type == TYPE_BIG) {
                        iconId = R.drawable.wb50d;
                    } else if (type == TYPE_FORECAST) {
                        iconId = R.drawable.wf50d;
                    }
                    break;
            }
        }
        return iconId;
    }

    /**
     * Example: 100.4 degrees gives "E 100".
     */
    public String getWindDir() {
        return String.format("%s %s°", getWindDegreesVal(), decFormat.format(windDegrees));
    }

    /**
     * Splits the circle into 16 sectors of 22.5 degrees, each centered on its compass point and
     * closed at its upper edge, so 11.25 is still N and 11.26 is NNE. North covers both ends of
     * the range: above 348.75 up to 360, and from 0 to 11.25. Values below 0 or above 360 match no
     * branch and return an empty string.
     */
    public String getWindDegreesVal() {
        String val = "";
        if ((windDegrees > 348.75 && windDegrees <= 360) || (windDegrees >= 0 && windDegrees <= 11.25)) {
            val = "N";
        } else if (windDegrees > 11.25 && windDegrees <= 33.75) {
            val = "NNE";
        } else if (windDegrees > 33.75 && windDegrees <= 56.25) {
            val = "NE";
        } else if (windDegrees > 56.25 && windDegrees <= 78.75) {
            val = "ENE";
        } else if (windDegrees > 78.75 && windDegrees <= 101.25) {
            val = "E";
        } else if (windDegrees > 101.25 && windDegrees <= 123.75) {
            val = "ESE";
        } else if (windDegrees > 123.75 && windDegrees <= 146.25) {
            val = "SE";
        } else if (windDegrees > 146.25 && windDegrees <= 168.75) {
            val = "SSE";
        } else if (windDegrees > 168.75 && windDegrees <= 191.25) {
            val = "S";
        } else if (windDegrees > 191.25 && windDegrees <= 213.75) {
            val = "SSW";
        } else if (windDegrees > 213.75 && windDegrees <= 236.25) {
            val = "SW";
        } else if (windDegrees > 236.25 && windDegrees <= 258.75) {
            val = "WSW";
        } else if (windDegrees > 258.75 && windDegrees <= 281.25) {
            val = "W";
        } else if (windDegrees > 281.25 && windDegrees <= 303.75) {
            val = "WNW";
        } else if (windDegrees > 303.75 && windDegrees <= 326.25) {
            val = "NW";
        } else if (windDegrees > 326.25 && windDegrees <= 348.75) {
            val = "NNW";
        }
        return val;
    }
}
