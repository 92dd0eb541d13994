/*
 * Bundles five weekly Fit7Day series and exposes today's value and the weekly average for steps,
 * distance and calories, as numbers or display strings. Today is always read from slot f7, and
 * each getter falls back to zero when the series or that slot is null. The labeled variants prefix
 * a localized label read through mCtx.
 */
package bribevan.android.watchface.shared.model.fit;

import com.google.gson.annotations.Expose;

import bribevan.android.watchface.shared.R;

import java.text.DecimalFormat;

public class FitItem extends BaseFitItem {

    @Expose public Fit7Day stepItem;
    @Expose public Fit7Day distanceItem;
    @Expose public Fit7Day caloricItem;
    @Expose public Fit7Day runningItem;
    @Expose public Fit7Day cyclingItem;

//----------------------
// Day step Count

    public int getStepCountVal() {
        // The cast truncates, so 1234.9 steps report as 1234.
        float val = stepItem != null && stepItem.f7 != null ? stepItem.f7.value : 0;
        return (int) val;
    }

    public String getStepCountAverage() {
        float val = stepItem != null ? stepItem.getAverage() : 0;

        // Truncates the average to an int before formatting, so fractions never appear.
        return decFormatWithoutPlaces.format((int)val);
    }

//----------------------
// Day Distance

    public float getDistanceVal() {
        return distanceItem != null && distanceItem.f7 != null ? distanceItem.f7.value : 0;
    }

    public String getDistanceCount(boolean metric, boolean withUnit) {
        float distVal = getDistanceVal();
        DecimalFormat decFormatter = decFormatTwoPlaces;

        // Applies the same conversion in both branches, so 5000 m shows as 5 km or about 3.107 mi.
        // The unit suffix is a literal, not a resource.
        return withUnit ? String.format("%s %s %s", mCtx.getString(R.string.fit_distance_semicolon),
                decFormatter.format(computeDistance(distVal, metric)), (metric ? "km" : "mi")) :
                decFormatter.format(computeDistance(distVal, metric));

    }

    public String getDistanceCount(boolean metric) {
        return getDistanceCount(metric, false);
    }

    public String getDistanceAverage(boolean metric) {
        // Unlike the step and calorie averages, this one also needs slot f7 present, and it
        // returns 0 otherwise.
        float val = distanceItem != null && distanceItem.f7 != null ? distanceItem.getAverage() : 0;

        return String.valueOf(decFormatTwoPlaces.format(computeDistance(val, metric)));
    }

//----------------------
// Day Calories

    public String getCaloriesCount(boolean withUnit) {

        // Calories are truncated to an int, and the suffix is a literal "CAL".
        return withUnit ? String.format("%s %s CAL", mCtx.getString(R.string.fit_calories_semicolon),
                decFormatWithoutPlaces.format((int) getCaloriesVal())) :
                decFormatWithoutPlaces.format((int) getCaloriesVal());

    }

    public String getCaloriesCount() {
        return getCaloriesCount(false);
    }

    public String getCaloriesToThousand() {
        if(caloricItem != null && caloricItem.f7 != null) {
            // Abbreviates values from 1000 upward with "K", and returns the literal "0" when there
            // is no data.
            return getRoundVal(caloricItem.f7.value, false, true);
        }

        return "0";
    }

    public float getCaloriesVal() {
        float val = caloricItem != null && caloricItem.f7 != null ? caloricItem.f7.value : 0;

        return val;
    }

    public String getCaloriesAverage() {
        // Formats the float average without the int cast used for steps.
        float val = caloricItem != null ? caloricItem.getAverage() : 0;
        return decFormatWithoutPlaces.format(val);
    }

    public String getStepCount(boolean withUnit) {

        return withUnit ? String.format("%s %s", mCtx.getString(R.string.fit_steps_semicolon),
                decFormatWithoutPlaces.format(getStepCountVal())) :
                decFormatWithoutPlaces.format(getStepCountVal());

    }

    public String getStepCount() {
        return getStepCount(false);
    }

    public String getStepCountToThousand() {
        if(stepItem != null && stepItem.f7 != null) {
            // Same abbreviation as getCaloriesToThousand, applied to today's step count.
            return getRoundVal(stepItem.f7.value, false, true);
        }

        return "0";
    }
}
