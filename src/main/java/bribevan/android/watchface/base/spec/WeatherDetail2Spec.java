/*
 * Registers the next-hours graph layout with BaseSpec against a 320 base, top to bottom: the two
 * heading lines, the hour labels, the icons, three horizontal axis lines and the temperature
 * labels. Seven column x positions place one hour per column.
 */
package bribevan.android.watchface.base.spec;



import bribevan.android.watchface.base.model.BaseSpec;

/**
 * Layout of the next-hours graph: location and title, hours with icons, the temperature line
 * between the 0 and 100 lines and the temperatures below.
 */
public class WeatherDetail2Spec extends BaseSpec {
    /**
     * These strings are the lookup keys, and WeatherDetail3Spec reuses several of the same names
     * with the same values.
     */
    public static final String H1_Y = "H1_Y";
    public static final String H2_Y = "H2_Y";
    public static final String HOUR_TEXT_Y = "HOUR_TEXT_Y";
    public static final String HOUR_TEXT_SIZE = "HOUR_TEXT_SIZE";
    public static final String AM_PM_SIZE = "AM_PM_SIZE";
    public static final String AM_PM_OFFSET_SIZE = "AM_PM_OFFSET_SIZE";
    public static final String ICON_Y = "ICON_Y";
    public static final String ICON_SIZE = "ICON_SIZE";
    public static final String AXIS_X_OFFSET = "AXIS_X_OFFSET";
    public static final String AXIS_100_Y = "AXIS_100_Y";
    public static final String AXIS_50_Y = "AXIS_50_Y";
    public static final String AXIS_0_Y = "AXIS_0_Y";
    public static final String TEMP_Y = "TEMP_Y";
    public static final String TEMP_SIZE = "TEMP_SIZE";
    public static final String AXIS_1X = "AXIS_1X";
    public static final String AXIS_2X = "AXIS_2X";
    public static final String AXIS_3X = "AXIS_3X";
    public static final String AXIS_4X = "AXIS_4X";
    public static final String AXIS_5X = "AXIS_5X";
    public static final String AXIS_6X = "AXIS_6X";
    public static final String AXIS_7X = "AXIS_7X";

    public WeatherDetail2Spec() {
        super(320f);

        addF(H1_Y, 66f);
        addF(H2_Y, 84f);
        addF(HOUR_TEXT_Y, 108f);
        addF(HOUR_TEXT_SIZE, 13f);
        addF(AM_PM_SIZE, 8f);
        addF(AM_PM_OFFSET_SIZE, 5f);
        addF(ICON_Y, 128f);
        addF(ICON_SIZE, 22f);
        addF(AXIS_X_OFFSET, 45f);
        // The 50 line sits halfway between the other two: (158 + 218) / 2 = 188, so each half of
        // the graph is 30 high.
        addF(AXIS_100_Y, 158f);
        addF(AXIS_50_Y, 188f);
        addF(AXIS_0_Y, 218f);
        addF(TEMP_Y, 242f);
        addF(TEMP_SIZE, 13f);
        // The columns are 32 apart, from 64 to 256, so their middle, AXIS_4X at 160, is the centre
        // of the 320 base width.
        addF(AXIS_1X, 64f);
        addF(AXIS_2X, 96f);
        addF(AXIS_3X, 128f);
        addF(AXIS_4X, 160f);
        addF(AXIS_5X, 192f);
        addF(AXIS_6X, 224f);
        addF(AXIS_7X, 256f);
    }
}
