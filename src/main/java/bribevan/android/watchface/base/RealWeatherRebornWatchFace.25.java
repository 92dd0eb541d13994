package bribevan.android.watchface.base;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import bribevan.android.watchface.base.model.PageItem;
import bribevan.android.watchface.base.spec.LaunchSpec;
import bribevan.android.watchface.base.util.ItemAnimator;
import bribevan.android.watchface.base.util.LauncherManager;
import bribevan.android.watchface.base.util.WeatherManager;
import bribevan.android.watchface.shared.model.LauncherItem;
import java.util.ArrayList;
import java.util.List;

/**
 * Analog watch face whose background and animated layers follow the last weather info, with
 * coloured hands and launcher and toggle tap handling.
 */
public class RealWeatherRebornWatchFace extends BaseFeaturesWatchFace {

    private ItemAnimator mPauseValueAnimator;

    private ItemAnimator mChangeImagesValueAnimator;

    private float mCurrentDegreesSecond;
    private float mCurrentDegreesMinute;
    private float mCurrentDegreesHour;

    private Paint mSecondHandPaint;
    private Paint mHourHandPaint;
    private Paint mMinuteHandPaint;
    private Paint mInnerHandPaint;

    private List<Integer> mColorsList;
    private List<Integer> mGradietnColorsList;

    private int mBgColor;
    private int mBaseBgColor;
    private int mLasIndexColor;
    private int mAccentColor;

    private int mCurrentBrightness;

    private Paint mAnimationCirclePaint;
    private Paint mPlaceholderCirclePaint;
    private Paint mMidCircleFillPaint;

    public PageItem mLauncherPageItem = new PageItem(501, 503);

    private LaunchSpec mLaunchSpec;
    private ItemAnimator mCloud1ValueAnimator;
    private ItemAnimator mCloud2ValueAnimator;
    private ItemAnimator mFogValueAnimator;
    private ItemAnimator mSunMoonIconValueAnimator;
    private ItemAnimator mRainDrop1YValueAnimator;
    private ItemAnimator mRainDrop2YValueAnimator;
    private ItemAnimator mRainDrop3YValueAnimator;

    /**
     * Picks the background drawable from the first two characters of the weather icon name. Any
     * suffix after them is ignored, and day or night comes from isNightOrEvening() instead. A
     * null, empty or one-character name, or an unknown prefix, gives bg_01.
     */
    private int getBgId() {
        String bg = WeatherManager.getInstance().getLastWeatherInfo().getIconNameFor(WeatherManager.getInstance().getLastWeatherInfo().getIconNumber());
        int idx = -1;
        if (!TextUtils.isEmpty(bg) && bg.length() >= 2) {
            String sub = bg.substring(0, 2);
            // Compares String.hashCode first and then equals, so a hash collision cannot give a
            // wrong match. For example "01" hashes to 48*31+49 = 1537.
            switch (sub.hashCode()) {
                case 1537:
                    if (sub.equals("01"))
                        idx = 0;
                    break;
                case 1538:
                    if (sub.equals("02"))
                        idx = 1;
                    break;
                case 1539:
                    if (sub.equals("03"))
                        idx = 2;
                    break;
                case 1540:
                    if (sub.equals("04"))
                        idx = 3;
                    break;
                case 1545:
                    if (sub.equals("09"))
                        idx = 4;
                    break;
                case 1567:
                    if (sub.equals("10"))
                        idx = 5;
                    break;
                case 1568:
                    if (sub.equals("11"))
                        idx = 6;
                    break;
                case 1570:
                    if (sub.equals("13"))
                        idx = 7;
                    break;
                case 1691:
                    if (sub.equals("50"))
                        idx = 8;
                    break;
            }

            // idx stays -1 for an unlisted prefix and lands on the default. Cases 5 and 6 ("10"
            // and "11") have no night variant.
            switch (idx) {
                default:
                    return R.drawable.bg_01;
                case 0:
                    return isNightOrEvening() ? R.drawable.bg_01n : R.drawable.bg_01;
                case 1:
                    return isNightOrEvening() ? R.drawable.bg_02n : R.drawable.bg_02;
                case 2:
                    return isNightOrEvening() ? R.drawable.bg_03n : R.drawable.bg_03;
                case 3:
                    return isNightOrEvening() ? R.drawable.bg_04n : R.drawable.bg_04;
                case 4:
                    return isNightOrEvening() ? R.drawable.bg_09n : R.drawable.bg_09;
                case 5:
                    return R.drawable.bg_10;
                case 6:
                    return R.drawable.bg_11;
                case 7:
                    return isNightOrEvening() ? R.drawable.bg_13n : R.drawable.bg_13;
                case 8:
                    return isNightOrEvening() ? R.drawable.bg_50n : R.drawable.bg_50;
            }
        } else {
            return R.drawable.bg_01;
        }
    }

    /**
     * Each animator is wrapped in a list because pauseAnimations and startAnimations take lists.
     * The three rain drops move as one group.
     */
    private void checkMandatoryAnimation(boolean shouldBePaused) {
        List<ItemAnimator> cloudAnim = new ArrayList<>();
        cloudAnim.add(mCloud1ValueAnimator);
        List<ItemAnimator> cloud2Anim = new ArrayList<>();
        cloud2Anim.add(mCloud2ValueAnimator);
        List<ItemAnimator> sunMoonIconAnim = new ArrayList<>();
        sunMoonIconAnim.add(mSunMoonIconValueAnimator);
        List<ItemAnimator> fogAnim = new ArrayList<>();
        fogAnim.add(mFogValueAnimator);
        List<ItemAnimator> changeAnim = new ArrayList<>();
        changeAnim.add(mChangeImagesValueAnimator);
        List<ItemAnimator> pauseAnim = new ArrayList<>();
        pauseAnim.add(mPauseValueAnimator);
        List<ItemAnimator> rainAnim = new ArrayList<>();
        rainAnim.add(mRainDrop1YValueAnimator);
        rainAnim.add(mRainDrop2YValueAnimator);
        rainAnim.add(mRainDrop3YValueAnimator);

        // In paused mode this branch only pauses and never starts anything. The weather-layer
        // checks run only by day; at night only the sun/moon animator is checked.
        if (shouldBePaused) {
            if (!isNightOrEvening()) {
                if (!canShowCloud1()) {
                    pauseAnimations(cloudAnim);
                }
                if (!canShowCloud2()) {
                    pauseAnimations(cloud2Anim);
                }
                if (!canShowFog()) {
                    pauseAnimations(fogAnim);
                }
                if (!canShowRainDrop()) {
                    pauseAnimations(rainAnim);
                }
                if (!canShowThunder()) {
                    pauseAnimations(pauseAnim);
                }
                // The image-change animator is needed by thunder, snow and rain. It is paused only
                // when none of them can be shown.
                if (!canShowThunder() && !canShowSnow() && !canShowRain()) {
                    pauseAnimations(changeAnim);
                }
            }
            if (!canMoonOrSun()) {
                pauseAnimations(sunMoonIconAnim);
            }
        } else {
            // Outside paused mode every group is set to match its show condition, so each call
            // leaves all animators in a consistent state.
            if (!canShowCloud1()) {
                pauseAnimations(cloudAnim);
            } else {
                startAnimations(cloudAnim);
            }
            if (!canShowCloud2()) {
                pauseAnimations(cloud2Anim);
            } else {
                startAnimations(cloud2Anim);
            }
            if (!canShowFog()) {
                pauseAnimations(fogAnim);
            } else {
                startAnimations(fogAnim);
            }
            if (!canShowRainDrop()) {
                pauseAnimations(rainAnim);
            } else {
                startAnimations(rainAnim);
            }
            if (!canShowThunder()) {
                pauseAnimations(pauseAnim);
            } else {
                startAnimations(pauseAnim);
            }
            if (!canShowThunder() && !canShowSnow() && !canShowRain()) {
                pauseAnimations(changeAnim);
            } else {
                startAnimations(changeAnim);
            }
            if (!canMoonOrSun()) {
                pauseAnimations(sunMoonIconAnim);
            } else {
                startAnimations(sunMoonIconAnim);
            }
        }
    }

    /**
     * The canvas is translated to the centre and rotated, so the hand is drawn along negative y
     * (12 o'clock). restore() undoes both for later draws.
     */
    private void drawHourHand(Canvas canvas) {
        int alpha = ConfigManager.getInstance().getHandTransparencyLevel();
        // The transparency setting applies only in interactive mode. Every other mode draws fully
        // opaque.
        if (isCurrentWatchModeInterActive()) {
            mHourHandPaint.setAlpha(alpha);
        } else {
            mHourHandPaint.setAlpha(255);
        }
        canvas.save();
        canvas.translate(mWatchFaceCenter.x, mWatchFaceCenter.y);
        canvas.rotate(mCurrentDegreesHour);
        float length = mNormalSpec.getP("ICON_HOUR_HAND_SIZE").y;
        float offset = mNormalSpec.getF("HAND_OFFSET_Y_TOP");
        float innerHandLength = mNormalSpec.getP("HAND_HOUR_INNER_SIZE").x;
        float innerHandOffset = mNormalSpec.getP("HAND_HOUR_INNER_SIZE").y;
        float strokePaintOffset = mNormalSpec.getF("HAND_HOUR_STROKE_SIZE");
        // A shadow is drawn only when enabled and the mode is interactive or ambient, or on OLED
        // grayscale. Otherwise any earlier shadow is cleared.
        if (isCurrentWatchModeInterActiveOrAmbient() || isOLEDGrayScale()) {
            if (ConfigManager.getInstance().isHandsShadowEnabled()) {
                mHourHandPaint.setShadowLayer(4, 3, 0, Color.BLACK);
            } else {
                mHourHandPaint.clearShadowLayer();
            }
        } else {
            mHourHandPaint.clearShadowLayer();
        }
        canvas.drawLine(0, 0, 0, -length, mHourHandPaint);
        // The inner segment is drawn twice over the same span. First it is drawn dark at the
        // stroke-size width, then in the hand colour at the inner width on top. Example: length
        // 100, inner offset 80, top offset 10 spans y -20 to -90.
        mInnerHandPaint.setStyle(Paint.Style.STROKE);
        mInnerHandPaint.setStrokeWidth(strokePaintOffset);
        mInnerHandPaint.setColor(Color.argb(alpha, 0, 0, 0));
        canvas.drawLine(0, -(length - innerHandOffset), 0, -(length - offset), mInnerHandPaint);
        mInnerHandPaint.setStyle(Paint.Style.FILL);
        mInnerHandPaint.setStrokeWidth(innerHandLength);
        // Type 0, or any unlisted value, keeps the dark colour set just above.
        switch (ConfigManager.getInstance().getHandType()) {
            case 0:
                break;
            case 1:
                mInnerHandPaint.setColor(Color.BLACK);
                break;
            case 2:
                mInnerHandPaint.setColor(Color.WHITE);
                break;
            case 3:
                mInnerHandPaint.setColor(mAccentColor);
                break;
        }
        // Mode overrides come after the hand-type colour so they always win.
        if (isCurrentWatchModeAmbient() || (isCurrentWatchModeSpecial() && isOLEDGrayScale())) {
            mInnerHandPaint.setColor(ConfigManager.getInstance().getAmbientHandColor());
        } else if (isCurrentWatchModeSpecial()) {
            mInnerHandPaint.setColor(Color.BLACK);
        }
        // setAlpha must follow every setColor, because setColor also replaces the alpha.
        if (isCurrentWatchModeInterActive()) {
            mInnerHandPaint.setAlpha(alpha);
        } else {
            mInnerHandPaint.setAlpha(255);
        }
        canvas.drawLine(0, -(length - innerHandOffset), 0, -(length - offset), mInnerHandPaint);
        canvas.restore();
    }

    /**
     * Same layout and colour rules as the hour hand, using the minute sizes and rotation.
     */
    private void drawMinuteHand(Canvas canvas) {
        int alpha = ConfigManager.getInstance().getHandTransparencyLevel();
        if (isCurrentWatchModeInterActive()) {
            mMinuteHandPaint.setAlpha(alpha);
        } else {
            mMinuteHandPaint.setAlpha(255);
        }
        canvas.save();
        canvas.translate(mWatchFaceCenter.x, mWatchFaceCenter.y);
        canvas.rotate(mCurrentDegreesMinute);
        float length = mNormalSpec.getP("ICON_MINUTE_HAND_SIZE").y;
        float offset = mNormalSpec.getF("HAND_OFFSET_Y_TOP");
        float innerHandLength = mNormalSpec.getP("HAND_MINUTE_INNER_SIZE").x;
        float innerHandOffset = mNormalSpec.getP("HAND_MINUTE_INNER_SIZE").y;
        float strokePaintOffset = mNormalSpec.getF("HAND_MINUTE_STROKE_SIZE");
        if (isCurrentWatchModeInterActiveOrAmbient() || isOLEDGrayScale()) {
            if (ConfigManager.getInstance().isHandsShadowEnabled()) {
                mMinuteHandPaint.setShadowLayer(4, 3, 0, Color.BLACK);
            } else {
                mMinuteHandPaint.clearShadowLayer();
            }
        } else {
            mMinuteHandPaint.clearShadowLayer();
        }
        canvas.drawLine(0, 0, 0, -length, mMinuteHandPaint);
        mInnerHandPaint.setStyle(Paint.Style.STROKE);
        mInnerHandPaint.setStrokeWidth(strokePaintOffset);
        mInnerHandPaint.setColor(Color.argb(alpha, 0, 0, 0));
        canvas.drawLine(0, -(length - innerHandOffset), 0, -(length - offset), mInnerHandPaint);
        mInnerHandPaint.setStyle(Paint.Style.FILL);
        mInnerHandPaint.setStrokeWidth(innerHandLength);
        // No case 0 here, so type 0 keeps the dark colour just as in the hour hand.
        switch (ConfigManager.getInstance().getHandType()) {
            case 1:
                mInnerHandPaint.setColor(Color.BLACK);
                break;
            case 2:
                mInnerHandPaint.setColor(Color.WHITE);
                break;
            case 3:
                mInnerHandPaint.setColor(mAccentColor);
                break;
        }
        if (isCurrentWatchModeAmbient() || (isCurrentWatchModeSpecial() && isOLEDGrayScale())) {
            mInnerHandPaint.setColor(ConfigManager.getInstance().getAmbientHandColor());
        } else if (isCurrentWatchModeSpecial()) {

            mInnerHandPaint.setColor(Color.BLACK);
        }
        if (isCurrentWatchModeInterActive()) {
            mInnerHandPaint.setAlpha(alpha);
        } else {
            mInnerHandPaint.setAlpha(255);
        }
        canvas.drawLine(0, -(length - innerHandOffset), 0, -(length - offset), mInnerHandPaint);

        canvas.restore();
    }


    /**
     * The line starts offset past the centre as a tail. Example: length 100, offset 15 runs from y
     * 15 to y -85, 100 in total.
     */
    private void drawSecondHand(Canvas canvas) {
        int alpha = ConfigManager.getInstance().getHandTransparencyLevel();
        if (isCurrentWatchModeInterActive()) {
            mSecondHandPaint.setAlpha(alpha);
        } else {
            mSecondHandPaint.setAlpha(255);
        }
        getTime();
        float length = mNormalSpec.getP("ICON_SECOND_HAND_SIZE").y;
        float offset = mNormalSpec.getF("ICON_SECOND_HAND_OFFSET");
        canvas.save();
        canvas.translate(mWatchFaceCenter.x, mWatchFaceCenter.y);
        canvas.rotate(mCurrentDegreesSecond, 0.0f, 0.0f);
        canvas.drawLine(0, offset, 0, -(length - offset), mSecondHandPaint);
        canvas.restore();
    }


    /**
     * Returns 0 when the accent is not in the list, the same result as a match on the first
     * colour.
     */
    private int getAccentIndexColor() {
        int idx = 0;
        for (int i = 0; i < getColorList().size(); i++) {
            if (mAccentColor == getColorList().get(i)) {
                idx = i;
                break;
            }
        }
        return idx;
    }

    /**
     * Built once from the spec and cached. Later spec colour changes are not picked up until the
     * field is cleared.
     */
    private List<Integer> getColorList() {
        if (mColorsList == null) {
            mColorsList = new ArrayList<>();
            mColorsList.add(mNormalSpec.getColor("COLOR_1"));
            mColorsList.add(mNormalSpec.getColor("COLOR_2"));
            mColorsList.add(mNormalSpec.getColor("COLOR_3"));
            mColorsList.add(mNormalSpec.getColor("COLOR_4"));
            mColorsList.add(mNormalSpec.getColor("COLOR_5"));
            mColorsList.add(mNormalSpec.getColor("COLOR_6"));
            mColorsList.add(mNormalSpec.getColor("COLOR_7"));
            mColorsList.add(mNormalSpec.getColor("COLOR_8"));
        }
        return mColorsList;
    }

    /**
     * Holds the same eight spec colours as getColorList, cached separately.
     */
    private List<Integer> getGradientColorList() {
        if (mGradietnColorsList == null) {
            mGradietnColorsList = new ArrayList<>();
            mGradietnColorsList.add(mNormalSpec.getColor("COLOR_1"));
            mGradietnColorsList.add(mNormalSpec.getColor("COLOR_2"));
            mGradietnColorsList.add(mNormalSpec.getColor("COLOR_3"));
            mGradietnColorsList.add(mNormalSpec.getColor("COLOR_4"));
            mGradietnColorsList.add(mNormalSpec.getColor("COLOR_5"));
            mGradietnColorsList.add(mNormalSpec.getColor("COLOR_6"));
            mGradietnColorsList.add(mNormalSpec.getColor("COLOR_7"));
            mGradietnColorsList.add(mNormalSpec.getColor("COLOR_8"));
        }
        return mGradietnColorsList;
    }

    /**
     * Starts from the last stored index, so a colour not found in the list keeps the previous
     * selection.
     */
    private int getAccentIndex(int color) {
        int idx = mLasIndexColor;

        if (idx >= getColorList().size()) {//stored index is past the end of the colour list
            idx = 0;
        }

        // this special colour value keeps the last index
        if (color != -258561174) {
            for (int i = 0; i < getColorList().size(); i++) {
                if (color == getColorList().get(i)) {
                    idx = i;
                    break;
                }
            }
        }

        return idx;
    }

    /**
     * mAccentColor must be assigned before setSecondsColor, which reads it for the accent option.
     */
    private void setBgColor(boolean onlAccentColors, int color) {
        mBaseBgColor = mNormalSpec.getColor("BG_COLOR");

        setMarkersTintedColor();
        setNumbersTintedColor();
        mAccentColor = color;
        setSecondsColor();
        setHandPaintColor();

        //check if true black
        mBgColor = ConfigManager.getInstance().useTrueBlack() ? Color.BLACK : mBaseBgColor;

        //colors
        mPlaceholderCirclePaint.setColor(mBaseBgColor);
        mMidCircleFillPaint.setColor(getBgColor());
        mAnimationCirclePaint.setColor(getBgColor());

        // Accent-only changes skip rebuilding the number and marker bitmaps.
        if (!onlAccentColors) {
            refreshNumbersDialTypeBitmap(false);
            refreshNumbersDialTypeBitmap(true);
            refreshMarkersBitmap(true);
            refreshMarkersBitmapAmbient(true);
        }
        handleTouchColor();
    }

    private void setSecondsColor() {
        // Values outside 0-2 leave the second-hand colour unchanged.
        switch (ConfigManager.getInstance().getSecondsColor()) {
            case 0: //black
                mSecondHandPaint.setColor(Color.BLACK);
                break;
            case 1: //white
                mSecondHandPaint.setColor(Color.WHITE);
                break;
            case 2: //accent
                mSecondHandPaint.setColor(mAccentColor);
                break;
        }
    }

    /**
     * Loads the stored brightness before the wrapper applies the change.
     */
    private void changeBrightness(boolean fromAmbient) {
        getBrightness(ConfigManager.getInstance());
        Log.d("H_WF", "BRIGHTNESS changeBrightness before change: mCurrentBrightness:" + mCurrentBrightness);
        changeBrightnessWrapper(fromAmbient);
    }

    @Override
    protected void onBrightnessChanged(int type, boolean isSaveValue) {
        super.onBrightnessChanged(type, isSaveValue);
        Log.d("H_WF", "BRIGHTNESS onBrightnessChanged after change: mCurrentBrightness:" + mCurrentBrightness +
                " mTempBrightness:" + mTempBrightness +
                " type:" + type +
                " withSaveState:" + isSaveValue);

        // Without the save flag the temporary value is not persisted, and mCurrentBrightness keeps
        // its old value.
        if (isSaveValue) {
            ConfigManager.getInstance().setBrightness(mTempBrightness);
            mCurrentBrightness = mTempBrightness;
        }
    }

    /**
     * Taps from this overload use the normal touch radius.
     */
    private void handleLauncherTap(int index, boolean isMostUsed, Rect touchedArea, int xTap, int yTap) {
        handleLauncherTap(index, isMostUsed, touchedArea, xTap, yTap, false);
    }

    private void handleLauncherTap(int index, boolean isMostUsed, Rect touchedArea, int xTap, int yTap, boolean isBigTouch) {
        int basePage = 0;
        // Pages from 503 on add an offset of 6 or 4 items per page, depending on launcher mode.
        // Example: mode 1, current minus page base 4, gives base 6, so index 2 becomes item 8.
        if (mLauncherPageItem.getCurrent() >= 503) {
            basePage = (mLauncherPageItem.getCurrent() - mLauncherPageItem.getPageBase()) - 3;
            int multiplier = ConfigManager.getInstance().getLauncherMode() == 1 ? 6 : 4;
            basePage *= multiplier;
        }

        int tappedItemIndex = basePage + index;
        Log.d("H_WF", "handleLauncherTap: isMostUsed" + String.valueOf(isMostUsed)
                + " ,tapped on area index: " + String.valueOf(index)
                + " currentItemIndex:" + String.valueOf(tappedItemIndex));
        boolean isExtendedLauncher = ConfigManager.getInstance().isExtendedLauncherEnabled();
        LauncherItem launcherItem = LauncherManager.getInstance().handleTap(tappedItemIndex, isMostUsed, isExtendedLauncher);
        // With no launcher item or no area, the tap falls back to checkAreaWithoutAction.
        if (launcherItem == null || touchedArea == null) {
            checkAreaWithoutAction(xTap, yTap);
        } else {
            this.setCurrentTouchedArea(touchedArea, isBigTouch ? (int) mLaunchSpec.getF(LaunchSpec.BIG_TOUCH_RADIUS) : mTouchRadius);
            if (isExtendedLauncher) {
                runLauncherDetailApp();
            }
        }
    }

    /**
     * Toggle taps always highlight with the big touch radius.
     */
    private void handleToggleTap(int index, Rect touchedArea, int xTap, int yTap) {
        Log.d("H_WF", "handleToggleTap: tapped on area index: " + String.valueOf(index));
        LauncherItem launcherItem = LauncherManager.getInstance().handleToggleTap(index);
        if (launcherItem == null || touchedArea == null) {
            checkAreaWithoutAction(xTap, yTap);
        } else {
            this.setCurrentTouchedArea(touchedArea, (int) mLaunchSpec.getF(LaunchSpec.BIG_TOUCH_RADIUS));
            if (launcherItem.isView()) {
                String tapAction = launcherItem.getTapAction();
                int i = -1;
                // Hash then equals, as in a string switch. Only the flashlight action opens a
                // detail view; other view actions do nothing here.
                if (tapAction.hashCode() == -1223511628) {
                    if (tapAction.equals("WATCH_APP_FLASHLIGHT")) {
                        i = 0;
                    }
                }
                if (i == 0) {
                    runFlashLightDetail();
                }
            }
        }
    }
}
