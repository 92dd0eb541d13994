/*
 * Registers the music and volume page layout with BaseSpec on the 320-unit dial: three columns 70
 * apart (90, 160, 230), three rows 48 apart (112, 160, 208), and volume on y 258.
 */
package bribevan.android.watchface.base.spec;

import android.graphics.Rect;

import bribevan.android.watchface.base.model.BaseSpec;

/**
 * Layout of the phone music and volume page: play above, previous, next and stop below, volume at
 * the bottom.
 */
public class MusicSpec extends BaseSpec {
    public static final String COL1_X = "COL1_X";
    public static final String COL2_X = "COL2_X";
    public static final String COL3_X = "COL3_X";
    public static final String ROW1_Y = "ROW1_Y";
    public static final String ROW2_Y = "ROW2_Y";
    public static final String ROW3_Y = "ROW3_Y";
    public static final String SOUND_ICON_Y = "SOUND_ICON_Y";
    public static final String ICON_SIZE = "ICON_SIZE";
    public static final String ICON_OUTLINE_SIZE = "ICON_OUTLINE_SIZE";
    public static final String PLAY_ICON_SIZE = "PLAY_ICON_SIZE";
    public static final String PLAY_ICON_OUTLINE_SIZE = "PLAY_ICON_OUTLINE_SIZE";
    public static final String SOUND_ICON_SIZE = "SOUND_ICON_SIZE";
    public static final String MUSIC_ICON_SIZE = "MUSIC_ICON_SIZE";
    public static final String PLAY_TAP_AREA = "PLAY_TAP_AREA";
    public static final String PREV_TAP_AREA = "PREV_TAP_AREA";
    public static final String NEXT_TAP_AREA = "NEXT_TAP_AREA";
    public static final String STOP_TAP_AREA = "STOP_TAP_AREA";
    public static final String SOUND_DECREASE_TAP_AREA = "SOUND_DECREASE_TAP_AREA";
    public static final String SOUND_INCREASE_TAP_AREA = "SOUND_INCREASE_TAP_AREA";

    public MusicSpec() {
        super(320f);

        addF(COL1_X, 90f);
        addF(COL2_X, 160f);
        addF(COL3_X, 230f);
        addF(ROW1_Y, 112f);
        addF(ROW2_Y, 160f);
        addF(ROW3_Y, 208f);
        addF(SOUND_ICON_Y, 258f);
        addF(ICON_SIZE, 20f);
        // Each outline size is one unit above its icon size: 21 for 20, and 29 for 28.
        addF(ICON_OUTLINE_SIZE, 21f);
        addF(PLAY_ICON_SIZE, 28f);
        addF(PLAY_ICON_OUTLINE_SIZE, 29f);
        addF(SOUND_ICON_SIZE, 20f);
        addF(MUSIC_ICON_SIZE, 26f);
        // Tap areas around each control.
        addRect(PLAY_TAP_AREA, new Rect(125, 77, 195, 147));
        // No two rects overlap, checked pair by pair; play and previous share y 130 to 147 but not
        // x (120 against 125).
        addRect(PREV_TAP_AREA, new Rect(60, 130, 120, 190));
        addRect(NEXT_TAP_AREA, new Rect(200, 130, 260, 190));
        addRect(STOP_TAP_AREA, new Rect(130, 182, 190, 234));
        addRect(SOUND_DECREASE_TAP_AREA, new Rect(60, 228, 120, 288));
        addRect(SOUND_INCREASE_TAP_AREA, new Rect(200, 228, 260, 288));
    }
}
