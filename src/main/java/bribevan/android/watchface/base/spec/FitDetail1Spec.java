/*
 * Registers the first fit page layout with BaseSpec on the 320-unit dial. Its three blocks share
 * one pattern, so moving a block means shifting all four of its y values together.
 */
package bribevan.android.watchface.base.spec;

import android.graphics.PointF;

import bribevan.android.watchface.base.model.BaseSpec;

/**
 * Layout of the first fit page: calories, steps and distance, each a centred title, a total
 * ending at axis 2 and an average, with its icon at axis 1.
 */
public class FitDetail1Spec extends BaseSpec {
    public static final String TITLE_Y = "TITLE_Y";
    public static final String H1_FONT_SIZE = "H1_FONT_SIZE";
    public static final String H2_FONT_SIZE = "H2_FONT_SIZE";
    public static final String H3_FONT_SIZE = "H3_FONT_SIZE";
    public static final String MAX_AVERAGE_W = "MAX_AVERAGE_W";
    public static final String AXIS_1X = "AXIS_1X";
    public static final String AXIS_2X = "AXIS_2X";
    public static final String AXIS_1_1Y = "AXIS_1_1Y";
    public static final String AXIS_1_2Y = "AXIS_1_2Y";
    public static final String AXIS_1_3Y = "AXIS_1_3Y";
    public static final String AXIS_1_ICON_Y = "AXIS_1_ICON_Y";
    public static final String AXIS_2_1Y = "AXIS_2_1Y";
    public static final String AXIS_2_2Y = "AXIS_2_2Y";
    public static final String AXIS_2_3Y = "AXIS_2_3Y";
    public static final String AXIS_2_ICON_Y = "AXIS_2_ICON_Y";
    public static final String AXIS_3_1Y = "AXIS_3_1Y";
    public static final String AXIS_3_2Y = "AXIS_3_2Y";
    public static final String AXIS_3_3Y = "AXIS_3_3Y";
    public static final String AXIS_3_ICON_Y = "AXIS_3_ICON_Y";
    public static final String ICON_CALORIES_SIZE = "ICON_CALORIES_SIZE";
    public static final String ICON_STEP_SIZE = "ICON_STEP_SIZE";
    public static final String ICON_DISTANCE_SIZE = "ICON_DISTANCE_SIZE";

    public FitDetail1Spec() {
        super(320f);

        addF(TITLE_Y, 68f);
        addF(H1_FONT_SIZE, 22f);
        addF(H2_FONT_SIZE, 12f);
        addF(H3_FONT_SIZE, 11f);
        addF(MAX_AVERAGE_W, 110f);
        addF(AXIS_1X, 90f);
        // Icons sit at x 90 and totals end at x 245, 155 units to the right.
        addF(AXIS_2X, 245f);
        // Each block has a title y, a total y 25 below it, an average y 16 below that, and an icon
        // y equal to the total y; for block 1 that is 95, 120, 136 and icon 120, and the blocks
        // are 65 apart (95, 160, 225).
        addF(AXIS_1_1Y, 95f);
        addF(AXIS_1_2Y, 120f);
        addF(AXIS_1_3Y, 136f);
        addF(AXIS_1_ICON_Y, 120f);
        addF(AXIS_2_1Y, 160f);
        addF(AXIS_2_2Y, 185f);
        addF(AXIS_2_3Y, 201f);
        addF(AXIS_2_ICON_Y, 185f);
        addF(AXIS_3_1Y, 225f);
        addF(AXIS_3_2Y, 250f);
        addF(AXIS_3_3Y, 266f);
        addF(AXIS_3_ICON_Y, 250f);
        // The three icon sizes are two-value pairs that differ per icon (18 by 24, 15 by 25, 19 by
        // 26), unlike the single font sizes above.
        addP(ICON_CALORIES_SIZE, new PointF(18f, 24f));
        addP(ICON_STEP_SIZE, new PointF(15f, 25f));
        addP(ICON_DISTANCE_SIZE, new PointF(19f, 26f));
    }
}
