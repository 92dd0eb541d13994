package bribevan.android.watchface.base;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.support.wearable.complications.ComplicationData;
import android.text.TextUtils;
import com.ustwo.clockwise.WatchShape;
import bribevan.android.watchface.base.util.AnimationManager;
import bribevan.android.watchface.base.util.ItemAnimator;
import bribevan.android.watchface.base.util.WeatherManager;
import bribevan.android.watchface.shared.model.LauncherItem;

public class RealWeatherRebornWatchFace extends BaseFeaturesWatchFace {
    private Bitmap mOverlayBitmap;
    private Bitmap mCurrentBackgroundBitmap;
    private Bitmap mMarkerBitmap;

    private ItemAnimator mPauseValueAnimator;
    private ItemAnimator mChangeImagesValueAnimator;
    private ItemAnimator mSunMoonIconValueAnimator;

    private Paint mCircleOutlinePaint;

    private Bitmap mSunBitmap;
    private Bitmap mMoonBitmap;
    private Bitmap mLightningLBitmap;
    private Bitmap mLightningRBitmap;

    private int mAccentColor;

    private Bitmap mShadowBitmap;

    private Bitmap mFogBitmap;
    private Bitmap mCloud1Bitmap;
    private float mCloud1Y;
    private Bitmap mCloud2Bitmap;
    private float mCloud2Y;
    private Bitmap mShower1Bitmap;
    private Bitmap mShower2Bitmap;
    private Bitmap mSnow1Bitmap;
    private Bitmap mSnow2Bitmap;
    private Bitmap mRainDrop1Bitmap;
    private ItemAnimator mRainDrop1YValueAnimator;
    private Bitmap mRainDrop2Bitmap;
    private ItemAnimator mRainDrop2YValueAnimator;
    private Bitmap mRainDrop3Bitmap;
    private ItemAnimator mRainDrop3YValueAnimator;
    private ItemAnimator mFogValueAnimator;
    private ItemAnimator mCloud1ValueAnimator;
    private ItemAnimator mCloud2ValueAnimator;

    private void drawBrightnessInteractiveOverlay(Canvas canvas) {
        // No overlay is drawn in ambient mode, when the app controls brightness, or at brightness
        // level 4.
        if (isCurrentWatchModeInterActive()
                && !ConfigManager.getInstance().isBrightnessControlViaApp() && ConfigManager.getInstance().getBrightness() != 4) {
            int alphaColor = ConfigManager.getInstance().getBrightnessColorAlfaForInteractiveColor(Color.BLACK, ConfigManager.getInstance().getBrightness());
            canvas.drawColor(alphaColor);
        }
    }

    private void onAnimateLightning(Canvas canvas) {
        boolean animationEnabled = ConfigManager.getInstance().isAnimationEnabled();
        // Lightning appears only in the part of the pause animator's run where its course is
        // REVERSE_ANIM_FROM_START and its value is above 0.5.
        boolean show = canShowThunder() && animationEnabled && mPauseValueAnimator.getReverseAnimCourse() == ItemAnimator.REVERSE_ANIM_FROM_START && mPauseValueAnimator.getAnimationValue() > 0.5f;
        if (!show) {
            return;
        }
        float lightningY = mNormalSpec.getF("LIGHTNING_Y");
        // The course of the change animator picks the left or right bitmap, so the two frames
        // alternate as it reverses; shower and snow use the same switch.
        if (mChangeImagesValueAnimator.getReverseAnimCourse() == ItemAnimator.REVERSE_ANIM_FROM_START) {
            if (mLightningLBitmap != null)
                canvas.drawBitmap(mLightningLBitmap, (getWidth() - mLightningLBitmap.getWidth()) / 2 - 0, lightningY, mBitmapPaint);
        } else {
            if (mLightningRBitmap != null)
                canvas.drawBitmap(mLightningRBitmap, (getWidth() - mLightningRBitmap.getWidth()) / 2 + 0, lightningY, mBitmapPaint);
        }
    }

    private void onAnimateSunAndMoon(Canvas canvas) {
        boolean show = canMoonOrSun();
        if (!show) {
            return;
        }
        boolean animationEnabled = ConfigManager.getInstance().isAnimationEnabled();
        // The same key sets the y position for both sun and moon; with 120 and a 40 pixel icon, y
        // is 40 and the centre is at 60.
        float iconsY = mNormalSpec.getF("ICON_MOON_Y");
        if (isNightOrEvening()) {
            if (mMoonBitmap != null)
                canvas.drawBitmap(mMoonBitmap, (((animationEnabled ? mSunMoonIconValueAnimator.getAnimationValue() : mSunMoonIconValueAnimator.getMax()) - mMoonBitmap.getWidth()) / 2), (iconsY - mMoonBitmap.getHeight()) / 2, mBitmapPaint);
        } else {
            if (mSunBitmap != null)
                canvas.drawBitmap(mSunBitmap, (((animationEnabled ? mSunMoonIconValueAnimator.getAnimationValue() : mSunMoonIconValueAnimator.getMax()) - mSunBitmap.getWidth()) / 2), (iconsY - mSunBitmap.getHeight()) / 2, mBitmapPaint);
        }
    }

    private void onAnimateObjects(Canvas canvas) {
        boolean animationEnabled = ConfigManager.getInstance().isAnimationEnabled();
        if (canShowFog() && mFogBitmap != null) {
            canvas.drawBitmap(mFogBitmap, (((animationEnabled ? mFogValueAnimator.getAnimationValue() : mWatchFaceCenter.x) - mFogBitmap.getWidth()) / 2), (getHeight() - mFogBitmap.getHeight()) / 2, mBitmapPaint);
        }
        // Rain, snow and raindrops are drawn only when animation is enabled, while fog and clouds
        // fall back to a still position.
        if (canShowRain() && animationEnabled) {
            if (mChangeImagesValueAnimator.getReverseAnimCourse() == ItemAnimator.REVERSE_ANIM_FROM_START) {
                if (mShower1Bitmap != null)
                    canvas.drawBitmap(mShower1Bitmap, (getWidth() - mShower1Bitmap.getWidth()) / 2, (getHeight() - mShower1Bitmap.getHeight()) / 2, mBitmapPaint);
            } else {
                if (mShower2Bitmap != null)
                    canvas.drawBitmap(mShower2Bitmap, (getWidth() - mShower2Bitmap.getWidth()) / 2, (getHeight() - mShower2Bitmap.getHeight()) / 2, mBitmapPaint);
            }
        }
        if (canShowSnow() && animationEnabled) {
            if (mChangeImagesValueAnimator.getReverseAnimCourse() == ItemAnimator.REVERSE_ANIM_FROM_START) {
                if (mSnow1Bitmap != null)
                    canvas.drawBitmap(mSnow1Bitmap, (getWidth() - mSnow1Bitmap.getWidth()) / 2, (getHeight() - mSnow1Bitmap.getHeight()) / 2, mBitmapPaint);
            } else {
                if (mSnow2Bitmap != null)
                    canvas.drawBitmap(mSnow2Bitmap, (getWidth() - mSnow2Bitmap.getWidth()) / 2, (getHeight() - mSnow2Bitmap.getHeight()) / 2, mBitmapPaint);
            }
        }
        if (canShowRainDrop() && animationEnabled) {
            if (mRainDrop1Bitmap != null)
                canvas.drawBitmap(mRainDrop1Bitmap, mRainDrop1YValueAnimator.getSecondScreenValue(), mRainDrop1YValueAnimator.getAnimationValue(), mBitmapPaint);
            if (mRainDrop2Bitmap != null)
                canvas.drawBitmap(mRainDrop2Bitmap, mRainDrop2YValueAnimator.getSecondScreenValue(), mRainDrop2YValueAnimator.getAnimationValue(), mBitmapPaint);
            if (mRainDrop3Bitmap != null)
                canvas.drawBitmap(mRainDrop3Bitmap, mRainDrop3YValueAnimator.getSecondScreenValue(), mRainDrop3YValueAnimator.getAnimationValue(), mBitmapPaint);
        }
        if (canShowCloud1() && mCloud1Bitmap != null) {
            // With animation off the cloud is centred on the face; integer division makes a 101
            // pixel cloud start 50 pixels left of centre.
            canvas.drawBitmap(mCloud1Bitmap, animationEnabled ? mCloud1ValueAnimator.getAnimationValue() : mWatchFaceCenter.x - mCloud1Bitmap.getWidth() / 2, mCloud1Y, mBitmapPaint);
        }
        if (canShowCloud2() && mCloud2Bitmap != null) {
            canvas.drawBitmap(mCloud2Bitmap, animationEnabled ? mCloud2ValueAnimator.getAnimationValue() : mWatchFaceCenter.x - mCloud2Bitmap.getWidth() / 2, mCloud2Y, mBitmapPaint);
        }
    }

    /**
     * An empty icon name shows this cloud, as does any code not listed, so unknown codes get
     * clouds.
     */
    private boolean canShowCloud1() {
        String iconName = WeatherManager.getInstance().getLastWeatherInfo().getIconNameFor(WeatherManager.getInstance().getLastWeatherInfo().getIconNumber());
        if (TextUtils.isEmpty(iconName)) {
            return true;
        }
        switch (iconName) {
            case "01":
                return false;
            case "10":
                return false;
            case "13":
                return false;
            case "09":
                return false;
            case "11":
                return false;
            case "50":
                return false;
            default:
                return true;
        }
    }

    /**
     * Unlike the first cloud, this one is also hidden for "02" and "04" but stays visible for
     * "11".
     */
    private boolean canShowCloud2() {
        String iconName = WeatherManager.getInstance().getLastWeatherInfo().getIconNameFor(WeatherManager.getInstance().getLastWeatherInfo().getIconNumber());
        if (TextUtils.isEmpty(iconName)) {
            return true;
        }
        switch (iconName) {
            case "01":
                return false;
            case "02":
                return false;
            case "04":
                return false;
            case "10":
                return false;
            case "13":
                return false;
            case "09":
                return false;
            case "50":
                return false;
            default:
                return true;
        }
    }

    /**
     * An empty icon name returns false here, unlike the cloud checks, so no sun or moon is shown
     * without weather data.
     */
    private boolean canMoonOrSun() {
        String iconName = WeatherManager.getInstance().getLastWeatherInfo().getIconNameFor(WeatherManager.getInstance().getLastWeatherInfo().getIconNumber());
        if (TextUtils.isEmpty(iconName)) {
            return false;
        }
        switch (iconName) {
            case "01":
                return true;
            case "02":
                return true;
            default:
                return false;
        }
    }

    private boolean canShowThunder() {
        String iconName = WeatherManager.getInstance().getLastWeatherInfo().getIconNameFor(WeatherManager.getInstance().getLastWeatherInfo().getIconNumber());
        if (TextUtils.isEmpty(iconName)) {
            return false;
        }
        switch (iconName) {
            case "11":
                return true;
            default:
                return false;
        }
    }

    private boolean canShowFog() {
        String iconName = WeatherManager.getInstance().getLastWeatherInfo().getIconNameFor(WeatherManager.getInstance().getLastWeatherInfo().getIconNumber());
        if (TextUtils.isEmpty(iconName)) {
            return false;
        }
        switch (iconName) {
            case "50":
                return true;
            default:
                return false;
        }
    }

    private boolean canShowSnow() {
        String iconName = WeatherManager.getInstance().getLastWeatherInfo().getIconNameFor(WeatherManager.getInstance().getLastWeatherInfo().getIconNumber());
        if (TextUtils.isEmpty(iconName)) {
            return false;
        }
        switch (iconName) {
            case "13":
                return true;
            default:
                return false;
        }
    }

    private boolean canShowRainDrop() {
        String iconName = WeatherManager.getInstance().getLastWeatherInfo().getIconNameFor(WeatherManager.getInstance().getLastWeatherInfo().getIconNumber());
        if (TextUtils.isEmpty(iconName)) {
            return false;
        }
        switch (iconName) {
            case "10":
                return true;
            default:
                return false;
        }
    }

    private boolean canShowRain() {
        String iconName = WeatherManager.getInstance().getLastWeatherInfo().getIconNameFor(WeatherManager.getInstance().getLastWeatherInfo().getIconNumber());
        if (TextUtils.isEmpty(iconName)) {
            return false;
        }
        switch (iconName) {
            case "09":
                return true;
            default:
                return false;
        }
    }

    /**
     * Layer order matters: background, weather icons, marker, ring, shadow, then the overlay last,
     * which covers everything drawn before it.
     */
    @Override
    protected void drawBaseBg(Canvas canvas) {
        super.drawBaseBg(canvas);
        // Lightning and the sun or moon are drawn only while interactive and the draw mode is 0,
        // so ambient frames never show them.
        boolean activeMode = AnimationManager.getInstance().getCurrentDrawMode() == 0;
        boolean showOuterRing = ConfigManager.getInstance().showOuterRing();
        // This condition is the exact negation of the one guarding the accent ring below, so a
        // black ambient background also means no ring.
        if (ConfigManager.getInstance().isDarkBgInAmbient() && !isCurrentWatchModeInterActive()) {
            canvas.drawColor(Color.BLACK);
        } else {
            if (mCurrentBackgroundBitmap != null) {
                canvas.drawBitmap(mCurrentBackgroundBitmap, (getWidth() - mCurrentBackgroundBitmap.getWidth()) / 2, (getHeight() - mCurrentBackgroundBitmap.getHeight()) / 2, mBitmapPaint);
            }
        }
        if (isCurrentWatchModeInterActive() && activeMode) {
            onAnimateLightning(canvas);
            onAnimateSunAndMoon(canvas);
        }
        if (mMarkerBitmap != null && ConfigManager.getInstance().showMapMarker()) {
            // The marker's bottom edge sits MARKER_Y_OFFSET above the face centre.
            canvas.drawBitmap(mMarkerBitmap, (getWidth() - mMarkerBitmap.getWidth()) / 2, mWatchFaceCenter.y - mNormalSpec.getF("MARKER_Y_OFFSET") - mMarkerBitmap.getHeight(), mBitmapPaint);
        }
        if (!ConfigManager.getInstance().isDarkBgInAmbient() || isCurrentWatchModeInterActive()) {
            if (showOuterRing) {
                mCircleOutlinePaint.setColor(mAccentColor);
                // Only round faces get the circle; every other shape gets a rectangle outline
                // along the full bounds.
                if (getWatchShape() == WatchShape.CIRCLE) {
                    canvas.drawCircle(mWatchFaceCenter.x, mWatchFaceCenter.y, mNormalSpec.getF("ACCENT_CIRCLE_SIZE"), mCircleOutlinePaint);
                } else {
                    canvas.drawRect(0, 0, getWidth(), getHeight(), mCircleOutlinePaint);
                }
            }
        }
        // The shadow follows only the ring setting, so it is still drawn in ambient mode when the
        // background is black.
        if (mShadowBitmap != null && showOuterRing)
            canvas.drawBitmap(mShadowBitmap, (getWidth() - mShadowBitmap.getWidth()) / 2, (getHeight() - mShadowBitmap.getHeight()) / 2, mBitmapPaint);
        // Exactly one branch runs: at night or evening, or when the overlay bitmap is missing, the
        // light overlay colour fills the whole canvas instead.
        if (mOverlayBitmap != null && !isNightOrEvening())
            canvas.drawBitmap(mOverlayBitmap, (getWidth() - mOverlayBitmap.getWidth()) / 2, (getHeight() - mOverlayBitmap.getHeight()) / 2, mBitmapPaint);
        else {
            canvas.drawColor(mNormalSpec.getColor("COLOR_BG_LIGHT_OVERLAY"));
        }
    }

    private float getLargeOffsetX(boolean isLargeIndicator) {
        // A non-large indicator always gets no offset; square faces read the _SQ keys.
        if (getWatchShape() == WatchShape.SQUARE) {
            return isLargeIndicator ? mNormalSpec.getF("LARGE_OFFSET_X_SQ") : 0.0f;
        }
        return isLargeIndicator ? mNormalSpec.getF("LARGE_OFFSET_X") : 0.0f;
    }

    private float getLargeOffsetY(boolean isLargeIndicator) {
        if (getWatchShape() == WatchShape.SQUARE) {
            return isLargeIndicator ? mNormalSpec.getF("LARGE_OFFSET_Y_SQ") : 0.0f;
        }
        return isLargeIndicator ? mNormalSpec.getF("LARGE_OFFSET_Y") : 0.0f;
    }

    /**
     * The first match decides: complication provider, then battery or fit sub-type, then a weather
     * tap action, then the item's own icon.
     */
    private void handleDrawIndicator(Canvas canvas, boolean isLeft, PointF offset, LauncherItem item, int complicationId) {
        if (item == null)
            return;
        boolean handledByOrd = false;
        if (item.isComplicationsProvider()) {
            // A false result from the complication drawer lets the item fall through to the later
            // checks.
            handledByOrd = drawExternalComplication(canvas, offset, complicationId);
        } else if (item.isSubType() && !TextUtils.isEmpty(item.getSubTypeGroup())) {
            // Sub-type groups other than these two are left to the weather and icon fallbacks.
            switch (item.getSubTypeGroup()) {
                case "VIEW_MY_BATTERY":
                    drawBatteryIndicator(canvas, offset, item);
                    handledByOrd = true;
                    break;
                case "VIEW_MY_FIT":
                    drawFitIndicator(canvas, offset, item);
                    handledByOrd = true;
                    break;
            }
        }
        // The tap action is compared without regard to case.
        if (!handledByOrd && !TextUtils.isEmpty(item.getTapAction()) && item.getTapAction().equalsIgnoreCase("VIEW_MY_WEATHER")) {
            drawWeatherIndicator(canvas, isLeft, offset);
            handledByOrd = true;
        }
        if (!handledByOrd) {
            // indicator size 2 selects the large icon
            boolean largeBottomIndicator = ConfigManager.getInstance().getIndicatorSize() == 2;
            float iconSize = largeBottomIndicator ? mNormalSpec.getF("ICON_INDICATOR_LARGE_SIZE") : mNormalSpec.getF("ICON_INDICATOR_SIZE");
            Bitmap bitmap = null;
            if (isCurrentWatchModeInterActive())
                bitmap = item.getBitmap(iconSize, false, getApplicationContext());
            else
                bitmap = item.getAmbientBitmap(iconSize, false, getApplicationContext());
            if (bitmap != null)
                canvas.drawBitmap(bitmap, offset.x - (bitmap.getWidth() / 2), offset.y - (bitmap.getHeight() / 2), mBitmapPaint);
        }
    }

    /**
     * Returns null for null or inactive data and for any type other than no data or not
     * configured; otherwise one array entry per line of the message.
     */
    private String[] getComplicationErrorText(ComplicationData complicationData) {
        long now = System.currentTimeMillis();
        if (complicationData != null && complicationData.isActive(now)) {
            if (complicationData.getType() == ComplicationData.TYPE_NO_DATA) {
                return getLocalizedString(R.string.complication_no_data).split("\n");
            } else if (complicationData.getType() == ComplicationData.TYPE_NOT_CONFIGURED) {
                return getLocalizedString(R.string.complication_not_configured).split("\n");
            }
        }
        return null;
    }
}
