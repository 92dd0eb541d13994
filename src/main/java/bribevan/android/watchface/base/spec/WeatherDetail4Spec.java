package bribevan.android.watchface.base.spec;

import android.graphics.PointF;

import bribevan.android.watchface.base.model.BaseSpec;

/**
 * Layout of the sun and moon page: the sun block (keys in column 1, values in column 2, the sun
 * path with the sun's position at the right) and the moon block below it with the moon phase
 * image. Font sizes are read in whole pixels.
 */
public class WeatherDetail4Spec extends BaseSpec {
    public static final String H1_Y = "H1_Y";
    public static final String H2_Y = "H2_Y";
    public static final String AXIS_X_OFFSET = "AXIS_X_OFFSET";
    public static final String AXIS_0_Y = "AXIS_0_Y";
    public static final String KEY_FONT_SIZE = "KEY_FONT_SIZE";
    public static final String VALUE_FONT_SIZE = "VALUE_FONT_SIZE";
    public static final String POSTION_FONT_SIZE = "POSTION_FONT_SIZE";
    public static final String MAX_KEY_LENGTH = "MAX_KEY_LENGTH";
    public static final String SUN_1_X = "SUN_1_X";
    public static final String SUN_2_X = "SUN_2_X";
    public static final String SUN_3_X = "SUN_3_X";
    public static final String SUN_1_Y = "SUN_1_Y";
    public static final String SUN_2_Y = "SUN_2_Y";
    public static final String SUN_3_Y = "SUN_3_Y";
    public static final String SUN_4_Y = "SUN_4_Y";
    public static final String SUN_ON_SKY_X = "SUN_ON_SKY_X";
    public static final String SUN_NOT_ON_SKY_X = "SUN_NOT_ON_SKY_X";
    public static final String SUN_NOT_ON_SKY2_X = "SUN_NOT_ON_SKY2_X";
    public static final String SUN_NOT_ON_SKY_Y = "SUN_NOT_ON_SKY_Y";
    public static final String SUN_PATH_CENTER_X = "SUN_PATH_CENTER_X";
    public static final String SUN_PATH_CENTER_Y = "SUN_PATH_CENTER_Y";
    public static final String SUN_PATH_SIZE = "SUN_PATH_SIZE";
    public static final String SUN_PATH_ICON_SIZE = "SUN_PATH_ICON_SIZE";
    public static final String MOON_TITLE_Y = "MOON_TITLE_Y";
    public static final String MOON_1_X = "MOON_1_X";
    public static final String MOON_2_X = "MOON_2_X";
    public static final String MOON_1_Y = "MOON_1_Y";
    public static final String MOON_2_Y = "MOON_2_Y";
    public static final String MOON_3_Y = "MOON_3_Y";
    public static final String MOON_4_Y = "MOON_4_Y";
    public static final String MOON_CENTER_X = "MOON_CENTER_X";
    public static final String MOON_CENTER_Y = "MOON_CENTER_Y";
    public static final String MOON_ICON_SIZE = "MOON_ICON_SIZE";

    public WeatherDetail4Spec() {
        super(320f);

        // Headings: H2 is the page title, H1 the sun block title; both are text bottoms.
        addF(H2_Y, 64f);
        addF(H1_Y, 88f);
        addF(AXIS_X_OFFSET, 45f);
        addF(AXIS_0_Y, 200f);

        addF(KEY_FONT_SIZE, 11f);
        addF(VALUE_FONT_SIZE, 11f);
        addF(POSTION_FONT_SIZE, 9f);
        addF(MAX_KEY_LENGTH, 82f);

        // Sun block: rise, set, day length and noon altitude rows.
        addF(SUN_1_X, 52f);
        addF(SUN_2_X, 140f);
        addF(SUN_3_X, 200f);
        addF(SUN_1_Y, 106f);
        addF(SUN_2_Y, 121f);
        addF(SUN_3_Y, 136f);
        addF(SUN_4_Y, 151f);
        addF(SUN_ON_SKY_X, 246f);
        addF(SUN_NOT_ON_SKY_X, 212f);
        addF(SUN_NOT_ON_SKY2_X, 212f);
        addF(SUN_NOT_ON_SKY_Y, 151f);

        // The path is a half ellipse centred right of the values; the sun icon moves along it.
        addF(SUN_PATH_CENTER_X, 246f);
        addF(SUN_PATH_CENTER_Y, 140f);
        addP(SUN_PATH_SIZE, new PointF(64f, 32f));
        addF(SUN_PATH_ICON_SIZE, 10f);

        // Moon block: rise, set, night length and phase rows, the phase image at the right.
        addF(MOON_TITLE_Y, 196f);
        addF(MOON_1_X, 52f);
        addF(MOON_2_X, 140f);
        addF(MOON_1_Y, 212f);
        addF(MOON_2_Y, 227f);
        addF(MOON_3_Y, 242f);
        addF(MOON_4_Y, 257f);
        addF(MOON_CENTER_X, 250f);
        addF(MOON_CENTER_Y, 232f);
        addF(MOON_ICON_SIZE, 34f);
    }

    /**
     * Where the sun sits on the path bitmap for a position in percent of the day (0 at sunrise,
     * 100 at sunset): x from the path's left edge and y up from its bottom edge, in rendered
     * pixels. The path is a half ellipse filling SUN_PATH_SIZE.
     */
    public PointF getScreenCooForSun(int percent) {
        PointF size = getP(SUN_PATH_SIZE);
        float clamped = Math.max(0, Math.min(100, percent));
        double angle = Math.PI * clamped / 100.0;
        float halfWidth = size.x / 2f;
        float x = (float) (halfWidth - halfWidth * Math.cos(angle));
        float y = (float) (size.y * Math.sin(angle));
        return new PointF(x, y);
    }
}
