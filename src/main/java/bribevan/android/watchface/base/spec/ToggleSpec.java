/*
 * Registers the toggle page's layout with BaseSpec against a 320 base: a heading line, three
 * column x and three row y positions for the five toggles, two icon sizes, and one tap rectangle
 * per toggle. Each toggle's tap rectangle is a 60 by 60 square centred on its column and row
 * crossing.
 */
package bribevan.android.watchface.base.spec;

import android.graphics.Rect;

import bribevan.android.watchface.base.model.BaseSpec;

/**
 * Layout of the toggles page: two toggles on the top row, one in the middle and two at the
 * bottom.
 */
public class ToggleSpec extends BaseSpec {
    /**
     * The string values equal the constant names and are the lookup keys, so readers must use
     * these constants and not retyped strings.
     */
    public static final String H1_Y = "H1_Y";
    public static final String TOGGLE_MAX_LENGHT = "TOGGLE_MAX_LENGHT";
    public static final String COL1_X = "COL1_X";
    public static final String COL2_X = "COL2_X";
    public static final String COL3_X = "COL3_X";
    public static final String ROW1_Y = "ROW1_Y";
    public static final String ROW2_Y = "ROW2_Y";
    public static final String ROW3_Y = "ROW3_Y";
    public static final String ICON_SIZE = "ICON_SIZE";
    public static final String ICON_OUTLINE_SIZE = "ICON_OUTLINE_SIZE";
    public static final String TOGGLE_LT_TAP_AREA = "TOGGLE_LT_TAP_AREA";
    public static final String TOGGLE_RT_TAP_AREA = "TOGGLE_RT_TAP_AREA";
    public static final String TOGGLE_CENTER_TAP_AREA = "TOGGLE_CENTER_TAP_AREA";
    public static final String TOGGLE_LB_TAP_AREA = "TOGGLE_LB_TAP_AREA";
    public static final String TOGGLE_RB_TAP_AREA = "TOGGLE_RB_TAP_AREA";

    public ToggleSpec() {
        super(320f);

        addF(H1_Y, 88f);
        addF(TOGGLE_MAX_LENGHT, 180f);
        addF(COL1_X, 100f);
        addF(COL2_X, 160f);
        addF(COL3_X, 220f);
        addF(ROW1_Y, 125f);
        addF(ROW2_Y, 170f);
        addF(ROW3_Y, 225f);
        addF(ICON_SIZE, 24f);
        addF(ICON_OUTLINE_SIZE, 22f);
        // Centring example: the left-top square spans x 70 to 130 and y 95 to 155, so its centre
        // is (100, 125), which is COL1_X and ROW1_Y.
        addRect(TOGGLE_LT_TAP_AREA, new Rect(70, 95, 130, 155));
        addRect(TOGGLE_RT_TAP_AREA, new Rect(190, 95, 250, 155));
        // Under Rect.contains the right and bottom edges are exclusive, so the centre square
        // touches the corner squares at x 130 and 190 without sharing any point with them.
        addRect(TOGGLE_CENTER_TAP_AREA, new Rect(130, 140, 190, 200));
        addRect(TOGGLE_LB_TAP_AREA, new Rect(70, 195, 130, 255));
        addRect(TOGGLE_RB_TAP_AREA, new Rect(190, 195, 250, 255));
    }
}
