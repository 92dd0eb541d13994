package bribevan.android.watchface.base.spec;

import android.graphics.Color;
import android.graphics.PointF;

/**
 * Fixed sizes and positions of the normal face and the first weather page, against the 320-unit
 * dial; the face scales each point to the screen with applyPointValueFromSpec. Points named
 * _COO are positions, the rest sizes (x width, y height). _RIGHT points are the right edge that
 * icons and labels end at. Also the overlay colours of the weather background.
 */
public class Spec {

    // Weather background and its animation parts (sizes).
    public static final PointF SPEC_BG_COO = new PointF(320f, 320f);
    public static final PointF SPEC_CLOUD1_COO = new PointF(150f, 75f);
    public static final PointF SPEC_CLOUD2_COO = new PointF(120f, 60f);
    public static final PointF SPEC_SHOWER1_COO = new PointF(110f, 60f);
    public static final PointF SPEC_SHOWER2_COO = new PointF(110f, 60f);
    public static final PointF SPEC_SNOW1_COO = new PointF(110f, 60f);
    public static final PointF SPEC_SNOW2_COO = new PointF(110f, 60f);
    public static final PointF SPEC_LIGHTNING_COO = new PointF(50f, 100f);
    public static final PointF SPEC_FOG_COO = new PointF(480f, 90f);
    public static final PointF SPEC_RAIN_DROP1_COO = new PointF(4f, 14f);
    public static final PointF SPEC_RAIN_DROP2_COO = new PointF(4f, 12f);
    public static final PointF SPEC_RAIN_DROP3_COO = new PointF(3f, 10f);

    // Pager arrows (size).
    public static final PointF SPEC_ARROW_SIZE = new PointF(12f, 22f);

    // Indicator centres on the normal face.
    public static final PointF SPEC_BATTERY_COO_CENTER = new PointF(79f, 209f);
    public static final PointF SPEC_WEATHER_SMALL_COO_CENTER = new PointF(241f, 209f);
    public static final PointF SPEC_STEP_COO_CENTER = new PointF(160f, 244f);
    public static final PointF SPEC_WEATHER_COO_CENTER = new PointF(160f, 110f);

    // First weather page: big icon at the left, temperature at the right, then the sunrise,
    // sunset and wind rows and high and low, with the two-day forecast at the bottom right.
    public static final PointF SPEC_MAIN_ICON_COO = new PointF(100f, 122f);
    public static final PointF SPEC_MAIN_COO = new PointF(168f, 92f);
    public static final PointF SPEC_MAIN_COO_SQ = new PointF(168f, 92f);
    public static final PointF SPEC_SUNRISE_COO_RIGHT = new PointF(102f, 176f);
    public static final PointF SPEC_SUNSET_COO_RIGHT = new PointF(102f, 199f);
    public static final PointF SPEC_WIND_COO_RIGHT = new PointF(102f, 222f);
    public static final PointF SPEC_HIGH_TEMP_COO_RIGHT = new PointF(102f, 262f);
    public static final PointF SPEC_LOW_TEMP_COO_RIGHT = new PointF(102f, 280f);
    public static final PointF SPEC_SUNRISE_COO_RIGHT_SQ = new PointF(72f, 176f);
    public static final PointF SPEC_SUNSET_COO_RIGHT_SQ = new PointF(72f, 199f);
    public static final PointF SPEC_WIND_COO_RIGHT_SQ = new PointF(72f, 222f);
    public static final PointF SPEC_HIGH_TEMP_COO_RIGHT_SQ = new PointF(72f, 262f);
    public static final PointF SPEC_LOW_TEMP_COO_RIGHT_SQ = new PointF(72f, 280f);
    public static final PointF SPEC_F1_COO_RIGHT = new PointF(222f, 234f);
    public static final PointF SPEC_F1_ICON_COO = new PointF(238f, 229f);
    public static final PointF SPEC_F1_TEMP_COO = new PointF(254f, 234f);
    public static final PointF SPEC_F2_COO_RIGHT = new PointF(222f, 262f);
    public static final PointF SPEC_F2_ICON_COO = new PointF(238f, 257f);
    public static final PointF SPEC_F2_TEMP_COO = new PointF(254f, 262f);

    // Overlays over the weather background: fog, the darker bottom behind the indicators and the
    // ambient dimming.
    public static final int SPEC_FOG_OVERLAY_COLOR = Color.argb(90, 200, 200, 200);
    public static final int SPEC_BOTTOM_OVERLAY_COLOR = Color.argb(110, 0, 0, 0);
    public static final int SPEC_AMBIENT_OVERLAY_COLOR = Color.argb(150, 0, 0, 0);
}
