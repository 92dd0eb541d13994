package bribevan.android.watchface.base;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import com.ustwo.clockwise.WatchShape;
import bribevan.android.watchface.base.model.PageItem;
import bribevan.android.watchface.base.spec.LaunchSpec;
import bribevan.android.watchface.base.util.AnimationManager;
import bribevan.android.watchface.base.util.FitManager;
import bribevan.android.watchface.base.util.ItemAnimator;
import bribevan.android.watchface.base.util.LauncherManager;
import bribevan.android.watchface.base.util.Util;
import bribevan.android.watchface.shared.model.LauncherItem;

public class RealWeatherRebornWatchFace extends BaseFeaturesWatchFace {
    public PageItem mWeatherPageItem = new PageItem(201, 204);
    public PageItem mFitPageItem = new PageItem(401, 404);
    public PageItem mLauncherPageItem = new PageItem(501, 503);
    public PageItem mBatteryPageItem = new PageItem(101, 102);
    private ItemAnimator mColorAlfaValueAnimator;
    private Bitmap mPrevBitmap;
    private Bitmap mNextBitmap;
    private float mPrevArrowX;
    private float mNextArrowX;
    private Bitmap mLPlusBitmap;
    private Bitmap mLMinusBitmap;
    private Paint mAutoBrightnessPaint;
    private Rect mAutoTextBounds;
    private Bitmap mBrightnessBitmap;
    private int mCurrentBrightness;
    private Paint mLinePaint;
    private Paint mLineBoldPaint;
    private Paint mFont13Paint;
    private Paint mMostUsedTextPaint;
    private Rect mMostUsedTextBaunds;
    private LaunchSpec mLaunchSpec;
    private Rect mLauncherDescTextBounds;
    private TextPaint mLauncherDescTextPaint;
    private Paint mWhiteCircleFilledPaint;
    private Paint mWhiteCircleOutlinePaint;
    private Paint mBitmapSemiPaint;

    /**
     * Draws the brightness row and the launcher bar. A status of -2 replaces the brightness
     * controls with two lines of text and also hides the launcher bar heading.
     */
    private void onDrawLauncherDetail1(Canvas canvas) {
        float bY = mLaunchSpec.getF(LaunchSpec.BRIGHT_Y);
        float lineX1 = mLaunchSpec.getF(LaunchSpec.BRIGHT_LINE_X1);
        float lineX2 = mLaunchSpec.getF(LaunchSpec.BRIGHT_LINE_X2);
        float lineWidth = lineX2 - lineX1;
        float bX = 0;
        boolean showBrightness = true;
        boolean showMinusIcon = false;
        boolean showPlusIcon = false;

        if (getBrightnessStatus() == -2) {
            mFont13Paint.setTextSize(mLaunchSpec.getF(LaunchSpec.FONT_13));
            String ts = getLocalizedString(R.string.brightness_not_installed);
            drawMultilineText(canvas, mWatchFaceCenter.x, bY - getOffsetValue(10), mFont13Paint, ts);
            // The marker position computed here is never drawn, because showBrightness is cleared
            // below.
            bX = lineX1 + lineWidth / 5 * 4;
            showBrightness = false;

            float lbY = mLaunchSpec.getF(LaunchSpec.LB_TITLE_Y);
            float offsetY;
            if (getWatchShape() == WatchShape.CIRCLE) {
                offsetY = mIsMoto360 ? mLaunchSpec.getF(LaunchSpec.LB_OFFSET_Y_360) : mLaunchSpec.getF(LaunchSpec.LB_OFFSET_Y_ROUND);
            } else {
                offsetY = mLaunchSpec.getF(LaunchSpec.LB_OFFSET_Y_SQ);
            }
            // Square screens push the detail text further up (18 instead of 10) to clear the
            // launcher bar rows.
            int offsetDp = 10;
            if (getWatchShape() == WatchShape.SQUARE) {
                offsetDp = 18;
            }
            mFont13Paint.setTextSize(mLaunchSpec.getF(LaunchSpec.FONT_11));
            ts = getLocalizedString(R.string.brightness_not_installed_detail);
            drawMultilineText(canvas, mWatchFaceCenter.x, lbY + offsetY - getOffsetValue(offsetDp), mFont13Paint, ts);

            showMinusIcon = true;
            showPlusIcon = true;
        } else if (mCurrentBrightness != 123321) { // 123321 marks automatic brightness
            // Levels 0 to 5 map to fifths of the line; level 2 on a line from 40 to 140 puts the
            // marker at 40 + 100 / 5 * 2 = 80.
            bX = lineX1 + lineWidth / 5f * mCurrentBrightness;
            // The bold part runs from the line start to the marker and is skipped at level 0,
            // where the minus icon is dimmed instead.
            if (mCurrentBrightness > 0) {
                canvas.drawLine(lineX1, bY, bX, bY, mLineBoldPaint);
            } else {
                showMinusIcon = true;
            }

            // The thin remainder starts one icon width past the marker so it does not overlap the
            // brightness bitmap.
            if (mCurrentBrightness < 4) {
                canvas.drawLine(bX + mLaunchSpec.getF(LaunchSpec.BRIGHT_ICON_SIZE), bY, lineX2, bY, mLinePaint);
            } else if (mIsMoto360) {
                showPlusIcon = false;
            } else {
                showPlusIcon = true;
            }


        } else {
            String auto = getLocalizedString(R.string.brightness_automatic_title);
            mAutoBrightnessPaint.getTextBounds(auto.toString(), 0, auto.toString().length(), mAutoTextBounds);
            // Adding half the text height to the baseline roughly centres the label on the line.
            // The integer division drops the odd pixel.
            canvas.drawText(auto, mLaunchSpec.getF(LaunchSpec.BRIGHT_AUTO_X), bY + mAutoTextBounds.height() / 2, mAutoBrightnessPaint);
            // In automatic mode the marker is parked at the 4/5 position.
            bX = lineX1 + lineWidth / 5f * 4;
            showPlusIcon = true;
        }

        // The show flags choose the semi-transparent paint, so a true flag draws that icon dimmed,
        // not hidden.
        if (showBrightness) {
            if (mBrightnessBitmap != null) {
                canvas.drawBitmap(mBrightnessBitmap, bX, bY - mBrightnessBitmap.getHeight() / 2, mBitmapTintedPaint);
            }
            if (mLMinusBitmap != null) {
                canvas.drawBitmap(mLMinusBitmap, mLaunchSpec.getF(LaunchSpec.BRIGHT_X1) - mLMinusBitmap.getWidth() / 2, bY - mLMinusBitmap.getHeight() / 2, showMinusIcon ? mBitmapSemiPaint : mBitmapTintedPaint);
            }
            if (mLPlusBitmap != null) {
                canvas.drawBitmap(mLPlusBitmap, mLaunchSpec.getF(LaunchSpec.BRIGHT_X2) - mLPlusBitmap.getWidth() / 2, bY - mLPlusBitmap.getHeight() / 2, showPlusIcon ? mBitmapSemiPaint : mBitmapTintedPaint);
            }

        }

        // Five slots: three on the first row and two on the second. All are shifted by the same
        // shape-dependent offset. An empty slot leaves a gap.
        if (LauncherManager.getInstance().getLauncherBarData() != null) {
            float row1Y = mLaunchSpec.getF(LaunchSpec.LB_ROW1_Y);
            float row2Y = mLaunchSpec.getF(LaunchSpec.LB_ROW2_Y);
            float lbCol1X = mLaunchSpec.getF(LaunchSpec.LB_X_1);
            float lbCol2X = mLaunchSpec.getF(LaunchSpec.LB_X_2);
            float lbCol3X = mLaunchSpec.getF(LaunchSpec.LB_X_3);
            float lbCol4X = mLaunchSpec.getF(LaunchSpec.LB_X_4);
            float lbCol5X = mLaunchSpec.getF(LaunchSpec.LB_X_5);

            float lbY = mLaunchSpec.getF(LaunchSpec.LB_TITLE_Y);
            float offsetY;
            if (getWatchShape() == WatchShape.CIRCLE) {
                offsetY = mIsMoto360 ? mLaunchSpec.getF(LaunchSpec.LB_OFFSET_Y_360) : mLaunchSpec.getF(LaunchSpec.LB_OFFSET_Y_ROUND);
            } else {
                offsetY = mLaunchSpec.getF(LaunchSpec.LB_OFFSET_Y_SQ);
            }

            String heading = getLocalizedString(R.string.launch_bar);
            mMostUsedTextPaint.getTextBounds(heading, 0, heading.toString().length(), mMostUsedTextBaunds);
            // The heading is hidden when the not-installed text is shown, because both would
            // occupy the same area.
            if (showBrightness) {
                canvas.drawText(heading, mWatchFaceCenter.x - mMostUsedTextBaunds.width() / 2, lbY + offsetY + mMostUsedTextBaunds.height() / 2, mMostUsedTextPaint);
            }

            LauncherItem temp0 = LauncherManager.getInstance().getLBTopLeft();
            if (temp0 != null) {
                drawLauncherBarIcon(canvas, lbCol1X, row1Y + offsetY, temp0);
            }

            LauncherItem temp = LauncherManager.getInstance().getLBTopMiddle();
            if (temp != null) {
                drawLauncherBarIcon(canvas, lbCol2X, row1Y + offsetY, temp);
            }

            temp = LauncherManager.getInstance().getLBTopRight();
            if (temp != null) {
                drawLauncherBarIcon(canvas, lbCol3X, row1Y + offsetY, temp);
            }

            temp = LauncherManager.getInstance().getLBBottomLeft();
            if (temp != null) {
                drawLauncherBarIcon(canvas, lbCol4X, row2Y + offsetY, temp);
            }
            temp = LauncherManager.getInstance().getLBBottomRight();
            if (temp != null) {
                drawLauncherBarIcon(canvas, lbCol5X, row2Y + offsetY, temp);
            }

        }

    }

    /**
     * The heading is always drawn. An empty list shows a hint instead of icons. Only the first
     * four items fit the 2x2 grid, and the rest are ignored.
     */
    private void onDrawLauncherTopMost(Canvas canvas) {
        if (LauncherManager.getInstance().getTopMostData() != null) {
            // The size is read once, so the list is assumed not to shrink while this frame is
            // drawn.
            int itemCount = LauncherManager.getInstance().getTopMostData().size();

            float size = mLaunchSpec.getF(LaunchSpec.ICON_SIZE_BIG);
            float col1x = mLaunchSpec.getF(LaunchSpec.COL1_X_BIG);
            float col2x = mLaunchSpec.getF(LaunchSpec.COL2_X_BIG);
            float row1y = mLaunchSpec.getF(LaunchSpec.ROW_MOST_USED_1_Y_BIG);
            float row2y = mLaunchSpec.getF(LaunchSpec.ROW2_Y_BIG);
            float y = mLaunchSpec.getF(LaunchSpec.MOST_USED_Y);
            String heading = getLocalizedString(R.string.launcher_most_used_title);
            mMostUsedTextPaint.getTextBounds(heading, 0, heading.toString().length(), mMostUsedTextBaunds);
            canvas.drawText(heading, mWatchFaceCenter.x - mMostUsedTextBaunds.width() / 2, y + mMostUsedTextBaunds.height() / 2, mMostUsedTextPaint);

            if (itemCount == 0) {
                String name = getLocalizedString(R.string.app_name_short);
                String ts = getLocalizedString(R.string.launcher_most_use_empty_desc1, name);
                float ntfY = mLaunchSpec.getF(LaunchSpec.MOST_USED_ERROR1_Y);
                drawMultilineText(canvas, mWatchFaceCenter.x, ntfY, mMostUsedTextPaint, ts);
            } else {
                LauncherItem temp;
                Bitmap bitmap;
                if (itemCount > 0) {
                    temp = LauncherManager.getInstance().getTopMostData().get(0);
                    bitmap = temp.getBitmap(size, true, getApplicationContext());
                    drawLauncherMostUsedIcon(bitmap, canvas, col1x, row1y, temp);
                }
                if (itemCount > 1) {
                    temp = LauncherManager.getInstance().getTopMostData().get(1);
                    bitmap = temp.getBitmap(size, true, getApplicationContext());
                    drawLauncherMostUsedIcon(bitmap, canvas, col2x, row1y, temp);
                }
                if (itemCount > 2) {
                    temp = LauncherManager.getInstance().getTopMostData().get(2);
                    bitmap = temp.getBitmap(size, true, getApplicationContext());
                    drawLauncherMostUsedIcon(bitmap, canvas, col1x, row2y, temp);
                }
                if (itemCount > 3) {
                    temp = LauncherManager.getInstance().getTopMostData().get(3);
                    bitmap = temp.getBitmap(size, true, getApplicationContext());
                    drawLauncherMostUsedIcon(bitmap, canvas, col2x, row2y, temp);
                }

            }
        }
    }


    /**
     * A null bitmap skips the whole icon, including its label.
     */
    private void drawLauncherIcon(Bitmap bitmap, Canvas canvas, float x, float y, LauncherItem temp) {
        if (bitmap != null) {
            int halfI = bitmap.getHeight() / 2;
            // launcher mode 1 uses the smaller icon outline and text width
            float iconOutlineSize = ConfigManager.getInstance().getLauncherMode() == 1 ? mLaunchSpec.getF(LaunchSpec.ICON_OUTLINE_SIZE) : mLaunchSpec.getF(LaunchSpec.ICON_OUTLINE_SIZE_BIG);
            float mLauncherMaxWidth = ConfigManager.getInstance().getLauncherMode() == 1 ? mLaunchSpec.getF(LaunchSpec.FONT_DESC_MAX_WIDTH) : mLaunchSpec.getF(LaunchSpec.FONT_DESC_MAX_WIDTH_BIG);
            canvas.drawCircle(x, y, iconOutlineSize, mWhiteCircleFilledPaint);
            canvas.drawBitmap(bitmap, x - bitmap.getWidth() / 2, y - halfI, mBitmapPaint);
            drawLauncherIconText(canvas, x, y, temp, iconOutlineSize, mLauncherMaxWidth);
        }
    }

    private void drawLauncherMostUsedIcon(Bitmap bitmap, Canvas canvas, float x, float y, LauncherItem temp) {
        if (bitmap != null) {
            int halfI = bitmap.getHeight() / 2;
            float iconOutlineSize = mLaunchSpec.getF(LaunchSpec.ICON_OUTLINE_SIZE_MOST_USED);
            float mLauncherMaxWidth = mLaunchSpec.getF(LaunchSpec.FONT_DESC_MAX_WIDTH_BIG);
            canvas.drawCircle(x, y, iconOutlineSize, mWhiteCircleFilledPaint);
            canvas.drawBitmap(bitmap, x - bitmap.getWidth() / 2, y - halfI, mBitmapPaint);
            drawLauncherIconText(canvas, x, y, temp, iconOutlineSize, mLauncherMaxWidth);
        }
    }

    /**
     * The name is shortened with an ellipsis to the given width and then drawn upper-cased. It is
     * centred horizontally and placed 10 offset units below the outline circle.
     */
    private void drawLauncherIconText(Canvas canvas, float x, float y, LauncherItem temp, float iconOutlineSize, float mLauncherMaxWidth) {
        if (temp != null && !TextUtils.isEmpty(temp.getAppName())) {
            CharSequence ts2 = TextUtils.ellipsize(temp.getAppName().toUpperCase(), mLauncherDescTextPaint, mLauncherMaxWidth, TextUtils.TruncateAt.END);
            mLauncherDescTextPaint.getTextBounds(ts2.toString().toUpperCase(), 0, ts2.toString().length(), mLauncherDescTextBounds);
            canvas.drawText(ts2.toString().toUpperCase(), x - mLauncherDescTextBounds.width() / 2, y + iconOutlineSize + getOffsetValue(10), mLauncherDescTextPaint);
        }
    }


    /**
     * Apps that are not installed on the watch are drawn with the tinted paint.
     */
    private void drawLauncherBarIcon(Canvas canvas, float x, float y, LauncherItem temp) {
        if (temp != null) {
            final Bitmap bitmap = temp.getBitmap(mLaunchSpec.getF(LaunchSpec.LB_ICON_SIZE), true, getApplicationContext());
            if (bitmap != null) {
                float halfI = bitmap.getHeight() / 2;
                // The bar outline value is halved here, unlike the other outline sizes, which are
                // passed straight in as the circle radius.
                float iconOutlineSize = mLaunchSpec.getF(LaunchSpec.LB_ICON_OUTLINE_SIZE) / 2;
                float mLauncherMaxWidth = mLaunchSpec.getF(LaunchSpec.LB_FONT_DESC_MAX_WIDTH);
                canvas.drawCircle(x, y, iconOutlineSize, mWhiteCircleOutlinePaint);
                canvas.drawBitmap(bitmap, x - bitmap.getWidth() / 2, y - halfI, temp.isInstalledWatchApp() ? mBitmapPaint : mBitmapTintedPaint);
                drawLauncherIconText(canvas, x, y, temp, iconOutlineSize, mLauncherMaxWidth);
            }
        }
    }

    /**
     * When disabled, the shared circle and text paints are recoloured for this call only and then
     * set back to white. Anything drawn afterwards depends on that reset.
     */
    private void drawLauncherActionIcon(Canvas canvas, float x, float y, Bitmap bitmap, String desc, boolean bigIcon, boolean enable) {
        if (bitmap != null) {
            float halfI = bitmap.getHeight() / 2;
            float iconOutlineSize;
            if (bigIcon) {
                iconOutlineSize = mLaunchSpec.getF(LaunchSpec.ICON_OUTLINE_SIZE_BIG);
            } else {
                iconOutlineSize = mLaunchSpec.getF(LaunchSpec.ICON_OUTLINE_SIZE);
            }
            float mLauncherMaxWidth = mLaunchSpec.getF(LaunchSpec.LB_FONT_DESC_MAX_WIDTH);
            if (!enable) {
                final int disabledColor = mLaunchSpec.getColor(LaunchSpec.DISABLED_COLOR);
                mWhiteCircleFilledPaint.setColor(disabledColor);
                mLauncherDescTextPaint.setColor(disabledColor);
            }
            canvas.drawCircle(x, y, iconOutlineSize, mWhiteCircleFilledPaint);
            canvas.drawBitmap(bitmap, x - bitmap.getWidth() / 2, y - halfI, mBitmapPaint);
            if (!TextUtils.isEmpty(desc)) {
                CharSequence ts2 = TextUtils.ellipsize(desc.toUpperCase(), mLauncherDescTextPaint, mLauncherMaxWidth, TextUtils.TruncateAt.END);
                mLauncherDescTextPaint.getTextBounds(ts2.toString().toUpperCase(), 0, ts2.toString().length(), mLauncherDescTextBounds);
                canvas.drawText(ts2.toString().toUpperCase(), x - mLauncherDescTextBounds.width() / 2, y + iconOutlineSize + getOffsetValue(10), mLauncherDescTextPaint);
            }
            if (!enable) {
                mWhiteCircleFilledPaint.setColor(Color.WHITE);
                mLauncherDescTextPaint.setColor(Color.WHITE);
            }
        }
    }

    /**
     * Returns every pager to its first page.
     */
    private void setPagesToStart() {
        mWeatherPageItem.setToStart();
        mFitPageItem.setToStart();
        mLauncherPageItem.setToStart();
        mBatteryPageItem.setToStart();


    }

    /**
     * Order matters. First the background, then the page, then the fading overlay over the page
     * only, and last the arrows and pager so they stay unfaded. A page id outside 401 to 404 draws
     * only the background and overlay.
     */
    private void onDrawFit(Canvas canvas) {
        drawBaseBg(canvas);
        if (mFitPageItem.getCurrent() == 401) {
            onDrawFitDetail1(canvas);
        } else if (mFitPageItem.getCurrent() == 402) {
            onDrawFitDetail2(canvas);
        } else if (mFitPageItem.getCurrent() == 403) {
            onDrawFitDetail3(canvas);
        } else if (mFitPageItem.getCurrent() == 404) {
            onDrawFitDetail4(canvas);
        }
        // A positive animator value paints the background colour at that alpha over the content,
        // hiding it partly or fully.
        final float alpha = mColorAlfaValueAnimator.getAnimationValue();
        if (alpha > 0) {
            int color = getBgColor();
            canvas.drawColor(Util.getColorWithAlpha(color, alpha));
        }
        drawNextPrevAndPager(canvas, mFitPageItem);
    }

    private void drawNoFitContentPremium(Canvas canvas) {
        float ey = mNormalSpec.getF("ERROR_PREMIUM_TEXT_Y");
        String translatedError = getLocalizedString(R.string.e_fit_no_data_yet);
        drawMultilineText(canvas, mWatchFaceCenter.x, ey, mErrorPaint, translatedError);
    }

    /**
     * Draws nothing unless the fit source reports an error.
     */
    private void drawFitError(Canvas canvas) {
        if (FitManager.getInstance().hasError()) {
            float ey = mNormalSpec.getF("ERROR_TEXT_Y");
            String translatedError = FitManager.getInstance().getErrorDesc(getApplicationContext());
            drawMultilineText(canvas, mWatchFaceCenter.x, ey, mErrorPaint, translatedError);
        }
    }

    /**
     * Arrows appear only while a detail mode is pending. The next arrow ends at mNextArrowX, and
     * the previous arrow starts at mPrevArrowX. The pager is always drawn.
     */
    private void drawNextPrevAndPager(Canvas canvas, PageItem item) {
        if (AnimationManager.getInstance().hasPendingDetailMode()) {
            float cY = getHeight() / 2;
            if (mNextBitmap != null) {
                canvas.drawBitmap(mNextBitmap, mNextArrowX - mNextBitmap.getWidth(), cY - mNextBitmap.getHeight() / 2, mBitmapTintedPaint);
            }
            if (mPrevBitmap != null) {
                canvas.drawBitmap(mPrevBitmap, mPrevArrowX, cY - mPrevBitmap.getHeight() / 2, mBitmapTintedPaint);
            }
        }
        onDrawPager(item, canvas);
    }

}
