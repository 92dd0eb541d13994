/*
 * Registers the flashlight page layout and colours with BaseSpec on the 320-unit dial. Each FG
 * colour pairs with the background of the same name: white and yellow get a dark outline, and red
 * and green get a white one.
 */
package bribevan.android.watchface.base.spec;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;

import bribevan.android.watchface.base.model.BaseSpec;

/**
 * Layout and colours of the flashlight: the flash icon in the middle, on/off and colour buttons
 * below. The FG colours are the outlines on each background.
 */
public class FlashSpec extends BaseSpec {
    public static final String FLASH_ICON_SIZE = "FLASH_ICON_SIZE";
    public static final String FLASH_ON_SIZE = "FLASH_ON_SIZE";
    public static final String FLASH_OFF_SIZE = "FLASH_OFF_SIZE";
    public static final String ICON_SIZE = "ICON_SIZE";
    public static final String ICON_OUTLINE_SIZE = "ICON_OUTLINE_SIZE";
    public static final String ROW1_Y = "ROW1_Y";
    public static final String COL1_X = "COL1_X";
    public static final String COL2_X = "COL2_X";
    public static final String FLASH_TAP_AREA = "FLASH_TAP_AREA";
    public static final String COLOR_TAP_AREA = "COLOR_TAP_AREA";
    public static final String COLOR_WHITE = "COLOR_WHITE";
    public static final String COLOR_RED = "COLOR_RED";
    public static final String COLOR_GREEN = "COLOR_GREEN";
    public static final String COLOR_YELLOW = "COLOR_YELLOW";
    public static final String COLOR_FG_WHITE = "COLOR_FG_WHITE";
    public static final String COLOR_FG_RED = "COLOR_FG_RED";
    public static final String COLOR_FG_GREEN = "COLOR_FG_GREEN";
    public static final String COLOR_FG_YELLOW = "COLOR_FG_YELLOW";
    public static final String COLOR_FG_BLACK = "COLOR_FG_BLACK";

    public FlashSpec() {
        super(320f);

        addP(FLASH_ICON_SIZE, new PointF(60f, 90f));
        addP(FLASH_ON_SIZE, new PointF(24f, 24f));
        addP(FLASH_OFF_SIZE, new PointF(24f, 24f));
        addF(ICON_SIZE, 24f);
        addF(ICON_OUTLINE_SIZE, 22f);
        addF(ROW1_Y, 240f);
        addF(COL1_X, 122f);
        addF(COL2_X, 198f);
        // Both tap areas are 60-unit squares centred on their button: the flash one on x 122 (92 +
        // 30) and the colour one on x 198, both on y 240 (210 + 30), with 16 units between them.
        // Moving COL1_X, COL2_X or ROW1_Y means moving the matching rect by hand.
        addRect(FLASH_TAP_AREA, new Rect(92, 210, 152, 270));
        addRect(COLOR_TAP_AREA, new Rect(168, 210, 228, 270));
        // parseColor reads #AARRGGBB, so the leading FF makes each colour fully opaque.
        addColor(COLOR_WHITE, Color.parseColor("#FFFFFFFF"));
        addColor(COLOR_RED, Color.parseColor("#FFE53935"));
        addColor(COLOR_GREEN, Color.parseColor("#FF43A047"));
        addColor(COLOR_YELLOW, Color.parseColor("#FFFDD835"));
        addColor(COLOR_FG_WHITE, Color.parseColor("#FF212121"));
        addColor(COLOR_FG_RED, Color.parseColor("#FFFFFFFF"));
        addColor(COLOR_FG_GREEN, Color.parseColor("#FFFFFFFF"));
        addColor(COLOR_FG_YELLOW, Color.parseColor("#FF212121"));
        // COLOR_FG_BLACK gives a white outline, the same as on red and green.
        addColor(COLOR_FG_BLACK, Color.parseColor("#FFFFFFFF"));
    }
}
