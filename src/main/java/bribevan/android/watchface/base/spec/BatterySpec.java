/*
 * Registers the drawing values for a battery screen in BaseSpec's keyed stores: Paint objects for
 * text, lines and chart fills, a chart rectangle, row and column positions, icon sizes and font
 * sizes. Every coordinate falls within 0 to 320, the value handed to the BaseSpec constructor, and
 * each entry is added under a string key.
 */
package bribevan.android.watchface.base.spec;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import bribevan.android.watchface.base.model.BaseSpec;

public class BatterySpec extends BaseSpec {
    public static final String ICON_PHONE_BATTERY_SIZE = "ICON_PHONE_BATTERY_SIZE";
    public static final String ICON_WATCH_BATTERY_SIZE = "ICON_WATCH_BATTERY_SIZE";
    public static final String ICON_BATTERY_SIZE = "ICON_BATTERY_SIZE";


    /**
     * Each key string is spelled the same as its constant's name.
     */
    public static String PAINT_LINE = "PAINT_LINE";
    public static String PAINT_LINE_THIN = "PAINT_LINE_THIN";
    public static String PAINT_CHART_LINE = "PAINT_CHART_LINE";
    public static String PAINT_CHART_FILLED = "PAINT_CHART_FILLED";
    public static String PAINT_CHART_FILLED_PREDICT = "PAINT_CHART_FILLED_PREDICT";
    public static String PAINT_AXE_X = "PAINT_AXE_X";
    public static String PAINT_AXE_Y = "PAINT_AXE_Y";
    public static String PAINT_TITLE = "PAINT_TITLE";

    public static String FONT_H1 = "FONT_H1";
    public static String FONT_PERCENT = "FONT_PERCENT";
    public static String FONT_INFO = "FONT_INFO";

    public static String CHART_AREA = "CHART_AREA";
    public static String CHART_STS_Y1 = "CHART_STS_Y1";
    public static String CHART_STS_Y2 = "CHART_STS_Y2";
    public static String CHART_STS_Y3 = "CHART_STS_Y3";
    public static String CHART_STS_X = "CHART_STS_X";

    public static String ROW1_Y = "ROW1_Y";
    public static String ROW2_Y = "ROW2_Y";
    public static String ROW3_Y = "ROW3_Y";
    public static String ROW4_Y = "ROW4_Y";
    public static String ROW5_Y = "ROW5_Y";
    public static String ROW6_Y = "ROW6_Y";
    public static String ROW7_Y = "ROW7_Y";
    public static String ROW8_Y = "ROW8_Y";

    public static String COL1_X = "COL1_X";
    public static String COL2_X = "COL2_X";
    public static String COL3_X = "COL3_X";

    public static String INFO1_X = "INFO1_X";
    public static String INFO2_X = "INFO2_X";

    public BatterySpec() {
        super(320f);

        Paint paintAxeX = new Paint();
        paintAxeX.setColor(Color.WHITE);
        paintAxeX.setTextSize(10f);

        Paint paintAxeY = new Paint();
        paintAxeY.setColor(Color.WHITE);
        paintAxeY.setTextSize(12f);

        Paint paintTitle = new Paint();
        paintTitle.setColor(Color.WHITE);
        paintTitle.setTextSize(15f);

        // The double braces make an anonymous Paint subclass whose initializer block runs right
        // after the Paint constructor, so the instance is fully configured where it is declared.
        final Paint paintChartLine = new Paint() {
            {
                setStyle(Paint.Style.STROKE);
                setStrokeCap(Paint.Cap.SQUARE);
                setStrokeWidth(2f);
                setColor(Color.WHITE);
            }
        };

        final Paint paintChartFilled = new Paint() {
            {
                setStyle(Paint.Style.FILL);
                setColor(Color.WHITE);
                // setAlpha comes after setColor because setColor replaces all four channels, and
                // Color.WHITE would reset alpha to 255; 200 of 255 is about 78% opaque.
                setAlpha(200);
            }
        };

        final Paint paintChartFilledPredict = new Paint() {
            {
                setStyle(Paint.Style.FILL);
                setColor(Color.LTGRAY);
                // Alpha 80 of 255, about 31% opaque, keeps this light-gray fill fainter than
                // PAINT_CHART_FILLED at 200.
                setAlpha(80);
            }
        };

        final Paint paintLine = new Paint() {
            {
                setStyle(Paint.Style.STROKE);
                setStrokeCap(Paint.Cap.SQUARE);
                setStrokeWidth(2f);
                setColor(Color.WHITE);
                setAlpha(100);
            }
        };

        final Paint paintLineThin = new Paint() {
            {
                setStyle(Paint.Style.STROKE);
                setStrokeCap(Paint.Cap.SQUARE);
                // A quarter of PAINT_LINE's 2f width, with the same white at alpha 100.
                setStrokeWidth(.5f);
                setColor(Color.WHITE);
                setAlpha(100);
            }
        };

        addPaint(PAINT_TITLE, paintTitle);
        addPaint(PAINT_LINE, paintLine);
        addPaint(PAINT_LINE_THIN, paintLineThin);
        addPaint(PAINT_CHART_LINE, paintChartLine);
        addPaint(PAINT_CHART_FILLED, paintChartFilled);
        addPaint(PAINT_CHART_FILLED_PREDICT, paintChartFilledPredict);
        addPaint(PAINT_AXE_X, paintAxeX);
        addPaint(PAINT_AXE_Y, paintAxeY);

        // The values are left, top, right and bottom, so the chart spans 210 wide (65 to 275) and
        // 95 high (88 to 183).
        addRectF(CHART_AREA, new RectF(65f, 88f, 275f, 183f));
        // The three CHART_STS_Y values sit below the chart's bottom edge at 183, spaced 18 and
        // then 17 apart.
        addF(CHART_STS_Y1, 227f);
        addF(CHART_STS_Y2, 245f);
        addF(CHART_STS_Y3, 262f);
        addF(CHART_STS_X, 170f);

        // x and y hold 20 by 31 for the watch icon and 19 by 31 for the phone icon.
        addP(BatterySpec.ICON_WATCH_BATTERY_SIZE, new PointF(20f,31f));
        addP(BatterySpec.ICON_PHONE_BATTERY_SIZE, new PointF(19f,31f));
        addF(BatterySpec.ICON_BATTERY_SIZE, 30f);

        addF(ROW1_Y, 75);
        addF(ROW2_Y, 100);

        // Rows 3 to 6 step evenly by 20, from 135 to 195.
        addF(ROW3_Y, 135);
        addF(ROW4_Y, 155);
        addF(ROW5_Y, 175);
        addF(ROW6_Y, 195);

        addF(ROW7_Y, 225);
        addF(ROW8_Y, 250);

        // Columns are 70 apart, and COL2_X at 160 is the midpoint of the 320 range.
        addF(COL1_X, 90);
        addF(COL2_X, 160);
        addF(COL3_X, 230);

        addF(FONT_H1, 22);
        addF(FONT_PERCENT, 30);
        addF(FONT_INFO, 15);

        addF(INFO1_X, 185);
        addF(INFO2_X, 190);
    }
}
