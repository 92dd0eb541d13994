package bribevan.android.watchface.base;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import bribevan.android.watchface.base.spec.FitDetail3Spec;
import bribevan.android.watchface.base.spec.FitDetail4Spec;
import bribevan.android.watchface.base.util.FitManager;
import bribevan.android.watchface.shared.model.fit.FitItem;
import java.util.Locale;

/**
 * Watch face that adds two weekly fit pages, calories and distance. Each page is a seven-column
 * bar graph with a title, an icon, a total and an average.
 */
public class RealWeatherRebornWatchFace extends BaseFeaturesWatchFace {

    private FitDetail3Spec mFitDetail3Spec;
    private FitDetail4Spec mFitDetail4Spec;
    private Bitmap mFitCaloriesBitmap;
    private Bitmap mFitDistanceBitmap;
    private Paint mLinePaint;
    private Paint mF1H3Paint;
    private Rect mF21Bounds;
    private Rect mF22Bounds;
    private Rect mFLabelBounds;
    private Rect mFDataBounds;
    private Paint mFLabelPaint;
    private Paint mFValuePaint;
    private TextPaint mH2TextPaint;
    private Rect mTitleTextBounds;

	/**
	 * Draws the weekly distance page. If the fit data has no error and fine location is granted,
	 * the graph is drawn. Otherwise a missing permission wins: the permission dialog is shown even
	 * when an error is also set, and the error view appears only when permission is granted.
	 */
	private void onDrawFitDetail4(final Canvas canvas) {
        FitItem fitItem = FitManager.getInstance().getLastData();

        final String title = getLocalizedString(R.string.fit4_title);
        final boolean isSpeedUnitInMetric = ConfigManager.getInstance().isSpeedUnitInMetric();
        // The unit uses the same metric flag as the distance values, so each label matches the
        // numbers it sits beside.
        final String unit = getLocalizedString(ConfigManager.getInstance().isSpeedUnitInMetric() ? R.string.unit_km : R.string.unit_mile);
        final String f2Average = String.format(getLocalizedString(R.string.fit4_average),
                FitManager.getInstance().getLastData().getDistanceAverage(isSpeedUnitInMetric),
                unit);

        // Both conditions must hold for the graph. Changing the order of the else branches below
        // would change which screen shows when both the error and the missing permission apply.
        if (!FitManager.getInstance().hasError() && FitManager.getInstance().isIsFineLocationGranted()) {
            // Without a distance item, the no-content message is drawn instead of the page.
            if (fitItem.distanceItem != null) {
                final String f2SumDistFormatted = String.valueOf(FitManager.getInstance().getLastData().distanceItem
                        .getSumDistanceFormatted(isSpeedUnitInMetric));
                final String f2Total = String.format(getLocalizedString(R.string.fit4_total), f2SumDistFormatted, unit);

                final float axisXOffset = mFitDetail4Spec.getF(FitDetail4Spec.AXIS_X_OFFSET);
                final float axis0Y = mFitDetail4Spec.getF(FitDetail4Spec.AXIS_0_Y);
                final float axis50Y = mFitDetail4Spec.getF(FitDetail4Spec.AXIS_50_Y);
                final float axis100Y = mFitDetail4Spec.getF(FitDetail4Spec.AXIS_100_Y);
                final float axisDaysY = mFitDetail4Spec.getF(FitDetail4Spec.AXIS_DAYS_Y);
                final float axisValuesY = mFitDetail4Spec.getF(FitDetail4Spec.AXIS_VALUES_Y);
                final float axisAverageY = mFitDetail4Spec.getF(FitDetail4Spec.AXIS_AVERAGE_Y);
                final float axisTotalY = mFitDetail4Spec.getF(FitDetail4Spec.AXIS_TOTAL_Y);
                final float iconY = mFitDetail4Spec.getF(FitDetail4Spec.ICON_Y);
                final float axis1X = mFitDetail4Spec.getF(FitDetail4Spec.AXIS_1X);
                final float axis2X = mFitDetail4Spec.getF(FitDetail4Spec.AXIS_2X);
                final float axis3X = mFitDetail4Spec.getF(FitDetail4Spec.AXIS_3X);
                final float axis4X = mFitDetail4Spec.getF(FitDetail4Spec.AXIS_4X);
                final float axis5X = mFitDetail4Spec.getF(FitDetail4Spec.AXIS_5X);
                final float axis6X = mFitDetail4Spec.getF(FitDetail4Spec.AXIS_6X);
                final float axis7X = mFitDetail4Spec.getF(FitDetail4Spec.AXIS_7X);
                final float barWidth = mFitDetail4Spec.getF(FitDetail4Spec.BAR_WIDTH);

                // All text is measured before anything is drawn, because the horizontal centring
                // below needs each width. mF21Bounds holds the average and mF22Bounds the total.
                // Both rects are shared by the two pages, so they are valid only for the frame
                // that just measured them.
                mH2TextPaint.getTextBounds(title.toString(), 0, title.toString().length(), mTitleTextBounds);
                mF1H3Paint.getTextBounds(f2Average, 0, f2Average.length(), mF21Bounds);
                mF1H3Paint.getTextBounds(f2Total, 0, f2Total.length(), mF22Bounds);

                canvas.save();

                // Centred with int arithmetic: a 400 px face and a 121 px title give (400 - 121) /
                // 2 = 139, dropping the half pixel.
                canvas.drawText(title, (getWidth() - mTitleTextBounds.width()) / 2, mFitDetail4Spec.getF(FitDetail4Spec.TITLE_Y), mH2TextPaint);

                // icon
                if (mFitDistanceBitmap != null) {
                    // The icon is centred vertically on iconY. The bitmap height is halved in int,
                    // so a 33 px icon sits 16 px above iconY.
                    canvas.drawBitmap(mFitDistanceBitmap,
                            (getWidth() - mFitDistanceBitmap.getWidth()) / 2,
                            iconY - mFitDistanceBitmap.getHeight() / 2,
                            mBitmapTintedPaint);
                }

                // The graph, the total and the average are drawn only with premium unlocked.
                // Otherwise the title and icon stay and a lock message is drawn over them.
                if (ConfigManager.getInstance().isPremiumUnlocked()) {
                    // LINES
                    for (float y : new float[]{axis0Y, axis50Y, axis100Y}) {
                        // Three guide lines at the 0, 50 and 100 levels, inset by axisXOffset on
                        // both sides. For example, width 400 with offset 40 spans x from 40 to
                        // 360.
                        canvas.drawLine(axisXOffset, y, getWidth() - axisXOffset, y, mLinePaint);
                    }

                    // 1
                    final Locale selectedLocale = ConfigManager.getInstance().getSelectedLocale();
                    // Slots f1 to f7 map in fixed order to axis1X to axis7X and to percent indexes
                    // 0 to 6. A null slot leaves its column empty while the others keep their
                    // positions, so keep these three in step when editing a column.
                    if (fitItem.distanceItem.f1 != null) {
                        String hDay = fitItem.distanceItem.f1.getNameOfDay(selectedLocale);
                        String hValue = fitItem.distanceItem.f1.getDistanceVal(isSpeedUnitInMetric);
                        // Day label and value are each centred on the column x. Their bounds are
                        // measured into the shared rects just before use, so each column must
                        // measure before it draws.
                        mFLabelPaint.getTextBounds(hDay, 0, hDay.length(), mFLabelBounds);
                        mFValuePaint.getTextBounds(hValue, 0, hValue.length(), mFDataBounds);
                        canvas.drawText(hDay, axis1X - (mFLabelBounds.width() / 2), axisDaysY, mFLabelPaint);  // "Sat"
                        // The bar spans from axis0Y toward axis100Y, scaled by this day's percent.
                        // The bar, label and value all share axis1X as their centre.
                        addBarToGraph(axis1X, getDistancePercentValue(0), canvas, axis0Y, axis100Y, barWidth);
                        canvas.drawText(hValue, axis1X - (mFDataBounds.width() / 2), axisValuesY, mFValuePaint);
                    }

                    // 2
                    if (fitItem.distanceItem.f2 != null) {
                        String hDay = fitItem.distanceItem.f2.getNameOfDay(selectedLocale);
                        String hValue = fitItem.distanceItem.f2.getDistanceVal(isSpeedUnitInMetric);
                        mFLabelPaint.getTextBounds(hDay, 0, hDay.length(), mFLabelBounds);
                        mFValuePaint.getTextBounds(hValue, 0, hValue.length(), mFDataBounds);
                        canvas.drawText(hDay, axis2X - (mFLabelBounds.width() / 2), axisDaysY, mFLabelPaint);  // "Sat"
                        addBarToGraph(axis2X, getDistancePercentValue(1), canvas, axis0Y, axis100Y, barWidth);
                        canvas.drawText(hValue, axis2X - (mFDataBounds.width() / 2), axisValuesY, mFValuePaint);
                    }

                    // 3
                    if (fitItem.distanceItem.f3 != null) {
                        String hDay = fitItem.distanceItem.f3.getNameOfDay(selectedLocale);
                        String hValue = fitItem.distanceItem.f3.getDistanceVal(isSpeedUnitInMetric);
                        mFLabelPaint.getTextBounds(hDay, 0, hDay.length(), mFLabelBounds);
                        mFValuePaint.getTextBounds(hValue, 0, hValue.length(), mFDataBounds);
                        canvas.drawText(hDay, axis3X - (mFLabelBounds.width() / 2), axisDaysY, mFLabelPaint);  // "Sat"
                        addBarToGraph(axis3X, getDistancePercentValue(2), canvas, axis0Y, axis100Y, barWidth);
                        canvas.drawText(hValue, axis3X - (mFDataBounds.width() / 2), axisValuesY, mFValuePaint);
                    }

                    // 4
                    if (fitItem.distanceItem.f4 != null) {
                        String hDay = fitItem.distanceItem.f4.getNameOfDay(selectedLocale);
                        String hValue = fitItem.distanceItem.f4.getDistanceVal(isSpeedUnitInMetric);
                        mFLabelPaint.getTextBounds(hDay, 0, hDay.length(), mFLabelBounds);
                        mFValuePaint.getTextBounds(hValue, 0, hValue.length(), mFDataBounds);
                        canvas.drawText(hDay, axis4X - (mFLabelBounds.width() / 2), axisDaysY, mFLabelPaint);  // "Sat"
                        addBarToGraph(axis4X, getDistancePercentValue(3), canvas, axis0Y, axis100Y, barWidth);
                        canvas.drawText(hValue, axis4X - (mFDataBounds.width() / 2), axisValuesY, mFValuePaint);
                    }

                    // 5
                    if (fitItem.distanceItem.f5 != null) {
                        String hDay = fitItem.distanceItem.f5.getNameOfDay(selectedLocale);
                        String hValue = fitItem.distanceItem.f5.getDistanceVal(isSpeedUnitInMetric);
                        mFLabelPaint.getTextBounds(hDay, 0, hDay.length(), mFLabelBounds);
                        mFValuePaint.getTextBounds(hValue, 0, hValue.length(), mFDataBounds);
                        canvas.drawText(hDay, axis5X - (mFLabelBounds.width() / 2), axisDaysY, mFLabelPaint);  // "Sat"
                        addBarToGraph(axis5X, getDistancePercentValue(4), canvas, axis0Y, axis100Y, barWidth);
                        canvas.drawText(hValue, axis5X - (mFDataBounds.width() / 2), axisValuesY, mFValuePaint);
                    }

                    // 6
                    if (fitItem.distanceItem.f6 != null) {
                        String hDay = fitItem.distanceItem.f6.getNameOfDay(selectedLocale);
                        String hValue = fitItem.distanceItem.f6.getDistanceVal(isSpeedUnitInMetric);
                        mFLabelPaint.getTextBounds(hDay, 0, hDay.length(), mFLabelBounds);
                        mFValuePaint.getTextBounds(hValue, 0, hValue.length(), mFDataBounds);
                        canvas.drawText(hDay, axis6X - (mFLabelBounds.width() / 2), axisDaysY, mFLabelPaint);  // "Sat"
                        addBarToGraph(axis6X, getDistancePercentValue(5), canvas, axis0Y, axis100Y, barWidth);
                        canvas.drawText(hValue, axis6X - (mFDataBounds.width() / 2), axisValuesY, mFValuePaint);
                    }

                    // 7, today
                    if (fitItem.distanceItem.f7 != null) {
                        String hDay = fitItem.distanceItem.f7.getNameOfDay(selectedLocale);
                        // Today's column takes its day label from f7, but its value comes from
                        // getDistanceTotal rather than from f7 as the other six days do. That
                        // makes the number under today's bar follow a different source from the
                        // bar's slot.
                        String hValue = getDistanceTotal(isSpeedUnitInMetric);
                        mFLabelPaint.getTextBounds(hDay, 0, hDay.length(), mFLabelBounds);
                        mFValuePaint.getTextBounds(hValue, 0, hValue.length(), mFDataBounds);
                        canvas.drawText(hDay, axis7X - (mFLabelBounds.width() / 2), axisDaysY, mFLabelPaint);  // "Sat"
                        addBarToGraph(axis7X, getDistancePercentValue(6), canvas, axis0Y, axis100Y, barWidth);
                        canvas.drawText(hValue, axis7X - (mFDataBounds.width() / 2), axisValuesY, mFValuePaint);
                    }

                    // Total and average are centred from bounds measured before drawing began.
                    // Both use mF1H3Paint, so a size change there moves both lines.
                    canvas.drawText(f2Total, (getWidth() - mF22Bounds.width()) / 2, axisTotalY, mF1H3Paint);
                    canvas.drawText(f2Average, (getWidth() - mF21Bounds.width()) / 2, axisAverageY, mF1H3Paint);
                    // Closes the save taken before the title was drawn.
                    canvas.restore();
                } else {
                    drawNeedToUnlockPremium(canvas);
                }
            } else {
                drawNoFitContentPremium(canvas);
            }
        } else if (!FitManager.getInstance().isIsFineLocationGranted()) {
            final int code = 203;
            onDrawPermissionDialog(canvas, true, code);
        } else {
            drawFitError(canvas);
        }
    }

    /**
     * Draws the weekly calorie page. Only the fit error is checked here, so no location permission
     * is required. An error shows the error view, and a missing caloric item shows the no-content
     * message.
     */
    private void onDrawFitDetail3(final Canvas canvas) {
        FitItem fitItem = FitManager.getInstance().getLastData();
        final String title = getLocalizedString(R.string.fit3_title);
        // The average is formatted from the last data before the error check, on every call to
        // this page.
        final String f1Average = String.format(getLocalizedString(R.string.fit3_average), FitManager.getInstance().getLastData().getCaloriesAverage());

        if (FitManager.getInstance().hasError()) {
            drawFitError(canvas);
        } else {
            if (fitItem.caloricItem != null) {
                // The sum is formatted with false, the same argument the per-day values receive.
                final String caloricItemFormattedSum = String.valueOf(FitManager.getInstance().getLastData().caloricItem.getSumFormatted(false));
                final String f1Total = String.format(getLocalizedString(R.string.fit3_total), caloricItemFormattedSum);

                final float axisXOffset = mFitDetail3Spec.getF(FitDetail3Spec.AXIS_X_OFFSET);
                final float axis0Y = mFitDetail3Spec.getF(FitDetail3Spec.AXIS_0_Y);
                final float axis50Y = mFitDetail3Spec.getF(FitDetail3Spec.AXIS_50_Y);
                final float axis100Y = mFitDetail3Spec.getF(FitDetail3Spec.AXIS_100_Y);
                final float axisDaysY = mFitDetail3Spec.getF(FitDetail3Spec.AXIS_DAYS_Y);
                final float axisValuesY = mFitDetail3Spec.getF(FitDetail3Spec.AXIS_VALUES_Y);
                final float axisAverageY = mFitDetail3Spec.getF(FitDetail3Spec.AXIS_AVERAGE_Y);
                final float axisTotalY = mFitDetail3Spec.getF(FitDetail3Spec.AXIS_TOTAL_Y);
                final float iconY = mFitDetail3Spec.getF(FitDetail3Spec.ICON_Y);
                final float axis1X = mFitDetail3Spec.getF(FitDetail3Spec.AXIS_1X);
                final float axis2X = mFitDetail3Spec.getF(FitDetail3Spec.AXIS_2X);
                final float axis3X = mFitDetail3Spec.getF(FitDetail3Spec.AXIS_3X);
                final float axis4X = mFitDetail3Spec.getF(FitDetail3Spec.AXIS_4X);
                final float axis5X = mFitDetail3Spec.getF(FitDetail3Spec.AXIS_5X);
                final float axis6X = mFitDetail3Spec.getF(FitDetail3Spec.AXIS_6X);
                final float axis7X = mFitDetail3Spec.getF(FitDetail3Spec.AXIS_7X);
                final float barWidth = mFitDetail3Spec.getF(FitDetail3Spec.BAR_WIDTH);

                // The same measure-then-draw order as the distance page. mF21Bounds is the average
                // and mF22Bounds is the total.
                mH2TextPaint.getTextBounds(title.toString(), 0, title.toString().length(), mTitleTextBounds);
                mF1H3Paint.getTextBounds(f1Average, 0, f1Average.length(), mF21Bounds);
                mF1H3Paint.getTextBounds(f1Total, 0, f1Total.length(), mF22Bounds);

                canvas.save();

                canvas.drawText(title, (getWidth() - mTitleTextBounds.width()) / 2, mFitDetail3Spec.getF(FitDetail3Spec.TITLE_Y), mH2TextPaint);

                // icon
                if (mFitCaloriesBitmap != null) {
                    canvas.drawBitmap(mFitCaloriesBitmap,
                            (getWidth() - mFitCaloriesBitmap.getWidth()) / 2,
                            iconY - mFitCaloriesBitmap.getHeight() / 2,
                            mBitmapTintedPaint);
                }

                if (ConfigManager.getInstance().isPremiumUnlocked()) {
                    // The rounding flag is read once per frame, so all seven columns use the same
                    // number format.
                    final boolean isFitRoundingEnabled = ConfigManager.getInstance().isFitRoundingEnabled();

                    // LINES
                    for (float y : new float[]{axis0Y, axis50Y, axis100Y}) {
                        canvas.drawLine(axisXOffset, y, getWidth() - axisXOffset, y, mLinePaint);
                    }

                    // 1
                    final Locale selectedLocale = ConfigManager.getInstance().getSelectedLocale();
                    // Same column layout as the distance page: slot fN, axis NX and percent index
                    // N-1 must stay matched.
                    if (fitItem.caloricItem.f1 != null) {
                        String hDay = fitItem.caloricItem.f1.getNameOfDay(selectedLocale);
                        // With rounding on, the value comes from getValToThousand. Otherwise the
                        // full value from getVal is used. The width measured next follows
                        // whichever string is chosen.
                        final String caloriesVal = isFitRoundingEnabled ? fitItem.caloricItem.f1.getValToThousand(false) : fitItem.caloricItem.f1.getVal(false);
                        mFLabelPaint.getTextBounds(hDay, 0, hDay.length(), mFLabelBounds);
                        mFValuePaint.getTextBounds(caloriesVal, 0, caloriesVal.length(), mFDataBounds);
                        canvas.drawText(hDay, axis1X - (mFLabelBounds.width() / 2), axisDaysY, mFLabelPaint);  // "Sat"
                        addBarToGraph(axis1X, getCaloriesPercentValue(0), canvas, axis0Y, axis100Y, barWidth);
                        canvas.drawText(caloriesVal, axis1X - (mFDataBounds.width() / 2), axisValuesY, mFValuePaint);
                    }

                    // 2
                    if (fitItem.caloricItem.f2 != null) {
                        String hDay = fitItem.caloricItem.f2.getNameOfDay(selectedLocale);
                        final String caloriesVal = isFitRoundingEnabled ? fitItem.caloricItem.f2.getValToThousand(false) : fitItem.caloricItem.f2.getVal(false);
                        mFLabelPaint.getTextBounds(hDay, 0, hDay.length(), mFLabelBounds);
                        mFValuePaint.getTextBounds(caloriesVal, 0, caloriesVal.length(), mFDataBounds);
                        canvas.drawText(hDay, axis2X - (mFLabelBounds.width() / 2), axisDaysY, mFLabelPaint);  // "Sat"
                        addBarToGraph(axis2X, getCaloriesPercentValue(1), canvas, axis0Y, axis100Y, barWidth);
                        canvas.drawText(caloriesVal, axis2X - (mFDataBounds.width() / 2), axisValuesY, mFValuePaint);
                    }

                    // 3
                    if (fitItem.caloricItem.f3 != null) {
                        String hDay = fitItem.caloricItem.f3.getNameOfDay(selectedLocale);
                        final String caloriesVal = isFitRoundingEnabled ? fitItem.caloricItem.f3.getValToThousand(false) : fitItem.caloricItem.f3.getVal(false);
                        mFLabelPaint.getTextBounds(hDay, 0, hDay.length(), mFLabelBounds);
                        mFValuePaint.getTextBounds(caloriesVal, 0, caloriesVal.length(), mFDataBounds);
                        canvas.drawText(hDay, axis3X - (mFLabelBounds.width() / 2), axisDaysY, mFLabelPaint);  // "Sat"
                        addBarToGraph(axis3X, getCaloriesPercentValue(2), canvas, axis0Y, axis100Y, barWidth);
                        canvas.drawText(caloriesVal, axis3X - (mFDataBounds.width() / 2), axisValuesY, mFValuePaint);
                    }

                    // 4
                    if (fitItem.caloricItem.f4 != null) {
                        String hDay = fitItem.caloricItem.f4.getNameOfDay(selectedLocale);
                        final String caloriesVal = isFitRoundingEnabled ? fitItem.caloricItem.f4.getValToThousand(false) : fitItem.caloricItem.f4.getVal(false);
                        mFLabelPaint.getTextBounds(hDay, 0, hDay.length(), mFLabelBounds);
                        mFValuePaint.getTextBounds(caloriesVal, 0, caloriesVal.length(), mFDataBounds);
                        canvas.drawText(hDay, axis4X - (mFLabelBounds.width() / 2), axisDaysY, mFLabelPaint);  // "Sat"
                        addBarToGraph(axis4X, getCaloriesPercentValue(3), canvas, axis0Y, axis100Y, barWidth);
                        canvas.drawText(caloriesVal, axis4X - (mFDataBounds.width() / 2), axisValuesY, mFValuePaint);
                    }

                    // 5
                    if (fitItem.caloricItem.f5 != null) {
                        String hDay = fitItem.caloricItem.f5.getNameOfDay(selectedLocale);
                        final String caloriesVal = isFitRoundingEnabled ? fitItem.caloricItem.f5.getValToThousand(false) : fitItem.caloricItem.f5.getVal(false);
                        mFLabelPaint.getTextBounds(hDay, 0, hDay.length(), mFLabelBounds);
                        mFValuePaint.getTextBounds(caloriesVal, 0, caloriesVal.length(), mFDataBounds);
                        canvas.drawText(hDay, axis5X - (mFLabelBounds.width() / 2), axisDaysY, mFLabelPaint);  // "Sat"
                        addBarToGraph(axis5X, getCaloriesPercentValue(4), canvas, axis0Y, axis100Y, barWidth);
                        canvas.drawText(caloriesVal, axis5X - (mFDataBounds.width() / 2), axisValuesY, mFValuePaint);
                    }

                    // 6
                    if (fitItem.caloricItem.f6 != null) {
                        String hDay = fitItem.caloricItem.f6.getNameOfDay(selectedLocale);
                        final String caloriesVal = isFitRoundingEnabled ? fitItem.caloricItem.f6.getValToThousand(false) : fitItem.caloricItem.f6.getVal(false);
                        mFLabelPaint.getTextBounds(hDay, 0, hDay.length(), mFLabelBounds);
                        mFValuePaint.getTextBounds(caloriesVal, 0, caloriesVal.length(), mFDataBounds);
                        canvas.drawText(hDay, axis6X - (mFLabelBounds.width() / 2), axisDaysY, mFLabelPaint);  // "Sat"
                        addBarToGraph(axis6X, getCaloriesPercentValue(5), canvas, axis0Y, axis100Y, barWidth);
                        canvas.drawText(caloriesVal, axis6X - (mFDataBounds.width() / 2), axisValuesY, mFValuePaint);
                    }

                    // 7 today
                    if (fitItem.caloricItem.f7 != null) {
                        String hDay = fitItem.caloricItem.f7.getNameOfDay(selectedLocale);
                        // As with distance, today's number comes from the calorie count getters,
                        // not from f7. It still honours the same rounding flag as the other
                        // columns.
                        final String caloriesVal = isFitRoundingEnabled ? getCaloriesCountToThousand() : getCaloriesCount();
                        mFLabelPaint.getTextBounds(hDay, 0, hDay.length(), mFLabelBounds);
                        mFValuePaint.getTextBounds(caloriesVal, 0, caloriesVal.length(), mFDataBounds);
                        canvas.drawText(hDay, axis7X - (mFLabelBounds.width() / 2), axisDaysY, mFLabelPaint);  // "Sat"
                        addBarToGraph(axis7X, getCaloriesPercentValue(6), canvas, axis0Y, axis100Y, barWidth);
                        canvas.drawText(caloriesVal, axis7X - (mFDataBounds.width() / 2), axisValuesY, mFValuePaint);
                    }

                    // Total above average is set by the spec positions, not by the order of these
                    // calls.
                    canvas.drawText(f1Total, (getWidth() - mF22Bounds.width()) / 2, axisTotalY, mF1H3Paint);
                    canvas.drawText(f1Average, (getWidth() - mF21Bounds.width()) / 2, axisAverageY, mF1H3Paint);
                    canvas.restore();
                } else {
                    drawNeedToUnlockPremium(canvas);
                }
            } else {
                drawNoFitContentPremium(canvas);
            }
        }
    }

}
