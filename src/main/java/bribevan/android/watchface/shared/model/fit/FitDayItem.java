package bribevan.android.watchface.shared.model.fit;

import com.google.gson.annotations.Expose;

import java.util.Locale;

/**
 * The total of one fit category for one day; date is the start of the day in millis.
 */
public class FitDayItem extends BaseFitItem {

    @Expose public float value;

    public FitDayItem(String unitType, String categoryType) {
        this.aggregateType = AGGREGATE_DAY;
        this.unitType = unitType;
        this.categoryType = categoryType;
    }

    /**
     * Short upper-case day name of date, e.g. "SAT"; "" while date is unset.
     */
    public String getNameOfDay(Locale locale) {
        return getNameOfDay(false, date / 1000, null, locale);
    }

    /**
     * The value without decimals (or with two), e.g. "1,530".
     */
    public String getVal(boolean twoDecimals) {
        return getRoundVal(value, twoDecimals, false);
    }

    /**
     * Like getVal, but values of 1000 and more in thousands, e.g. "1.5K".
     */
    public String getValToThousand(boolean twoDecimals) {
        return getRoundVal(value, twoDecimals, true);
    }

    /**
     * The value, a distance in metres, in km (metric) or miles with up to two decimals.
     */
    public String getDistanceVal(boolean metric) {
        return decFormatTwoPlaces.format(computeDistance(value, metric));
    }
}
