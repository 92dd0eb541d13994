/*
 * Registers the day and week statistics page layout with BaseSpec on the 320-unit dial, under the
 * key constants below.
 */
package bribevan.android.watchface.base.spec;



import bribevan.android.watchface.base.model.BaseSpec;

/**
 * Layout of the day and week statistics page: title, date, then six rows with labels ending at
 * column 1 and values from column 2.
 */
public class DWSpec extends BaseSpec {
    public static final String ROW_TITLE_Y = "ROW_TITLE_Y";
    public static final String ROW_DATE_Y = "ROW_DATE_Y";
    public static final String COL1_X = "COL1_X";
    public static final String COL2_X = "COL2_X";
    public static final String MAX_KEY_LENGTH = "MAX_KEY_LENGTH";
    public static final String ROW_1_Y = "ROW_1_Y";
    public static final String ROW_2_Y = "ROW_2_Y";
    public static final String ROW_3_Y = "ROW_3_Y";
    public static final String ROW_4_Y = "ROW_4_Y";
    public static final String ROW_5_Y = "ROW_5_Y";
    public static final String ROW_6_Y = "ROW_6_Y";

    public DWSpec() {
        super(320f);

        addF(ROW_TITLE_Y, 80f);
        addF(ROW_DATE_Y, 108f);
        addF(COL1_X, 196f);
        // Values start 10 units right of where labels end (196 to 206), so a label of
        // MAX_KEY_LENGTH 130 can start as far left as x 66.
        addF(COL2_X, 206f);
        addF(MAX_KEY_LENGTH, 130f);
        // Row gaps are 20, 20, 25, 20 and 25 units, from 145 down to 255.
        addF(ROW_1_Y, 145f);
        addF(ROW_2_Y, 165f);
        addF(ROW_3_Y, 185f);
        addF(ROW_4_Y, 210f);
        addF(ROW_5_Y, 230f);
        addF(ROW_6_Y, 255f);
    }
}
