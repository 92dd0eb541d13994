/*
 * Registers the weekly graph layout with BaseSpec on the 320-unit dial. FitDetail3Spec and
 * FitDetail4Spec extend this class without changes, so every value here also moves the calories
 * and distance graphs.
 */
package bribevan.android.watchface.base.spec;



import bribevan.android.watchface.base.model.BaseSpec;

/**
 * Layout of the weekly steps graph: title and icon, bars between the 0 and 100 lines, day names
 * and values below, then total and average.
 */
public class FitDetail2Spec extends BaseSpec {
    public static final String TITLE_Y = "TITLE_Y";
    public static final String ICON_Y = "ICON_Y";
    public static final String AXIS_X_OFFSET = "AXIS_X_OFFSET";
    public static final String AXIS_100_Y = "AXIS_100_Y";
    public static final String AXIS_50_Y = "AXIS_50_Y";
    public static final String AXIS_0_Y = "AXIS_0_Y";
    public static final String AXIS_DAYS_Y = "AXIS_DAYS_Y";
    public static final String AXIS_VALUES_Y = "AXIS_VALUES_Y";
    public static final String AXIS_TOTAL_Y = "AXIS_TOTAL_Y";
    public static final String AXIS_AVERAGE_Y = "AXIS_AVERAGE_Y";
    public static final String BAR_WIDTH = "BAR_WIDTH";
    public static final String AXIS_1X = "AXIS_1X";
    public static final String AXIS_2X = "AXIS_2X";
    public static final String AXIS_3X = "AXIS_3X";
    public static final String AXIS_4X = "AXIS_4X";
    public static final String AXIS_5X = "AXIS_5X";
    public static final String AXIS_6X = "AXIS_6X";
    public static final String AXIS_7X = "AXIS_7X";
    public static final String DAY_FONT_SIZE = "DAY_FONT_SIZE";
    public static final String VALUE_FONT_SIZE = "VALUE_FONT_SIZE";

    public FitDetail2Spec() {
        super(320f);

        addF(TITLE_Y, 72f);
        addF(ICON_Y, 95f);
        addF(AXIS_X_OFFSET, 48f);
        // The 100 line at y 118 and the 0 line at y 198 span 80 units, and the 50 line at 158 lies
        // halfway: (118 + 198) / 2 = 158. Keep it halfway if either end moves.
        addF(AXIS_100_Y, 118f);
        addF(AXIS_50_Y, 158f);
        addF(AXIS_0_Y, 198f);
        // Day names at 214 sit 16 below the 0 line, and values sit 16 below the day names.
        addF(AXIS_DAYS_Y, 214f);
        addF(AXIS_VALUES_Y, 230f);
        addF(AXIS_TOTAL_Y, 252f);
        addF(AXIS_AVERAGE_Y, 270f);
        addF(BAR_WIDTH, 14f);
        // The seven bar x values run 30 apart from 70 to 250, so with BAR_WIDTH 14 neighbouring
        // bars keep a 16-unit gap.
        addF(AXIS_1X, 70f);
        addF(AXIS_2X, 100f);
        addF(AXIS_3X, 130f);
        addF(AXIS_4X, 160f);
        addF(AXIS_5X, 190f);
        addF(AXIS_6X, 220f);
        addF(AXIS_7X, 250f);
        addF(DAY_FONT_SIZE, 11f);
        addF(VALUE_FONT_SIZE, 10f);
    }
}
