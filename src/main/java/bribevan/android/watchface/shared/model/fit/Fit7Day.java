/*
 * Holds seven daily values of one fitness category in slots f1 to f7 and derives weekly figures
 * from them. Every aggregate walks getDayList, which skips or zeroes null days, and the formatted
 * and ToString variants build on getSum and getAverage. getAxisValues scales the seven values into
 * a GraphItem with padded axis bounds for drawing.
 */
package bribevan.android.watchface.shared.model.fit;

import android.content.Context;

import com.google.gson.annotations.Expose;

import bribevan.android.watchface.shared.R;
import bribevan.android.watchface.shared.model.GraphItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Fit7Day extends BaseFitItem {

    @Expose public FitDayItem f1;
    @Expose public FitDayItem f2;
    @Expose public FitDayItem f3;
    @Expose public FitDayItem f4;
    @Expose public FitDayItem f5;
    @Expose public FitDayItem f6;
    @Expose public FitDayItem f7;

    /**
     * Always tags the item as a weekly aggregate, and the seven day slots start out null until
     * filled.
     */
    public Fit7Day(String unitType, String categoryType) {
        this.aggregateType = AGGREGATE_WEEK;
        this.unitType = unitType;
        this.categoryType = categoryType;
    }

    /**
     * The list always has seven entries in f1 to f7 order and may contain nulls, which callers
     * must check.
     */
    public List<FitDayItem> getDayList() {
        List<FitDayItem> dayList = new ArrayList<>();
        dayList.add(f1);
        dayList.add(f2);
        dayList.add(f3);
        dayList.add(f4);
        dayList.add(f5);
        dayList.add(f6);
        dayList.add(f7);

        return dayList;
    }

    /**
     * Divides by all seven slots, null days included: 700 and 700 with five null days give 1400 /
     * 7 = 200. A total of zero or less is returned undivided.
     */
    public float getAverage() {
        float average = 0;
        List<FitDayItem> dayList = getDayList();
        for(int i = 0; i < dayList.size(); i++) {
            FitDayItem item = dayList.get(i);
            if(item != null) average += item.value;
        }
        if(average > 0) {
            average = average/dayList.size();
        }

        return average;
    }

    public float getSum() {
        float sum = 0;
        List<FitDayItem> dayList = getDayList();

        for(int i = 0; i < dayList.size(); i++) {
            FitDayItem item = dayList.get(i);
            if(item != null) sum += item.value;
        }

        return sum;
    }

    public String getSumFormatted(boolean withDecimals) {
        DecimalFormat decFormatter = decFormatWithoutPlaces;
        if(withDecimals) decFormatter = decFormatTwoPlaces;

        return decFormatter.format(getSum());
    }

    public String getSumDistanceFormatted(boolean metric) {
        DecimalFormat decFormatter = decFormatTwoPlaces;

        return decFormatter.format(computeDistance(getSum(), metric));

    }

    public String getAverageFormatted(boolean withDecimals) {
        DecimalFormat decFormatter = decFormatWithoutPlaces;
        if(withDecimals) decFormatter = decFormatTwoPlaces;

        return decFormatter.format(getAverage());
    }

    public String getAverageDistanceFormatted(boolean metric) {
        DecimalFormat decFormatter = decFormatTwoPlaces;

        return decFormatter.format(computeDistance(getAverage(), metric));

    }

    public String getAverageToString(Context ctx) {
        return getAverageToString(ctx, true);
    }

    public String getAverageToString(Context ctx, boolean showUnit) {
        String averageStr = ctx.getString(R.string.fit_7_day_average);

        String unitStr = getUnit(unitType, ctx);
        // Uses String.valueOf on the raw float rather than the decimal formatters, so 200 shows as
        // "200.0".
        String averageNumStr = String.valueOf(getAverage());
        String statement = showUnit ? String.format("%s %s %s", averageStr, averageNumStr, unitStr) :
                String.format("%s %s", averageStr, averageNumStr);

        return statement;
    }

    public String getSumToString(Context ctx) {
        // Unlike getAverageToString, the short form defaults to showing no unit.
        return getSumToString(ctx, false);
    }

    public String getSumToString(Context ctx, boolean showUnit) {
        String unitStr = getUnit(unitType, ctx);
        String sumNumStr = String.valueOf(getSum());
        String statement = showUnit ? String.format("%s %s", sumNumStr, unitStr) :
                String.format("%s", sumNumStr);

        return statement;
    }

    /**
     * Null days become 0 so the graph always receives seven points.
     */
    public GraphItem getAxisValues() {
        List<Float> values = new ArrayList<>();
        List<FitDayItem> dayList = getDayList();

        for(int i = 0; i < dayList.size(); i++) {
            float item = 0;
            FitDayItem fitVal = dayList.get(i);
            if(fitVal != null) item = fitVal.value;

            values.add(item);
        }

        return getAxisFor(values);
    }

    private GraphItem getAxisFor(List<Float> values) {
        // Minimum and maximum are taken from the truncated integer part of each value.
        float maxIntVal = -50500, minIntVal = 50000;
        GraphItem graphItem = null;
        try {
            for (Float sec : values) {
                if (sec != null) {
                    if (minIntVal > sec.intValue()) minIntVal = sec.intValue();
                    if (maxIntVal < sec.intValue()) maxIntVal = sec.intValue();
                    int val = sec.intValue();
                }
            }

            float maxVal = maxIntVal;
            float minVal = minIntVal;
            float minMaxDiff = maxVal - minVal;
            float diffAxisVal = 0;

            // Padding grows with the spread: values from 0 to 3000 differ by 3000, so the pad is
            // 1100 and the axis runs from -1100 to 4100.
            if (minMaxDiff < 1000) {
                diffAxisVal = 500;
            } else if (minMaxDiff < 2000) {
                diffAxisVal = 800;
            } else if (minMaxDiff < 4000) {
                diffAxisVal = 1100;
            } else {
                diffAxisVal = 2000;
            }

            final float maxYAval = maxVal + diffAxisVal;
            final float minYAval = minVal - diffAxisVal;

            // The pad is at least 500 on each side, so axisDiff is at least 1000 and the division
            // below never divides by zero.
            float axisDiff = maxYAval - minYAval;

            float placeVal = 0;

            List<Float> tDataValues = new ArrayList<>();
            graphItem = new GraphItem();
            graphItem.maxVal = maxYAval;
            graphItem.minVal = minYAval;
            // Normalise each value to the 0..1 range of the axis
            for (Float tDataVal : values) {
                if (tDataVal != null) {
                    placeVal = tDataVal;
                    // With the axis above, a value of 3000 maps to (3000 + 1100) / 5200, about
                    // 0.79.
                    tDataValues.add((placeVal - minYAval) / axisDiff);
                }
            }

            graphItem.data = tDataValues;
        } catch (Exception bug) {

        }
        return graphItem;
    }
}
