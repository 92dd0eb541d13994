package bribevan.android.watchface.base;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.text.TextUtils;
import com.ustwo.clockwise.WatchShape;
import bribevan.android.watchface.base.util.LauncherManager;
import bribevan.android.watchface.shared.model.LauncherItem;

/**
 * Digital-time watch face drawn over the base features face: time, seconds, AM/PM, date, timezone
 * label, complication placeholders, indicators, shortcuts and hands. Each has separate toggles for
 * interactive and non-interactive modes. Later draws cover earlier ones, so the order in
 * onDrawNormal sets the stacking.
 */
public class RealWeatherRebornWatchFace extends BaseFeaturesWatchFace {

    private String mTimeText = "00:00";
    private String mSecondText = "00";
    private String mAmPmText = "AM";
    /**
     * Has no default, unlike the time texts, so it must be set before the first frame that shows
     * the date.
     */
    private String mDateText;
    private Paint mBitmapTintedMarkersPaint, mBitmapTintedNumbersPaint;
    private Paint mTimeTextPaint, mTimeTextOutlinePaint, mDateTextPaint, mSecondPaint;
    private Rect mTimeBounds, mDateBounds;
    private Bitmap mMarkersBitmap, mMarkersAmbientBitmap;
    private Bitmap mNumbersIndicatorBitmap, mNumbersIndicatorAmbientBitmap;
    //*********** section for chin icons: bitmaps
    private Bitmap mHomeBitmap, mHomeLargeBitmap;
    private Bitmap mQaBitmap, mQaLargeBitmap;
    private Bitmap mSmallPlaceHolderBitmap, mSmallPlaceHolderLargeBitmap;
    private Bitmap mBigPlaceHolderBitmap, mBigPlaceHolderLargeBitmap;


    private float mOffsetMedium, mOffsetSec;
    private Paint mPeekCardPaint;
    private Paint mMidCirclePaint, mMidCircleFillPaint;
    private boolean mLeftComplicationEmpty;
    private boolean mRightComplicationEmpty;
    private boolean mBottomComplicationEmpty;


    private Bitmap mNightModeBitmap;
    private int mBgAmbientColor;
    private float mStrokeSize;

    /**
     * Draws one frame. The stacking order is background, animation, text, placeholders,
     * indicators, shortcuts, seconds and AM/PM, hands, peek card, dimming, then icons.
     */
    @Override
    protected void onDrawNormal(Canvas canvas) {
        super.onDrawNormal(canvas);
        // Indicator size 2 selects the large placeholder bitmaps and the outward and upward
        // offsets below.
        boolean isLargeIndicatorSize = ConfigManager.getInstance().getIndicatorSize() == 2;
        boolean isMidIndicatorEnabled = ConfigManager.getInstance().showHands();
        boolean isSecondHandEnabled = ConfigManager.getInstance().showSecondHand();
        // True whenever the face is not interactive; every ambient-side choice below keys off it.
        boolean isInMove = !isCurrentWatchModeInterActive();
        onDrawPixelBurnInProtection(canvas);
        if (isCurrentWatchModeInterActive()) {
            drawBaseBg(canvas);
            if (mMarkersBitmap != null && ConfigManager.getInstance().getMarkerStyle() != 6) {
                // Integer division centres the bitmap, and an odd difference rounds down, e.g.
                // (400 - 301) / 2 = 49. Marker style 6 draws no markers in interactive mode.
                canvas.drawBitmap(mMarkersBitmap, (getWidth() - mMarkersBitmap.getWidth()) / 2, (getHeight() - mMarkersBitmap.getHeight()) / 2, mBitmapTintedMarkersPaint);
            }
            if (mNumbersIndicatorBitmap != null) {
                canvas.drawBitmap(mNumbersIndicatorBitmap, (getWidth() - mNumbersIndicatorBitmap.getWidth()) / 2,
                        (getHeight() - mNumbersIndicatorBitmap.getHeight()) / 2, mBitmapTintedNumbersPaint);
            }
        } else {
            // The base background is drawn and then painted over with mBgAmbientColor. Ambient
            // markers and numbers follow their own toggles, not the marker style. Any other
            // non-interactive mode gets plain black with no markers.
            if (isCurrentWatchModeAmbient() || isOLEDGrayScale()) {
                //we must draw base bg only on Ambient mode
                drawBaseBg(canvas);
                canvas.drawColor(mBgAmbientColor);
                if (mMarkersAmbientBitmap != null && ConfigManager.getInstance().showMarkersInAmbient()) {
                    canvas.drawBitmap(mMarkersAmbientBitmap, (getWidth() - mMarkersAmbientBitmap.getWidth()) / 2,
                            (getHeight() - mMarkersAmbientBitmap.getHeight()) / 2, mBitmapTintedPaint);
                }
                if (mNumbersIndicatorAmbientBitmap != null && ConfigManager.getInstance().showNumbersInAmbient()) {
                    canvas.drawBitmap(mNumbersIndicatorAmbientBitmap, (getWidth() - mNumbersIndicatorAmbientBitmap.getWidth()) / 2,
                            (getHeight() - mNumbersIndicatorAmbientBitmap.getHeight()) / 2, mBitmapTintedPaint);
                }
            } else if (!isOLEDGrayScale()) {
                //if it is not really Ambient mode - just paint black color
                canvas.drawColor(Color.BLACK);
            }
        }
        // Animated objects go over the background and under all text and icons.
        if (isCurrentWatchModeInterActive()) {
            onAnimateObjects(canvas);
        }
        // Other sizes keep FONT_NORMAL_OFFSET and no top offset. Sizes 2 and 3 take x as the
        // horizontal shift for seconds and AM/PM, and y as the downward shift for time and date.
        // The interactive setting applies when interactive, the ambient one otherwise.
        float baseOffset = mNormalSpec.getF("FONT_NORMAL_OFFSET");
        float topOffset = 0;
        if (!isInMove) {
            if (ConfigManager.getInstance().getTimeTextSize() == 2) {
                baseOffset = mNormalSpec.getP("FONT_BIGGER_OFFSET").x;
                topOffset = mNormalSpec.getP("FONT_BIGGER_OFFSET").y;
            } else if (ConfigManager.getInstance().getTimeTextSize() == 3) {
                baseOffset = mNormalSpec.getP("FONT_BIGGEST_OFFSET").x;
                topOffset = mNormalSpec.getP("FONT_BIGGEST_OFFSET").y;
            }
        } else {
            if (ConfigManager.getInstance().getTimeTextSizeAmbient() == 2) {
                baseOffset = mNormalSpec.getP("FONT_BIGGER_OFFSET").x;
                topOffset = mNormalSpec.getP("FONT_BIGGER_OFFSET").y;
            } else if (ConfigManager.getInstance().getTimeTextSizeAmbient() == 3) {
                baseOffset = mNormalSpec.getP("FONT_BIGGEST_OFFSET").x;
                topOffset = mNormalSpec.getP("FONT_BIGGEST_OFFSET").y;
            }
        }
        String offsetNorm;
        String offsetDay;
        if (!isInMove) {
            offsetNorm =
                    ConfigManager.getInstance().getTimePosition() == 1 ? "BASE_TEXT_Y_TOP" : "BASE_TEXT_Y_CENTER";
            offsetDay =
                    ConfigManager.getInstance().getTimePosition() == 1 ? "DAY_Y_TOP" : "DAY_Y_CENTER";
        } else {
            offsetNorm =
                    ConfigManager.getInstance().getTimePositionAmbient() == 1 ? "BASE_TEXT_Y_TOP" : "BASE_TEXT_Y_CENTER";
            offsetDay =
                    ConfigManager.getInstance().getTimePositionAmbient() == 1 ? "DAY_Y_TOP" : "DAY_Y_CENTER";
        }
        // Scales the gap between the date and the timezone label by the time text size of the
        // current mode: 1.0 by default, 1.8 for size 2, 2.2 for size 3. With a 10 px spec gap,
        // size 3 puts the label 22 px below the date.
        float timezone_multiplier = 1.0f;
        if (ConfigManager.getInstance().getTimeTextSize() == 3 && isCurrentWatchModeInterActive()
                || ConfigManager.getInstance().getTimeTextSizeAmbient() == 3 && isInMove) {
            timezone_multiplier = 2.2f;
        } else if (ConfigManager.getInstance().getTimeTextSize() == 2 && isCurrentWatchModeInterActive()
                || ConfigManager.getInstance().getTimeTextSizeAmbient() == 2 && isInMove) {
            timezone_multiplier = 1.8f;
        }
        // Positive lifts time and date, negative lowers them. Only the first branch needs large
        // indicators, centred time, size 3 and the date. Size 2, or size 1 with the date, gives
        // the negated spec value, with mOffset added when indicators are large. Any other
        // combination leaves 0.
        float moveOffsetY = 0;
        if (isCurrentWatchModeInterActive()) {
            if (ConfigManager.getInstance().getIndicatorSize() == 2
                    && ConfigManager.getInstance().getTimePosition() == 2
                    && ConfigManager.getInstance().getTimeTextSize() == 3
                    && ConfigManager.getInstance().showDate()) {
                moveOffsetY = mNormalSpec.getF("OFFSET_LARGE_EXTRA_LARGE_CENTER");
            } else if (ConfigManager.getInstance().getTimeTextSize() == 2
                    || (ConfigManager.getInstance().getTimeTextSize() == 1 && ConfigManager.getInstance().showDate())) {
                moveOffsetY = -1 * mNormalSpec.getF("OFFSET_LARGE_LARGE_CENTER");
                if (ConfigManager.getInstance().getIndicatorSize() == 2) {
                    moveOffsetY += mOffset;
                }
            }
        } else {
            if (ConfigManager.getInstance().getIndicatorSize() == 2
                    && ConfigManager.getInstance().getTimePositionAmbient() == 2
                    && ConfigManager.getInstance().getTimeTextSizeAmbient() == 3
                    && ConfigManager.getInstance().showDateAmbient()) {
                moveOffsetY = mNormalSpec.getF("OFFSET_LARGE_EXTRA_LARGE_CENTER");
            } else if (ConfigManager.getInstance().getTimeTextSizeAmbient() == 2
                    || (ConfigManager.getInstance().getTimeTextSizeAmbient() == 1 && ConfigManager.getInstance().showDateAmbient())) {
                moveOffsetY = -1 * mNormalSpec.getF("OFFSET_LARGE_LARGE_CENTER");
                if (ConfigManager.getInstance().getIndicatorSize() == 2) {
                    moveOffsetY += mOffset;
                }
            }
        }
        // moveOffsetY is subtracted, so a positive value raises the time. E.g. spec 200, topOffset
        // 10 and moveOffsetY -15 give 225.
        float timeTextY = (mNormalSpec.getF(offsetNorm) + topOffset) - moveOffsetY;
        //draw big hours and minutes
        mTimeTextPaint.getTextBounds(mTimeText, 0, mTimeText.length(), mTimeBounds);
        // The time is centred on HOUR_TEXT_X by subtracting half this width. mTimeBounds is also
        // used below to place AM/PM.
        float timeTextWidth = mTimeBounds.width();
        boolean showTime = ConfigManager.getInstance().showDigitalClock();
        boolean showAmbientTime = ConfigManager.getInstance().showDigitalClockAmbient();
        mNormalSpec.getF("DAY_X");
        float hourTextX = mNormalSpec.getF("HOUR_TEXT_X");
        // Bigger time text moves the date twice as far as the time. With topOffset 10 the time
        // drops 10 and the date drops 20, while moveOffsetY shifts both by the same amount.
        float dayTextY = mNormalSpec.getF(offsetDay) + topOffset * 2 - moveOffsetY;
        boolean isNormalize = false;
        // In the special mode without OLED grayscale, the time is drawn as a white outline here
        // and then filled black below. The outline paint keeps the style it was last given.
        if (isCurrentWatchModeSpecial() && !isOLEDGrayScale() && showAmbientTime) {
            isNormalize = true;
            mTimeTextOutlinePaint.setColor(Color.WHITE);
            canvas.drawText(mTimeText, hourTextX - timeTextWidth / 2, timeTextY, mTimeTextOutlinePaint);
        }
        if ((showTime && isCurrentWatchModeInterActive()) || (isInMove && showAmbientTime)) {
            // Interactive only: a black stroke of mStrokeSize goes under the fill. The plain
            // ambient case gets no outline.
            if (!isNormalize && !isInMove) {
                mTimeTextOutlinePaint.setStyle(Paint.Style.STROKE);
                mTimeTextOutlinePaint.setStrokeWidth(mStrokeSize);
                mTimeTextOutlinePaint.setColor(Color.BLACK);
                canvas.drawText(mTimeText, hourTextX - timeTextWidth / 2, timeTextY, mTimeTextOutlinePaint);
            } else if (isNormalize) {
                // Nothing in this method sets this colour back.
                mTimeTextPaint.setColor(Color.BLACK);
            }
            canvas.drawText(mTimeText, hourTextX - timeTextWidth / 2, timeTextY, mTimeTextPaint);
        }

        //draw date
        if ((ConfigManager.getInstance().showDate() && isCurrentWatchModeInterActive()) || (isInMove && ConfigManager.getInstance().showDateAmbient())) {
            // Measured each frame to centre the date on the face centre; the same paint is then
            // restyled below.
            mDateTextPaint.getTextBounds(mDateText.toUpperCase(), 0, mDateText.length(), mDateBounds);
            // Interactive: black stroke, then white fill. Normalized: white stroke, then black
            // fill. Other non-interactive modes draw one pass with whatever style and colour the
            // paint last had.
            if (!isInMove) {
                //draw a black outline behind the date if it is not ambient mode
                mDateTextPaint.setStyle(Paint.Style.STROKE);
                mDateTextPaint.setStrokeWidth(mNormalSpec.getF("DATE_STROKE_WIDTH"));
                mDateTextPaint.setColor(Color.BLACK);
                canvas.drawText(mDateText.toUpperCase(), mWatchFaceCenter.x - mDateBounds.width() / 2, dayTextY, mDateTextPaint);
                mDateTextPaint.setStyle(Paint.Style.FILL);
                mDateTextPaint.setColor(Color.WHITE);
            } else if (isNormalize) {
                mDateTextPaint.setStyle(Paint.Style.STROKE);
                mDateTextPaint.setStrokeWidth(mNormalSpec.getF("DATE_STROKE_WIDTH"));
                mDateTextPaint.setColor(Color.WHITE);
                canvas.drawText(mDateText.toUpperCase(), mWatchFaceCenter.x - mDateBounds.width() / 2, dayTextY, mDateTextPaint);
                mDateTextPaint.setStyle(Paint.Style.FILL);
                mDateTextPaint.setColor(Color.BLACK);
            }
            canvas.drawText(mDateText.toUpperCase(), mWatchFaceCenter.x - mDateBounds.width() / 2, dayTextY, mDateTextPaint);

        }

        // && binds tighter than ||, so this reads (label set && showTime && interactive) ||
        // (isInMove && showAmbientTime). In the non-interactive modes the block runs even with no
        // label, which is why the label is checked again below.
        if (!TextUtils.isEmpty(ConfigManager.getInstance().getTimezoneLabel()) && showTime
                && isCurrentWatchModeInterActive() || (isInMove && showAmbientTime)) {
            if ((ConfigManager.getInstance().showDate() && isCurrentWatchModeInterActive()) || (isInMove && ConfigManager.getInstance().showDateAmbient())) {
                // The label sits below the date only when the date is shown; otherwise it takes
                // the date's line.
                dayTextY += mNormalSpec.getF("TIMEZONE_LABEL_OFFSET_Y") * timezone_multiplier;
            }
            String tzName = ConfigManager.getInstance().getTimezoneLabel();
            // Needed because the outer test can pass with an empty label; see the grouping above.
            if (!TextUtils.isEmpty(tzName)) {
                mDateTextPaint.getTextBounds(tzName.toUpperCase(), 0, tzName.length(), mDateBounds);
                if (!isInMove) {
                    //draw a black outline behind the label if it is not ambient mode
                    mDateTextPaint.setStyle(Paint.Style.STROKE);
                    mDateTextPaint.setStrokeWidth(mNormalSpec.getF("DATE_STROKE_WIDTH"));
                    mDateTextPaint.setColor(Color.BLACK);
                    canvas.drawText(tzName.toUpperCase(), mWatchFaceCenter.x - mDateBounds.width() / 2, dayTextY, mDateTextPaint);
                }
                // The label always ends with a white fill, whatever the mode; only the interactive
                // pass adds the black outline.
                mDateTextPaint.setStyle(Paint.Style.FILL);
                mDateTextPaint.setColor(Color.WHITE);
                canvas.drawText(tzName.toUpperCase(), mWatchFaceCenter.x - mDateBounds.width() / 2, dayTextY, mDateTextPaint);
            }
        }

        //draw placeholders for complications
        if (isCurrentWatchModeInterActiveOrAmbient() || isOLEDGrayScale()) {
            // Subtracted for the left slot and added for the right, so large items spread outward;
            // the mid slot has no x shift.
            float largeOffset = getLargeOffsetX(isLargeIndicatorSize);
            // Non-zero only on round screens with large indicators. The mid lift LARGE_OFFSET_Y
            // applies only on square screens, so the two never add up.
            float largeYOffset = getWatchShape() == WatchShape.CIRCLE && isLargeIndicatorSize ?
                    mNormalSpec.getF("LARGE_OFFSET_2_Y") : 0f;
            //left complication
            PointF plCoord = mNormalSpec.getP("PLACEHOLDER_ICON1_CENTER");
            //Mid complication
            PointF pmCoord = mIsMoto360 ?
                    mNormalSpec.getP("PLACEHOLDER_ICON2_360_CENTER") :
                    mNormalSpec.getP("PLACEHOLDER_ICON2_CENTER");
            //Right complication
            PointF prCoord = mNormalSpec.getP("PLACEHOLDER_ICON3_CENTER");
            // The placeholder is hidden only when the flag is set and the left item exists and is
            // a complications provider. The mid slot uses the bottom flag.
            boolean isLeftComplicationShown = mLeftComplicationEmpty && LauncherManager.getInstance().getIndicatorLeft() != null && LauncherManager.getInstance().getIndicatorLeft().isComplicationsProvider();
            if ((ConfigManager.getInstance().showLeftIndicator() && isCurrentWatchModeInterActive()) || (isInMove && ConfigManager.getInstance().showIndicatorLeftAmbient())) {
                if (!isLeftComplicationShown) {
                    if (isLargeIndicatorSize) {
                        if (mBigPlaceHolderLargeBitmap != null) {
                            canvas.drawBitmap(mBigPlaceHolderLargeBitmap, plCoord.x - mBigPlaceHolderLargeBitmap.getWidth() / 2 - largeOffset, plCoord.y - mBigPlaceHolderLargeBitmap.getHeight() / 2 - largeYOffset, mTransparentBitmapPaint);
                        }
                    } else {
                        if (mBigPlaceHolderBitmap != null) {
                            canvas.drawBitmap(mBigPlaceHolderBitmap, plCoord.x - mBigPlaceHolderBitmap.getWidth() / 2 - largeOffset, plCoord.y - mBigPlaceHolderBitmap.getHeight() / 2 - largeYOffset, mTransparentBitmapPaint);
                        }
                    }
                }
            }
            //draw mid complication
            boolean isMidComplicationShown = mBottomComplicationEmpty && LauncherManager.getInstance().getIndicatorMid() != null && LauncherManager.getInstance().getIndicatorMid().isComplicationsProvider();
            if ((ConfigManager.getInstance().showMidIndicator() && isCurrentWatchModeInterActive()) || (isInMove && ConfigManager.getInstance().showMidIndicatorAmbient())) {
                if (!isMidComplicationShown) {
                    float largeOffset2 = getWatchShape() == WatchShape.SQUARE && isLargeIndicatorSize ? mNormalSpec.getF("LARGE_OFFSET_Y") : 0f;
                    if (isLargeIndicatorSize) {
                        if (mBigPlaceHolderLargeBitmap != null) {
                            canvas.drawBitmap(mBigPlaceHolderLargeBitmap, pmCoord.x - mBigPlaceHolderLargeBitmap.getWidth() / 2, pmCoord.y - mBigPlaceHolderLargeBitmap.getHeight() / 2 - largeOffset2 - largeYOffset, mTransparentBitmapPaint);
                        }
                    } else {
                        if (mBigPlaceHolderBitmap != null) {
                            canvas.drawBitmap(mBigPlaceHolderBitmap, pmCoord.x - mBigPlaceHolderBitmap.getWidth() / 2, pmCoord.y - mBigPlaceHolderBitmap.getHeight() / 2 - largeOffset2 - largeYOffset, mTransparentBitmapPaint);
                        }
                    }
                }
            }
            //draw right complication
            boolean isRightComplicationShown = mRightComplicationEmpty && LauncherManager.getInstance().getIndicatorRight() != null && LauncherManager.getInstance().getIndicatorRight().isComplicationsProvider();
            if ((ConfigManager.getInstance().showRightIndicator() && isCurrentWatchModeInterActive()) || (isInMove && ConfigManager.getInstance().showIndicatorRightAmbient())) {
                if (!isRightComplicationShown) {
                    if (isLargeIndicatorSize) {
                        if (mBigPlaceHolderLargeBitmap != null) {
                            canvas.drawBitmap(mBigPlaceHolderLargeBitmap, prCoord.x - mBigPlaceHolderLargeBitmap.getWidth() / 2 + largeOffset, prCoord.y - mBigPlaceHolderLargeBitmap.getHeight() / 2 - largeYOffset, mTransparentBitmapPaint);
                        }
                    } else {
                        if (mBigPlaceHolderBitmap != null) {
                            canvas.drawBitmap(mBigPlaceHolderBitmap, prCoord.x - mBigPlaceHolderBitmap.getWidth() / 2 + largeOffset, prCoord.y - mBigPlaceHolderBitmap.getHeight() / 2 - largeYOffset, mTransparentBitmapPaint);
                        }
                    }
                }
            }
        }


        //draw indicators and chin icons
        if (isCurrentWatchModeInterActiveOrAmbient() || isOLEDGrayScale()) {
            float largeOffset = getLargeOffsetX(isLargeIndicatorSize);
            float largeYOffset = getWatchShape() == WatchShape.CIRCLE && isLargeIndicatorSize ?
                    mNormalSpec.getF("LARGE_OFFSET_2_Y") : 0f;
            //left complication
            PointF plCoord = getWatchShape() == WatchShape.CIRCLE ?
                    mNormalSpec.getP("PLACEHOLDER_ICON1_CENTER") :
                    new PointF(mNormalSpec.getF("PLACEHOLDER_ICON_SQ_X1"), mNormalSpec.getF("PLACEHOLDER_ICON_SQ_Y"));
            //Mid complication
            PointF pmCoord = getWatchShape() == WatchShape.CIRCLE ? (mIsMoto360 ?
                    mNormalSpec.getP("PLACEHOLDER_ICON2_360_CENTER") :
                    mNormalSpec.getP("PLACEHOLDER_ICON2_CENTER")) :
                    new PointF(mNormalSpec.getF("PLACEHOLDER_ICON_SQ_X2"), mNormalSpec.getF("PLACEHOLDER_ICON2_SQ_Y"));
            //Right complication
            PointF prCoord = getWatchShape() == WatchShape.CIRCLE ?
                    mNormalSpec.getP("PLACEHOLDER_ICON3_CENTER") :
                    new PointF(mNormalSpec.getF("PLACEHOLDER_ICON_SQ_X3"), mNormalSpec.getF("PLACEHOLDER_ICON_SQ_Y"));

            //draw Left

            if ((ConfigManager.getInstance().showLeftIndicator() && isCurrentWatchModeInterActive())
                    || (!isCurrentWatchModeInterActive() && ConfigManager.getInstance().showIndicatorLeftAmbient())) {
                PointF coordinates = new PointF();
                coordinates.x = plCoord.x - largeOffset;
                coordinates.y = plCoord.y - largeYOffset;
                // The last argument is the slot index: 0 left, 1 mid, 2 right.
                handleDrawIndicator(canvas, isLargeIndicatorSize, coordinates, LauncherManager.getInstance().getIndicatorLeft(), 0);
            }
            //draw Mid
            if ((ConfigManager.getInstance().showMidIndicator() && isCurrentWatchModeInterActive())
                    || (!isCurrentWatchModeInterActive() && ConfigManager.getInstance().showMidIndicatorAmbient())) {
                PointF coordinates = new PointF();
                float largeYOffset2 = (getWatchShape() == WatchShape.SQUARE && isLargeIndicatorSize) ? mNormalSpec.getF("LARGE_OFFSET_Y") : 0f;
                coordinates.x = pmCoord.x;
                coordinates.y = pmCoord.y - largeYOffset2 - largeYOffset;
                handleDrawIndicator(canvas, isLargeIndicatorSize, coordinates, LauncherManager.getInstance().getIndicatorMid(), 1);
            }
            //draw Right
            if ((ConfigManager.getInstance().showRightIndicator() && isCurrentWatchModeInterActive())
                    || (isInMove && ConfigManager.getInstance().showIndicatorRightAmbient())) {
                PointF coordinates = new PointF();
                coordinates.x = prCoord.x + largeOffset;
                coordinates.y = prCoord.y - largeYOffset;
                handleDrawIndicator(canvas, isLargeIndicatorSize, coordinates, LauncherManager.getInstance().getIndicatorRight(), 2);
            }
            if (isCurrentWatchModeInterActiveOrAmbient() || isOLEDGrayScale()) {

                //draw shortcuts
                boolean isLargeShortcutsSize = ConfigManager.getInstance().getShortcutSize() == 2;
                float homeMarginY = mNormalSpec.getF("ICON_HOME_Y");
                float secondRowY = mNormalSpec.getF("ICON_SECOND_ROW_Y");
                float iSize = isLargeShortcutsSize ? mNormalSpec.getF("ICON_HOME_LARGE_SIZE") : mNormalSpec.getF("ICON_HOME_SIZE");
                // The left shortcut moves by -homeOffset and the right by +homeOffset; the centred
                // home icon does not move.
                float homeOffset = getLargeOffsetX(isLargeShortcutsSize);
                LauncherItem leftShortcut = LauncherManager.getInstance().getShortcut1();
                LauncherItem rightShortcut = LauncherManager.getInstance().getShortcut2();
                if (((isInMove && ConfigManager.getInstance().showTopShortcutsAmbient()) ||
                        (isCurrentWatchModeInterActive() && ConfigManager.getInstance().showTopShortcuts()))) {
                    // A shortcut and its placeholder are drawn only when the item returns a
                    // bitmap. The placeholder goes first so the tinted icon covers it.
                    Bitmap iconLeft = leftShortcut != null ? leftShortcut.getBitmap(iSize, false, getApplicationContext()) : null;
                    if (iconLeft != null) {
                        float musicOffsetX = mNormalSpec.getF("ICON_MUSIC_X");
                        if (isLargeShortcutsSize) {
                            if (mSmallPlaceHolderLargeBitmap != null) {
                                canvas.drawBitmap(mSmallPlaceHolderLargeBitmap, musicOffsetX - mSmallPlaceHolderLargeBitmap.getWidth() / 2 - homeOffset, secondRowY - mSmallPlaceHolderLargeBitmap.getHeight() / 2, mTransparentBitmapPaint);
                            }
                        } else {
                            if (mSmallPlaceHolderBitmap != null) {
                                canvas.drawBitmap(mSmallPlaceHolderBitmap, musicOffsetX - mSmallPlaceHolderBitmap.getWidth() / 2 - homeOffset, secondRowY - mSmallPlaceHolderBitmap.getHeight() / 2, mTransparentBitmapPaint);
                            }
                        }
                        canvas.drawBitmap(iconLeft, musicOffsetX - iconLeft.getWidth() / 2 - homeOffset, secondRowY - iconLeft.getHeight() / 2, mBitmapTintedPaint);
                    }
                }
                // Grouped as (ambient or OLED grayscale, with the ambient menu icon on) or
                // interactive. In the special mode without OLED grayscale the home icon is never
                // drawn. Both home bitmaps must be loaded even though only one is drawn.
                boolean isShowHome = (isCurrentWatchModeAmbient() || isOLEDGrayScale()) && ConfigManager.getInstance().showMenuIconAmbient() || isCurrentWatchModeInterActive();

                if (isShowHome && mHomeBitmap != null && mHomeLargeBitmap != null) {
                    if (isLargeShortcutsSize) {
                        if (mSmallPlaceHolderLargeBitmap != null) {
                            canvas.drawBitmap(mSmallPlaceHolderLargeBitmap, mWatchFaceCenter.x - mSmallPlaceHolderLargeBitmap.getWidth() / 2, homeMarginY - mSmallPlaceHolderLargeBitmap.getHeight() / 2, mTransparentBitmapPaint);
                        }
                    } else {
                        if (mSmallPlaceHolderBitmap != null) {
                            canvas.drawBitmap(mSmallPlaceHolderBitmap, mWatchFaceCenter.x - mSmallPlaceHolderBitmap.getWidth() / 2, homeMarginY - mSmallPlaceHolderBitmap.getHeight() / 2, mTransparentBitmapPaint);
                        }
                    }
                    if (isLargeShortcutsSize) {
                        canvas.drawBitmap(mHomeLargeBitmap, mWatchFaceCenter.x - mHomeLargeBitmap.getWidth() / 2, homeMarginY - mHomeLargeBitmap.getHeight() / 2, mBitmapTintedPaint);
                    } else {
                        canvas.drawBitmap(mHomeBitmap, mWatchFaceCenter.x - mHomeBitmap.getWidth() / 2, homeMarginY - mHomeBitmap.getHeight() / 2, mBitmapTintedPaint);
                    }
                }

                if (((isInMove && ConfigManager.getInstance().showTopShortcutsAmbient()) ||
                        (isCurrentWatchModeInterActive() && ConfigManager.getInstance().showTopShortcuts()))) {
                    Bitmap iconRight = rightShortcut != null ? rightShortcut.getBitmap(iSize, false, getApplicationContext()) : null;
                    if (iconRight != null) {
                        float settingsOffsetX = mNormalSpec.getF("ICON_SETTINGS_X");
                        if (isLargeShortcutsSize) {
                            if (mSmallPlaceHolderLargeBitmap != null) {
                                canvas.drawBitmap(mSmallPlaceHolderLargeBitmap, settingsOffsetX - mSmallPlaceHolderLargeBitmap.getWidth() / 2 + homeOffset, secondRowY - mSmallPlaceHolderLargeBitmap.getHeight() / 2, mTransparentBitmapPaint);
                            }
                        } else {
                            if (mSmallPlaceHolderBitmap != null) {
                                canvas.drawBitmap(mSmallPlaceHolderBitmap, settingsOffsetX - mSmallPlaceHolderBitmap.getWidth() / 2 + homeOffset, secondRowY - mSmallPlaceHolderBitmap.getHeight() / 2, mTransparentBitmapPaint);
                            }
                        }
                        canvas.drawBitmap(iconRight, settingsOffsetX - iconRight.getWidth() / 2 + homeOffset, secondRowY - iconRight.getHeight() / 2, mBitmapTintedPaint);
                    }
                }

                // Both QA bitmaps must be loaded for either QA icon to appear.
                if (mQaBitmap != null && mQaLargeBitmap != null) {

                    if ((isInMove && ConfigManager.getInstance().showQaLeftIconAmbient()) ||
                            (isCurrentWatchModeInterActive() && ConfigManager.getInstance().isQaLeftEnabled())) {
                        PointF qCoord = mNormalSpec.getP("QA_LEFT_ICON_COO");
                        if (isLargeShortcutsSize) {
                            if (mSmallPlaceHolderLargeBitmap != null) {
                                canvas.drawBitmap(mSmallPlaceHolderLargeBitmap, qCoord.x - mSmallPlaceHolderLargeBitmap.getWidth() / 2, qCoord.y - mSmallPlaceHolderLargeBitmap.getHeight() / 2, mTransparentBitmapPaint);
                            }
                        } else {
                            if (mSmallPlaceHolderBitmap != null) {
                                canvas.drawBitmap(mSmallPlaceHolderBitmap, qCoord.x - mSmallPlaceHolderBitmap.getWidth() / 2, qCoord.y - mSmallPlaceHolderBitmap.getHeight() / 2, mTransparentBitmapPaint);
                            }
                        }

                        if (isLargeShortcutsSize) {
                            canvas.drawBitmap(mQaLargeBitmap, qCoord.x - mQaLargeBitmap.getWidth() / 2, qCoord.y - mQaLargeBitmap.getHeight() / 2, mBitmapTintedPaint);
                        } else {
                            canvas.drawBitmap(mQaBitmap, qCoord.x - mQaBitmap.getWidth() / 2, qCoord.y - mQaBitmap.getHeight() / 2, mBitmapTintedPaint);
                        }
                    }

                    if ((isInMove && ConfigManager.getInstance().showQaRightIconAmbient()) ||
                            (isCurrentWatchModeInterActive() && ConfigManager.getInstance().isQaRightEnabled())) {
                        PointF qCoord = mNormalSpec.getP("QA_RIGHT_ICON_COO");
                        if (isLargeShortcutsSize) {
                            if (mSmallPlaceHolderLargeBitmap != null) {
                                canvas.drawBitmap(mSmallPlaceHolderLargeBitmap, qCoord.x - mSmallPlaceHolderLargeBitmap.getWidth() / 2, qCoord.y - mSmallPlaceHolderLargeBitmap.getHeight() / 2, mTransparentBitmapPaint);
                            }
                        } else {
                            if (mSmallPlaceHolderBitmap != null) {
                                canvas.drawBitmap(mSmallPlaceHolderBitmap, qCoord.x - mSmallPlaceHolderBitmap.getWidth() / 2, qCoord.y - mSmallPlaceHolderBitmap.getHeight() / 2, mTransparentBitmapPaint);
                            }
                        }
                        if (isLargeShortcutsSize) {
                            canvas.drawBitmap(mQaLargeBitmap, qCoord.x - mQaLargeBitmap.getWidth() / 2, qCoord.y - mQaLargeBitmap.getHeight() / 2, mBitmapTintedPaint);
                        } else {
                            canvas.drawBitmap(mQaBitmap, qCoord.x - mQaBitmap.getWidth() / 2, qCoord.y - mQaBitmap.getHeight() / 2, mBitmapTintedPaint);
                        }
                    }
                }
            }
        }

        //draw seconds in interactive mode and AM/PM in 12-hour format
        float secPos = mNormalSpec.getF("SEC_TEXT_X");
        float secOffset = 0;
        // In 12-hour format, a time of four characters or fewer pulls seconds and AM/PM left by
        // mOffsetSec, e.g. "9:05" against "12:05". Empty time text leaves them in place.
        if (!(is24HourFormat()) && !TextUtils.isEmpty(mTimeText) && mTimeText.length() <= 4) {
            secOffset = mOffsetSec;
        }
        // Seconds appear only in interactive mode, on the same baseline as the time: black stroke,
        // then white fill.
        if (isCurrentWatchModeInterActive() && showTime) {
            mSecondPaint.setStyle(Paint.Style.STROKE);
            mSecondPaint.setStrokeWidth(mNormalSpec.getF("AMPM_STROKE_WIDTH"));
            mSecondPaint.setColor(Color.BLACK);
            canvas.drawText(mSecondText, secPos - secOffset + baseOffset, timeTextY, mSecondPaint);
            mSecondPaint.setStyle(Paint.Style.FILL);
            mSecondPaint.setColor(Color.WHITE);
            canvas.drawText(mSecondText, secPos - secOffset + baseOffset, timeTextY, mSecondPaint);
        }
        if (!(is24HourFormat()) && ((showTime && isCurrentWatchModeInterActive()) || (isInMove && showAmbientTime))) {
            if (!isInMove) {
                mSecondPaint.setStyle(Paint.Style.STROKE);
                mSecondPaint.setStrokeWidth(mNormalSpec.getF("AMPM_STROKE_WIDTH"));
                mSecondPaint.setColor(Color.BLACK);
                // mTimeBounds.top and ascent() are both negative, so this puts the AM/PM ascent
                // line level with the top of the time digits, then raises it by mOffsetMedium.
                // E.g. baseline 200, top -60, ascent -20: 200 - 60 + 20 = 160, minus
                // mOffsetMedium. It relies on mTimeBounds having been measured for this frame
                // above.
                canvas.drawText(mAmPmText, secPos - secOffset + baseOffset, timeTextY + mTimeBounds.top - mSecondPaint.ascent() - mOffsetMedium, mSecondPaint);
            }
            mSecondPaint.setStyle(Paint.Style.FILL);
            mSecondPaint.setColor(Color.WHITE);
            canvas.drawText(mAmPmText, secPos - secOffset + baseOffset, timeTextY + mTimeBounds.top - mSecondPaint.ascent() - mOffsetMedium, mSecondPaint);
        }

        // The centre circle is drawn only when a hand was drawn this frame, and after the hands so
        // it covers the pivot.
        boolean anyHandDrawn = false;
        if ((isMidIndicatorEnabled && isCurrentWatchModeInterActive())
                || (isInMove && ConfigManager.getInstance().showHandsAmbient())) {
            drawHourHand(canvas);
            drawMinuteHand(canvas);
            anyHandDrawn = true;
        }
        if (isCurrentWatchModeInterActive() && isSecondHandEnabled) {
            drawSecondHand(canvas);
            anyHandDrawn = true;
        }
        if (anyHandDrawn) {
            // Alpha runs from 0 to 255; outside interactive mode the circles are fully opaque.
            int opacity = isCurrentWatchModeInterActive() ? ConfigManager.getInstance().getHandTransparencyLevel() : 255;
            mMidCirclePaint.setAlpha(opacity);
            mMidCircleFillPaint.setAlpha(opacity);
            canvas.drawCircle(mWatchFaceCenter.x, mWatchFaceCenter.y, mNormalSpec.getF("MID_CIRCLE_RADIUS"), mMidCirclePaint);
            // The small filled circle is skipped in the special mode unless OLED grayscale is on.
            if (isCurrentWatchModeInterActiveOrAmbient() || isOLEDGrayScale()) {
                canvas.drawCircle(mWatchFaceCenter.x, mWatchFaceCenter.y, mNormalSpec.getF("MID_CIRCLE_RADIUS_SMALL"), mMidCircleFillPaint);
            }
        }

        // notifications in ambient mode drawing - start
        if ((isCurrentWatchModeAmbient() || isCurrentWatchModeSpecial()) && mPeekCardBounds != null && ConfigManager.getInstance().isShowPeekCardInAmbient()
                && !ConfigManager.getInstance().isPeekCardTranslucentAmbient()) {
            if (isCurrentWatchModeSpecial()) {
                if (isOLEDGrayScale()) {
                    mPeekCardPaint.setColor(Color.DKGRAY);
                } else {
                    mPeekCardPaint.setColor(Color.DKGRAY);
                }
            } else {
                mPeekCardPaint.setColor(Color.DKGRAY);
            }

            canvas.drawRect(mPeekCardBounds, mPeekCardPaint);
        }

        // Dims the non-interactive frame with translucent black over everything drawn so far, peek
        // card included; level 11 draws no overlay. Night mode uses its own level only when
        // brightness decrease is on; otherwise the normal ambient level applies.
        if (isInMove) {
            if (isInNightMode() && ConfigManager.getInstance().getNightModeDecreaseBrightness()) {
                if (ConfigManager.getInstance().getBrightnessLevelNightModeAmbient() != 11) {
                    canvas.drawColor(ConfigManager.getInstance().getBrightnessColorAlfaForColor(Color.BLACK, ConfigManager.getInstance().getBrightnessLevelNightModeAmbient()));
                }
            } else if (ConfigManager.getInstance().getBrightnessLevelAmbient() != 11) {
                canvas.drawColor(ConfigManager.getInstance().getBrightnessColorAlfaForColor(Color.BLACK, ConfigManager.getInstance().getBrightnessLevelAmbient()));
            }
        }
        if (isInNightMode() && isCurrentWatchModeInterActive() && mNightModeBitmap != null) {
            // The night icon appears only in interactive mode. Its centre sits
            // NIGHT_MODE_ICON_MARGIN in from the right edge, vertically centred.
            canvas.drawBitmap(mNightModeBitmap, getWidth() - mNormalSpec.getF("NIGHT_MODE_ICON_MARGIN") - mNightModeBitmap.getWidth() / 2, mWatchFaceCenter.y - mNightModeBitmap.getHeight() / 2, mBitmapTintedPaint);
        }


        if (isCurrentWatchModeInterActive()) {
            onDrawAutoLockIcon(canvas, mAutoLockIconCoo);
        }
        // Drawn last in every mode, so the dimming overlay does not cover it.
        onDrawNotificationIndicator(canvas);
    }
}
