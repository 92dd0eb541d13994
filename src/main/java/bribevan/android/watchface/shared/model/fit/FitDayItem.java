package bribevan.android.watchface.shared.model.fit;

import com.google.gson.annotations.Expose;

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
}
