/*
 * Holds the fields every fitness payload shares (date plus unit, category and aggregate tags,
 * serialized through Gson's @Expose) and the string constants that fill those tags. It also gives
 * subclasses shared display helpers: getUnit maps a unit tag to a localized resource string,
 * getRoundVal picks a number format, and computeDistance turns metres into kilometres or miles
 * before formatting.
 */
package bribevan.android.watchface.shared.model.fit;

import android.content.Context;

import com.google.gson.annotations.Expose;

import bribevan.android.watchface.shared.R;
import bribevan.android.watchface.shared.model.BaseSharedItem;

public class BaseFitItem extends BaseSharedItem {

    @Expose public long date;
    @Expose public String unitType;
    @Expose public String categoryType;
    @Expose public String aggregateType;

    public static final String UNIT_CALORIES = "UNIT_CALORIES";
    public static final String UNIT_STEPS = "UNIT_STEPS";
    public static final String UNIT_DISTANCE = "UNIT_DISTANCE";
    public static final String UNIT_TIME = "UNIT_TIME";

    public static final String AGGREGATE_DAY = "AGGREGATE_DAY";
    public static final String AGGREGATE_WEEK = "AGGREGATE_WEEK";

    public static final String CAT_CALORIES_BURNED = "CAT_CALORIES_BURNED";
    public static final String CAT_STEPS = "CAT_STEPS";
    public static final String CAT_TIME_SPEND = "CAT_TIME_SPEND";
    public static final String CAT_DISTANCE = "CAT_DISTANCE";

    public static final String ACTIVITY_WALKING = "ACTIVITY_WALKING";
    public static final String ACTIVITY_CYCLING = "ACTIVITY_CYCLING";
    public static final String ACTIVITY_RUNNING = "ACTIVITY_RUNNING";

    /**
     * Returns an empty string for any tag other than the four UNIT_ constants, and a null unitType
     * makes the string switch throw NullPointerException.
     */
    public String getUnit(String unitType, Context ctx) {
        String unit = "";
        switch  (unitType) {
            case UNIT_CALORIES:
                unit = ctx.getString(R.string.fit_unit_calories);
                break;
            case UNIT_DISTANCE:
                unit = ctx.getString(R.string.fit_unit_distance);
                break;
            case UNIT_STEPS:
                unit = ctx.getString(R.string.fit_unit_steps);
                break;
            case UNIT_TIME:
                unit = ctx.getString(R.string.fit_unit_time);
                break;
        }

        return unit;
    }

    /**
     * Formats with two decimals or without decimals; values of 1000 and more
     * can be abbreviated to thousands with one decimal and a "K" suffix.
     */
    public static String getRoundVal(float val, boolean twoDecimals, boolean zeroAbbr) {
        if(!twoDecimals) {
            // Abbreviation needs both flags: for example, 12345 with zeroAbbr gives thouVal
            // 12.345, formatted with one place and suffixed "K", while 999 falls through to the
            // plain format.
            if(zeroAbbr && val >= 1000.0f) {
                float thouVal =  val / 1000.0f;
                return decFormatOnePlace.format(thouVal) + "K";
            } else return decFormatWithoutPlaces.format(val);
        }
        return decFormatTwoPlaces.format(val);
    }

    public static float computeDistance(float distanceMeters, boolean metric) {
        float distanceVis;

        // Zero and negative input skip the division and come back unchanged, so only positive
        // metres are scaled.
        if(distanceMeters > 0) {
            // Convert to Kms
            distanceVis = distanceMeters/1000;
        } else distanceVis = distanceMeters;

        // Example: 5000 m becomes 5 km, and with metric false 5 * 0.6214 gives about 3.107 miles.
        if(distanceVis > 0 && !metric) {
            // Convert to miles
            return distanceVis*0.6214f;
        }
        return distanceVis;
    }
}
