/*
 * Registers every launcher layout value with BaseSpec on the 320-unit dial, grouped by page. Most
 * tap rects are hand-placed squares centred on a matching position key. Nothing derives one from
 * the other, so moving an icon means editing its rect as well.
 */
package bribevan.android.watchface.base.spec;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;

import bribevan.android.watchface.base.model.BaseSpec;

/**
 * Layout of the launcher pages (brightness and launch bar, most used apps, all apps), the app
 * detail and the shared close icon, on a 320-unit dial.
 */
public class LaunchSpec extends BaseSpec {
    public static final String CLOSE_ICON_Y = "CLOSE_ICON_Y";
    public static final String CLOSE_ICON_SIZE = "CLOSE_ICON_SIZE";
    public static final String CLOSE_TAP_AREA = "CLOSE_TAP_AREA";
    public static final String BOTTOM_CLOSE_ICON_Y = "BOTTOM_CLOSE_ICON_Y";
    public static final String BOTTOM_CLOSE_TAP_AREA = "BOTTOM_CLOSE_TAP_AREA";
    public static final String COL1_X = "COL1_X";
    public static final String COL2_X = "COL2_X";
    public static final String ROW1_Y = "ROW1_Y";
    public static final String ROW2_Y = "ROW2_Y";
    public static final String ROW3_Y = "ROW3_Y";
    public static final String ICON_SIZE = "ICON_SIZE";
    public static final String ICON_OUTLINE_SIZE = "ICON_OUTLINE_SIZE";
    public static final String FONT_DESC = "FONT_DESC";
    public static final String FONT_DESC_MAX_WIDTH = "FONT_DESC_MAX_WIDTH";
    public static final String SHORTCUT1_TAP_AREA = "SHORTCUT1_TAP_AREA";
    public static final String SHORTCUT2_TAP_AREA = "SHORTCUT2_TAP_AREA";
    public static final String SHORTCUT3_TAP_AREA = "SHORTCUT3_TAP_AREA";
    public static final String SHORTCUT4_TAP_AREA = "SHORTCUT4_TAP_AREA";
    public static final String SHORTCUT5_TAP_AREA = "SHORTCUT5_TAP_AREA";
    public static final String SHORTCUT6_TAP_AREA = "SHORTCUT6_TAP_AREA";
    public static final String COL1_X_BIG = "COL1_X_BIG";
    public static final String COL2_X_BIG = "COL2_X_BIG";
    public static final String ROW1_Y_BIG = "ROW1_Y_BIG";
    public static final String ROW2_Y_BIG = "ROW2_Y_BIG";
    public static final String ROW_MOST_USED_1_Y_BIG = "ROW_MOST_USED_1_Y_BIG";
    public static final String ICON_SIZE_BIG = "ICON_SIZE_BIG";
    public static final String ICON_OUTLINE_SIZE_BIG = "ICON_OUTLINE_SIZE_BIG";
    public static final String ICON_OUTLINE_SIZE_MOST_USED = "ICON_OUTLINE_SIZE_MOST_USED";
    public static final String FONT_DESC_MAX_WIDTH_BIG = "FONT_DESC_MAX_WIDTH_BIG";
    public static final String SHORTCUT1_TAP_AREA_BIG = "SHORTCUT1_TAP_AREA_BIG";
    public static final String SHORTCUT2_TAP_AREA_BIG = "SHORTCUT2_TAP_AREA_BIG";
    public static final String SHORTCUT3_TAP_AREA_BIG = "SHORTCUT3_TAP_AREA_BIG";
    public static final String SHORTCUT4_TAP_AREA_BIG = "SHORTCUT4_TAP_AREA_BIG";
    public static final String MOST_USED1_TAP_AREA_BIG = "MOST_USED1_TAP_AREA_BIG";
    public static final String MOST_USED2_TAP_AREA_BIG = "MOST_USED2_TAP_AREA_BIG";
    public static final String MOST_USED3_TAP_AREA_BIG = "MOST_USED3_TAP_AREA_BIG";
    public static final String MOST_USED4_TAP_AREA_BIG = "MOST_USED4_TAP_AREA_BIG";
    public static final String MOST_USED_Y = "MOST_USED_Y";
    public static final String MOST_USED_ERROR1_Y = "MOST_USED_ERROR1_Y";
    public static final String FONT_MOST_USED = "FONT_MOST_USED";
    public static final String BRIGHT_Y = "BRIGHT_Y";
    public static final String BRIGHT_X1 = "BRIGHT_X1";
    public static final String BRIGHT_X2 = "BRIGHT_X2";
    public static final String BRIGHT_LINE_X1 = "BRIGHT_LINE_X1";
    public static final String BRIGHT_LINE_X2 = "BRIGHT_LINE_X2";
    public static final String BRIGHT_ICON_SIZE = "BRIGHT_ICON_SIZE";
    public static final String BRIGHT_LINE_MAX_STROKE = "BRIGHT_LINE_MAX_STROKE";
    public static final String PLUS_MINUS_ICON_SIZE = "PLUS_MINUS_ICON_SIZE";
    public static final String BRIGHT_AUTO_X = "BRIGHT_AUTO_X";
    public static final String FONT_BRIGHT_AUTO = "FONT_BRIGHT_AUTO";
    public static final String BRIGHT_MINUS_TAP_AREA = "BRIGHT_MINUS_TAP_AREA";
    public static final String BRIGHT_PLUS_TAP_AREA = "BRIGHT_PLUS_TAP_AREA";
    public static final String FONT_13 = "FONT_13";
    public static final String FONT_11 = "FONT_11";
    public static final String LB_TITLE_Y = "LB_TITLE_Y";
    public static final String LB_ROW1_Y = "LB_ROW1_Y";
    public static final String LB_ROW2_Y = "LB_ROW2_Y";
    public static final String LB_X_1 = "LB_X_1";
    public static final String LB_X_2 = "LB_X_2";
    public static final String LB_X_3 = "LB_X_3";
    public static final String LB_X_4 = "LB_X_4";
    public static final String LB_X_5 = "LB_X_5";
    public static final String LB_OFFSET_Y_ROUND = "LB_OFFSET_Y_ROUND";
    public static final String LB_OFFSET_Y_360 = "LB_OFFSET_Y_360";
    public static final String LB_OFFSET_Y_SQ = "LB_OFFSET_Y_SQ";
    public static final String LB_ICON_SIZE = "LB_ICON_SIZE";
    public static final String LB_ICON_OUTLINE_SIZE = "LB_ICON_OUTLINE_SIZE";
    public static final String LB_FONT_DESC_MAX_WIDTH = "LB_FONT_DESC_MAX_WIDTH";
    public static final String LB_TAP_AREA_1 = "LB_TAP_AREA_1";
    public static final String LB_TAP_AREA_2 = "LB_TAP_AREA_2";
    public static final String LB_TAP_AREA_3 = "LB_TAP_AREA_3";
    public static final String LB_TAP_AREA_4 = "LB_TAP_AREA_4";
    public static final String LB_TAP_AREA_5 = "LB_TAP_AREA_5";
    public static final String LB_TAP_AREA_1_360 = "LB_TAP_AREA_1_360";
    public static final String LB_TAP_AREA_2_360 = "LB_TAP_AREA_2_360";
    public static final String LB_TAP_AREA_3_360 = "LB_TAP_AREA_3_360";
    public static final String LB_TAP_AREA_4_360 = "LB_TAP_AREA_4_360";
    public static final String LB_TAP_AREA_5_360 = "LB_TAP_AREA_5_360";
    public static final String LB_TAP_AREA_1_SQ = "LB_TAP_AREA_1_SQ";
    public static final String LB_TAP_AREA_2_SQ = "LB_TAP_AREA_2_SQ";
    public static final String LB_TAP_AREA_3_SQ = "LB_TAP_AREA_3_SQ";
    public static final String LB_TAP_AREA_4_SQ = "LB_TAP_AREA_4_SQ";
    public static final String LB_TAP_AREA_5_SQ = "LB_TAP_AREA_5_SQ";
    public static final String ACTION_APP_TITLE_Y = "ACTION_APP_TITLE_Y";
    public static final String ACTION_APP_TITLE_MAX_LENGTH = "ACTION_APP_TITLE_MAX_LENGTH";
    public static final String ACTION_APP_ICON_COO = "ACTION_APP_ICON_COO";
    public static final String ACTION_APP_INFO_COO = "ACTION_APP_INFO_COO";
    public static final String ACTION_APP_RUN_COO = "ACTION_APP_RUN_COO";
    public static final String ACTION_APP_UNINSTALL_COO = "ACTION_APP_UNINSTALL_COO";
    public static final String ACTION_APP_INFO_TAP_AREA = "ACTION_APP_INFO_TAP_AREA";
    public static final String ACTION_APP_RUN_TAP_AREA = "ACTION_APP_RUN_TAP_AREA";
    public static final String ACTION_APP_UNINSTALL_TAP_AREA = "ACTION_APP_UNINSTALL_TAP_AREA";
    public static final String ICON_APP_INFO_SIZE = "ICON_APP_INFO_SIZE";
    public static final String ICON_APP_RUN_SIZE = "ICON_APP_RUN_SIZE";
    public static final String ICON_APP_UNINSTALL_SIZE = "ICON_APP_UNINSTALL_SIZE";
    public static final String DISABLED_COLOR = "DISABLED_COLOR";
    public static final String BIG_TOUCH_RADIUS = "BIG_TOUCH_RADIUS";

    public LaunchSpec() {
        super(320f);

        // Close icon at the top, the same 60-unit tap square as the dialogs, and the bottom close of
        // the app detail.
        addF(CLOSE_ICON_Y, 42f);
        addF(CLOSE_ICON_SIZE, 24f);
        // Centred on x 160 and on the icon's y 42: 130 + 30 and 12 + 30.
        addRect(CLOSE_TAP_AREA, new Rect(130, 12, 190, 72));
        addF(BOTTOM_CLOSE_ICON_Y, 282f);
        // The bottom rect is 60 wide but 50 tall (255 to 305), so its centre is y 280, two units
        // above BOTTOM_CLOSE_ICON_Y 282.
        addRect(BOTTOM_CLOSE_TAP_AREA, new Rect(130, 255, 190, 305));

        // Compact launcher (mode 1): 2 columns by 3 rows, 6 apps a page. Radii are outline circle
        // radii.
        addF(COL1_X, 118f);
        // The two compact columns are 84 apart, 42 each side of x 160.
        addF(COL2_X, 202f);
        addF(ROW1_Y, 100f);
        addF(ROW2_Y, 160f);
        addF(ROW3_Y, 220f);
        addF(ICON_SIZE, 26f);
        addF(ICON_OUTLINE_SIZE, 19f);
        addF(FONT_DESC, 9f);
        // A description may be up to 70 wide, 10 more than its 60-unit tap rect.
        addF(FONT_DESC_MAX_WIDTH, 70f);
        // Each compact rect is 60 wide and 56 tall, centred on a column and a row: shortcut 1
        // spans 88 to 148 around COL1_X 118 and 72 to 128 around ROW1_Y 100. Numbering runs left
        // then right, top row first, and the rows keep a 4-unit gap.
        addRect(SHORTCUT1_TAP_AREA, new Rect(88, 72, 148, 128));
        addRect(SHORTCUT2_TAP_AREA, new Rect(172, 72, 232, 128));
        addRect(SHORTCUT3_TAP_AREA, new Rect(88, 132, 148, 188));
        addRect(SHORTCUT4_TAP_AREA, new Rect(172, 132, 232, 188));
        addRect(SHORTCUT5_TAP_AREA, new Rect(88, 192, 148, 248));
        addRect(SHORTCUT6_TAP_AREA, new Rect(172, 192, 232, 248));

        // Big launcher, quick access and most used: 2 by 2.
        addF(COL1_X_BIG, 110f);
        // Big columns are 100 apart, 50 each side of x 160, and big rows are 85 apart.
        addF(COL2_X_BIG, 210f);
        addF(ROW1_Y_BIG, 115f);
        addF(ROW2_Y_BIG, 200f);
        addF(ROW_MOST_USED_1_Y_BIG, 128f);
        // Big icons are 36 units, 10 more than compact ones; the big outline is 25 and the most
        // used outline 23.
        addF(ICON_SIZE_BIG, 36f);
        addF(ICON_OUTLINE_SIZE_BIG, 25f);
        addF(ICON_OUTLINE_SIZE_MOST_USED, 23f);
        addF(FONT_DESC_MAX_WIDTH_BIG, 90f);
        // Big squares are 80 units wide, centred on COL1_X_BIG 110 and COL2_X_BIG 210, but
        // vertically they are centred on 118 and 202 rather than on ROW1_Y_BIG 115 and ROW2_Y_BIG
        // 200.
        addRect(SHORTCUT1_TAP_AREA_BIG, new Rect(70, 78, 150, 158));
        addRect(SHORTCUT2_TAP_AREA_BIG, new Rect(170, 78, 250, 158));
        addRect(SHORTCUT3_TAP_AREA_BIG, new Rect(70, 162, 150, 242));
        addRect(SHORTCUT4_TAP_AREA_BIG, new Rect(170, 162, 250, 242));
        // Most used rects are 70 by 66, centred on the big columns and vertically on
        // ROW_MOST_USED_1_Y_BIG 128 (95 to 161) and ROW2_Y_BIG 200 (167 to 233), so the second
        // most used row shares its y with the big launcher.
        addRect(MOST_USED1_TAP_AREA_BIG, new Rect(75, 95, 145, 161));
        addRect(MOST_USED2_TAP_AREA_BIG, new Rect(175, 95, 245, 161));
        addRect(MOST_USED3_TAP_AREA_BIG, new Rect(75, 167, 145, 233));
        addRect(MOST_USED4_TAP_AREA_BIG, new Rect(175, 167, 245, 233));
        addF(MOST_USED_Y, 82f);
        addF(MOST_USED_ERROR1_Y, 140f);
        addF(FONT_MOST_USED, 14f);

        // Page 501: brightness row, minus at the left and plus at the right of the line.
        addF(BRIGHT_Y, 92f);
        addF(BRIGHT_X1, 68f);
        // Minus and plus are centred on BRIGHT_X1 68 and BRIGHT_X2 252, symmetric about x 160 (160
        // - 92 and 160 + 92).
        addF(BRIGHT_X2, 252f);
        // The line runs from 95 to 225, 130 units long, and is also centred on x 160.
        addF(BRIGHT_LINE_X1, 95f);
        addF(BRIGHT_LINE_X2, 225f);
        addF(BRIGHT_ICON_SIZE, 16f);
        addF(BRIGHT_LINE_MAX_STROKE, 3f);
        addF(PLUS_MINUS_ICON_SIZE, 20f);
        addF(BRIGHT_AUTO_X, 112f);
        addF(FONT_BRIGHT_AUTO, 14f);
        // Each brightness rect is a 56-unit square centred on its button and on BRIGHT_Y 92 (64 +
        // 28).
        addRect(BRIGHT_MINUS_TAP_AREA, new Rect(40, 64, 96, 120));
        addRect(BRIGHT_PLUS_TAP_AREA, new Rect(224, 64, 280, 120));
        addF(FONT_13, 13f);
        addF(FONT_11, 11f);

        // Page 501: launch bar, three slots on the first row and two on the second. The offsets move
        // the bar on a round, a Moto 360 and a square screen.
        addF(LB_TITLE_Y, 128f);
        // Launch bar rows are 60 apart (172 and 232), and the title sits 44 above row 1.
        addF(LB_ROW1_Y, 172f);
        addF(LB_ROW2_Y, 232f);
        // Slots 4 and 5 sit midway between slots 1 and 2 and between slots 2 and 3, (92 + 160) / 2
        // = 126 and (160 + 228) / 2 = 194, which staggers the second row; first row slots are 68
        // apart.
        addF(LB_X_1, 92f);
        addF(LB_X_2, 160f);
        addF(LB_X_3, 228f);
        addF(LB_X_4, 126f);
        addF(LB_X_5, 194f);
        addF(LB_OFFSET_Y_ROUND, 0f);
        addF(LB_OFFSET_Y_360, -8f);
        addF(LB_OFFSET_Y_SQ, 0f);
        addF(LB_ICON_SIZE, 24f);
        addF(LB_ICON_OUTLINE_SIZE, 40f);
        addF(LB_FONT_DESC_MAX_WIDTH, 62f);
        // Launch bar rects are 60-unit squares centred on the slot x and row y: slot 1 spans 62 to
        // 122 around 92 and 142 to 202 around LB_ROW1_Y 172. Row 2 starts at y 202, where row 1
        // ends.
        addRect(LB_TAP_AREA_1, new Rect(62, 142, 122, 202));
        addRect(LB_TAP_AREA_2, new Rect(130, 142, 190, 202));
        addRect(LB_TAP_AREA_3, new Rect(198, 142, 258, 202));
        addRect(LB_TAP_AREA_4, new Rect(96, 202, 156, 262));
        addRect(LB_TAP_AREA_5, new Rect(164, 202, 224, 262));
        // The _360 rects are the round ones moved up 8 (142 to 134), matching LB_OFFSET_Y_360 -8.
        // They hold the shift themselves, so changing that offset means changing these five rects
        // too.
        addRect(LB_TAP_AREA_1_360, new Rect(62, 134, 122, 194));
        addRect(LB_TAP_AREA_2_360, new Rect(130, 134, 190, 194));
        addRect(LB_TAP_AREA_3_360, new Rect(198, 134, 258, 194));
        addRect(LB_TAP_AREA_4_360, new Rect(96, 194, 156, 254));
        addRect(LB_TAP_AREA_5_360, new Rect(164, 194, 224, 254));
        // The square rects equal the round ones, since both offsets are 0.
        addRect(LB_TAP_AREA_1_SQ, new Rect(62, 142, 122, 202));
        addRect(LB_TAP_AREA_2_SQ, new Rect(130, 142, 190, 202));
        addRect(LB_TAP_AREA_3_SQ, new Rect(198, 142, 258, 202));
        addRect(LB_TAP_AREA_4_SQ, new Rect(96, 202, 156, 262));
        addRect(LB_TAP_AREA_5_SQ, new Rect(164, 202, 224, 262));

        // App detail (mode 500): the app icon, then info, run (big) and uninstall in a row.
        addF(ACTION_APP_TITLE_Y, 82f);
        addF(ACTION_APP_TITLE_MAX_LENGTH, 200f);
        // Info, run and uninstall sit 75 apart around x 160 (85, 160, 235), and run is 7 units
        // lower (205 against 198).
        addP(ACTION_APP_ICON_COO, new PointF(160f, 125f));
        addP(ACTION_APP_INFO_COO, new PointF(85f, 198f));
        addP(ACTION_APP_RUN_COO, new PointF(160f, 205f));
        addP(ACTION_APP_UNINSTALL_COO, new PointF(235f, 198f));
        // Info and uninstall rects are 60-unit squares centred on their points (55 + 30 = 85, 168
        // + 30 = 198), and the run rect is a 70-unit square centred on (160, 205).
        addRect(ACTION_APP_INFO_TAP_AREA, new Rect(55, 168, 115, 228));
        addRect(ACTION_APP_RUN_TAP_AREA, new Rect(125, 170, 195, 240));
        addRect(ACTION_APP_UNINSTALL_TAP_AREA, new Rect(205, 168, 265, 228));
        // Icon sizes follow the rects: 22 for the 60-unit info and uninstall squares, and 28 for
        // the 70-unit run square.
        addP(ICON_APP_INFO_SIZE, new PointF(22f, 22f));
        addP(ICON_APP_RUN_SIZE, new PointF(28f, 28f));
        addP(ICON_APP_UNINSTALL_SIZE, new PointF(22f, 22f));
        // The leading FF alpha makes the disabled colour fully opaque.
        addColor(DISABLED_COLOR, Color.parseColor("#FF616161"));
        addF(BIG_TOUCH_RADIUS, 45f);
    }
}
