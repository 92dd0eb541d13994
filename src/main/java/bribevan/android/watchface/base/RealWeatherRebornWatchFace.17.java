package bribevan.android.watchface.base;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.support.wearable.complications.ComplicationData;
import android.support.wearable.complications.ComplicationText;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import bribevan.android.watchface.base.activity.ComplicationConfigActivity;
import bribevan.android.watchface.shared.model.ComplicationBitmapItem;

/**
 * Real Weather Reborn Watch Face implementation.
 */
public class RealWeatherRebornWatchFace extends BaseFeaturesWatchFace {

    /**
     * Cached bitmaps for the slot with id 0. It provides per-mode variants of the icon.
     */
    private ComplicationBitmapItem mLeftComplicationBitmapItem;

    /**
     * Cached bitmaps for the slot with id 2.
     */
    private ComplicationBitmapItem mRightComplicationBitmapItem;

    /**
     * Cached bitmaps for the slot with id 1.
     */
    private ComplicationBitmapItem mBottomComplicationBitmapItem;

    /**
     * Stroke and color are set on every use, first for the off ring and then for the on arc.
     */
    private Paint mRangeValueCirclePaint;


    /**
     * Latest data for each complication, keyed by the ids in COMPLICATION_IDS.
     */
    private SparseArray<ComplicationData> mActiveComplicationDataSparseArray;

    /**
     * 绘制外部的小部件
     *
     * @param canvas    画布
     * @param center    中心坐标
     * @param viewId    小部件ID
     * @return 未找到对应数据、数据未激活或类型不支持时返回 false
     */
    private boolean drawExternalComplication(Canvas canvas, PointF center, int viewId) {
        // The placeholder paint is shared and resized while measuring. Every path that changes its
        // size puts this value back before returning, so the next slot starts from the default.
        float tmpDefaultFontSize = mIndicatorPlaceholderTextPaint.getTextSize();

        boolean isBigIconSize = ConfigManager.getInstance().getIndicatorSize() == 2;
        float iconSize = isBigIconSize ?
                mNormalSpec.getF("ICON_INDICATOR_LARGE_SIZE") : mNormalSpec.getF("ICON_INDICATOR_SIZE");
        float iconSizeSmall = isBigIconSize ?
                mNormalSpec.getF("ICON_INDICATOR_LARGE_SIZE_SMALL") : mNormalSpec.getF("ICON_INDICATOR_SIZE_SMALL");

        // Only the entry equal to viewId is handled, and the loop breaks after it. An id that is
        // not listed, or a type or state not handled below, ends in false.
        for (int i = 0; i < ComplicationConfigActivity.COMPLICATION_IDS.length; i++) {

            if (ComplicationConfigActivity.COMPLICATION_IDS[i] != viewId) {
                continue;
            }

            ComplicationBitmapItem complicationBitmapItem = null;

            // Ids 0, 1 and 2 map to the left, bottom and right slots. Any other id leaves the item
            // null.
            switch (viewId) {
                case 0:
                    complicationBitmapItem = mLeftComplicationBitmapItem;
                    break;
                case 1:
                    complicationBitmapItem = mBottomComplicationBitmapItem;
                    break;
                case 2:
                    complicationBitmapItem = mRightComplicationBitmapItem;
                    break;
                default:
                    break;
            }

            // SparseArray.get returns null when no data has been stored for this id.
            ComplicationData complicationData1 = mActiveComplicationDataSparseArray.get(ComplicationConfigActivity.COMPLICATION_IDS[i]);

            long nowTime = System.currentTimeMillis();
            // No data for the slot still returns true, whether or not the placeholder is drawn.
            if (complicationData1 == null) {

                if ((ConfigManager.getInstance().isNoDataRenderEnabled())) {
                    String tmpNoDataStr = getLocalizedString(R.string.complication_no_data);
                    // The localized placeholder may hold two lines split by a newline. Only the
                    // first two are used.
                    String[] tmpNoDataStrArr = tmpNoDataStr.split("\n");
                    String tmpFirstStr = null;
                    String tmpSecondStr = null;
                    if ((tmpNoDataStrArr != null) && (tmpNoDataStrArr.length > 0)) {
                        tmpFirstStr = tmpNoDataStrArr[0];

                        if (tmpNoDataStrArr.length > 1) {
                            tmpSecondStr = tmpNoDataStrArr[1];
                        }
                    }
                    double tmpFirstStrWidth = tmpFirstStr != null ? mIndicatorPlaceholderTextPaint.measureText(tmpFirstStr, 0, tmpFirstStr.length()) : 0;
                    double tmpSecondStrWidth = tmpSecondStr != null ? mIndicatorPlaceholderTextPaint.measureText(tmpSecondStr, 0, tmpSecondStr.length()) : 0;

                    // Ascent is negative, so this sum is usually negative. With ascent -22 and
                    // descent 0 it is -22, and the offsets below rely on that sign.
                    float textHeight = mIndicatorPlaceholderTextPaint.descent() + mIndicatorPlaceholderTextPaint.ascent();
                    float offsetValue = getOffsetValue(3f);

                    int tmpFirstStrStartY = 0;
                    int tmpSecondSStrStartY = 0;
                    if (tmpSecondStrWidth > 0) {
                        // With textHeight -22 and an offset of 3, two lines give first = 19 (drawn
                        // 19 above center) and second = 25 (drawn 25 below center). One line gives
                        // -22 + 6 = -16, drawn 16 below center.
                        tmpFirstStrStartY = (int) (0 - (textHeight + offsetValue));
                        tmpSecondSStrStartY = (int) (0 - (textHeight - offsetValue));
                    } else {
                        tmpFirstStrStartY = (int) (0 + (textHeight + getOffsetValue(6f)));
                    }

                    canvas.drawText(tmpFirstStr.toString(), center.x - (int) (tmpFirstStrWidth / 2), center.y - tmpFirstStrStartY, mIndicatorPlaceholderTextPaint);
                    if (tmpSecondStrWidth > 0) {
                        canvas.drawText(tmpSecondStr.toString(), center.x - (int) (tmpSecondStrWidth / 2), center.y + tmpSecondSStrStartY, mIndicatorPlaceholderTextPaint);
                    }
                }

                return true;

            } else if (complicationData1.isActive(nowTime)) {
                // An empty complication counts as handled and draws nothing.
                if (complicationData1.getType() == ComplicationData.TYPE_EMPTY) {
                    return true;
                } else if ((complicationData1.getType() == ComplicationData.TYPE_SHORT_TEXT)
                        || (complicationData1.getType() == ComplicationData.TYPE_NO_PERMISSION)
                        || (complicationData1.getType() == ComplicationData.TYPE_NO_DATA)
                        || (complicationData1.getType() == ComplicationData.TYPE_NOT_CONFIGURED)) {
                    // NO_DATA is skipped entirely when no-data rendering is off. It still returns
                    // true and restores the font size, so the slot counts as handled with nothing
                    // drawn.
                    if (!((complicationData1.getType() == ComplicationData.TYPE_NO_DATA) && !(ConfigManager.getInstance().isNoDataRenderEnabled()))) {
                        ComplicationText tmpShortText = null;
                        ComplicationText tmpShortTitle = null;
                        CharSequence tmpShortTextStr = null;
                        CharSequence tmpShortTitleStr = null;
                        float tmpShortTextSize = tmpDefaultFontSize;
                        float tmpShortTitleSize = tmpDefaultFontSize;
                        // Error text takes the place of the provider's text. In that case both
                        // sizes stay at the default, because the length-based sizing below only
                        // runs for real text.
                        String[] tmpNoDataStrArr = getComplicationErrorText(complicationData1);
                        if ((tmpNoDataStrArr != null) && (tmpNoDataStrArr.length > 0)) {
                            tmpShortTextStr = tmpNoDataStrArr[0];
                            if (tmpNoDataStrArr.length > 1) {
                                tmpShortTitleStr = tmpNoDataStrArr[1];
                            }
                        } else {
                            tmpShortText = complicationData1.getShortText();
                            tmpShortTitle = complicationData1.getShortTitle();

                            if (tmpShortText != null) {
                                tmpShortTextStr = tmpShortText.getText(getApplicationContext(), nowTime);
                                if (tmpShortTextStr != null) {
                                    tmpShortTextStr = truncateComplicationText(tmpShortTextStr);
                                    // Fewer than 6 characters use the normal font; anything longer
                                    // uses the smaller one. A truncated string is 10 characters,
                                    // so it always gets the smaller font.
                                    if (tmpShortTextStr.length() < 6) {
                                        tmpShortTextSize = isBigIconSize ?
                                                mNormalSpec.getF("FONT_INDICATORS_LARGE") : mNormalSpec.getF("FONT_INDICATORS");
                                    } else {
                                        tmpShortTextSize = isBigIconSize ?
                                                mNormalSpec.getF("FONT_INDICATORS_LARGE_SMALLER") : mNormalSpec.getF("FONT_INDICATORS_SMALLER");
                                    }
                                }
                            }

                            if (tmpShortTitle != null) {
                                tmpShortTitleStr = tmpShortTitle.getText(getApplicationContext(), nowTime);
                                if (tmpShortTitleStr != null) {
                                    tmpShortTitleStr = truncateComplicationText(tmpShortTitleStr);

                                    if (tmpShortTitleStr.length() < 6) {
                                        tmpShortTitleSize = isBigIconSize ?
                                                mNormalSpec.getF("FONT_INDICATORS_LARGE") : mNormalSpec.getF("FONT_INDICATORS");
                                    } else {
                                        tmpShortTitleSize = isBigIconSize ?
                                                mNormalSpec.getF("FONT_INDICATORS_LARGE_SMALLER") : mNormalSpec.getF("FONT_INDICATORS_SMALLER");
                                    }
                                }
                            }
                        }

                        // measureText, ascent and descent depend on the current text size. The
                        // size is therefore switched before each measurement and again before each
                        // draw.
                        mIndicatorPlaceholderTextPaint.setTextSize(tmpShortTextSize);
                        double tmpShortTextStrWidth = mIndicatorPlaceholderTextPaint.measureText(tmpShortTextStr, 0, tmpShortTextStr.length());

                        double tmpShortTitleStrWidth = 0;
                        if (tmpShortTitleStr != null) {
                            mIndicatorPlaceholderTextPaint.setTextSize(tmpShortTitleSize);
                            tmpShortTitleStrWidth = mIndicatorPlaceholderTextPaint.measureText(tmpShortTitleStr, 0, tmpShortTitleStr.length());
                        }

                        Bitmap icon = null;
                        if ((complicationData1.getIcon() != null)) {
                            // With an icon, the smaller icon size is used so the text fits beside
                            // it.
                            icon = getComplicationBitmap(complicationBitmapItem, iconSizeSmall, isBigIconSize);
                        }

                        mIndicatorPlaceholderTextPaint.setTextSize(tmpShortTextSize);
                        float tmpShortTextHeight = mIndicatorPlaceholderTextPaint.descent() + mIndicatorPlaceholderTextPaint.ascent();

                        mIndicatorPlaceholderTextPaint.setTextSize(tmpShortTitleSize);
                        float tmpShortTitleHeight = mIndicatorPlaceholderTextPaint.descent() + mIndicatorPlaceholderTextPaint.ascent();

                        int tmpShortTextStartY = 0;
                        int tmpShortTitleStartY = 0;
                        if (icon == null) {
                            float offsetValue = getOffsetValue(3f);

                            if (tmpShortTitleStrWidth > 0) {
                                tmpShortTextStartY = (int) (0 - (tmpShortTextHeight + offsetValue));
                                tmpShortTitleStartY = (int) (0 - (tmpShortTitleHeight - offsetValue));
                            } else {
                                tmpShortTextStartY = (int) (0 + (tmpShortTextHeight + getOffsetValue(6f)));
                            }

                        } else {
                            // With an icon, the text goes under the center and the icon is lifted
                            // by the title offset. With height -22, the short text lands at
                            // center.y + 28, the title at center.y + 26, and the icon is shifted
                            // up by 26.
                            float offsetValue = getOffsetValue(6f);

                            tmpShortTextStartY = (int) (tmpShortTextHeight - offsetValue + 0);
                            tmpShortTitleStartY = (int) (0 - (tmpShortTitleHeight - getOffsetValue(4f)));
                        }

                        mIndicatorPlaceholderTextPaint.setTextSize(tmpShortTextSize);
                        canvas.drawText(tmpShortTextStr.toString(), center.x - (int) (tmpShortTextStrWidth / 2), center.y - tmpShortTextStartY, mIndicatorPlaceholderTextPaint);

                        if (tmpShortTitleStrWidth > 0) {
                            mIndicatorPlaceholderTextPaint.setTextSize(tmpShortTitleSize);
                            canvas.drawText(tmpShortTitleStr.toString(), center.x - (int) (tmpShortTitleStrWidth / 2), center.y + tmpShortTitleStartY, mIndicatorPlaceholderTextPaint);
                        }

                        if (icon != null) {
                            // The icon is lifted by the title offset so it sits above the text
                            // drawn below center.
                            canvas.drawBitmap(icon, center.x - (icon.getWidth() / 2), center.y - (icon.getHeight() / 2) - tmpShortTitleStartY, mBitmapTintedPaint);
                        }
                    }

                    mIndicatorPlaceholderTextPaint.setTextSize(tmpDefaultFontSize);
                    return true;
                } else if (complicationData1.getType() == ComplicationData.TYPE_ICON) {
                    if (complicationData1.getIcon() != null) {
                        Bitmap iconBitmap = getComplicationBitmap(complicationBitmapItem, iconSize, isBigIconSize);
                        // In burn-in modes a missing bitmap still returns true. In other modes it
                        // returns false.
                        boolean isNoIcon = isCurrentWatchModeBurnInOrLowBitBurnIn() && iconBitmap == null;
                        if (iconBitmap == null) {
                            return isNoIcon;
                        }
                        canvas.drawBitmap(iconBitmap, center.x - (iconBitmap.getWidth() / 2), center.y - (iconBitmap.getHeight() / 2), mBitmapPaint);
                        return true;
                    }
                } else if (complicationData1.getType() == ComplicationData.TYPE_SMALL_IMAGE) {
                    if (complicationData1.getSmallImage() != null) {

                        // The image style picks a plain bitmap at icon size for IMAGE_STYLE_ICON.
                        // Every other style gets a circle crop at the placeholder size.
                        int mode = complicationData1.getImageStyle();

                        float tmpPlaceholderSizeValue = isBigIconSize ?
                                mNormalSpec.getF("PLACEHOLDER_ICON_SIZE_LARGE") : mNormalSpec.getF("PLACEHOLDER_ICON_SIZE");

                        boolean isNoIcon = false;
                        Bitmap iconBitmap = null;
                        boolean isInterActive = isCurrentWatchModeInterActive();
                        if (isInterActive) {
                            if (mode == ComplicationData.IMAGE_STYLE_ICON) {
                                iconBitmap = complicationBitmapItem.getBitmap(iconSize, isBigIconSize, false);
                            } else {
                                iconBitmap = complicationBitmapItem.getBitmapCircle(tmpPlaceholderSizeValue, isBigIconSize, false);
                            }
                        } else {
                            boolean isAmbient = isCurrentWatchModeAmbient();
                            if (isAmbient) {
                                if (mode == ComplicationData.IMAGE_STYLE_ICON) {
                                    iconBitmap = complicationBitmapItem.getAmbientBitmap(iconSize, isBigIconSize, false);
                                } else {
                                    iconBitmap = complicationBitmapItem.getBitmapAmbientCircle(tmpPlaceholderSizeValue, isBigIconSize, false);
                                }
                            } else {
                                // Burn-in tries the burn-in bitmap first and falls back to the
                                // ambient one. isNoIcon is set only when both are null. In a mode
                                // that is neither interactive, ambient nor special, no bitmap is
                                // fetched and false is returned.
                                boolean isBurnIn = isCurrentWatchModeSpecial();
                                if (isBurnIn) {

                                    if (mode == ComplicationData.IMAGE_STYLE_ICON) {
                                        iconBitmap = complicationBitmapItem.getBitmapBurnIn(iconSize, isBigIconSize, false);
                                    } else {
                                        iconBitmap = complicationBitmapItem.getBitmapAmbientCircle(tmpPlaceholderSizeValue, isBigIconSize, false);
                                    }

                                    if (iconBitmap == null) {

                                        if (mode == ComplicationData.IMAGE_STYLE_ICON) {
                                            iconBitmap = complicationBitmapItem.getAmbientBitmap(iconSize, isBigIconSize, false);
                                        } else {
                                            iconBitmap = complicationBitmapItem.getBitmapAmbientCircle(tmpPlaceholderSizeValue, isBigIconSize, false);
                                        }

                                        isNoIcon = (iconBitmap == null);
                                    }
                                }
                            }
                        }

                        if (iconBitmap != null) {
                            canvas.drawBitmap(iconBitmap, center.x - (iconBitmap.getWidth() / 2), center.y - (iconBitmap.getHeight() / 2), mBitmapPaint);
                            return true;
                        } else {
                            return isNoIcon;
                        }
                    }
                } else if (complicationData1.getType() == ComplicationData.TYPE_RANGED_VALUE) {
                    float tmpMinValue = complicationData1.getMinValue();
                    float tmpMaxValue = complicationData1.getMaxValue();
                    float tmpValue = complicationData1.getValue();

                    // Percent of the range per unit, so value / step gives a 0–100 progress. With
                    // min 0, max 200 and value 50 the step is 2, progress is 25, and the arc
                    // sweeps 25 / 100 * 360 = 90 degrees.
                    float tmpMaxValueProgress = (tmpMaxValue - tmpMinValue) / 100f;
                    float tmpActiveProgress = tmpValue / tmpMaxValueProgress;

                    float offsetValue = getOffsetValue(2f);

                    Bitmap icon = getComplicationBitmap(complicationBitmapItem, iconSizeSmall, isBigIconSize);

                    ComplicationText tmpShortText = complicationData1.getShortText();
                    ComplicationText tmpShortTitle = complicationData1.getShortTitle();

                    CharSequence tmpShortTextStr = null;
                    CharSequence tmpShortTitleStr = null;
                    float tmpShortTextSize = tmpDefaultFontSize;
                    float tmpShortTitleSize = tmpDefaultFontSize;

                    if (tmpShortText != null) {
                        tmpShortTextStr = tmpShortText.getText(getApplicationContext(), nowTime);
                        if (tmpShortTextStr != null) {
                            tmpShortTextStr = truncateComplicationText(tmpShortTextStr);

                            if (tmpShortTextStr.length() < 6) {
                                tmpShortTextSize = isBigIconSize ?
                                        mNormalSpec.getF("FONT_INDICATORS_LARGE") : mNormalSpec.getF("FONT_INDICATORS");
                            } else {
                                tmpShortTextSize = isBigIconSize ?
                                        mNormalSpec.getF("FONT_INDICATORS_LARGE_SMALLER") : mNormalSpec.getF("FONT_INDICATORS_SMALLER");
                            }
                        }
                    }

                    if (tmpShortTitle != null) {
                        tmpShortTitleStr = tmpShortTitle.getText(getApplicationContext(), nowTime);
                        if (tmpShortTitleStr != null) {
                            tmpShortTitleStr = truncateComplicationText(tmpShortTitleStr);

                            if (tmpShortTitleStr.length() < 6) {
                                tmpShortTitleSize = isBigIconSize ?
                                        mNormalSpec.getF("FONT_INDICATORS_LARGE") : mNormalSpec.getF("FONT_INDICATORS");
                            } else {
                                tmpShortTitleSize = isBigIconSize ?
                                        mNormalSpec.getF("FONT_INDICATORS_LARGE_SMALLER") : mNormalSpec.getF("FONT_INDICATORS_SMALLER");
                            }
                        }
                    }

                    float rangedValueSize = isBigIconSize ?
                            mNormalSpec.getF("RANGE_VALUE_CIRCLE_SIZE") : mNormalSpec.getF("RANGE_VALUE_CIRCLE_SIZE_SMALL");

                    float rangedValueOffProgressWidth = isBigIconSize ?
                            mNormalSpec.getF("RANGE_VALUE_OFF_STROKE_LARGE") : mNormalSpec.getF("RANGE_VALUE_OFF_STROKE");

                    float rangedValueOnProgressWidth = isBigIconSize ?
                            mNormalSpec.getF("RANGE_VALUE_ON_STROKE_LARGE") : mNormalSpec.getF("RANGE_VALUE_ON_STROKE");

                    // The full "off" ring is drawn first so the "on" arc paints over it. Both are
                    // lifted by the same offsetValue, so they stay concentric.
                    mRangeValueCirclePaint.setStrokeWidth(rangedValueOffProgressWidth);
                    mRangeValueCirclePaint.setColor(mNormalSpec.getColor("RANGE_VALUE_OFF_COLOR"));
                    canvas.drawCircle(center.x, center.y - offsetValue, rangedValueSize, mRangeValueCirclePaint);

                    // 进度弧从顶部（270°）开始顺时针绘制
                    mRangeValueCirclePaint.setColor(mNormalSpec.getColor("RANGE_VALUE_ON_COLOR"));
                    // The start angle is 270, so a sweep of 90 reaches the right side.
                    mRangeValueCirclePaint.setStrokeWidth(rangedValueOnProgressWidth);
                    canvas.drawArc(new RectF((float) center.x - rangedValueSize, (float) center.y - rangedValueSize - offsetValue, (float) center.x + rangedValueSize, (float) center.y + rangedValueSize - offsetValue),
                            270f, (tmpActiveProgress / 100) * 360f, false, mRangeValueCirclePaint);

                    mIndicatorPlaceholderTextPaint.setTextSize(tmpShortTextSize);
                    float tmpShortTextHeight = mIndicatorPlaceholderTextPaint.descent() + mIndicatorPlaceholderTextPaint.ascent();

                    double tmpShortTextStrWidth = 0;
                    if (tmpShortTextStr != null) {
                        tmpShortTextStrWidth = mIndicatorPlaceholderTextPaint.measureText(tmpShortTextStr, 0, tmpShortTextStr.length());
                    }

                    mIndicatorPlaceholderTextPaint.setTextSize(tmpShortTitleSize);
                    float tmpShortTitleHeight = mIndicatorPlaceholderTextPaint.descent() + mIndicatorPlaceholderTextPaint.ascent();

                    double tmpShortTitleStrWidth = 0;
                    if (tmpShortTitleStr != null) {
                        tmpShortTitleStrWidth = mIndicatorPlaceholderTextPaint.measureText(tmpShortTitleStr, 0, tmpShortTitleStr.length());
                    }

                    int tmpShortTextOffsetY = 0;
                    int tmpShortTitleOffsetY = 0;

                    // Title and short text are only stacked in the big size. In the small size,
                    // only the short text is placed, 3 above center.
                    if (icon == null) {
                        float offsetValue2 = getOffsetValue(6f);

                        if (tmpShortTitleStrWidth > 0 && isBigIconSize) {
                            tmpShortTextOffsetY = (int) (0 - (tmpShortTextHeight + offsetValue2));
                            tmpShortTitleOffsetY = (int) (0 - tmpShortTitleHeight);
                        } else {
                            tmpShortTextOffsetY = (int) (0 - getOffsetValue(3f));
                        }
                    } else {
                        float offsetValue2 = getOffsetValue(2f);
                        float offsetValue3 = getOffsetValue(4f);

                        if (tmpShortTextStrWidth > 0 && isBigIconSize) {
                            tmpShortTextOffsetY = (int) (tmpShortTextHeight - offsetValue3 + 0);
                            tmpShortTitleOffsetY = (int) (0 - (tmpShortTitleHeight - offsetValue2));
                        } else {
                            tmpShortTextOffsetY = (int) (0 - getOffsetValue(3f));
                        }
                    }

                    if (icon != null) {
                        // The icon moves by the short text offset, so with the big size and a
                        // label it sits above the text line.
                        canvas.drawBitmap(icon, center.x - (icon.getWidth() / 2), center.y - (icon.getHeight() / 2) + tmpShortTextOffsetY, mBitmapPaint);
                    }

                    if (tmpShortTextStrWidth > 0) {
                        mIndicatorPlaceholderTextPaint.setTextSize(tmpShortTextSize);
                        if (icon == null) {
                            canvas.drawText(tmpShortTextStr.toString(), center.x - (int) (tmpShortTextStrWidth / 2), center.y - tmpShortTextOffsetY, mIndicatorPlaceholderTextPaint);
                        } else {
                            // With an icon, the short text is drawn at the title's position below
                            // the icon, and only in the big size. In the small size it is not
                            // drawn.
                            if (icon != null && isBigIconSize) {
                                canvas.drawText(tmpShortTextStr.toString(), center.x - (int) (tmpShortTextStrWidth / 2), center.y + tmpShortTitleOffsetY, mIndicatorPlaceholderTextPaint);
                            }
                        }
                    }

                    // The title is drawn only when there is no icon and the size is big. Otherwise
                    // it is measured but not shown.
                    if ((tmpShortTitleStrWidth > 0) && (icon == null) && (isBigIconSize)) {
                        mIndicatorPlaceholderTextPaint.setTextSize(tmpShortTitleSize);
                        canvas.drawText(tmpShortTitleStr.toString(), center.x - (int) (tmpShortTitleStrWidth / 2), center.y + tmpShortTitleOffsetY, mIndicatorPlaceholderTextPaint);
                    }

                    mIndicatorPlaceholderTextPaint.setTextSize(tmpDefaultFontSize);
                    return true;
                }
            }

            break;
        }

        mIndicatorPlaceholderTextPaint.setTextSize(tmpDefaultFontSize);
        return false;
    }

    /**
     * 折断小部件文字：超过10个字符时保留前7个并追加省略号
     *
     * @param text  文字
     * @return CharSequence
     */
    @NonNull
    private CharSequence truncateComplicationText(CharSequence text) {
        // More than 10 characters keeps the first 7 and appends "...", so the result is exactly
        // 10. A 10-character text is returned unchanged. toString drops any styling spans.
        if ((text != null) && (text.length() > 10)) {
            return text.toString().substring(0, 7) + "...";
        } else {
            return text;
        }
    }

    /**
     * 根据活动模式获取小部件图标Bitmap
     *
     * @param complicationBitmapItem    小部件位图元素
     * @param size                      大小
     * @param isBigIconSize             是否大图标大小
     * @return Bitmap
     */
    private Bitmap getComplicationBitmap(ComplicationBitmapItem complicationBitmapItem, float size, boolean isBigIconSize) {

        Bitmap tmpBmp = null;

        // Interactive and ambient use their own bitmaps. Burn-in falls back to the ambient bitmap
        // when no burn-in one exists. Any other mode returns null.
        if (isCurrentWatchModeInterActiveOrAmbient()) {
            tmpBmp = isCurrentWatchModeAmbient() ?
                    complicationBitmapItem.getAmbientBitmap(size, isBigIconSize, false) : complicationBitmapItem.getBitmap(size, isBigIconSize, false);
        } else if (isCurrentWatchModeBurnInOrLowBitBurnIn()) {
            tmpBmp = complicationBitmapItem.getBitmapBurnIn(size, isBigIconSize, false);

            if (tmpBmp == null) {
                tmpBmp = complicationBitmapItem.getAmbientBitmap(size, isBigIconSize, false);
            }
        }

        return tmpBmp;
    }
}
