/*
 * Registers layout values in BaseSpec's keyed stores: integer tap and text rectangles, icon sizes
 * and positions as points, vertical text positions, font sizes and one overlay color. All of them
 * lie in the same 0 to 320 range passed to the constructor. Several entries line up with each
 * other, such as tap squares centred on their icons.
 */
package bribevan.android.watchface.base.spec;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;

import bribevan.android.watchface.base.model.BaseSpec;

public class FeatureSpec extends BaseSpec {
    public static String CLOSE_TAP_AREA                    = "CLOSE_TAP_AREA";
    public static String CLOSE_ICON_Y                      = "CLOSE_ICON_Y";
    public static String LOCATION_OFF_ICON_SIZE            = "LOCATION_OFF_ICON_SIZE";
    public static String WEATHER_NO_DATA_ICON_SIZE         = "WEATHER_NO_DATA_ICON_SIZE";
    public static String PERM_DIALOG_TAP_AREA              = "PERM_DIALOG_TAP_AREA";
    public static String PERM_DIALOG_ACTION_AREA           = "PERM_DIALOG_ACTION_AREA";
    public static String PERM_DIALOG_MESSAGE_AREA          = "PERM_DIALOG_MESSAGE_AREA";
    public static String PERM_DIALOG_ICON_Y                = "PERM_DIALOG_ICON_Y";
    public static String PERM_DIALOG_ACTION_ICON_COO       = "PERM_DIALOG_ACTION_ICON_COO";
    public static String WEATHER_DESC_AREA                 = "WEATHER_DESC_AREA";
    public static String WEATHER_CITY_AREA                 = "WEATHER_CITY_AREA";
    public static String ACTION_ICON_SIZE                  = "ACTION_ICON_SIZE";
    public static String PAD_LOCK_STATE_ICON_SIZE          = "PAD_LOCK_STATE_ICON_SIZE";
    public static String PAD_LOCK_ICON_SIZE                = "PAD_LOCK_ICON_SIZE";
    public static String PAD_LOCK_TAP_AREA                 = "PAD_LOCK_TAP_AREA";
    public static String PAD_LOCK_ICON_COO                 = "PAD_LOCK_ICON_COO";

    public static String AUTO_LOCK_TITLE_Y                 = "AUTO_LOCK_TITLE_Y";
    public static String AUTO_LOCK_TITLE_WITHOUT_HINT_Y    = "AUTO_LOCK_TITLE_WITHOUT_HINT_Y";
    public static String AUTO_LOCK_HINT_1_Y                = "AUTO_LOCK_HINT_1_Y";
    public static String AUTO_LOCK_HINT_2_Y                = "AUTO_LOCK_HINT_2_Y";

    public static String AUTO_LOCK_FONT_H3                 = "AUTO_LOCK_FONT_H3";
    public static String AUTO_LOCK_FONT_H2                 = "AUTO_LOCK_FONT_H2";
    public static String AUTO_LOCK_FONT_H1                 = "AUTO_LOCK_FONT_H1";

    public static String FONT_H1                           = "FONT_H1";
    public static String FONT_H2                           = "FONT_H2";
    public static String FONT_H3                           = "FONT_H3";

    public static final String COLOR_BG_APP_OVERLAY = "COLOR_BG_APP_OVERLAY";

    public FeatureSpec() {
        super(320f);

        // A 60 by 60 square centred on x 160 and y 42, the same y as CLOSE_ICON_Y.
        addRect(CLOSE_TAP_AREA, new Rect(130, 12, 190, 72));
        addF(CLOSE_ICON_Y, 42);
        addP(LOCATION_OFF_ICON_SIZE, new PointF(26f,29f));
        addP(WEATHER_NO_DATA_ICON_SIZE, new PointF(28f,22f));
        // y 245 is the middle of the 210 to 280 band that the action and tap areas share.
        addP(PERM_DIALOG_ACTION_ICON_COO, new PointF(90,245));
        addF(ACTION_ICON_SIZE, 64);
        addF(PERM_DIALOG_ICON_Y, 70);
        // The message box is 240 wide, from 40 to 280, centred on x 160, and starts below the icon
        // line at y 70.
        addRect(PERM_DIALOG_MESSAGE_AREA, new Rect(40, 90, 280, 200));
        addRect(PERM_DIALOG_ACTION_AREA, new Rect(130, 210, 280, 280));
        // The tap area is 200 wide and centred on 160, while the action area runs from 130 to 280.
        addRect(PERM_DIALOG_TAP_AREA, new Rect(60, 210, 260, 280));
        addRect(WEATHER_DESC_AREA, new Rect(180, 164, 277, 196));
        addRect(WEATHER_CITY_AREA, new Rect(70, 10, 250, 70));

        addP(FeatureSpec.PAD_LOCK_STATE_ICON_SIZE, new PointF(22f,22f));
        addP(FeatureSpec.PAD_LOCK_ICON_SIZE, new PointF(35f,46f));
        addP(FeatureSpec.PAD_LOCK_ICON_COO, new PointF(160f,260f));
        // Another 60 by 60 square, centred on PAD_LOCK_ICON_COO at 160, 260.
        addRect(FeatureSpec.PAD_LOCK_TAP_AREA, new Rect(130, 230, 190, 290));

        addF(AUTO_LOCK_HINT_1_Y, 55);
        addF(AUTO_LOCK_HINT_2_Y, 130);
        addF(AUTO_LOCK_TITLE_Y, 185);
        // Without hints the title moves to 160, the centre of 320, instead of 185, which lies
        // below both hint lines at 55 and 130.
        addF(AUTO_LOCK_TITLE_WITHOUT_HINT_Y, 160);

        // These match FONT_H1 and FONT_H2 at 25 and 16; only H3 differs, 12 against 14.
        addF(AUTO_LOCK_FONT_H3, 12);
        addF(AUTO_LOCK_FONT_H2, 16);
        addF(AUTO_LOCK_FONT_H1, 25);

        addF(FONT_H3, 14);
        addF(FONT_H2, 16);
        addF(FONT_H1, 25);

        // parseColor reads #AARRGGBB here, so alpha D9 is 217 of 255, about 85% opaque black.
        addColor(COLOR_BG_APP_OVERLAY, Color.parseColor("#D9000000"));
    }
}
