/*
 * Builds a fixed table of sizes, positions, tap rectangles, font sizes and colors for the watch
 * face, keyed by the public string constants declared below. The constructor passes 320f to
 * BaseSpec and then registers each value through the inherited addF (single floats), addP (PointF
 * pairs), addRect (integer Rects) and addColor (packed color ints) calls. Nothing is computed from
 * input, and the coordinates used, such as the 0..60 and 260..320 edge tap rectangles, fit a
 * 0..320 frame whose center is 160. Many keys come in parallel variants marked _LARGE, _SQ, _SMALL
 * or _360, and every variant is registered unconditionally, so nothing here picks between them.
 * Two color entries are read back with getColor during construction, which makes their
 * registration order matter.
 */
package bribevan.android.watchface.base.spec;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;

import bribevan.android.watchface.base.model.BaseSpec;

/**
 * Declares no instance fields; every value lives in BaseSpec through the add calls. Adding a value
 * therefore takes both a key constant here and a registration in the constructor, or the key has
 * no value registered by this class.
 */
public class NormalSpec extends BaseSpec {

    /**
     * Registered as 2f, the same number the key name carries, so a different value would leave the
     * name and the value disagreeing.
     */
    static public final String ICON_OUTLINE_STROKE_2PX = "ICON_OUTLINE_STROKE_2PX";
    static public final String AUTO_LOCK_ICON_Y = "AUTO_LOCK_ICON_Y";

    /**
     * Indicator and range keys come in plain and _LARGE pairs. The constructor gives each its own
     * literal, so resizing one variant does not move the other.
     */
    static public final String ICON_INDICATOR_SIZE = "ICON_INDICATOR_SIZE";
    static public final String ICON_INDICATOR_LARGE_SIZE = "ICON_INDICATOR_LARGE_SIZE";
    static public final String ICON_INDICATOR_SIZE_SMALL = "ICON_INDICATOR_SIZE_SMALL";
    static public final String ICON_INDICATOR_LARGE_SIZE_SMALL = "ICON_INDICATOR_LARGE_SIZE_SMALL";
    static public final String RANGE_VALUE_OFF_STROKE = "RANGE_VALUE_OFF_STROKE";
    static public final String RANGE_VALUE_OFF_STROKE_LARGE = "RANGE_VALUE_OFF_STROKE_LARGE";
    static public final String RANGE_VALUE_ON_STROKE = "RANGE_VALUE_ON_STROKE";
    static public final String RANGE_VALUE_ON_STROKE_LARGE = "RANGE_VALUE_ON_STROKE_LARGE";
    static public final String RANGE_VALUE_CIRCLE_SIZE_SMALL = "RANGE_VALUE_CIRCLE_SIZE_SMALL";
    static public final String RANGE_VALUE_CIRCLE_SIZE = "RANGE_VALUE_CIRCLE_SIZE";
    static public final String RANGE_VALUE_OFF_COLOR = "RANGE_VALUE_OFF_COLOR";
    static public final String RANGE_VALUE_ON_COLOR = "RANGE_VALUE_ON_COLOR";

    /**
     * Vertical offsets registered as single floats, 15 and 16 units.
     */
    static public final String TIMEZONE_LABEL_OFFSET_Y = "TIMEZONE_LABEL_OFFSET_Y";
    static public final String MARKER_Y_OFFSET = "MARKER_Y_OFFSET";

    /**
     * Sun and moon sizes are PointF pairs even though both registered values use equal x and y, so
     * a caller reads both coordinates.
     */
    static public final String MARKER_SIZE = "MARKER_SIZE";
    static public final String ICON_SUN_SIZE = "ICON_SUN_SIZE";
    static public final String ICON_MOON_SIZE = "ICON_MOON_SIZE";

    static public final String ICON_MOON_Y = "ICON_MOON_Y";

    static public final String ACCENT_CIRCLE_SIZE = "ACCENT_CIRCLE_SIZE";
    static public final String ACCENT_CIRCLE_STROKE = "ACCENT_CIRCLE_STROKE";
    static public final String TIME_STROKE_WIDTH = "TIME_STROKE_WIDTH";
    static public final String DATE_STROKE_WIDTH = "DATE_STROKE_WIDTH";
    static public final String AMPM_STROKE_WIDTH = "AMPM_STROKE_WIDTH";

    /**
     * Dial sizes are PointF pairs whose x and y differ slightly, for example 276 by 287, so they
     * cannot be folded into a single float the way MARKER_1_SIZE is.
     */
    static public final String DIAL_SQ_H_SIZE = "DIAL_SQ_H_SIZE";
    static public final String DIAL_SQ_M_SIZE = "DIAL_SQ_M_SIZE";
    static public final String DIAL_R_H_SIZE = "DIAL_R_H_SIZE";
    static public final String DIAL_R_M_SIZE = "DIAL_R_M_SIZE";

    static public final String MARKER_1_SIZE = "MARKER_1_SIZE";
    static public final String MARKER_OTHERS_SIZE = "MARKER_OTHERS_SIZE";
    static public final String MAP_SIZE = "MAP_SIZE";
    static public final String MAP_OVERLAY = "MAP_OVERLAY";
    static public final String MAP_SHADOW = "MAP_SHADOW";

    /**
     * BASE_TEXT_COLOR is the source for SEC_INDICATOR_COLOR and COLOR_TEXT, which copy its value
     * during construction.
     */
    static public final String BASE_TEXT_COLOR = "BASE_TEXT_COLOR";

    static public final String NIGHT_MODE_ICON_SIZE = "NIGHT_MODE_ICON_SIZE";
    static public final String NIGHT_MODE_ICON_MARGIN = "NIGHT_MODE_ICON_MARGIN";

    /**
     * Touch radii and the LARGE_OFFSET family are plain floats. The _SQ offsets (12 and 15) are
     * larger than the round ones (10 and 10).
     */
    static public final String TOUCH_RADIUS = "TOUCH_RADIUS";
    static public final String TOUCH_RADIUS_LARGE = "TOUCH_RADIUS_LARGE";
    static public final String LARGE_OFFSET_X_SQ = "LARGE_OFFSET_X_SQ";
    static public final String LARGE_OFFSET_X = "LARGE_OFFSET_X";
    static public final String LARGE_OFFSET_Y_SQ = "LARGE_OFFSET_Y_SQ";
    static public final String LARGE_OFFSET_Y = "LARGE_OFFSET_Y";
    static public final String LARGE_OFFSET_2_Y = "LARGE_OFFSET_2_Y";

    static public final String MID_CIRCLE_STROKE = "MID_CIRCLE_STROKE";
    static public final String MID_CIRCLE_RADIUS = "MID_CIRCLE_RADIUS";
    static public final String MID_CIRCLE_RADIUS_SMALL = "MID_CIRCLE_RADIUS_SMALL";

    /**
     * Battery icon sizes come in four variants per device (plain, _LARGE, TYPE_2 or TYPE_3, and
     * its _LARGE form), each a PointF pair registered separately.
     */
    static public final String ICON_WATCH_BATTERY_SIZE = "ICON_WATCH_BATTERY_SIZE";
    static public final String ICON_PHONE_BATTERY_SIZE = "ICON_PHONE_BATTERY_SIZE";
    static public final String ICON_WATCH_BATTERY_LARGE_SIZE = "ICON_WATCH_BATTERY_LARGE_SIZE";
    static public final String ICON_PHONE_BATTERY_LARGE_SIZE = "ICON_PHONE_BATTERY_LARGE_SIZE";
    static public final String ICON_WATCH_BATTERY_TYPE_2_SIZE = "ICON_WATCH_BATTERY_TYPE_2_SIZE";
    static public final String ICON_PHONE_BATTERY_TYPE_3_SIZE = "ICON_PHONE_BATTERY_TYPE_3_SIZE";
    static public final String ICON_WATCH_BATTERY_TYPE_2_LARGE_SIZE = "ICON_WATCH_BATTERY_TYPE_2_LARGE_SIZE";
    static public final String ICON_PHONE_BATTERY_TYPE_3_LARGE_SIZE = "ICON_PHONE_BATTERY_TYPE_3_LARGE_SIZE";
    static public final String ICON_WATCH_BATTERY_Y = "ICON_WATCH_BATTERY_Y";
    static public final String ICON_PHONE_BATTERY_Y = "ICON_PHONE_BATTERY_Y";
    static public final String ICON_DUAL_BATTERY_X = "ICON_DUAL_BATTERY_X";
    static public final String ICON_DUAL_BATTERY_TETX_X = "ICON_DUAL_BATTERY_TETX_X";
    static public final String ICON_DUAL_BATTERY_X_SQ = "ICON_DUAL_BATTERY_X_SQ";
    /**
     * The key string carries a trailing space that the constant name does not, so only lookups
     * through this constant, not a literal spelling of its name, reach the value registered for
     * it.
     */
    static public final String ICON_DUAL_BATTERY_TETX_X_SQ = "ICON_DUAL_BATTERY_TETX_X_SQ ";
    static public final String ICON_WATCH_BATTERY_Y_SQ = "ICON_WATCH_BATTERY_Y_SQ";
    static public final String ICON_PHONE_BATTERY_Y_SQ = "ICON_PHONE_BATTERY_Y_SQ";

    static public final String ICON_STEPS_SIZE = "ICON_STEPS_SIZE";
    static public final String ICON_MAIN_DISTANCE_SIZE = "ICON_MAIN_DISTANCE_SIZE";
    static public final String ICON_MAIN_CALORIES_SIZE = "ICON_MAIN_CALORIES_SIZE";
    static public final String ICON_BATTERY_SIZE = "ICON_BATTERY_SIZE";

    /**
     * Home, music and settings positions pair with the shortcut tap rectangles below; the
     * registered x values 114 and 206 sit 46 units either side of the 160 center.
     */
    static public final String ICON_HOME_SIZE = "ICON_HOME_SIZE";
    static public final String ICON_HOME_LARGE_SIZE = "ICON_HOME_LARGE_SIZE";
    static public final String ICON_BIG_RADIUS = "ICON_BIG_RADIUS";
    static public final String ICON_SMALL_RADIUS = "ICON_SMALL_RADIUS";
    static public final String ICON_SMALL_LARGE_RADIUS = "ICON_SMALL_LARGE_RADIUS";
    static public final String ICON_MUSIC_X = "ICON_MUSIC_X";
    static public final String ICON_SETTINGS_X = "ICON_SETTINGS_X";

    static public final String ICON_WEATHER_SMALL_SIZE = "ICON_WEATHER_SMALL_SIZE";
    static public final String ICON_WEATHER_SMALL_LARGE_SIZE = "ICON_WEATHER_SMALL_LARGE_SIZE";

    static public final String ICON_PLACEHOLDER_BIG_SIZE = "ICON_PLACEHOLDER_BIG_SIZE";
    static public final String ICON_PLACEHOLDER_BIG_LARGE_SIZE = "ICON_PLACEHOLDER_BIG_LARGE_SIZE";
    static public final String ICON_PLACEHOLDER_SMALL_SIZE = "ICON_PLACEHOLDER_SMALL_SIZE";
    static public final String ICON_PLACEHOLDER_SMALL_LARGE_SIZE = "ICON_PLACEHOLDER_SMALL_LARGE_SIZE";

    /**
     * Placeholder sizes are PointF pairs, with the _SQ variant slightly larger in both directions
     * (300 by 122 against 290.6 by 117.6).
     */
    static public final String PLACEHOLDER_SIZE = "PLACEHOLDER_SIZE";
    static public final String PLACEHOLDER_SIZE_SQ = "PLACEHOLDER_SIZE_SQ";

    /**
     * Tap-area keys map to integer Rects. The suffixes _SQ, _LARGE, _LARGE_SQ and _360 each get
     * their own Rect, even where the numbers match the plain key.
     */
    static public final String PLACEHOLDER_CENTER = "PLACEHOLDER_CENTER";
    static public final String PLACEHOLDER_ICON1_CENTER = "PLACEHOLDER_ICON1_CENTER";
    static public final String PLACEHOLDER_ICON2_CENTER = "PLACEHOLDER_ICON2_CENTER";
    static public final String PLACEHOLDER_ICON3_CENTER = "PLACEHOLDER_ICON3_CENTER";
    static public final String AREA_PLACEHOLDER_1_TAP_COO = "AREA_PLACEHOLDER_1_TAP_COO";
    static public final String AREA_PLACEHOLDER_2_TAP_COO = "AREA_PLACEHOLDER_2_TAP_COO";
    static public final String AREA_PLACEHOLDER_2_TAP_COO_360 = "AREA_PLACEHOLDER_2_TAP_COO_360";
    static public final String AREA_PLACEHOLDER_3_TAP_COO = "AREA_PLACEHOLDER_3_TAP_COO";
    static public final String AREA_PLACEHOLDER_1_TAP_COO_SQ = "AREA_PLACEHOLDER_1_TAP_COO_SQ";
    static public final String AREA_PLACEHOLDER_2_TAP_COO_SQ = "AREA_PLACEHOLDER_2_TAP_COO_SQ";
    static public final String AREA_PLACEHOLDER_3_TAP_COO_SQ = "AREA_PLACEHOLDER_3_TAP_COO_SQ";
    static public final String AREA_SHORTCUT1_TAP_COO = "AREA_SHORTCUT1_TAP_COO";
    static public final String AREA_HOME_TAP_COO = "AREA_HOME_TAP_COO";
    static public final String AREA_SHORTCUT2_TAP_COO = "AREA_SHORTCUT2_TAP_COO";
    static public final String AREA_PLACEHOLDER_1_TAP_COO_LARGE = "AREA_PLACEHOLDER_1_TAP_COO_LARGE";
    static public final String AREA_PLACEHOLDER_2_TAP_COO_LARGE = "AREA_PLACEHOLDER_2_TAP_COO_LARGE";
    static public final String AREA_PLACEHOLDER_2_TAP_COO_LARGE_360 = "AREA_PLACEHOLDER_2_TAP_COO_LARGE_360";
    static public final String AREA_PLACEHOLDER_3_TAP_COO_LARGE = "AREA_PLACEHOLDER_3_TAP_COO_LARGE";
    static public final String AREA_PLACEHOLDER_1_TAP_COO_LARGE_SQ = "AREA_PLACEHOLDER_1_TAP_COO_LARGE_SQ";
    static public final String AREA_PLACEHOLDER_2_TAP_COO_LARGE_SQ = "AREA_PLACEHOLDER_2_TAP_COO_LARGE_SQ";
    static public final String AREA_PLACEHOLDER_3_TAP_COO_LARGE_SQ = "AREA_PLACEHOLDER_3_TAP_COO_LARGE_SQ";
    static public final String AREA_SHORTCUT1_LARGE_SQ_TAP_COO = "AREA_SHORTCUT1_LARGE_SQ_TAP_COO";
    static public final String AREA_SHORTCUT1_LARGE_TAP_COO = "AREA_SHORTCUT1_LARGE_TAP_COO";
    static public final String AREA_SHORTCUT2_LARGE_TAP_COO = "AREA_SHORTCUT2_LARGE_TAP_COO";
    static public final String AREA_SHORTCUT2_LARGE_SQ_TAP_COO = "AREA_SHORTCUT2_LARGE_SQ_TAP_COO";

    /**
     * Placeholder icon positions for the square layout are split into separate x and y floats,
     * while the round layout uses PointF centers.
     */
    static public final String PLACEHOLDER_ICON_ICON_Y = "PLACEHOLDER_ICON_ICON_Y";
    static public final String PLACEHOLDER_ICON_TEXT_Y = "PLACEHOLDER_ICON_TEXT_Y";
    static public final String PLACEHOLDER_ICON_SQ_Y = "PLACEHOLDER_ICON_SQ_Y";
    static public final String PLACEHOLDER_ICON2_SQ_Y = "PLACEHOLDER_ICON2_SQ_Y";
    static public final String PLACEHOLDER_ICON_SQ_X1 = "PLACEHOLDER_ICON_SQ_X1";
    static public final String PLACEHOLDER_ICON_SQ_X2 = "PLACEHOLDER_ICON_SQ_X2";
    static public final String PLACEHOLDER_ICON_SQ_X3 = "PLACEHOLDER_ICON_SQ_X3";
    static public final String PLACEHOLDER_ICON_OUTLINE_RADIUS = "PLACEHOLDER_ICON_OUTLINE_RADIUS";
    static public final String PLACEHOLDER_ICON_OUTLINE_STROKE = "PLACEHOLDER_ICON_OUTLINE_STROKE";
    static public final String PLACEHOLDER_ICON_SIZE = "PLACEHOLDER_ICON_SIZE";
    static public final String PLACEHOLDER_ICON_SIZE_LARGE = "PLACEHOLDER_ICON_SIZE_LARGE";

    static public final String PLACEHOLDER_ICON2_360_CENTER = "PLACEHOLDER_ICON2_360_CENTER";
    static public final String VERTICAL_LINE_SIZE = "VERTICAL_LINE_SIZE";
    static public final String VERTICAL_LINE_COO = "VERTICAL_LINE_COO";
    static public final String VERTICAL_LINE_WIDTH = "VERTICAL_LINE_WIDTH";
    static public final String DAY_Y_CENTER = "DAY_Y_CENTER";
    static public final String BASE_TEXT_Y_TOP = "BASE_TEXT_Y_TOP";
    static public final String BASE_TEXT_Y_CENTER = "BASE_TEXT_Y_CENTER";

    static public final String SEC_INDICATOR = "SEC_INDICATOR";
    static public final String SEC7_5 = "SEC7_5";
    static public final String SEC22_5 = "SEC22_5";
    static public final String SEC37_5 = "SEC37_5";
    static public final String SEC52_5 = "SEC52_5";

    /**
     * Text anchor positions as plain floats. LIGHTNING_X and LIGHTNING_Y carry a positive and a
     * negative number, so these are not all points inside the frame.
     */
    static public final String HOUR_TEXT_X = "HOUR_TEXT_X";
    static public final String SEC_TEXT_X = "SEC_TEXT_X";
    static public final String DAY_X = "DAY_X";
    static public final String DAY_Y_TOP = "DAY_Y_TOP";
    static public final String OFFSET_LARGE_EXTRA_LARGE_CENTER = "OFFSET_LARGE_EXTRA_LARGE_CENTER";
    static public final String OFFSET_LARGE_LARGE_CENTER = "OFFSET_LARGE_LARGE_CENTER";
    static public final String LIGHTNING_X = "LIGHTNING_X";
    static public final String LIGHTNING_Y = "LIGHTNING_Y";

    /**
     * Missed-notification icons share one y (ICONS_MISSED_Y) and take three x positions registered
     * 40 units apart.
     */
    static public final String ICONS_MISSED_Y = "ICONS_MISSED_Y";
    static public final String ICONS_MISSED_1X = "ICONS_MISSED_1X";
    static public final String ICONS_MISSED_2X = "ICONS_MISSED_2X";
    static public final String ICONS_MISSED_3X = "ICONS_MISSED_3X";
    static public final String TEXT_MISSED_Y = "TEXT_MISSED_Y";

    /**
     * Font sizes as floats. The _LARGE font variants are 3 units above their plain counterparts
     * (16 against 13, 13 against 10).
     */
    static public final String FONT_DAY = "FONT_DAY";
    static public final String FONT_INDICATORS = "FONT_INDICATORS";
    static public final String FONT_INDICATORS_LARGE = "FONT_INDICATORS_LARGE";
    static public final String FONT_INDICATORS_SMALLER = "FONT_INDICATORS_SMALLER";
    static public final String FONT_INDICATORS_LARGE_SMALLER = "FONT_INDICATORS_LARGE_SMALLER";
    static public final String FONT_ERROR = "FONT_ERROR";
    static public final String FONT_SEC = "FONT_SEC";
    static public final String FONT_MISSED = "FONT_MISSED";
    static public final String FONT_TIME = "FONT_TIME";


    static public final String ICON_HOME_Y = "ICON_HOME_Y";
    static public final String ICON_SECOND_ROW_Y = "ICON_SECOND_ROW_Y";

    static public final String ICONS_MISSED_CALL_SIZE = "ICONS_MISSED_CALL_SIZE";
    static public final String ICONS_MISSED_SMS_SIZE = "ICONS_MISSED_SMS_SIZE";
    static public final String ICONS_MISSED_MAIL_SIZE = "ICONS_MISSED_MAIL_SIZE";

    static public final String ICON_WEATHER_SIZE = "ICON_WEATHER_SIZE";

    /**
     * Second-indicator stroke, radius and color, plus the general text and background colors.
     */
    static public final String SEC_INDICATOR_STROKE = "SEC_INDICATOR_STROKE";
    static public final String SEC_INDICATOR_RADIUS = "SEC_INDICATOR_RADIUS";
    static public final String SEC_INDICATOR_COLOR = "SEC_INDICATOR_COLOR";
    static public final String COLOR_TEXT = "COLOR_TEXT";
    static public final String BG_COLOR = "BG_COLOR";

    /**
     * Eight palette colors with no further meaning attached in this table; each is a six-digit hex
     * literal and therefore fully opaque.
     */
    static public final String COLOR_1 = "COLOR_1";
    static public final String COLOR_2 = "COLOR_2";
    static public final String COLOR_3 = "COLOR_3";
    static public final String COLOR_4 = "COLOR_4";
    static public final String COLOR_5 = "COLOR_5";
    static public final String COLOR_6 = "COLOR_6";
    static public final String COLOR_7 = "COLOR_7";
    static public final String COLOR_8 = "COLOR_8";
    /**
     * Overlay, touch-feedback and ambient colors. Several use eight-digit hex, where the first two
     * digits are alpha, so these entries are translucent.
     */
    static public final String COLOR_TOUCH_FEEDBACK_FOR_WHITE = "COLOR_TOUCH_FEEDBACK_FOR_WHITE";
    static public final String COLOR_TOUCH_FEEDBACK = "COLOR_TOUCH_FEEDBACK";
    static public final String ICON_WEATHER_RIGHT_BOTTOM = "ICON_WEATHER_RIGHT_BOTTOM";
    static public final String COLOR_BG_LIGHT_OVERLAY = "COLOR_BG_LIGHT_OVERLAY";
    static public final String COLOR_BG_DARK_OVERLAY = "COLOR_BG_DARK_OVERLAY";
    static public final String COLOR_BG_APP_OVERLAY = "COLOR_BG_APP_OVERLAY";
    static public final String COLOR_AMBIENT = "COLOR_AMBIENT";
    static public final String COLOR_AMBIENT_PLACEHOLDER = "COLOR_AMBIENT_PLACEHOLDER";
    static public final String COLOR_AMBIENT_RADIAL = "COLOR_AMBIENT_RADIAL";
    static public final String PLACEHOLDER_ICON_COLOR = "PLACEHOLDER_ICON_COLOR";
    static public final String PLACEHOLDER_ICON_COLOR_AMBIENT = "PLACEHOLDER_ICON_COLOR_AMBIENT";
    static public final String PLACEHOLDER_ICON_COLOR_OUTLINE = "PLACEHOLDER_ICON_COLOR_OUTLINE";
    static public final String FONT_COLOR_INDICATORS = "FONT_COLOR_INDICATORS";
    static public final String ICON_HOME_RADIUS = "ICON_HOME_RADIUS";
    static public final String ICON_HOME_OUTLINE_STROKE = "ICON_HOME_OUTLINE_STROKE";
    static public final String ERROR_TEXT_Y = "ERROR_TEXT_Y";
    static public final String ERROR_PREMIUM_TEXT_Y = "ERROR_PREMIUM_TEXT_Y";

    static public final String SEC_MINUTE_HOUR_DIAL = "SEC_MINUTE_HOUR_DIAL";

    /**
     * Hand colors. The gray literals repeat hex values used by other keys but are parsed
     * separately, so editing one does not change the other.
     */
    static public final String HAND_COLOR_DKGRAY = "HAND_COLOR_DKGRAY";
    static public final String HAND_COLOR_LTGRAY = "HAND_COLOR_LTGRAY";
    static public final String HAND_COLOR_WHITE = "HAND_COLOR_WHITE";

    /**
     * Hand geometry keys; the sizes are PointF pairs and the strokes plain floats.
     */
    static public final String HAND_OFFSET_Y_TOP = "HAND_OFFSET_Y_TOP";
    static public final String ICON_MINUTE_HAND_SIZE = "ICON_MINUTE_HAND_SIZE";
    static public final String HAND_MINUTE_STROKE_SIZE = "HAND_MINUTE_STROKE_SIZE";
    static public final String HAND_MINUTE_INNER_SIZE = "HAND_MINUTE_INNER_SIZE";
    static public final String ICON_HOUR_HAND_SIZE = "ICON_HOUR_HAND_SIZE";
    static public final String HAND_HOUR_STROKE_SIZE = "HAND_HOUR_STROKE_SIZE";
    static public final String HAND_HOUR_INNER_SIZE = "HAND_HOUR_INNER_SIZE";
    static public final String ICON_SECOND_HAND_SIZE = "ICON_SECOND_HAND_SIZE";
    static public final String ICON_SECOND_HAND_OFFSET = "ICON_SECOND_HAND_OFFSET";

    /**
     * Previous and next tap areas are mirror-image 60-unit squares at the left and right frame
     * edges.
     */
    static public final String AREA_NEXT_ITEM_TAP_COO = "AREA_NEXT_ITEM_TAP_COO";
    static public final String AREA_PREV_ITEM_TAP_COO = "AREA_PREV_ITEM_TAP_COO";
    static public final String FONT_NORMAL_OFFSET = "FONT_NORMAL_OFFSET";
    static public final String AMBIENT_TIME_OFFSET = "AMBIENT_TIME_OFFSET";

    /**
     * Font enlargement steps, each paired with a PointF offset whose x and y are equal in the
     * registered values.
     */
    static public final String FONT_BIGGER = "FONT_BIGGER";
    static public final String FONT_BIGGER_OFFSET = "FONT_BIGGER_OFFSET";
    static public final String FONT_BIGGEST = "FONT_BIGGEST";
    static public final String FONT_BIGGEST_OFFSET = "FONT_BIGGEST_OFFSET";

    /**
     * Quick-action tap areas and icon positions. Each side's icon point is the center of its tap
     * rectangle.
     */
    static public final String AREA_QA_TAP_COO = "AREA_QA_TAP_COO";
    static public final String AREA_QA_LEFT_TAP_COO = "AREA_QA_LEFT_TAP_COO";
    static public final String AREA_QA_RIGHT_TAP_COO = "AREA_QA_RIGHT_TAP_COO";

    static public final String QA_LEFT_ICON_COO = "QA_LEFT_ICON_COO";
    static public final String QA_RIGHT_ICON_COO = "QA_RIGHT_ICON_COO";

    /**
     * Large-layout placeholder positions, each derived by hand from the plain ones rather than
     * computed from an offset key.
     */
    static public final String ICON_STEPS_LARGE_SIZE = "ICON_STEPS_LARGE_SIZE";
    static public final String ICON_MAIN_DISTANCE_LARGE_SIZE = "ICON_MAIN_DISTANCE_LARGE_SIZE";
    static public final String ICON_MAIN_CALORIES_LARGE_SIZE = "ICON_MAIN_CALORIES_LARGE_SIZE";

    static public final String PLACEHOLDER_ICON1_LARGE_CENTER = "PLACEHOLDER_ICON1_LARGE_CENTER";
    static public final String PLACEHOLDER_ICON2_LARGE_CENTER = "PLACEHOLDER_ICON2_LARGE_CENTER";
    static public final String PLACEHOLDER_ICON3_LARGE_CENTER = "PLACEHOLDER_ICON3_LARGE_CENTER";
    static public final String PLACEHOLDER_ICON_SQ_LARGE_Y = "PLACEHOLDER_ICON_SQ_LARGE_Y";
    static public final String PLACEHOLDER_ICON2_SQ_LARGE_Y = "PLACEHOLDER_ICON2_SQ_LARGE_Y";
    static public final String PLACEHOLDER_ICON2_360_LARGE_CENTER = "PLACEHOLDER_ICON2_360_LARGE_CENTER";
    static public final String PLACEHOLDER_ICON_SQ_LARGE_X1 = "PLACEHOLDER_ICON_SQ_LARGE_X1";
    static public final String PLACEHOLDER_ICON_SQ_LARGE_X2 = "PLACEHOLDER_ICON_SQ_LARGE_X2";
    static public final String PLACEHOLDER_ICON_SQ_LARGE_X3 = "PLACEHOLDER_ICON_SQ_LARGE_X3";

    /**
     * Registration order matters in one place: BASE_TEXT_COLOR must be added before the two
     * getColor calls that copy it near the end, or those reads run before the value exists. The
     * other calls are independent of each other.
     */
    public NormalSpec() {
        // 320f sets the frame that the literals below are written against. For example, the
        // next-item rectangle ends at x 320 and the centered items sit at x 160.
        super(320f);

        addF(ICON_OUTLINE_STROKE_2PX, 2f);
        addF(AUTO_LOCK_ICON_Y, 160f);

        // The large variant is not always the bigger number: ICON_INDICATOR_SIZE grows from 35 to
        // 48, but the _SMALL pair goes from 27 down to 25.
        addF(ICON_INDICATOR_SIZE, 35f);
        addF(ICON_INDICATOR_LARGE_SIZE, 48f);
        addF(ICON_INDICATOR_SIZE_SMALL, 27f);
        addF(ICON_INDICATOR_LARGE_SIZE_SMALL, 25f);
        // In both the plain and the large sets, the on stroke is 0.5 wider than the off stroke (1
        // vs 1.5, 2 vs 2.5).
        addF(RANGE_VALUE_OFF_STROKE, 1f);
        addF(RANGE_VALUE_OFF_STROKE_LARGE, 2f);
        addF(RANGE_VALUE_ON_STROKE, 1.5f);
        addF(RANGE_VALUE_ON_STROKE_LARGE, 2.5f);
        addF(RANGE_VALUE_CIRCLE_SIZE_SMALL, 22.5f);
        addF(RANGE_VALUE_CIRCLE_SIZE, 31f);
        // Color.parseColor reads six-digit hex as fully opaque, so the off and on range colors
        // carry no transparency.
        addColor(RANGE_VALUE_OFF_COLOR, Color.parseColor("#4d4d4d"));
        addColor(RANGE_VALUE_ON_COLOR, Color.parseColor("#FFFFFF"));


        addF(TIMEZONE_LABEL_OFFSET_Y, 15f);
        addF(MARKER_Y_OFFSET, 16f);

        // MARKER_SIZE is a non-square pair (17 by 23), unlike the sun and moon sizes below.
        addP(MARKER_SIZE, new PointF(17f, 23f));

        // Sun and moon sizes differ by 25 in each direction (283 vs 258), and the moon also gets
        // its own y position of 150.
        addP(ICON_SUN_SIZE, new PointF(283f, 283f));
        addP(ICON_MOON_SIZE, new PointF(258f, 258f));

        addF(ICON_MOON_Y, 150f);

        addF(ACCENT_CIRCLE_SIZE, 155f);
        addF(ACCENT_CIRCLE_STROKE, 12f);

        addF(TIME_STROKE_WIDTH, 4f);
        addF(DATE_STROKE_WIDTH, 3f);
        addF(AMPM_STROKE_WIDTH, 2f);

        // DIAL_SQ_M_SIZE and DIAL_R_M_SIZE hold the same pair (289, 287), while the two hour
        // entries differ from each other.
        addP(DIAL_SQ_H_SIZE, new PointF(289f, 284f));
        addP(DIAL_SQ_M_SIZE, new PointF(289f, 287f));
        addP(DIAL_R_H_SIZE, new PointF(276f, 287f));
        addP(DIAL_R_M_SIZE, new PointF(289f, 287f));

        // MARKER_1_SIZE equals the full 320 frame; the other markers use 309.
        addF(MARKER_1_SIZE, 320f);
        addF(MARKER_OTHERS_SIZE, 309f);

        // MAP_OVERLAY is the full 320 frame, larger than MAP_SHADOW (310) and MAP_SIZE (305.7).
        addF(MAP_SIZE, 305.7f);
        addF(MAP_OVERLAY, 320f);
        addF(MAP_SHADOW, 310f);

        addColor(BASE_TEXT_COLOR, Color.parseColor("#FFFFFF"));

        addF(NIGHT_MODE_ICON_SIZE, 21f);
        addF(NIGHT_MODE_ICON_MARGIN, 55f);

        // The large touch radius is 42 against 32.5, growing by 9.5 rather than by any offset key.
        addF(TOUCH_RADIUS, 32.5f);
        addF(TOUCH_RADIUS_LARGE, 42f);

        addF(LARGE_OFFSET_X_SQ, 12f);
        addF(LARGE_OFFSET_X, 10f);
        addF(LARGE_OFFSET_Y_SQ, 15f);
        addF(LARGE_OFFSET_Y, 10f);
        addF(LARGE_OFFSET_2_Y, 20f);

        addF(MID_CIRCLE_STROKE, 3f);
        addF(MID_CIRCLE_RADIUS, 8f);
        addF(MID_CIRCLE_RADIUS_SMALL, 4f);

        // Each large battery size is larger in both coordinates; for example, the watch battery
        // grows from 9 by 13 to 11 by 17.
        addP(ICON_WATCH_BATTERY_SIZE, new PointF(9f, 13f));
        addP(ICON_PHONE_BATTERY_SIZE, new PointF(8f, 13f));
        addP(ICON_WATCH_BATTERY_LARGE_SIZE, new PointF(11f, 17f));
        addP(ICON_PHONE_BATTERY_LARGE_SIZE, new PointF(10f, 17f));
        addP(ICON_WATCH_BATTERY_TYPE_2_SIZE, new PointF(14f, 21f));
        addP(ICON_PHONE_BATTERY_TYPE_3_SIZE, new PointF(14f, 22f));
        addP(ICON_WATCH_BATTERY_TYPE_2_LARGE_SIZE, new PointF(18f, 28f));
        addP(ICON_PHONE_BATTERY_TYPE_3_LARGE_SIZE, new PointF(18f, 29f));
        addF(ICON_WATCH_BATTERY_Y, 220f);
        addF(ICON_PHONE_BATTERY_Y, 241f);

        // The _SQ entries currently hold the same numbers as the round ones (79, 89, 220, 241).
        // They are separate keys, so one layout can change without the other.
        addF(ICON_DUAL_BATTERY_X, 79f);
        addF(ICON_DUAL_BATTERY_TETX_X, 89f);
        addF(ICON_DUAL_BATTERY_X_SQ, 79f);
        addF(ICON_DUAL_BATTERY_TETX_X_SQ, 89f);
        addF(ICON_WATCH_BATTERY_Y_SQ, 220f);
        addF(ICON_PHONE_BATTERY_Y_SQ, 241f);

        // Activity icon sizes as non-square pairs; their large counterparts are registered further
        // down.
        addP(ICON_STEPS_SIZE, new PointF(14f, 23f));
        addP(ICON_MAIN_DISTANCE_SIZE, new PointF(17f, 24f));
        addP(ICON_MAIN_CALORIES_SIZE, new PointF(18f, 24f));
        addP(ICON_BATTERY_SIZE, new PointF(34f, 16f));

        addF(ICON_HOME_SIZE, 15f);
        addF(ICON_HOME_LARGE_SIZE, 20f);
        // ICON_SMALL_LARGE_RADIUS (19) lies between the small (14) and big (28) radii.
        addF(ICON_BIG_RADIUS, 28f);
        addF(ICON_SMALL_RADIUS, 14f);
        addF(ICON_SMALL_LARGE_RADIUS, 19f);
        // Music at x 114 and settings at x 206 match the centers of the shortcut tap rectangles:
        // (84+144)/2 = 114 and (176+236)/2 = 206.
        addF(ICON_MUSIC_X, 114f);
        addF(ICON_SETTINGS_X, 206f);

        addF(ICON_WEATHER_SMALL_SIZE, 24f);
        addF(ICON_WEATHER_SMALL_LARGE_SIZE, 31f);
        // Placeholder icon sizes are square pairs, with each large variant about 30 percent bigger
        // (66 to 86, 39 to 50).
        addP(ICON_PLACEHOLDER_BIG_SIZE, new PointF(66f, 66f));
        addP(ICON_PLACEHOLDER_BIG_LARGE_SIZE, new PointF(86f, 86f));
        addP(ICON_PLACEHOLDER_SMALL_SIZE, new PointF(39f, 39f));
        addP(ICON_PLACEHOLDER_SMALL_LARGE_SIZE, new PointF(50f, 50f));
        addP(PLACEHOLDER_SIZE, new PointF(290.6f, 117.6f));
        addP(PLACEHOLDER_SIZE_SQ, new PointF(300f, 122f));

        // Icons 1 and 3 mirror around x 160 (160-71 = 89, 160+71 = 231) and share y 229, while
        // icon 2 sits centered and lower, at y 264.
        addP(PLACEHOLDER_CENTER, new PointF(160f, 250f));
        addP(PLACEHOLDER_ICON1_CENTER, new PointF(89f, 229f));
        addP(PLACEHOLDER_ICON2_CENTER, new PointF(160f, 264f));
        addP(PLACEHOLDER_ICON3_CENTER, new PointF(231f, 229f));
        // The three placeholder tap rectangles are each 79 wide (41..120, 121..200, 201..280) and
        // sit side by side across the frame.
        addRect(AREA_PLACEHOLDER_1_TAP_COO, new Rect(41, 210, 120, 275));
        addRect(AREA_PLACEHOLDER_2_TAP_COO, new Rect(121, 232, 200, 302));
        // The _360 variant differs from the plain placeholder 2 rectangle only vertically:
        // 228..292 instead of 232..302.
        addRect(AREA_PLACEHOLDER_2_TAP_COO_360, new Rect(121, 228, 200, 292));
        addRect(AREA_PLACEHOLDER_3_TAP_COO, new Rect(201, 210, 280, 275));
        // The _SQ placeholder rectangles carry exactly the same numbers as the plain ones above.
        addRect(AREA_PLACEHOLDER_1_TAP_COO_SQ, new Rect(41, 210, 120, 275));
        addRect(AREA_PLACEHOLDER_2_TAP_COO_SQ, new Rect(121, 232, 200, 302));
        addRect(AREA_PLACEHOLDER_3_TAP_COO_SQ, new Rect(201, 210, 280, 275));
        // The shortcut rectangles are 60-unit squares centered at (114, 67) and (206, 67). The
        // home rectangle is centered at (160, 60), matching ICON_HOME_Y. Shortcut 1 overlaps home
        // for x 130..144 and y 37..90, and shortcut 2 overlaps it for x 176..190.
        addRect(AREA_SHORTCUT1_TAP_COO, new Rect(84, 37, 144, 97));
        addRect(AREA_HOME_TAP_COO, new Rect(130, 30, 190, 90));
        addRect(AREA_SHORTCUT2_TAP_COO, new Rect(176, 37, 236, 97));
        // The large rectangles shift outward by 10 and up by 20; for example, placeholder 1 moves
        // from 41..120, 210..275 to 31..110, 190..255. Placeholder 2 only moves up, from 232 to
        // 212.
        addRect(AREA_PLACEHOLDER_1_TAP_COO_LARGE, new Rect(31, 190, 110, 255));
        addRect(AREA_PLACEHOLDER_2_TAP_COO_LARGE, new Rect(121, 212, 200, 282));
        addRect(AREA_PLACEHOLDER_2_TAP_COO_LARGE_360, new Rect(121, 212, 200, 282));
        addRect(AREA_PLACEHOLDER_3_TAP_COO_LARGE, new Rect(211, 190, 290, 255));
        // The large square-layout rectangles move sideways by 15 (41 to 26, 201 to 216), not
        // vertically. The middle one drops its top from 232 to 222.
        addRect(AREA_PLACEHOLDER_1_TAP_COO_LARGE_SQ, new Rect(26, 210, 105, 275));
        addRect(AREA_PLACEHOLDER_2_TAP_COO_LARGE_SQ, new Rect(121, 222, 200, 292));
        addRect(AREA_PLACEHOLDER_3_TAP_COO_LARGE_SQ, new Rect(216, 210, 295, 275));
        // These three keys were already registered above with identical rectangles; any edit to
        // one of these lines needs the same numbers as its earlier registration.
        addRect(AREA_SHORTCUT1_TAP_COO, new Rect(84, 37, 144, 97));
        // The large shortcut rectangles move outward from the plain centers 114 and 206: by 10 in
        // the round variant (centers 104 and 216) and by 15 in the square variant (centers 99 and
        // 221).
        addRect(AREA_SHORTCUT1_LARGE_SQ_TAP_COO, new Rect(69, 37, 129, 97));
        addRect(AREA_SHORTCUT1_LARGE_TAP_COO, new Rect(74, 37, 134, 97));
        addRect(AREA_HOME_TAP_COO, new Rect(130, 30, 190, 90));
        addRect(AREA_SHORTCUT2_TAP_COO, new Rect(176, 37, 236, 97));
        addRect(AREA_SHORTCUT2_LARGE_SQ_TAP_COO, new Rect(191, 37, 251, 97));
        addRect(AREA_SHORTCUT2_LARGE_TAP_COO, new Rect(186, 37, 246, 97));
        // PLACEHOLDER_ICON_ICON_Y is fractional (3.25), unlike the neighboring positions.
        addF(PLACEHOLDER_ICON_ICON_Y, 3.25f);
        addF(PLACEHOLDER_ICON_TEXT_Y, 17f);
        // The square-layout x values (89, 160, 231) repeat the round icon center x coordinates,
        // and the y values 229 and 264 repeat their y coordinates.
        addF(PLACEHOLDER_ICON_SQ_X1, 89f);
        addF(PLACEHOLDER_ICON_SQ_X2, 160f);
        addF(PLACEHOLDER_ICON_SQ_X3, 231f);
        addF(PLACEHOLDER_ICON_OUTLINE_RADIUS, 27f);
        addF(PLACEHOLDER_ICON_OUTLINE_STROKE, 1.5f);
        // The large placeholder icon size is 76 against 58.
        addF(PLACEHOLDER_ICON_SIZE, 58f);
        addF(PLACEHOLDER_ICON_SIZE_LARGE, 76f);
        addF(PLACEHOLDER_ICON_SQ_Y, 229f);
        addF(PLACEHOLDER_ICON2_SQ_Y, 264f);

        // The 360 variant moves icon 2 up by 4 (264 to 260), matching the 4-unit shift of its _360
        // tap rectangle top (232 to 228).
        addP(PLACEHOLDER_ICON2_360_CENTER, new PointF(160f, 260f));


        // The vertical line is 0.3 wide and 64.2 tall, and its width is also registered on its own
        // as VERTICAL_LINE_WIDTH.
        addP(VERTICAL_LINE_SIZE, new PointF(0.3f, 64.2f));
        addF(SEC_INDICATOR, 308f);

        addP(VERTICAL_LINE_COO, new PointF(102f, 175f));
        addF(VERTICAL_LINE_WIDTH, 0.3f);

        addF(DAY_X, 160f);
        addF(DAY_Y_TOP, 128f);

        // LIGHTNING_Y is negative (-70), so it is registered as a relative offset rather than a
        // frame coordinate.
        addF(LIGHTNING_Y, -70f);
        addF(LIGHTNING_X, 50f);
        addF(BASE_TEXT_Y_TOP, 110f);
        // Written as a difference; it registers 130.
        addF(BASE_TEXT_Y_CENTER, 140f - 10f);

        addF(DAY_Y_CENTER, 148f);

        // Two center offsets for large text: 18 for the extra-large case and 5 for the large case.
        addF(OFFSET_LARGE_EXTRA_LARGE_CENTER, 18f);
        addF(OFFSET_LARGE_LARGE_CENTER, 5f);

        addF(HOUR_TEXT_X, 150f);
        addF(SEC_TEXT_X, 189f);

        addF(ICONS_MISSED_Y, 52f);
        // Written as 160 minus 40, giving 120. With 160 and 200 this spaces the three icons 40
        // apart, centered on x 160.
        addF(ICONS_MISSED_1X, 160f - 40f);
        addF(ICONS_MISSED_2X, 160f);
        addF(ICONS_MISSED_3X, 200f);
        addF(TEXT_MISSED_Y, 70f);

        // FONT_TIME (29) is the largest of these font entries and FONT_INDICATORS_SMALLER (10) the
        // smallest.
        addF(FONT_DAY, 14f);
        addF(FONT_INDICATORS, 13f);
        addF(FONT_INDICATORS_LARGE, 16f);
        addF(FONT_INDICATORS_SMALLER, 10f);
        addF(FONT_INDICATORS_LARGE_SMALLER, 13f);
        addF(FONT_ERROR, 18f);
        addF(FONT_SEC, 13f);
        addF(FONT_MISSED, 11f);
        addF(FONT_TIME, 29f);

        addF(ICON_HOME_Y, 60f);
        // Written as 55 plus 12, giving 67, the y center of the shortcut tap rectangles (37+97)/2.
        addF(ICON_SECOND_ROW_Y, 55f + 12f);

        // Missed call, SMS and mail icon sizes; the mail entry uses fractional dimensions.
        addP(ICONS_MISSED_CALL_SIZE, new PointF(16f, 12f));
        addP(ICONS_MISSED_SMS_SIZE, new PointF(13f, 13f));
        addP(ICONS_MISSED_MAIL_SIZE, new PointF(14.5f, 11.6f));

        addF(ICON_WEATHER_SIZE, 65f);

        addF(SEC_INDICATOR_STROKE, 6f);
        // The radius 154.3 with a 6-unit stroke keeps the stroke's outer edge, at 157.3 measured
        // from a 160 center, inside the half-frame.
        addF(SEC_INDICATOR_RADIUS, 154.3f);
        // Both entries copy BASE_TEXT_COLOR through getColor, which depends on it having been
        // added at the earlier line.
        addColor(SEC_INDICATOR_COLOR, getColor(BASE_TEXT_COLOR));
        addColor(COLOR_TEXT, getColor(BASE_TEXT_COLOR));

        // The background is an opaque gray given as six-digit hex.
        addColor(BG_COLOR, Color.parseColor("#2e2e2e"));

        addColor(COLOR_1, Color.parseColor("#f4ae11"));
        addColor(COLOR_2, Color.parseColor("#2afd77"));
        addColor(COLOR_3, Color.parseColor("#00ccff"));
        addColor(COLOR_4, Color.parseColor("#ffff00"));
        addColor(COLOR_5, Color.parseColor("#fe6500"));
        addColor(COLOR_6, Color.parseColor("#b3b3b3"));
        addColor(COLOR_7, Color.parseColor("#ffffff"));
        addColor(COLOR_8, Color.parseColor("#ff0ea8"));

        // The first hex pair is alpha: 0x50 is 80 of 255, about 31 percent, and 0x70 is 112, about
        // 44 percent.
        addColor(COLOR_TOUCH_FEEDBACK_FOR_WHITE, Color.parseColor("#50666666"));
        addColor(COLOR_TOUCH_FEEDBACK, Color.parseColor("#70ffffff"));

        addP(ICON_WEATHER_RIGHT_BOTTOM, new PointF(90f, 175f));
        // The overlays darken progressively: alpha 0x70 (about 44 percent), 0x90 (about 56
        // percent), 0xD9 (about 85 percent), and 0x80 for ambient (about 50 percent).
        addColor(COLOR_BG_LIGHT_OVERLAY, Color.parseColor("#70000000"));
        addColor(COLOR_BG_DARK_OVERLAY, Color.parseColor("#90000000"));
        addColor(COLOR_BG_APP_OVERLAY, Color.parseColor("#D9000000"));
        addColor(COLOR_AMBIENT, Color.parseColor("#80000000"));
        addColor(COLOR_AMBIENT_RADIAL, Color.parseColor("#999999"));
        addColor(PLACEHOLDER_ICON_COLOR, Color.WHITE);
        addColor(PLACEHOLDER_ICON_COLOR_AMBIENT, Color.parseColor("#f9f9f9"));
        addColor(PLACEHOLDER_ICON_COLOR_OUTLINE, Color.parseColor("#d7d7d7"));
        // The same hex literal as HAND_COLOR_DKGRAY, but parsed independently.
        addColor(FONT_COLOR_INDICATORS, Color.parseColor("#363d3e"));
        addF(ICON_HOME_RADIUS, 23f);
        addF(ICON_HOME_OUTLINE_STROKE, 2f);
        addF(ERROR_TEXT_Y, 100f);
        addF(ERROR_PREMIUM_TEXT_Y, 140f);
        // SEC_MINUTE_HOUR_DIAL is 303, a little below SEC_INDICATOR's 308.
        addF(SEC_MINUTE_HOUR_DIAL, 303f);

        addColor(HAND_COLOR_DKGRAY, Color.parseColor("#363d3e"));
        addColor(HAND_COLOR_LTGRAY, Color.parseColor("#999999"));
        addColor(HAND_COLOR_WHITE, Color.WHITE);

        // The hand lengths run second 170, minute 130, hour 97. The inner sizes are shorter still
        // (120 and 32) and narrower (4 against 10).
        addF(HAND_OFFSET_Y_TOP, 2f);
        addP(ICON_MINUTE_HAND_SIZE, new PointF(10f, 130f));
        addF(HAND_MINUTE_STROKE_SIZE, 6f);
        addP(HAND_MINUTE_INNER_SIZE, new PointF(4f, 120f));
        addP(ICON_HOUR_HAND_SIZE, new PointF(10f, 97f));
        addF(HAND_HOUR_STROKE_SIZE, 6f);
        addP(HAND_HOUR_INNER_SIZE, new PointF(4f, 32f));
        addP(ICON_SECOND_HAND_SIZE, new PointF(2f, 170f));
        addF(ICON_SECOND_HAND_OFFSET, 15f);

        // The left edge is written as 320 minus 60, giving 260, so the next rectangle spans
        // 260..320 and mirrors the previous rectangle's 0..60. Both cover y 130..190, centered on
        // 160.
        addRect(AREA_NEXT_ITEM_TAP_COO, new Rect(320 - 60, 130, 320, 190));
        addRect(AREA_PREV_ITEM_TAP_COO, new Rect(0, 130, 60, 190));

        // FONT_NORMAL_OFFSET (2) and AMBIENT_TIME_OFFSET (12) are plain floats, separate from the
        // PointF offsets that follow.
        addF(FONT_NORMAL_OFFSET, 2f);
        addF(AMBIENT_TIME_OFFSET, 12f);

        // FONT_BIGGER pairs 5 with an 8-by-8 offset, and FONT_BIGGEST pairs 10 with 15 by 15.
        addF(FONT_BIGGER, 5f);
        addP(FONT_BIGGER_OFFSET, new PointF(8f, 8f));
        addF(FONT_BIGGEST, 10f);
        addP(FONT_BIGGEST_OFFSET, new PointF(15f, 15f));

        // The center rectangle spans 130..190 in both directions, centered at (160, 160). The left
        // and right rectangles are centered at (50, 125) and (270, 125), exactly the registered
        // icon points.
        addRect(AREA_QA_TAP_COO, new Rect(130, 130, 190, 190));
        addRect(AREA_QA_LEFT_TAP_COO, new Rect(20, 95, 80, 155));
        addRect(AREA_QA_RIGHT_TAP_COO, new Rect(240, 95, 300, 155));

        addP(QA_LEFT_ICON_COO, new PointF(50f, 125f));
        addP(QA_RIGHT_ICON_COO, new PointF(270f, 125f));
        // Each large activity icon is bigger in both coordinates; for example, steps grows from 14
        // by 23 to 18 by 30.
        addP(ICON_STEPS_LARGE_SIZE, new PointF(18f, 30f));
        addP(ICON_MAIN_DISTANCE_LARGE_SIZE, new PointF(23f, 31f));
        addP(ICON_MAIN_CALORIES_LARGE_SIZE, new PointF(24f, 31f));

        // Each large center moves 10 outward and 20 up from the plain center: icon 1 goes from
        // (89, 229) to (79, 209), and icon 3 from (231, 229) to (241, 209).
        addP(PLACEHOLDER_ICON1_LARGE_CENTER, new PointF(79f, 209f));
        addP(PLACEHOLDER_ICON2_LARGE_CENTER, new PointF(160f, 244f));
        addP(PLACEHOLDER_ICON3_LARGE_CENTER, new PointF(241f, 209f));
        // Square-layout large y stays 229 for the outer icons, while icon 2 moves from 264 up to
        // 254.
        addF(PLACEHOLDER_ICON_SQ_LARGE_Y, 229f);
        addF(PLACEHOLDER_ICON2_SQ_LARGE_Y, 254f);

        // The large 360 center moves 20 up from its plain counterpart (260 to 240), the same shift
        // as the large icon 2 center.
        addP(PLACEHOLDER_ICON2_360_LARGE_CENTER, new PointF(160f, 240f));
        // The large square x positions mirror around 160 at 86 units (74 and 246), 15 farther out
        // than the plain 89 and 231.
        addF(PLACEHOLDER_ICON_SQ_LARGE_X1, 74f);
        addF(PLACEHOLDER_ICON_SQ_LARGE_X2, 160f);
        addF(PLACEHOLDER_ICON_SQ_LARGE_X3, 246f);
    }

}
