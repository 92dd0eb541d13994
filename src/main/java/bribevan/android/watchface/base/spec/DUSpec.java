/*
 * Registers the device usage page layout with BaseSpec: the constructor passes 320 and stores each
 * position, size and font under the key constants below.
 */
package bribevan.android.watchface.base.spec;

import android.graphics.PointF;

import bribevan.android.watchface.base.model.BaseSpec;

/**
 * Layout of the device usage page: RAM, CPU and storage, each an icon in column 1, labels ending
 * at column 2 and values from column 3.
 */
public class DUSpec extends BaseSpec {
    public static final String COL1_X = "COL1_X";
    public static final String COL2_X = "COL2_X";
    public static final String COL3_X = "COL3_X";
    public static final String ELLIPSIZED_OFFSET_X = "ELLIPSIZED_OFFSET_X";
    public static final String MAX_KEY_LENGTH = "MAX_KEY_LENGTH";
    public static final String ROW_1_Y = "ROW_1_Y";
    public static final String ROW_1_1_Y = "ROW_1_1_Y";
    public static final String ROW_1_2_Y = "ROW_1_2_Y";
    public static final String ROW_2_Y = "ROW_2_Y";
    public static final String ROW_2_OVERALL_Y = "ROW_2_OVERALL_Y";
    public static final String ROW_3_Y = "ROW_3_Y";
    public static final String ROW_3_1_Y = "ROW_3_1_Y";
    public static final String ROW_3_2_Y = "ROW_3_2_Y";
    public static final String ICON_SIZE = "ICON_SIZE";
    public static final String ICON_SIZE_STORAGE = "ICON_SIZE_STORAGE";
    public static final String FONT_INFO = "FONT_INFO";
    public static final String FONT_INFO_BOLD = "FONT_INFO_BOLD";

    public DUSpec() {
        super(320f);

        addF(COL1_X, 62f);
        addF(COL2_X, 170f);
        // With COL2_X at 170 and COL3_X at 178, values start 8 units after labels end, and a label
        // of MAX_KEY_LENGTH 80 reaches back to x 90.
        addF(COL3_X, 178f);
        addF(ELLIPSIZED_OFFSET_X, 10f);
        addF(MAX_KEY_LENGTH, 80f);
        addF(ROW_1_Y, 105f);
        addF(ROW_1_1_Y, 100f);
        addF(ROW_1_2_Y, 118f);
        addF(ROW_2_Y, 160f);
        addF(ROW_2_OVERALL_Y, 165f);
        addF(ROW_3_Y, 215f);
        addF(ROW_3_1_Y, 210f);
        addF(ROW_3_2_Y, 228f);
        addF(ICON_SIZE, 26f);
        // The storage icon is a 22 by 28 pair rather than the single square value of ICON_SIZE.
        addP(ICON_SIZE_STORAGE, new PointF(22f, 28f));
        addF(FONT_INFO, 12f);
        addF(FONT_INFO_BOLD, 13f);
    }
}
