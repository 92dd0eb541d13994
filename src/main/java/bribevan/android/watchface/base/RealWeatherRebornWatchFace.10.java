package bribevan.android.watchface.base;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import bribevan.android.watchface.base.model.PageItem;
import bribevan.android.watchface.base.spec.FitDetail1Spec;
import bribevan.android.watchface.base.spec.FitDetail2Spec;
import bribevan.android.watchface.base.spec.LaunchSpec;
import bribevan.android.watchface.base.util.AnimationManager;
import bribevan.android.watchface.base.util.FitManager;
import bribevan.android.watchface.base.util.ItemAnimator;
import bribevan.android.watchface.base.util.Util;
import bribevan.android.watchface.shared.model.fit.FitItem;
import java.util.Locale;

public class RealWeatherRebornWatchFace extends BaseFeaturesWatchFace {
    // @formatter:off
    public PageItem mWeatherPageItem = new PageItem(201, 204); // first and last weather page
    public PageItem mBatteryPageItem = new PageItem(101, 102); // first and last battery page

    //************************************************************************//
    //                                Paints                                  //
    //************************************************************************//
    private Paint mLinePaint;
    private Paint mFLabelPaint;
    private TextPaint mH2TextPaint;
    private Paint mFValuePaint;
    private Paint mAnimationCirclePaint;
    private Paint mF1H1Paint;
    private Paint mF1H2Paint;
    private Paint mF1H3Paint;

    //************************************************************************//
    //                                Rectangles                              //
    //************************************************************************//
    private Rect mTitleTextBounds;

    /**
     * These are scratch bounds that both detail pages overwrite on every draw.
     */
    private Rect mFLabelBounds;
    private Rect mFDataBounds;

    /**
     * mF1xy bounds cover row x (1 calories, 2 steps, 3 distance) and line y (1 title, 2 total, 3
     * average). mF21 and mF22 hold the average and total texts of the step graph.
     */
    private Rect mF111Bounds;
    private Rect mF112Bounds;
    private Rect mF113Bounds;
    private Rect mF121Bounds;
    private Rect mF122Bounds;
    private Rect mF123Bounds;
    private Rect mF131Bounds;
    private Rect mF132Bounds;
    private Rect mF133Bounds;
    private Rect mF21Bounds;
    private Rect mF22Bounds;

    //************************************************************************//
    //                                Other                                   //
    //************************************************************************//
    private ItemAnimator     mColorAlfaValueAnimator;
    private LaunchSpec       mLaunchSpec;
    private Bitmap           mFitStepBitmap;
    private Bitmap           mFitCaloriesBitmap;
    private Bitmap           mFitDistanceBitmap;

    //************************************************************************//
    //                                Specs                                   //
    //************************************************************************//
    private FitDetail1Spec       mFitDetail1Spec;
    private FitDetail2Spec       mFitDetail2Spec;

    /**
     * Draw Fit detail2 - step counts by day
     */
    private void onDrawFitDetail2(Canvas canvas) {
        FitItem lastData = FitManager.getInstance().getLastData();

        final String title = getLocalizedString(R.string.fit2_title);
        String average = String.format(getLocalizedString(R.string.fit2_average), FitManager.getInstance().getLastData().getStepCountAverage());

        // The error check comes before the stepItem check. An error therefore shows the error view
        // even when step data is present.
        if (FitManager.getInstance().hasError()) {
            drawFitError(canvas);
            return;
        } else if (lastData.stepItem == null) {
            drawNoFitContentPremium(canvas);
            return;
        }

        // This is built only after the stepItem null check, because it dereferences stepItem.
        String total =  String.format(getLocalizedString(R.string.fit2_total), String.valueOf(FitManager.getInstance().getLastData().stepItem.getSumFormatted(false)));

        // vars and sizes
        float offset   = mFitDetail2Spec.getF(FitDetail2Spec.AXIS_X_OFFSET);
        float barYPos0 = mFitDetail2Spec.getF(FitDetail2Spec.AXIS_0_Y);
        float barYSep1 = mFitDetail2Spec.getF(FitDetail2Spec.AXIS_50_Y);
        float barYSep2 = mFitDetail2Spec.getF(FitDetail2Spec.AXIS_100_Y);

        float dayY = mFitDetail2Spec.getF(FitDetail2Spec.AXIS_DAYS_Y);
        float valY = mFitDetail2Spec.getF(FitDetail2Spec.AXIS_VALUES_Y);
        float averageY = mFitDetail2Spec.getF(FitDetail2Spec.AXIS_AVERAGE_Y);
        float totalY = mFitDetail2Spec.getF(FitDetail2Spec.AXIS_TOTAL_Y);

        float iconY = mFitDetail2Spec.getF(FitDetail2Spec.ICON_Y);

        float mon = mFitDetail2Spec.getF(FitDetail2Spec.AXIS_1X);
        float tue = mFitDetail2Spec.getF(FitDetail2Spec.AXIS_2X);
        float wed = mFitDetail2Spec.getF(FitDetail2Spec.AXIS_3X);
        float thu = mFitDetail2Spec.getF(FitDetail2Spec.AXIS_4X);
        float fri = mFitDetail2Spec.getF(FitDetail2Spec.AXIS_5X);
        float sat = mFitDetail2Spec.getF(FitDetail2Spec.AXIS_6X);
        float sun = mFitDetail2Spec.getF(FitDetail2Spec.AXIS_7X);

        float width = mFitDetail2Spec.getF(FitDetail2Spec.BAR_WIDTH);

        // bounds
        mH2TextPaint.getTextBounds(title.toString(), 0, title.toString().length(), mTitleTextBounds);
        // Both bottom texts are measured before the premium check, so they are measured even when
        // only the unlock prompt is shown.
        mF1H3Paint.getTextBounds(average, 0, average.length(), mF21Bounds);
        mF1H3Paint.getTextBounds(total, 0, total.length(), mF22Bounds);

        // start draw

        canvas.save();

        //****** Title
        canvas.drawText(title, (getWidth() - mTitleTextBounds.width()) / 2, mFitDetail2Spec.getF(FitDetail2Spec.TITLE_Y), mH2TextPaint);

        //****** Icon
        if (mFitStepBitmap != null) {
            // The icon is centred horizontally and around iconY vertically, using half its height.
            canvas.drawBitmap(mFitStepBitmap, (getWidth() - mFitStepBitmap.getWidth()) / 2, iconY - mFitStepBitmap.getHeight() / 2, mBitmapTintedPaint);
        }

        //****** Check premium
        if (ConfigManager.getInstance().isPremiumUnlocked()) {
            //****** Draw graph bars
            final boolean roundThousand = ConfigManager.getInstance().isFitRoundingEnabled();

            // The 0, 50 and 100 grid lines span the full width minus offset on each side.
            canvas.drawLine(offset, barYPos0, getWidth() - offset, barYPos0, mLinePaint);
            canvas.drawLine(offset, barYSep1, getWidth() - offset, barYSep1, mLinePaint);
            canvas.drawLine(offset, barYSep2, getWidth() - offset, barYSep2, mLinePaint);

            final Locale locale =  ConfigManager.getInstance().getSelectedLocale();
            // Each day column is drawn only when its slot is non-null. The other columns keep
            // their fixed x, so a missing day leaves a gap.
            if (lastData.stepItem.f1 != null) {
                final String weekDay = lastData.stepItem.f1.getNameOfDay(locale);
                final String val     = roundThousand ? lastData.stepItem.f1.getValToThousand(false) : lastData.stepItem.f1.getVal(false);

                // mFLabelBounds and mFDataBounds are shared by all seven columns. Each column
                // measures into them right before it draws, so they hold only the latest column.
                mFLabelPaint.getTextBounds(weekDay, 0,  weekDay.length(), mFLabelBounds);
                mFValuePaint.getTextBounds(val,     0,  val.length(),     mFDataBounds);

                // The label is centred on the column x by subtracting half its measured width.
                canvas.drawText(weekDay, mon - mFLabelBounds.width() / 2,  dayY, mFLabelPaint);

                // getStepsPercentValue takes indices 0 to 6, matching f1 to f7. The zero line and
                // the 100 line are passed as the bar's vertical range, so bars share the grid
                // drawn above.
                addBarToGraph(mon, getStepsPercentValue(0), canvas, barYPos0, barYSep2, width);

                canvas.drawText(val,     mon - mFDataBounds.width() / 2, valY, mFValuePaint);
            }

            if (lastData.stepItem.f2 != null) {
                final String weekDay = lastData.stepItem.f2.getNameOfDay(locale);
                final String val     = roundThousand ? lastData.stepItem.f2.getValToThousand(false) : lastData.stepItem.f2.getVal(false);

                mFLabelPaint.getTextBounds(weekDay, 0,  weekDay.length(), mFLabelBounds);
                mFValuePaint.getTextBounds(val,     0,  val.length(),     mFDataBounds);

                canvas.drawText(weekDay, tue - mFLabelBounds.width() / 2,  dayY, mFLabelPaint);

                addBarToGraph(tue, getStepsPercentValue(1), canvas, barYPos0, barYSep2, width);

                canvas.drawText(val,     tue - mFDataBounds.width() / 2, valY, mFValuePaint);
            }

            if (lastData.stepItem.f3 != null) {
                final String weekDay = lastData.stepItem.f3.getNameOfDay(locale);
                final String val     = roundThousand ? lastData.stepItem.f3.getValToThousand(false) : lastData.stepItem.f3.getVal(false);

                mFLabelPaint.getTextBounds(weekDay, 0,  weekDay.length(), mFLabelBounds);
                mFValuePaint.getTextBounds(val,     0,  val.length(),     mFDataBounds);

                canvas.drawText(weekDay, wed - mFLabelBounds.width() / 2,  dayY, mFLabelPaint);

                addBarToGraph(wed, getStepsPercentValue(2), canvas, barYPos0, barYSep2, width);

                canvas.drawText(val,     wed - mFDataBounds.width() / 2, valY, mFValuePaint);
            }

            if (lastData.stepItem.f4 != null) {
                final String weekDay = lastData.stepItem.f4.getNameOfDay(locale);
                final String val     = roundThousand ? lastData.stepItem.f4.getValToThousand(false) : lastData.stepItem.f4.getVal(false);

                mFLabelPaint.getTextBounds(weekDay, 0,  weekDay.length(), mFLabelBounds);
                mFValuePaint.getTextBounds(val,     0,  val.length(),     mFDataBounds);

                canvas.drawText(weekDay, thu - mFLabelBounds.width() / 2,  dayY, mFLabelPaint);
                addBarToGraph(thu, getStepsPercentValue(3), canvas, barYPos0, barYSep2, width);
                canvas.drawText(val,     thu - mFDataBounds.width() / 2, valY, mFValuePaint);
            }

            if (lastData.stepItem.f5 != null) {
                final String weekDay = lastData.stepItem.f5.getNameOfDay(locale);
                final String val     = roundThousand ? lastData.stepItem.f5.getValToThousand(false) : lastData.stepItem.f5.getVal(false);

                mFLabelPaint.getTextBounds(weekDay, 0,  weekDay.length(), mFLabelBounds);
                mFValuePaint.getTextBounds(val,     0,  val.length(),     mFDataBounds);

                canvas.drawText(weekDay, fri - mFLabelBounds.width() / 2,  dayY, mFLabelPaint);
                addBarToGraph(fri, getStepsPercentValue(4), canvas, barYPos0, barYSep2, width);
                canvas.drawText(val,     fri - mFDataBounds.width() / 2, valY, mFValuePaint);
            }

            if (lastData.stepItem.f6 != null) {
                final String weekDay = lastData.stepItem.f6.getNameOfDay(locale);
                final String val     = roundThousand ? lastData.stepItem.f6.getValToThousand(false) : lastData.stepItem.f6.getVal(false);

                mFLabelPaint.getTextBounds(weekDay, 0,  weekDay.length(), mFLabelBounds);
                mFValuePaint.getTextBounds(val,     0,  val.length(),     mFDataBounds);

                canvas.drawText(weekDay, sat - mFLabelBounds.width() / 2,  dayY, mFLabelPaint);
                addBarToGraph(sat, getStepsPercentValue(5), canvas, barYPos0, barYSep2, width);
                canvas.drawText(val,     sat - mFDataBounds.width() / 2, valY, mFValuePaint);
            }

            if (lastData.stepItem.f7 != null) {
                final String weekDay = lastData.stepItem.f7.getNameOfDay(locale);
                // The seventh column takes its value from getStepCount or getStepCountToThousand,
                // not from f7. Only its day name comes from f7.
                final String val     = roundThousand ? getStepCountToThousand() : getStepCount();

                mFLabelPaint.getTextBounds(weekDay, 0,  weekDay.length(), mFLabelBounds);
                mFValuePaint.getTextBounds(val,     0,  val.length(),     mFDataBounds);

                canvas.drawText(weekDay, sun - mFLabelBounds.width() / 2,  dayY, mFLabelPaint);
                addBarToGraph(sun, getStepsPercentValue(6), canvas, barYPos0, barYSep2, width);
                canvas.drawText(val,     sun - mFDataBounds.width() / 2, valY, mFValuePaint);
            }

            //****** Bottom info (Total, Average)
            canvas.drawText(total,   (getWidth() - mF22Bounds.width()) / 2, totalY, mF1H3Paint);
            canvas.drawText(average, (getWidth() - mF21Bounds.width()) / 2, averageY, mF1H3Paint);

            canvas.restore();
        } else {
            drawNeedToUnlockPremium(canvas);
        }
    }

    private void onDrawFitDetail1(Canvas canvas) {
        final String title           = getLocalizedString(R.string.fit1_title);
        final String caloriesTitle   = getLocalizedString(R.string.fit1_calories_burned);
        final String stepsTitle      = getLocalizedString(R.string.fit1_steps_total);
        // The unit label follows the same metric setting as the distance value and its average, so
        // all three agree.
        final String distanceTitle   = String.format(getLocalizedString(R.string.fit1_distance_overall), getLocalizedString(ConfigManager.getInstance().isSpeedUnitInMetric() ? R.string.unit_km : R.string.unit_mile));

        final String caloriesTotal = getCaloriesCount();
        final String distanceTotal = getDistanceTotal(ConfigManager.getInstance().isSpeedUnitInMetric());
        final String stepsTotal = getStepCount();

        String averageCalories = String.format(getLocalizedString(R.string.fit1_average), FitManager.getInstance().getLastData().getCaloriesAverage());
        final String averageDistance = String.format(getLocalizedString(R.string.fit1_average), FitManager.getInstance().getLastData().getDistanceAverage(ConfigManager.getInstance().isSpeedUnitInMetric()));
        final String averageSteps = String.format(getLocalizedString(R.string.fit1_average), FitManager.getInstance().getLastData().getStepCountAverage());

        // All texts are measured before the error check, so this work happens even when only the
        // error view is drawn.
        mH2TextPaint.getTextBounds(title.toString(),        0, title.toString().length(), mTitleTextBounds);
        mF1H2Paint.getTextBounds(caloriesTitle,   0, caloriesTitle.length(),  mF111Bounds);
        mF1H1Paint.getTextBounds(caloriesTotal,   0, caloriesTotal.length(),  mF112Bounds);
        mF1H3Paint.getTextBounds(averageCalories, 0, averageCalories.length(), mF113Bounds);
        mF1H2Paint.getTextBounds(stepsTitle,      0, stepsTitle.length(),     mF121Bounds);
        mF1H1Paint.getTextBounds(stepsTotal,   0, stepsTotal.length(),  mF122Bounds);
        mF1H3Paint.getTextBounds(averageSteps,    0, averageSteps.length(), mF123Bounds);
        mF1H2Paint.getTextBounds(distanceTitle,   0, distanceTitle.length(),  mF131Bounds);
        mF1H1Paint.getTextBounds(distanceTotal,   0, distanceTotal.length(),  mF132Bounds);
        mF1H3Paint.getTextBounds(averageDistance, 0, averageDistance.length(), mF133Bounds);

        // shift the icons left when an average text is wider than allowed
        float maxWidth = mFitDetail1Spec.getF(FitDetail1Spec.MAX_AVERAGE_W);
        float xOffset =  0f;
        if (mF113Bounds.width() > maxWidth ||
                mF123Bounds.width() > maxWidth ||
                mF133Bounds.width() > maxWidth) {
            xOffset = mOffsetSmall;
        }

        // Save and restore bracket both branches, so the canvas state is balanced whether or not
        // an error is shown.
        canvas.save();

        if (FitManager.getInstance().hasError()) {
            drawFitError(canvas);
        } else {
            // Title
            canvas.drawText(title, (getWidth() - mTitleTextBounds.width()) / 2, mFitDetail1Spec.getF(FitDetail1Spec.TITLE_Y), mH2TextPaint);

            // values are right-aligned to axis2X, icons start at axis1X
            float axis2X = mFitDetail1Spec.getF(FitDetail1Spec.AXIS_2X);
            float axis1X = mFitDetail1Spec.getF(FitDetail1Spec.AXIS_1X);

            // calories
            canvas.drawText(caloriesTitle, (getWidth() - mF111Bounds.width()) / 2, mFitDetail1Spec.getF(FitDetail1Spec.AXIS_1_1Y), mF1H2Paint);
            // Values end at axis2X. For example, with axis2X at 300 and text 80 wide, drawing
            // starts at 220.
            canvas.drawText(caloriesTotal, axis2X  - mF112Bounds.width(), mFitDetail1Spec.getF(FitDetail1Spec.AXIS_1_2Y), mF1H1Paint);
            canvas.drawText(averageCalories, axis2X  - mF113Bounds.width(), mFitDetail1Spec.getF(FitDetail1Spec.AXIS_1_3Y), mF1H3Paint);
            if (mFitCaloriesBitmap != null) {
                canvas.drawBitmap(mFitCaloriesBitmap, axis1X - xOffset, mFitDetail1Spec.getF(FitDetail1Spec.AXIS_1_ICON_Y) - mFitCaloriesBitmap.getHeight() / 2, mBitmapTintedPaint);
            }

            // steps
            canvas.drawText(stepsTitle, (getWidth() - mF121Bounds.width()) / 2, mFitDetail1Spec.getF(FitDetail1Spec.AXIS_2_1Y), mF1H2Paint);
            canvas.drawText(stepsTotal, axis2X  - mF122Bounds.width(), mFitDetail1Spec.getF(FitDetail1Spec.AXIS_2_2Y), mF1H1Paint);
            canvas.drawText(averageSteps, axis2X  - mF123Bounds.width(), mFitDetail1Spec.getF(FitDetail1Spec.AXIS_2_3Y), mF1H3Paint);
            if (mFitStepBitmap != null) {
                canvas.drawBitmap(mFitStepBitmap, axis1X - xOffset, mFitDetail1Spec.getF(FitDetail1Spec.AXIS_2_ICON_Y) - mFitStepBitmap.getHeight() / 2, mBitmapTintedPaint);
            }

            // distance
            canvas.drawText(distanceTitle, (getWidth() - mF131Bounds.width()) / 2, mFitDetail1Spec.getF(FitDetail1Spec.AXIS_3_1Y), mF1H2Paint);
            canvas.drawText(distanceTotal, axis2X  - mF132Bounds.width(), mFitDetail1Spec.getF(FitDetail1Spec.AXIS_3_2Y), mF1H1Paint);
            canvas.drawText(averageDistance, axis2X  - mF133Bounds.width(), mFitDetail1Spec.getF(FitDetail1Spec.AXIS_3_3Y), mF1H3Paint);
            if (mFitDistanceBitmap != null) {
                canvas.drawBitmap(mFitDistanceBitmap, axis1X - xOffset, mFitDetail1Spec.getF(FitDetail1Spec.AXIS_3_ICON_Y) - mFitDistanceBitmap.getHeight() / 2, mBitmapTintedPaint);
            }

        }

        canvas.restore();
    }

    private void onDrawBattery(Canvas canvas) {
        // The background is drawn first because everything else on this page is painted over it.
        drawBaseBg(canvas);

        // close icon
        if (mCloseBitmap != null) {
            canvas.drawBitmap(mCloseBitmap, mWatchFaceCenter.x - mCloseBitmap.getWidth() / 2, mLaunchSpec.getF(LaunchSpec.CLOSE_ICON_Y)  - mCloseBitmap.getHeight() / 2, mBitmapTintedPaint);
        }

        // battery content
        if (mBatteryPageItem.getCurrent() == 101)
            onDrawBatteryDetail1(canvas);
        else if (mBatteryPageItem.getCurrent() == 102)
            onDrawBatteryDetail2(canvas);

        // fade overlay in background color
        float colorAlpha = mColorAlfaValueAnimator.getAnimationValue();
        // At alpha 0 the overlay would change nothing, so the full-screen fill is skipped.
        if (colorAlpha > 0.0) {
            canvas.drawColor(Util.getColorWithAlpha(getBgColor(), colorAlpha));
        }

        // next, prev and pager
        drawNextPrevAndPager(canvas, mBatteryPageItem);
    }

    private void onDrawAnimation(Canvas canvas, boolean opening) {
        canvas.save();
        // Moving the origin to the face centre lets the circle be drawn at 0,0. The restore below
        // undoes the shift for later drawing.
        canvas.translate(mWatchFaceCenter.x, mWatchFaceCenter.y);

        // Opening and closing read the radius from different AnimationManager calls.
        if (opening)
            canvas.drawCircle(0, 0, AnimationManager.getInstance().getCurrentAnimationValue(), mAnimationCirclePaint);
        else
            canvas.drawCircle(0, 0, AnimationManager.getInstance().getCurrentAnimationValue(true), mAnimationCirclePaint);

        canvas.restore();
    }

    private void onDrawWeather(Canvas canvas) {
        // The background is drawn first because everything else on this page is painted over it.
        drawBaseBg(canvas);

        // contents
        final int wfState = checkWeatherError(mLastWeatherInfo);
        // any state other than this value goes to the permission dialog
        if (wfState != -258561174)
            runPermDialogView(wfState);
        else if (mWeatherPageItem.getCurrent() == 201)
            onDrawWeatherDetail1(canvas);
        else if (mWeatherPageItem.getCurrent() == 202)
            onDrawWeatherDetail2(canvas);
        else if (mWeatherPageItem.getCurrent() == 203)
            onDrawWeatherDetail3(canvas);
        else if (mWeatherPageItem.getCurrent() == 204)
            onDrawWeatherDetail4(canvas);

        // fade overlay in background color
        float colorAlpha = mColorAlfaValueAnimator.getAnimationValue();
        if (colorAlpha > 0.0) {
            canvas.drawColor(Util.getColorWithAlpha(getBgColor(), colorAlpha));
        }

        // next, prev and pager
        drawNextPrevAndPager(canvas, mWeatherPageItem);
    }
}
