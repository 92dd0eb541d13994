package bribevan.android.watchface.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.Log;
import com.ustwo.clockwise.WatchMode;
import com.ustwo.clockwise.WatchShape;
import bribevan.android.watchface.base.spec.DUSpec;
import bribevan.android.watchface.base.spec.LaunchSpec;
import bribevan.android.watchface.base.spec.MusicSpec;
import bribevan.android.watchface.base.spec.WeatherDetail4Spec;
import bribevan.android.watchface.base.util.AnimationManager;
import bribevan.android.watchface.base.util.DeviceManager;
import bribevan.android.watchface.base.util.WeatherManager;
import bribevan.android.watchface.shared.model.GraphItem;
import bribevan.android.watchface.shared.model.weather.GenericWeatherItem;

public class RealWeatherRebornWatchFace extends BaseFeaturesWatchFace {

    private Bitmap mStorageBitmap;
    private Bitmap mCpuBitmap;
    private Bitmap mRamBitmap;

    private Bitmap mNumbersIndicatorBitmap;
    private Bitmap mNumbersIndicatorAmbientBitmap;

    private boolean mUseCelsiusUnits;

    private Bitmap mCurrentWeatherBitmap;
    private Bitmap mCurrentBigWeatherBitmap;
    private Bitmap mMoonPhaseBitmap;

    private Bitmap mLMinusBitmap;
    private Bitmap mLPlusBitmap;
    private Bitmap mBrightnessBitmap;
    private Bitmap mLMPlayBitmap;
    private Bitmap mLMNextBitmap;
    private Bitmap mLMPrevBitmap;
    private Bitmap mLMUpBitmap;
    private Bitmap mLMDownBitmap;
    private Bitmap mLMusicBitmap;
    private Bitmap mLMStopBitmap;

    private Paint mTimeTextPaint;
    private Paint mTimeTextOutlinePaint;
    private Paint mDateTextPaint;

    private Paint mThinHandPaint;
    private Paint mHourHandPaint;
    private Paint mMinuteHandPaint;
    private Paint mAnimationCirclePaint;

    private float mStrokeSize;

    private Paint mMidCirclePaint;
    private Paint mMidCircleFillPaint;

    private DUSpec mDUSpec;
    private LaunchSpec mLaunchSpec;
    private MusicSpec mMusicSpec;
    private Bitmap mOverlayBitmap;
    private Bitmap mShadowBitmap;

    private GraphItem mf3GraphItem;
    private GraphItem mf7GraphItem;

    /**
     * Each bitmap is decoded only while null unless force is set. Storage uses a width/height pair
     * from the spec, while CPU and RAM are square at ICON_SIZE.
     */
    private void refreshDUBitmaps(boolean force) {
        if (mStorageBitmap == null || force) {
            PointF p = mDUSpec.getP(DUSpec.ICON_SIZE_STORAGE);

            mStorageBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_storage_w);
            // The casts truncate, so a spec size of 31.7 becomes 31. A size below 1 becomes 0,
            // which createScaledBitmap rejects.
            mStorageBitmap = Bitmap.createScaledBitmap(mStorageBitmap, (int) p.x, (int) p.y, true);
        }
        if (mCpuBitmap == null || force) {
            float f = mDUSpec.getF(DUSpec.ICON_SIZE);
            mCpuBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_cpu_w);
            mCpuBitmap = Bitmap.createScaledBitmap(mCpuBitmap, (int) f, (int) f, true);
        }
        if (mRamBitmap == null || force) {
            float f = mDUSpec.getF(DUSpec.ICON_SIZE);
            mRamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_ram_w);
            mRamBitmap = Bitmap.createScaledBitmap(mRamBitmap, (int) f, (int) f, true);
        }
    }

    private int mBaseTextColor;
    private int mBgAmbientColor;
    private int mRadialAmbientGradientColor;

    /**
     * The superclass runs first so the ambient values set here override its defaults.
     */
    @Override
    protected void setAmbientColors()
    {
        super.setAmbientColors();
        setBaseTimeTextSize();
        mDateTextPaint.setTypeface(getTypefaceRobotoBlack(1));
        mTimeTextPaint.setColor(mBaseTextColor);
        mPlaceholderCirclePaint.setColor(mNormalSpec.getColor("PLACEHOLDER_ICON_COLOR_AMBIENT"));
        refreshMarkersBitmapAmbient(false);
        mBgAmbientColor = mNormalSpec.getColor("COLOR_AMBIENT");
        mRadialAmbientGradientColor = mNormalSpec.getColor("COLOR_AMBIENT_RADIAL");
        // The mid circle fill uses the ambient background colour.
        mMidCircleFillPaint.setColor(mBgAmbientColor);
        setRadialGradientAmbientPaint(mRadialAmbientGradientColor);
    }

    private void refreshBaseDialAndBgBitmap(boolean force)
    {
        boolean isRound = getWatchShape() == WatchShape.CIRCLE;
        int shadowResource = isRound ? R.drawable.ic_shadow_round : R.drawable.ic_shadow_sq;
        int overlayResource = isRound ? R.drawable.ic_gradient_overlay_round : R.drawable.ic_gradient_overlay_sq;
        refreshBgBitmap();

        // Overlay and shadow are decoded only while null. Whichever shape was current at the first
        // call fixes their round or square resource.
        if (mOverlayBitmap == null && overlayResource > 0)
        {
            float f = mNormalSpec.getF("MAP_OVERLAY");
            mOverlayBitmap = BitmapFactory.decodeResource(getResources(), overlayResource);
            mOverlayBitmap = Bitmap.createScaledBitmap(mOverlayBitmap, (int) f, (int) f, true);
        }
        if (mShadowBitmap == null && shadowResource > 0)
        {
            float f = mNormalSpec.getF("MAP_SHADOW");
            mShadowBitmap = BitmapFactory.decodeResource(getResources(), shadowResource);
            mShadowBitmap = Bitmap.createScaledBitmap(mShadowBitmap, (int) f, (int) f, true);
        }
    }

    private Paint mPlaceholderCirclePaint;

    /**
     * HAND_COLOR_DKGRAY is the fallback for any outer-colour setting other than 1, 2 or 3. The mid
     * circle always shares the hand colour.
     */
    private void setHandPaintColor()
    {
        int color = mNormalSpec.getColor("HAND_COLOR_DKGRAY");
        switch (ConfigManager.getInstance().getHandOuterColor())
        {
            case 1:
                color = mNormalSpec.getColor("HAND_COLOR_DKGRAY");
                break;
            case 2:
                color = mNormalSpec.getColor("HAND_COLOR_LTGRAY");
                break;
            case 3:
                color = mNormalSpec.getColor("HAND_COLOR_WHITE");
                break;
        }
        mMinuteHandPaint.setColor(color);
        mHourHandPaint.setColor(color);
        mMidCirclePaint.setColor(color);
    }

    private void refreshNumbersDialTypeBitmap(boolean isAmbient)
    {
        boolean isRound = getWatchShape() == WatchShape.CIRCLE;
        String prefix = "";
        PointF p = null;

        // dial type 1 and 0 have number drawables, type 2 has none
        if (ConfigManager.getInstance().getDialType() == 1)
        {
            prefix = "ic_dial_h_";
            p = isRound ? mNormalSpec.getP("DIAL_R_H_SIZE") :
                    mNormalSpec.getP("DIAL_SQ_H_SIZE");
        }
        else if (ConfigManager.getInstance().getDialType() == 0)
        {
            prefix = "ic_dial_m_";
            p = isRound ? mNormalSpec.getP("DIAL_R_M_SIZE") :
                    mNormalSpec.getP("DIAL_SQ_M_SIZE");
        }

        // Round faces use "<prefix>7" and square faces "<prefix>sq_7". For dial type 1 that gives
        // ic_dial_h_7 or ic_dial_h_sq_7.
        String resName = isRound ? prefix + "7" : (prefix + "sq_") + "7";

        // getIdentifier returns 0 when no drawable has this name. Dial type 2 leaves the prefix
        // empty and p null, so it always takes the else branch.
        int resId = getResources().getIdentifier(resName, "drawable", getPackageName());
        if (resId != 0 && ConfigManager.getInstance().getDialType() != 2
                && p != null)
        {
            if (!isAmbient)
            {
                mNumbersIndicatorBitmap = BitmapFactory.decodeResource(getResources(), resId);
                mNumbersIndicatorBitmap = Bitmap.createScaledBitmap(mNumbersIndicatorBitmap, (int) p.x, (int) p.y, true);
            }
            else
            {
                mNumbersIndicatorAmbientBitmap = BitmapFactory.decodeResource(getResources(), resId);
                mNumbersIndicatorAmbientBitmap = Bitmap.createScaledBitmap(mNumbersIndicatorAmbientBitmap,(int)p.x, (int)p.y,true);
            }
        }
        else
        {
            mNumbersIndicatorBitmap = null;
            mNumbersIndicatorAmbientBitmap = null;
        }
    }


    /**
     * Each icon is decoded once and then kept. Launcher icons are fixed squares from LaunchSpec.
     */
    private void refreshLauncherIcons()
    {
        if (mCloseBitmap == null)
        {
            float f = mLaunchSpec.getF(LaunchSpec.CLOSE_ICON_SIZE);
            mCloseBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_close);
            mCloseBitmap = Bitmap.createScaledBitmap(mCloseBitmap, (int) f, (int) f, true);
        }
        if (mLMinusBitmap == null)
        {
            float f = mLaunchSpec.getF(LaunchSpec.PLUS_MINUS_ICON_SIZE);
            mLMinusBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_w_substract);
            mLMinusBitmap = Bitmap.createScaledBitmap(mLMinusBitmap, (int) f, (int) f, true);
        }
        if (mLPlusBitmap == null)
        {
            float f = mLaunchSpec.getF(LaunchSpec.PLUS_MINUS_ICON_SIZE);
            mLPlusBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_w_add);
            mLPlusBitmap = Bitmap.createScaledBitmap(mLPlusBitmap, (int) f, (int) f, true);
        }
        if (mBrightnessBitmap == null)
        {
            float f = mLaunchSpec.getF(LaunchSpec.BRIGHT_ICON_SIZE);
            mBrightnessBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_w_brightness);
            mBrightnessBitmap = Bitmap.createScaledBitmap(mBrightnessBitmap, (int) f, (int) f, true);
        }
        // Music icons are sized by passing the spec value together with the decoded bitmap's own
        // width and height, not as a fixed square.
        if (mLMPlayBitmap == null)
        {
            mLMPlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_w_play_pause);
            PointF p = applyPointValueFromSpec(mMusicSpec.getF(MusicSpec.PLAY_ICON_SIZE),
                            new PointF(mLMPlayBitmap.getWidth(), mLMPlayBitmap.getHeight()));
            mLMPlayBitmap = Bitmap.createScaledBitmap(mLMPlayBitmap, (int) p.x, (int) p.y, true);
        }
        if (mLMStopBitmap == null)
        {
            mLMStopBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_w_music_stop);
            PointF p = applyPointValueFromSpec(mMusicSpec.getF(MusicSpec.ICON_SIZE),
                            new PointF(mLMStopBitmap.getWidth(), mLMStopBitmap.getHeight()));
            mLMStopBitmap = Bitmap.createScaledBitmap(mLMStopBitmap, (int) p.x, (int) p.y, true);
        }
        if (mLMNextBitmap == null)
        {
            mLMNextBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_w_music_next);
            PointF p = applyPointValueFromSpec(mMusicSpec.getF(MusicSpec.ICON_SIZE),
                            new PointF(mLMNextBitmap.getWidth(), mLMNextBitmap.getHeight()));
            mLMNextBitmap = Bitmap.createScaledBitmap(mLMNextBitmap, (int) p.x, (int) p.y, true);
        }
        if (mLMPrevBitmap == null)
        {
            mLMPrevBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_w_music_prev);
            PointF p = applyPointValueFromSpec(mMusicSpec.getF(MusicSpec.ICON_SIZE),
                            new PointF(mLMPrevBitmap.getWidth(), mLMPrevBitmap.getHeight()));
            mLMPrevBitmap = Bitmap.createScaledBitmap(mLMPrevBitmap, (int) p.x, (int) p.y, true);
        }
        if (mLMDownBitmap == null)
        {
            mLMDownBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_w_sound_decrease);
            PointF p = applyPointValueFromSpec(mMusicSpec.getF(MusicSpec.SOUND_ICON_SIZE),
                            new PointF(mLMDownBitmap.getWidth(), mLMDownBitmap.getHeight()));
            mLMDownBitmap = Bitmap.createScaledBitmap(mLMDownBitmap, (int) p.x, (int) p.y, true);

        }
        if (mLMUpBitmap == null)
        {
            mLMUpBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_w_sound_increase);
            PointF p = applyPointValueFromSpec(mMusicSpec.getF(MusicSpec.SOUND_ICON_SIZE),
                            new PointF(mLMUpBitmap.getWidth(), mLMUpBitmap.getHeight()));
            mLMUpBitmap = Bitmap.createScaledBitmap(mLMUpBitmap, (int) p.x, (int) p.y, true);
        }
        if (mLMusicBitmap == null)
        {
            mLMusicBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_music);
            PointF p = applyPointValueFromSpec(mMusicSpec.getF(MusicSpec.MUSIC_ICON_SIZE),
                            new PointF(mLMusicBitmap.getWidth(), mLMusicBitmap.getHeight()));
            mLMusicBitmap = Bitmap.createScaledBitmap(mLMusicBitmap, (int) p.x, (int) p.y, true);
        }
    }

    private WeatherDetail4Spec mWeatherD4Spec;

    private void disposedInSomeAmbient()
    {
        DeviceManager.getInstance().unsubscribe();
    }

    /**
     * Animations are paused before the ambient colours are applied.
     */
    @Override
    protected void applyAmbientState()
    {
        super.applyAmbientState();
        pauseAnimations();
        setAmbientColors();
    }


    /**
     * Sets/Refreshes paint for low bit mode (white paints, no anti-alias)
     */
    @Override
    protected void applyLowBitState()
    {
        super.applyLowBitState();
        pauseAnimations();
        // On OLED grayscale devices low-bit mode reuses the ambient colours and keeps
        // anti-aliasing. Only the other branch forces white paints without anti-aliasing.
        if (isOLEDGrayScale())
        {
            setAmbientColors();
        }
        else
        {
            setBaseTimeTextSize();
            mTimeTextPaint.setColor(Color.WHITE);
            mDateTextPaint.setTypeface(getTypefaceRobotoBlack(1));
            mMinuteHandPaint.setColor(Color.WHITE);
            mHourHandPaint.setColor(Color.WHITE);
            mThinHandPaint.setColor(Color.WHITE);

            mMidCirclePaint.setColor(Color.WHITE);
            setAntiAliasToAllPaint(false);
        }
    }

    /**
     * Sets/Refreshes paint for burn in mode (stroke, black time text and white paints)
     */
    @Override
    protected void applyBurnInState(boolean inAmbientMode)
    {
        super.applyBurnInState(inAmbientMode);
        pauseAnimations();
        // On OLED grayscale devices burn-in mode also reuses the ambient colours, so none of the
        // stroke styling below is applied.
        if (isOLEDGrayScale())
        {
            setAmbientColors();
        }
        else
        {
            setBaseTimeTextSize();
            // Anti-aliasing stays on only when burn-in protection is applied in ambient mode.
            setAntiAliasToAllPaint(inAmbientMode);
            mDateTextPaint.setTypeface(getTypefaceRobotoBlack(1));
            mMinuteHandPaint.setColor(Color.WHITE);
            mHourHandPaint.setColor(Color.WHITE);
            mThinHandPaint.setColor(Color.WHITE);
            mMidCirclePaint.setColor(Color.WHITE);
            // Hands switch to outlines, and the time text turns black with a separate outline
            // stroke of mStrokeSize. This leaves fewer lit pixels.
            mHourHandPaint.setStyle(Paint.Style.STROKE);
            mMinuteHandPaint.setStyle(Paint.Style.STROKE);

            mTimeTextPaint.setColor(Color.BLACK);
            mTimeTextOutlinePaint.setStyle(Paint.Style.STROKE);
            mTimeTextOutlinePaint.setStrokeWidth(mStrokeSize);
        }
    }

    @Override
    protected void refreshWeatherGraph()
    {
        super.refreshWeatherGraph();
        // Graph items are rebuilt only when weather info exists. Otherwise the previous F3 and F7
        // items remain, in the current temperature unit.
        if (mLastWeatherInfo != null)
        {
            mf3GraphItem = mLastWeatherInfo.getAxisForF3(ConfigManager.getInstance().isTempUnitInCelsius());
            mf7GraphItem = mLastWeatherInfo.getAxisForF7(ConfigManager.getInstance().isTempUnitInCelsius());
        }
    }

    @Override
    public void onWeatherChanged(GenericWeatherItem genericWeatherItem) {
        // A null item keeps the previous mLastWeatherInfo, so the refreshes below work from the
        // last known weather.
        if (genericWeatherItem != null) {
            mLastWeatherInfo = genericWeatherItem;
        }

        // Any exception in these refresh steps is swallowed, so the redraw check below still runs
        // even if a step fails part way.
        try
        {
            WeatherManager.getInstance().setContext(getApplicationContext());
            refreshWeatherGraph();
            mAnimationCirclePaint.setColor(getBgColor());
            Log.d("H_WF", "onWeatherChanged - icon:" + genericWeatherItem.getTodayIconName()
                    + " temp:" + genericWeatherItem.getTemp(mUseCelsiusUnits));
            refreshCurrentWeatherBitmaps();
            refreshMoonPhaseBitmap();
            refreshBgBitmap();
            checkMandatoryAnimation(false);
            // Detail weather bitmaps are rebuilt only while the animation manager reports draw
            // mode 2.
            if (AnimationManager.getInstance().getCurrentDrawMode() == 2)
            {
                refreshDetailWeatherBitmaps();
            }
        }
        catch (Exception ex) {}

        // A redraw is requested here only when the face is not in interactive mode.
        if (!getCurrentWatchMode().equals(WatchMode.INTERACTIVE))
        {
            invalidate();
        }
    }

    /**
     * Requires mLastWeatherInfo to be non-null. If a lookup returns no resource id (0 or less),
     * the previous bitmap is kept.
     */
    private void refreshCurrentWeatherBitmaps()
    {
        int resId = mLastWeatherInfo.getIconResId(isNightOrEvening(), 2, false);
        if (resId > 0)
        {
            mCurrentBigWeatherBitmap = BitmapFactory.decodeResource(getResources(), resId);
            PointF p = applyPointValueFromSpec(mNormalSpec.getF("ICON_WEATHER_SIZE"),
                            new PointF(mCurrentBigWeatherBitmap.getWidth(), mCurrentBigWeatherBitmap.getHeight()));
            mCurrentBigWeatherBitmap = Bitmap.createScaledBitmap(mCurrentBigWeatherBitmap, (int) p.x, (int) p.y, true);
        }
        resId = mLastWeatherInfo.getIconResId(isNightOrEvening(), false);
        if (resId > 0)
        {
            // Indicator size 2 selects the larger small-icon size from the spec. Any other value
            // uses the regular one.
            float f = ConfigManager.getInstance().getIndicatorSize() == 2 ?
                    mNormalSpec.getF("ICON_WEATHER_SMALL_LARGE_SIZE") : mNormalSpec.getF("ICON_WEATHER_SMALL_SIZE");
            mCurrentWeatherBitmap = BitmapFactory.decodeResource(getResources(), resId);
            PointF p = applyPointValueFromSpec(f,
                            new PointF(mCurrentWeatherBitmap.getWidth(), mCurrentWeatherBitmap.getHeight()));
            mCurrentWeatherBitmap = Bitmap.createScaledBitmap(mCurrentWeatherBitmap, (int) p.x, (int) p.y, true);
        }
    }

    /**
     * Requires mLastWeatherInfo to be non-null. The moon icon is scaled to a square whose side is
     * MOON_ICON_SIZE, and the old bitmap stays if no resource id is found.
     */
    private void refreshMoonPhaseBitmap()
    {
        int resId = mLastWeatherInfo.getIconResId(isNightOrEvening(), 1, mLastWeatherInfo.moonPhaseId, false);
        if (resId > 0)
        {
            mMoonPhaseBitmap = BitmapFactory.decodeResource(getResources(), resId);
            mMoonPhaseBitmap = Bitmap.createScaledBitmap(mMoonPhaseBitmap, (int) mWeatherD4Spec.getF(WeatherDetail4Spec.MOON_ICON_SIZE), (int) mWeatherD4Spec.getF(WeatherDetail4Spec.MOON_ICON_SIZE), true);
        }
    }
}
