/*
 * Provides the shared feature layer of a watch face. It builds paints, typefaces and text
 * renderers in onCreate and scales them to the screen in onLayout. It draws the auto-lock overlay,
 * permission dialogs, two battery detail pages, battery shortcut indicators, a notification badge
 * and a page indicator. The AnimationManager singleton holds the draw mode and detail view id that
 * decide what is drawn and how taps are read; runAutoLockView, runPermDialogView,
 * onDrawPermissionDialog and onScreenOff set them. Settings come from the ConfigManager singleton,
 * and onConfigChanged applies changes to paints, the face style and the locale. Draw routines read
 * sizes from three spec objects, so they depend on onLayout having rendered those specs first.
 */
package bribevan.android.watchface.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.wearable.complications.rendering.TextRenderer;
import android.support.wearable.watchface.WatchFaceStyle;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowInsets;

import com.akexorcist.localizationactivity.core.LanguageSetting;
import com.pixplicity.easyprefs.library.Prefs;
import com.ustwo.clockwise.WatchShape;

import bribevan.android.watchface.base.activity.OpenOnPhoneActivity;
import bribevan.android.watchface.base.model.BatteryInfo;
import bribevan.android.watchface.base.model.PageItem;
import bribevan.android.watchface.base.model.PredictionResult;
import bribevan.android.watchface.base.model.db.PowerItem;
import bribevan.android.watchface.base.spec.BatterySpec;
import bribevan.android.watchface.base.spec.FeatureSpec;
import bribevan.android.watchface.base.spec.NormalSpec;
import bribevan.android.watchface.base.ui.BatteryChart;
import bribevan.android.watchface.base.util.AnimationManager;
import bribevan.android.watchface.base.util.DeviceManager;
import bribevan.android.watchface.base.util.FitManager;
import bribevan.android.watchface.base.util.LauncherManager;
import bribevan.android.watchface.base.util.Util;
import bribevan.android.watchface.base.util.WearBatteryManager;
import bribevan.android.watchface.base.util.WeatherManager;
import bribevan.android.watchface.shared.model.LauncherItem;
import bribevan.android.watchface.shared.model.PendingTouchIndicator;
import bribevan.android.watchface.shared.model.fit.FitItem;
import bribevan.android.watchface.shared.model.weather.GenericWeatherItem;
import bribevan.android.watchface.shared.util.ConverterUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Subclasses must supply getBaseTextColor and may fill in the many empty hooks below
 * (onDrawNormal, drawBaseBg, runWeatherDetail, checkTimer, refreshLauncherData and others). The
 * class registers itself with the config, launcher, battery and weather managers in onCreate, so
 * their change callbacks arrive here.
 */
public abstract class BaseFeaturesWatchFace extends BaseFitConnectedWatchFace
        implements LauncherManager.OnLauncherDataChangedListener,
        BaseConfigManager.OnConfigChangedListener,
        WearBatteryManager.OnBatteryLevelChangedListener,
        WeatherManager.OnWeatherChangedListener {

    /**
     * Draw mode ids compared with AnimationManager.getCurrentDrawMode(). Within this class only
     * DRAW_MODE_NORMAL, DRAW_MODE_BATTERY, DRAW_MODE_AUTO_LOCK and DRAW_MODE_PERMISSION_DIALOG are
     * read or set; the rest are exposed for subclasses.
     */
    public static final int DRAW_MODE_NORMAL = 0;
    public static final int DRAW_MODE_BATTERY = 1;
    public static final int DRAW_MODE_WEATHER = 2;
    public static final int DRAW_MODE_ANIMATION = 3;
    public static final int DRAW_MODE_FIT = 4;
    public static final int DRAW_MODE_LAUNCHER = 5;
    public static final int DRAW_MODE_MUSIC = 6;
    public static final int DRAW_MODE_QUICK_ACTION = 7;
    public static final int DRAW_MODE_TOGGLE = 8;
    public static final int DRAW_MODE_FLASH_LIGHT = 9;
    public static final int DRAW_MODE_QUICK_ACTION_LEFT = 10;
    public static final int DRAW_MODE_QUICK_ACTION_RIGHT = 11;
    public static final int DRAW_MODE_DEVICE_USAGE = 12;
    public static final int DRAW_MODE_DAY_WEEK_STATS = 13;
    public static final int DRAW_MODE_AUTO_LOCK = 14;

    /**
     * Detail modes are numbered so the hundreds digit matches the parent mode above, for example
     * 101 and 102 under DRAW_MODE_BATTERY = 1 and 401 to 404 under DRAW_MODE_FIT = 4.
     */
    public static final int DRAW_MODE_BATTERY_DETAIL_1 = 101;
    public static final int DRAW_MODE_BATTERY_DETAIL_2 = 102;

    public static final int DRAW_MODE_WEATHER_DETAIL_1 = 201;
    public static final int DRAW_MODE_WEATHER_DETAIL_2 = 202;
    public static final int DRAW_MODE_WEATHER_DETAIL_3 = 203;
    public static final int DRAW_MODE_WEATHER_DETAIL_4 = 204;

    public static final int DRAW_MODE_FIT_DETAIL_1 = 401;
    public static final int DRAW_MODE_FIT_DETAIL_2 = 402;
    public static final int DRAW_MODE_FIT_DETAIL_3 = 403;
    public static final int DRAW_MODE_FIT_DETAIL_4 = 404;

    public static final int DRAW_MODE_LAUNCHER_DETAIL_APP = 500;
    public static final int DRAW_MODE_LAUNCHER_DETAIL_1 = 501;
    public static final int DRAW_MODE_LAUNCHER_DETAIL_2 = 502;
    public static final int DRAW_MODE_LAUNCHER_DETAIL_ALL_OTHERS = 503;

    /**
     * checkTappedArea also treats taps as this mode whenever AnimationManager reports inline
     * dialog mode, whatever the current draw mode is.
     */
    public static final int DRAW_MODE_PERMISSION_DIALOG = 1000;

    /**
     * Dialog ids are stored with AnimationManager.setDetailViewId. onDrawPermissionDialog switches
     * on them to pick icon, message and action text, and checkTappedArea switches on them to pick
     * what a tap on the action area does.
     */
    public static final int DIALOG_PERM_WEATHER_LOCATION = 200;
    public static final int DIALOG_PERM_WEATHER_LOCATION_ON_PHONE = 201;
    public static final int DIALOG_PERM_WEATHER_NO_DATA = 202;
    public static final int DIALOG_PERM_FIT_LOCATION = 203;
    public static final int DIALOG_PERM_MAP_NO_LOCATION = 204;

    private static String TAG = "H_WF_BF";

    /**
     * getDateFormat returns the 12-hour or 24-hour format depending on is24HourFormat(). The AM/PM
     * format is appended only in 12-hour mode on the second battery detail page.
     */
    protected SimpleDateFormat mTimeFormat12 = new SimpleDateFormat("h:mm");
    protected SimpleDateFormat mTimeFormat24 = new SimpleDateFormat("HH:mm");
    protected SimpleDateFormat mDateAmPmFormat = new SimpleDateFormat("aa");

    /**
     * Loaded once, lazily, in applyInteractiveState. onDrawAutoLockIcon draws nothing until both
     * state bitmaps exist, and onDrawAutoLock skips the large pad until it exists.
     */
    protected Bitmap mLockPadBigBitmap, mLockPadStateLockBitmap, mLockPadStateOpenBitmap;
    protected PointF mAutoLockIconCoo;

    /**
     * Horizontal anchor for centred dialog icons, auto-lock text and battery headings, and for the
     * notification badge's x position.
     */
    protected PointF mWatchFaceCenter = new PointF(0, 0);

    /**
     * onLayout calls render(size) on each spec with the shorter screen side. Drawing code then
     * reads scaled positions, rectangles and font sizes from them.
     */
    protected FeatureSpec mFSpec = new FeatureSpec();
    protected BatterySpec mBatterySpec = new BatterySpec();
    protected NormalSpec mNormalSpec = new NormalSpec();

    /**
     * Gets an SRC_IN colour filter through setTintBitmapPaint, so icons drawn with it take a
     * single tint colour and keep their own alpha shape.
     */
    protected Paint mBitmapTintedPaint = new Paint();
    /**
     * Tinted white once in onCreate and never retinted in this class.
     */
    protected Paint mBitmapWhiteTintedPaint = new Paint();

    protected Paint mBitmapDarkPaint = new Paint();
    protected Paint mBitmapLightPaint = new Paint();
    protected Paint mBitmapPaint = new Paint();
    /**
     * Its alpha follows the indicator transparency level and is updated in onConfigChanged and
     * onResyncConfigDataStart.
     */
    protected Paint mTransparentBitmapPaint = new Paint();
    /**
     * loadPermBitmap loads the dialog icons and action icons on first use. Every draw call that
     * uses one of these bitmaps checks it for null first, so an unset bitmap is simply skipped.
     */
    protected Bitmap mCloseBitmap, mLocationDisabledBitmap, mOpenOnPhoneBitmap, mWeatherNoDataBitmap,
            mLocationActionBitmap, mBatteryDetailPhoneBitmap, mBatteryDetailPhoneValueBitmap,
            mBatteryDetailWatchBitmap, mBatteryDetailWatchValueBitmap, mRefreshBitmap,
            mDualBatteryPhoneBitmap, mDualBatteryWatchBitmap, mBatteryType2Bitmap, mBatteryType3Bitmap;
    /**
     * Replaced on every updateBatteryInfo call with an icon matching the latest battery state.
     */
    protected Bitmap mCurrentBatteryBitmap;
    /**
     * onDrawPager draws dots only when both bitmaps are non-null. It uses the full bitmap for the
     * current page and the outline bitmap for the others.
     */
    protected Bitmap mPagerFullBitmap, mPagerOutlineBitmap;

    /**
     * Heading paints bound to the H1/H2/H3 renderers in onCreate. onLayout sets their sizes from
     * FeatureSpec, and handleTimeText recolours them.
     */
    private TextPaint mH1Paint = new TextPaint();
    private TextPaint mH2Paint = new TextPaint();
    private TextPaint mH3Paint = new TextPaint();

    /**
     * Auto-lock paints stay white: handleTimeText does not touch them. Their sizes come from the
     * AUTO_LOCK_FONT_* spec values in onLayout.
     */
    private TextPaint mAutoLockH1Paint = new TextPaint();
    private TextPaint mAutoLockH2Paint = new TextPaint();
    private TextPaint mAutoLockH3Paint = new TextPaint();

    /**
     * mErrorPaint draws the premium-unlock message and is recoloured by handleTimeText.
     * mPagerPaint draws numeric page counters at 15 offset units.
     */
    protected Paint mErrorPaint = new Paint();
    protected Paint mPagerPaint = new Paint();

    /**
     * History data is filled from a background thread by setBatteryChartData. Bounds, texts and
     * flags are set on each draw in onDrawBatteryDetail2.
     */
    private BatteryChart mBatteryChart = new BatteryChart();

    /**
     * Captured once in onCreate from the abstract getBaseTextColor. It is used for the placeholder
     * and battery text paints.
     */
    protected int mBaseTextColor;

    /**
     * Seeded from WeatherManager's cached value in onCreate. isWeatherEmpty and checkWeatherError
     * both read it.
     */
    protected GenericWeatherItem mLastWeatherInfo;
    /**
     * Spacing values of 5, 2 and 1 spec units, scaled to the screen in onLayout. They are used as
     * small horizontal gaps between labels and values.
     */
    protected float mOffset;
    protected float mOffsetSmall;
    protected float mOffsetSmallest;
    /**
     * A touch stored before the auto-lock screen appeared. It is replayed once the user taps the
     * pad lock area in checkTappedArea.
     */
    protected PendingTouchIndicator mPendingTouchIndicator;
    protected Typeface mRobotoCondensedBold;
    protected Typeface mRobotoCondensedNormal;
    /**
     * Radius passed to every touch-highlight call in checkTappedArea.
     */
    protected int mTouchRadius;
    private int mTestCounter;
    private Rect mBatteryPercentTextBounds = new Rect();

    @Override
    public void onCreate() {
        // The superclass is created first, then ConfigManager gets its context before anything
        // reads configuration. The order matters because mergeLanguage and the indicator colours
        // below both query ConfigManager.
        super.onCreate();
        ConfigManager.getInstance().setContext(getApplicationContext());
        ConfigManager.getInstance().addOnConfigChangedListener(this);
        // The listener and context are set before registerReceiver, so that broadcasts arriving
        // right after registration can be delivered.
        LauncherManager.getInstance().setOnLauncherDataChangedListener(this);
        LauncherManager.getInstance().setContext(getApplicationContext());
        LauncherManager.getInstance().registerReceiver();
        // Non-forced merge: it runs only until the PREFS_LANGUAGE_MERGED flag has been stored
        // once.
        mergeLanguage(false);

        setAntialiasingFlags(mBitmapDarkPaint);
        setAntialiasingFlags(mBitmapLightPaint);
        setAntialiasingFlags(mTransparentBitmapPaint);
        setAntialiasingFlags(mBitmapWhiteTintedPaint);
        setTintToPaint(mBitmapWhiteTintedPaint, Color.WHITE);

        // Must be read before the placeholder and battery paints below, which use it as their
        // initial colour.
        mBaseTextColor = getBaseTextColor();

        Typeface robotoThin = getTypefaceRobotoThin(1);
        Typeface robotoNormal = getRoboto(0);
        Typeface robotoBlack = getTypefaceRobotoBlack(0);
        Typeface robotoBlackBold = getTypefaceRobotoBlack(1);
        mRobotoCondensedBold = getTypefaceRobotoCondensed(1);
        mRobotoCondensedNormal = getTypefaceRobotoCondensed(0);

        // texts
        setAntialiasingFlags(mAutoLockH1Paint, Color.WHITE);
        mAutoLockH1Paint.setTypeface(mRobotoCondensedBold);
        setAntialiasingFlags(mH1Paint, Color.WHITE);
        mH1Paint.setTypeface(mRobotoCondensedBold);
        setAntialiasingFlags(mAutoLockH2Paint, Color.WHITE);
        mAutoLockH2Paint.setTypeface(mRobotoCondensedBold);
        setAntialiasingFlags(mH2Paint, Color.WHITE);
        mH2Paint.setTypeface(mRobotoCondensedBold);
        setAntialiasingFlags(mAutoLockH3Paint, Color.WHITE);
        mAutoLockH3Paint.setTypeface(mRobotoCondensedBold);
        setAntialiasingFlags(mH3Paint, Color.WHITE);
        mH3Paint.setTypeface(mRobotoCondensedNormal);

        // The renderers are shared across screens. H1 renders dialog messages and short weather
        // titles, H2 renders action labels and long titles, and H3 renders weather descriptions.
        // Each draw resets the renderer's text, line count, alignment and gravity before drawing.
        mH1Renderer = new TextRenderer();
        mH1Renderer.setPaint(mH1Paint);
        mH2Renderer = new TextRenderer();
        mH2Renderer.setPaint(mH2Paint);
        mAutoLockRenderer = new TextRenderer();
        mAutoLockRenderer.setPaint(mAutoLockH3Paint);
        mAutoLockH2Renderer = new TextRenderer();
        mAutoLockH2Renderer.setPaint(mAutoLockH2Paint);
        mH3Renderer = new TextRenderer();
        mH3Renderer.setPaint(mH3Paint);

        setAntialiasingFlags(mPagerPaint, Color.WHITE);
        mPagerPaint.setTypeface(mRobotoCondensedBold);

        // notification indicator
        mIndicatorAccentColor = ConfigManager.getInstance().getUnAccentColor(ConfigManager.getInstance().getApplicationId());
        mIndicatorMidColor = ConfigManager.getInstance().getUnMidCircleColor();
        mIndicatorInnerColor = ConfigManager.getInstance().getUnInnerCircleColor();
        mIndicatorTextColor = ConfigManager.getInstance().getUnTextColor(ConfigManager.getInstance().getApplicationId());
        setAntialiasingFlags(mUnIndicatorOutsidePaint, mIndicatorAccentColor);
        setAntialiasingFlags(mUnIndicatorMidPaint, mIndicatorMidColor);
        setAntialiasingFlags(mUnIndicatorInnerPaint, mIndicatorInnerColor);
        setAntialiasingFlags(mUnIndicatorNumericPaint, mIndicatorTextColor);
        setAntialiasingFlags(mUnIndicatorOutsideAmbientPaint, Color.WHITE);
        // Stroke style makes the ambient indicator an outline ring. onLayout sets its width to 2.5
        // offset units.
        mUnIndicatorOutsideAmbientPaint.setStyle(Paint.Style.STROKE);
        mUnIndicatorNumericPaint.setTypeface(mRobotoCondensedBold);
        mUnIndicatorNumericPaint.setTextAlign(Paint.Align.CENTER);

        // One IconResolver instance is shared by the battery and weather managers.
        IconResolver resolver = new IconResolver();
        WearBatteryManager.getInstance().setIconResolver(resolver);
        // Registering here makes the battery manager call onBatteryLevelChanged on this instance
        // for each battery broadcast.
        WearBatteryManager.getInstance().registerReciever(getApplicationContext(), this);
        WeatherManager.getInstance().setOnWeatherChangedListener(this);
        WeatherManager.getInstance().setIconResolver(resolver);

        // Replays cached fit data through onFitDataChanged, so fit state is filled before the next
        // live update. Nothing is replayed when the cache is empty.
        FitItem lastFitData = FitManager.getInstance().getLastData();
        if (lastFitData != null) {
            onFitDataChanged(lastFitData);
        }

        // Uses the cached weather first, then gives the manager its context and asks the subclass
        // hook to rebuild its weather graph from that cached data.
        mLastWeatherInfo = WeatherManager.getInstance().getLastWeatherInfo();
        WeatherManager.getInstance().setContext(getApplicationContext());
        refreshWeatherGraph();

        setAntialiasingFlags(mIndicatorPlaceholderTextPaint, mBaseTextColor);
        mIndicatorPlaceholderTextPaint.setTypeface(robotoThin);

        // battery
        mBatteryH1Paint.setTypeface(robotoBlack);
        mBatteryPercentPaint.setTypeface(robotoBlack);
        mBatteryInfoPaint.setTypeface(robotoNormal);
        mBatteryInfoBoldPaint.setTypeface(robotoBlack);
        setAntialiasingFlags(mBatteryH1Paint, mBaseTextColor);
        setAntialiasingFlags(mBatteryPercentPaint, mBaseTextColor);
        setAntialiasingFlags(mBatteryInfoPaint, mBaseTextColor);
        setAntialiasingFlags(mBatteryInfoBoldPaint, mBaseTextColor);

        // Starts the background load of stored battery history into mBatteryChart. The chart
        // paints assigned below are handed to the chart separately through setPaint.
        setBatteryChartData();

        // battery chart
        mBatteryChartTitlePaint = mBatterySpec.getPaint(BatterySpec.PAINT_TITLE);
        mBatteryChartTitlePaint.setTypeface(robotoBlackBold);
        setAntialiasingFlags(mBatteryChartTitlePaint);
        mBatteryChartYAxePaint = mBatterySpec.getPaint(BatterySpec.PAINT_AXE_Y);
        mBatteryChartYAxePaint.setTypeface(robotoBlackBold);
        setAntialiasingFlags(mBatteryChartYAxePaint);
        mBatteryChartXAxePaint = mBatterySpec.getPaint(BatterySpec.PAINT_AXE_X);
        mBatteryChartXAxePaint.setTypeface(robotoBlackBold);
        setAntialiasingFlags(mBatteryChartXAxePaint);
        mBatteryChartFillPaint = mBatterySpec.getPaint(BatterySpec.PAINT_CHART_FILLED);
        setAntialiasingFlags(mBatteryChartFillPaint);
        mBatteryChartFillPredictPaint = mBatterySpec.getPaint(BatterySpec.PAINT_CHART_FILLED_PREDICT);
        setAntialiasingFlags(mBatteryChartFillPredictPaint);
        mBatteryChartChartLinePaint = mBatterySpec.getPaint(BatterySpec.PAINT_CHART_LINE);
        setAntialiasingFlags(mBatteryChartChartLinePaint);
        mBatteryChartLineThinPaint = mBatterySpec.getPaint(BatterySpec.PAINT_LINE_THIN);
        setAntialiasingFlags(mBatteryChartLineThinPaint);
        mBatteryChartLinePaint = mBatterySpec.getPaint(BatterySpec.PAINT_LINE);
        setAntialiasingFlags(mBatteryChartLinePaint);
        mBatteryChart.setPaint(mBatteryChartTitlePaint, mBatteryChartLinePaint, mBatteryChartLineThinPaint,
                mBatteryChartChartLinePaint, mBatteryChartFillPaint, mBatteryChartFillPredictPaint,
                mBatteryChartXAxePaint, mBatteryChartYAxePaint);
    }

    /**
     * Draws the small lock state icon centred on coo. A state of -1 hides it, 0 draws the locked
     * pad and any other value draws the open pad. Both state bitmaps are scaled from
     * PAD_LOCK_STATE_ICON_SIZE, so centring with the locked bitmap's size also fits the open one.
     * The config flag showAutoLockIcon and a non-null coo are also required.
     */
    protected void onDrawAutoLockIcon(Canvas canvas, PointF coo) {
        int autoLockState = ConfigManager.getInstance().getAutoLockState();
        if (mLockPadStateLockBitmap != null && mLockPadStateOpenBitmap != null
                && (autoLockState != -1)) {
            if (ConfigManager.getInstance().showAutoLockIcon()) {
                if (coo != null) {
                    canvas.drawBitmap(autoLockState == 0 ? mLockPadStateLockBitmap : mLockPadStateOpenBitmap, coo.x - mLockPadStateLockBitmap.getWidth() / 2, coo.y - mLockPadStateLockBitmap.getHeight() / 2, mBitmapPaint);
                }
            }
        }
    }

    /**
     * Paints the normal face, dims it with the overlay colour, then adds texts that fade out as
     * the overlay is shown more often. With a shown count of 2, both hints appear and the title
     * sits at AUTO_LOCK_TITLE_Y. With 4, only the first hint remains and the title moves to
     * AUTO_LOCK_TITLE_WITHOUT_HINT_Y. With 6, only the title is drawn. runAutoLockView raises the
     * count each time.
     */
    protected void onDrawAutoLock(Canvas canvas) {
        int autoLockShownCount = ConfigManager.getInstance().getAutoLockShownCount();
        onDrawNormal(canvas);
        canvas.drawColor(mFSpec.getColor("COLOR_BG_APP_OVERLAY"));

        String selectedLocale = ConfigManager.getInstance().getSelectedLocaleCode();
        float langOffsetInc = 0;

        // For German only, while the second hint is still shown (count up to 3), the second hint
        // and the title move up by 15 offset units. The first hint does not move. In every other
        // case langOffsetInc stays 0.
        if (!TextUtils.isEmpty(selectedLocale)) {
            switch (selectedLocale) {
                case "de":
                    if (autoLockShownCount <= 3) {
                        langOffsetInc = getOffsetValue(15);
                    }
                    break;
            }
        }

        if (autoLockShownCount <= 5) {
            float hint1y = mFSpec.getF(FeatureSpec.AUTO_LOCK_HINT_1_Y);
            drawMultilineText(canvas, mWatchFaceCenter.x, hint1y, mAutoLockH2Paint, getLocalizedString(R.string.auto_lock_hint));
        }

        if (autoLockShownCount <= 3) {
            float hint1y = mFSpec.getF(FeatureSpec.AUTO_LOCK_HINT_2_Y);
            drawMultilineText(canvas, mWatchFaceCenter.x, hint1y - langOffsetInc, mAutoLockH3Paint, getLocalizedString(R.string.auto_lock_hint2));
        }

        float h1y;
        if (autoLockShownCount > 3) {
            h1y = mFSpec.getF(FeatureSpec.AUTO_LOCK_TITLE_WITHOUT_HINT_Y);
        } else {
            h1y = mFSpec.getF(FeatureSpec.AUTO_LOCK_TITLE_Y);
        }
        drawMultilineText(canvas, mWatchFaceCenter.x, h1y - langOffsetInc, mAutoLockH1Paint, getLocalizedString(R.string.auto_lock_title));

        // The large pad icon is centred on PAD_LOCK_ICON_COO. It appears only after
        // applyInteractiveState has loaded it.
        if (mLockPadBigBitmap != null) {
            PointF coo = mFSpec.getP(FeatureSpec.PAD_LOCK_ICON_COO);
            canvas.drawBitmap(mLockPadBigBitmap, coo.x - mLockPadBigBitmap.getWidth() / 2, coo.y - mLockPadBigBitmap.getHeight() / 2, mBitmapPaint);
        }
    }

    /**
     * Full-screen form of the dialog. The inline type argument is read only when inlineDialog is
     * true, so the value passed here has no effect.
     */
    protected void onDrawPermissionDialog(Canvas canvas) {
        onDrawPermissionDialog(canvas, false, -258561174);
    }

    /**
     * The inline form marks AnimationManager as being in inline dialog mode and stores the dialog
     * id, so checkTappedArea routes taps to the dialog. The full-screen form draws the base
     * background instead and relies on the detail id already set by runPermDialogView.
     */
    protected void onDrawPermissionDialog(Canvas canvas, boolean inlineDialog, int inlineType) {
        if (!inlineDialog) {
            drawBaseBg(canvas);
        } else {
            AnimationManager.getInstance().setIsInlineDialogMode(true);
            AnimationManager.getInstance().setDetailViewId(inlineType);
        }

        // Dialog icons are decoded lazily, so they are loaded before any of them is read below.
        loadPermBitmap();

        // While the no-data dialog is showing, each frame checks again whether weather has
        // arrived. It calls runWeatherDetail once checkWeatherError returns the value from its
        // no-error branch. runWeatherDetail is an empty hook here that subclasses can fill.
        if (AnimationManager.getInstance().getDetailViewId() == DIALOG_PERM_WEATHER_NO_DATA) {
            if (checkWeatherError(mLastWeatherInfo) == -258561174) {
                runWeatherDetail();
            }
        }

        if (mCloseBitmap != null) {
            canvas.drawBitmap(mCloseBitmap, mWatchFaceCenter.x - mCloseBitmap.getWidth() / 2, mFSpec.getF(FeatureSpec.CLOSE_ICON_Y) - mCloseBitmap.getHeight() / 2, mBitmapTintedPaint);
        }

        // These layout values come from FeatureSpec and are used by the icon, action and text
        // blocks below.
        PointF actionIconCoo = mFSpec.getP(FeatureSpec.PERM_DIALOG_ACTION_ICON_COO);
        float ioc_coo_y = mFSpec.getF(FeatureSpec.PERM_DIALOG_ICON_Y);
        Rect messageBounds = mFSpec.getRect(FeatureSpec.PERM_DIALOG_MESSAGE_AREA);
        Rect actionBounds = mFSpec.getRect(FeatureSpec.PERM_DIALOG_ACTION_AREA);

        Bitmap drawIcon = null;
        Bitmap drawAction = null;
        String drawMessage = null;
        String drawActionText = null;

        // An id outside the five dialog cases leaves every item null, so only the close icon is
        // drawn.
        switch (AnimationManager.getInstance().getDetailViewId()) {
            case DIALOG_PERM_WEATHER_NO_DATA:
                drawIcon = mWeatherNoDataBitmap;
                drawAction = mRefreshBitmap;
                drawMessage = getLocalizedString(R.string.perm_weather_no_data);
                drawActionText = getLocalizedString(R.string.perm_refresh_weather_action);
                break;
            case DIALOG_PERM_WEATHER_LOCATION_ON_PHONE:
                drawIcon = mLocationDisabledBitmap;
                drawAction = mOpenOnPhoneBitmap;
                drawMessage = getLocalizedString(R.string.perm_location_weather_phone);
                drawActionText = getLocalizedString(R.string.perm_open_on_phone);
                break;
            case DIALOG_PERM_WEATHER_LOCATION:
                drawIcon = mLocationDisabledBitmap;
                drawAction = mLocationActionBitmap;
                drawMessage = getLocalizedString(R.string.perm_location_weather);
                drawActionText = getLocalizedString(R.string.perm_location_action);
                break;
            case DIALOG_PERM_FIT_LOCATION:
                drawIcon = mLocationDisabledBitmap;
                drawAction = mLocationActionBitmap;
                drawMessage = getLocalizedString(R.string.perm_location_fit);
                drawActionText = getLocalizedString(R.string.perm_location_action);
                break;
            case DIALOG_PERM_MAP_NO_LOCATION:
                drawIcon = mLocationDisabledBitmap;
                drawAction = mLocationActionBitmap;
                drawMessage = getLocalizedString(R.string.perm_location_map);
                drawActionText = getLocalizedString(R.string.perm_location_action);
                break;
        }

        if (drawIcon != null) {
            canvas.drawBitmap(drawIcon, mWatchFaceCenter.x - drawIcon.getWidth() / 2, ioc_coo_y - drawIcon.getHeight() / 2, mBitmapTintedPaint);
        }

        if (drawAction != null && actionIconCoo != null) {
            canvas.drawBitmap(drawAction, actionIconCoo.x - drawAction.getWidth() / 2, actionIconCoo.y - drawAction.getHeight() / 2, mBitmapTintedPaint);
        }

        // The message is rendered top-aligned and centred, in up to 4 lines. The action label is
        // uppercased, allowed 2 lines, and centred vertically in its own area.
        if (!TextUtils.isEmpty(drawMessage)) {
            mH1Renderer.setText(drawMessage);
            mH1Renderer.setMaxLines(4);
            mH1Renderer.setGravity(Gravity.TOP);
            mH1Renderer.setAlignment(Layout.Alignment.ALIGN_CENTER);
            mH1Renderer.draw(canvas, messageBounds);
        }

        if (!TextUtils.isEmpty(drawActionText)) {
            mH2Renderer.setText(drawActionText.toUpperCase());
            mH2Renderer.setMaxLines(2);
            mH2Renderer.setAlignment(Layout.Alignment.ALIGN_NORMAL);
            mH2Renderer.setGravity(Gravity.CENTER);
            mH2Renderer.draw(canvas, actionBounds);
        }
    }

    /**
     * Skipped until onLayout has set mWeatherTitleArea. Through the default caps of
     * drawRenderedText the title is uppercased and wrapped to at most two lines. For example, a
     * 15-character title uses the smaller H2 renderer.
     */
    protected void drawWeather1Title(Canvas canvas, String title) {
        if (!TextUtils.isEmpty(title)) {
            if (mWeatherTitleArea != null) {

                // titles longer than 12 characters use the smaller H2 renderer
                drawRenderedText(canvas, title, title.length() > 12 ?
                        mH2Renderer : mH1Renderer,
                        mWeatherTitleArea, 2, Layout.Alignment.ALIGN_CENTER, Gravity.CENTER_VERTICAL);
            }
        }
    }

    /**
     * Moves the description area's top edge to y and keeps its left, right and bottom, so the
     * available height shrinks as y grows. The change stays on the rectangle until the next call
     * or the next onLayout replaces it.
     */
    protected void drawWeatherDesc(Canvas canvas, String desc, float y) {
        if (!TextUtils.isEmpty(desc)) {
            if (mWeatherDescArea != null) {
                mWeatherDescArea.set(mWeatherDescArea.left, (int) y, mWeatherDescArea.right, mWeatherDescArea.bottom);
                drawRenderedText(canvas, desc, mH3Renderer, mWeatherDescArea, 2, Layout.Alignment.ALIGN_CENTER, Gravity.TOP);
            }
        }
    }

    /**
     * Defaults caps to 1, which draws the text in upper case.
     */
    protected void drawRenderedText(Canvas canvas, String text, TextRenderer renderer, Rect area, int lines, Layout.Alignment alignment, int gravity) {
        drawRenderedText(canvas, text, renderer, area, lines, alignment, gravity, 1);
    }

    /**
     * Does nothing for empty text, a null area or a null renderer. Otherwise it sets the cased
     * text, line limit, alignment and gravity, then draws into area.
     */
    protected void drawRenderedText(Canvas canvas, String text, TextRenderer renderer,
                                    Rect area, int lines,
                                    Layout.Alignment alignment, int gravity, int caps) {
        if (!TextUtils.isEmpty(text) && area != null && renderer != null) {
            // 1, -1, 0 (1 = upper case, -1 = lower case, 0 none)
            switch (caps) {
                case 0:
                    renderer.setText(text);
                    break;

                case -1:
                    renderer.setText(text.toLowerCase());
                    break;

                case 1:
                    renderer.setText(text.toUpperCase());
                    break;
            }

            renderer.setMaxLines(lines);
            renderer.setAlignment(alignment);
            renderer.setGravity(gravity);
            renderer.draw(canvas, area);
        }
    }

    /**
     * Clears previous highlight areas so that only the pad lock tap area is highlighted.
     */
    protected void setAutoLockTouchArea() {
        resetTouchAreaToHighlight();
        addTouchAreaToHighlight(mFSpec.getRect(FeatureSpec.PAD_LOCK_TAP_AREA));
    }

    /**
     * Highlights both the close button and the dialog action area, after clearing any earlier
     * areas.
     */
    protected void setPermDialogTouchArea() {
        resetTouchAreaToHighlight();
        addTouchAreaToHighlight(mFSpec.getRect(FeatureSpec.CLOSE_TAP_AREA));
        addTouchAreaToHighlight(mFSpec.getRect(FeatureSpec.PERM_DIALOG_TAP_AREA));
    }

    /**
     * Decodes each dialog bitmap once, the first time it is needed, and replaces it with a copy
     * scaled to its spec size. The three action icons are square at ACTION_ICON_SIZE. The
     * location-off and no-data icons take separate width and height from their spec points.
     */
    protected void loadPermBitmap() {
        if (mLocationDisabledBitmap == null) {
            PointF locarionIconSize = mFSpec.getP(FeatureSpec.LOCATION_OFF_ICON_SIZE);
            mLocationDisabledBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_w_location_off);
            mLocationDisabledBitmap = Bitmap.createScaledBitmap(mLocationDisabledBitmap, (int) locarionIconSize.x, (int) locarionIconSize.y, true);
        }

        if (mWeatherNoDataBitmap == null) {
            PointF weatherNoDataIconSize = mFSpec.getP(FeatureSpec.WEATHER_NO_DATA_ICON_SIZE);
            mWeatherNoDataBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_w_weather_no_data);
            mWeatherNoDataBitmap = Bitmap.createScaledBitmap(mWeatherNoDataBitmap, (int) weatherNoDataIconSize.x, (int) weatherNoDataIconSize.y, true);
        }

        if (mOpenOnPhoneBitmap == null) {
            float actionSize = mFSpec.getF(FeatureSpec.ACTION_ICON_SIZE);
            mOpenOnPhoneBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_w_dialog_action_open_on_phone);
            mOpenOnPhoneBitmap = Bitmap.createScaledBitmap(mOpenOnPhoneBitmap, (int) actionSize, (int) actionSize, true);
        }

        if (mLocationActionBitmap == null) {
            float actionSize = mFSpec.getF(FeatureSpec.ACTION_ICON_SIZE);
            mLocationActionBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_w_dialog_action_settings);
            mLocationActionBitmap = Bitmap.createScaledBitmap(mLocationActionBitmap, (int) actionSize, (int) actionSize, true);
        }

        if (mRefreshBitmap == null) {
            float actionSize = mFSpec.getF(FeatureSpec.ACTION_ICON_SIZE);
            mRefreshBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_w_dialog_action_refresh);
            mRefreshBitmap = Bitmap.createScaledBitmap(mRefreshBitmap, (int) actionSize, (int) actionSize, true);
        }
    }

    /**
     * Set in onLayout from FeatureSpec. Until then both are null and the weather title and
     * description draws are skipped.
     */
    private Rect mWeatherTitleArea, mWeatherDescArea;

    /**
     * Returns the dialog id to show, checking in this order. First, a weather item whose error
     * type is 1 gives the on-phone dialog. Next, a location helper without granted permissions
     * gives the location dialog. Then present weather data gives the no-error value. Anything else
     * gives the no-data dialog. So an error-type-1 item wins even when permissions are also
     * missing.
     */
    protected int checkWeatherError(GenericWeatherItem weather) {
        if (weather != null && weather.isError() && weather.getErrorType() == 1) {
            return DIALOG_PERM_WEATHER_LOCATION_ON_PHONE;
        }

        if (mLocationAPIHelper != null && !mLocationAPIHelper.isPermsGranted()) {
            return DIALOG_PERM_WEATHER_LOCATION;
        }

        // This test holds exactly when isWeatherEmpty() is false, because its last term repeats
        // the first. The isAw2 and getLocation results therefore do not change the outcome.
        if (!isWeatherEmpty() && (!isAw2() || getLocation() != null || !isWeatherEmpty())) {
            // no error
            return -258561174;
        }
        return DIALOG_PERM_WEATHER_NO_DATA;
    }

    /**
     * Weather counts as present only when the item and all four of the fields f31, f32, f73 and
     * f74 are non-null.
     */
    protected boolean isWeatherEmpty() {
        return (mLastWeatherInfo == null ||
                mLastWeatherInfo.f31 == null || mLastWeatherInfo.f32 == null ||
                mLastWeatherInfo.f73 == null || mLastWeatherInfo.f74 == null);
    }

    /**
     * In a multi-variable declaration the initializer binds only to the last name. So only
     * mIndicatorPlaceholderTextPaint is created here; the chart paints stay null until onCreate
     * assigns them from BatterySpec.
     */
    protected Paint mBatteryChartTitlePaint, mBatteryChartYAxePaint, mBatteryChartXAxePaint,
            mBatteryChartChartLinePaint, mBatteryChartLinePaint, mBatteryChartFillPaint, mBatteryChartFillPredictPaint, mBatteryChartLineThinPaint,
            mIndicatorPlaceholderTextPaint = new Paint();

    /**
     * Battery detail paints. Their typefaces and colours are set in onCreate and their sizes from
     * BatterySpec in onLayout; the bold and normal info paints share FONT_INFO.
     */
    protected Paint mBatteryH1Paint = new Paint(), mBatteryPercentPaint = new Paint(), mBatteryInfoPaint = new Paint(), mBatteryInfoBoldPaint = new Paint();
    /**
     * Filled by updateBatteryInfo. drawBatteryIndicator calls length() on them, so
     * updateBatteryInfo must have run before a battery indicator is drawn.
     */
    protected String mBatteryLevel, mBatteryLevelPhone;

    private Rect mBatteryTextBounds = new Rect();

    /**
     * Premium status, or running on an emulator, unlocks the prediction texts. The chart is
     * configured and drawn on every call either way and is told whether it is unlocked. A locked
     * user sees the premium message instead of the statistics. The three stats rows appear only
     * when the chart has a prediction result and data.
     */
    protected void onDrawBatteryDetail2(Canvas canvas) {
        boolean isLocked = true;
        boolean unlocked = ConfigManager.getInstance().isPremiumUnlocked();
        if (unlocked || bribevan.android.watchface.shared.util.Util.isEmulator()) {
            isLocked = false;
        }

        // Chart
        mBatteryChart.setBounds(mBatterySpec.getRectF(BatterySpec.CHART_AREA));
        mBatteryChart.setNoDataText(getLocalizedString(R.string.battery_chart_no_data));
        mBatteryChart.setTitleText(getLocalizedString(R.string.battery_chart_title));
        mBatteryChart.setDateFormat(getDateFormat(), is24HourFormat());
        mBatteryChart.setIsCharging(WearBatteryManager.getInstance().getLastBatteryInfo().isCharging());
        mBatteryChart.setIsPremiumUnlocked(!isLocked);
        mBatteryChart.onDraw(canvas);

        float sts1y = mBatterySpec.getF(BatterySpec.CHART_STS_Y1);
        float sts2y = mBatterySpec.getF(BatterySpec.CHART_STS_Y2);
        float sts3y = mBatterySpec.getF(BatterySpec.CHART_STS_Y3);
        float netxcoo = mBatterySpec.getF(BatterySpec.CHART_STS_X);

        if (isLocked) {
            drawNeedToUnlockPremium(canvas);
        } else {
            PredictionResult result = mBatteryChart.getPredictionResult();
            if (result != null) {
                if (!mBatteryChart.noData()) {
                    String textTitle, textWatch, textPhone, textPredict;

                    if (result.isCharging()) {
                        textTitle = getLocalizedString(R.string.battery_sts_title_charge);
                        textWatch = getLocalizedString(R.string.battery_sts_full_battery_at);
                        textPhone = getLocalizedString(R.string.battery_sts_one_percent_charge);
                    } else {
                        textTitle = getLocalizedString(R.string.battery_sts_title_discharge);
                        textWatch = getLocalizedString(R.string.battery_sts_empty_battery_at);
                        textPhone = getLocalizedString(R.string.battery_sts_one_percent_discharge);
                    }

                    // The original size is saved so that the shrink below can be undone. For
                    // example, a 35-character title is drawn 1.1 offset units smaller and the size
                    // is restored right after. Leaving it shrunk would make the two rows drawn
                    // later with the same paint smaller as well.
                    float fontSize = mBatteryInfoPaint.getTextSize();

                    // little trick to get longer texts to fit into one line
                    if (textTitle.length() > 38) {
                        mBatteryInfoPaint.setTextSize(fontSize - getOffsetValue(1.9f));
                    } else if (textTitle.length() > 32) {
                        mBatteryInfoPaint.setTextSize(fontSize - getOffsetValue(1.1f));
                    }

                    // draw title
                    mBatteryInfoPaint.getTextBounds(textTitle.toUpperCase(), 0, textTitle.toUpperCase().length(), mBatteryTextBounds);
                    canvas.drawText(textTitle.toUpperCase(), mWatchFaceCenter.x - mBatteryTextBounds.width() / 2, sts1y, mBatteryInfoPaint);

                    // restore
                    if (textTitle.length() > 32) {
                        mBatteryInfoPaint.setTextSize(fontSize);
                    }

                    // little trick to get longer texts to fit into one line
                    if (textWatch.length() > 23) {
                        netxcoo = netxcoo + getOffsetValue(45);
                    } else if (textWatch.length() > 18) {
                        netxcoo = netxcoo + getOffsetValue(30);
                    }

                    // first line info
                    mBatteryInfoPaint.getTextBounds(textWatch, 0, textWatch.length(), mBatteryTemperatureTextBounds);
                    canvas.drawText(textWatch, netxcoo - mBatteryTemperatureTextBounds.width(), sts2y, mBatteryInfoPaint);
                    // In 12-hour mode the AM/PM marker of the same time is appended after a space.
                    // 24-hour mode appends nothing.
                    String batZero = (is24HourFormat()) ? "" : " " + ConverterUtil.unixToDateFormat(mDateAmPmFormat, result.getTimeTo());
                    canvas.drawText(ConverterUtil.unixToDateFormat(getDateFormat(), result.getTimeTo()) + batZero, netxcoo + mOffset, sts2y, mBatteryInfoBoldPaint);

                    // second line info
                    textPredict = ConverterUtil.convertSeconds((int) result.getAveragePercentInSec());

                    // When the first row moved the split right and the prediction text is longer
                    // than 10 characters, the split moves back left for the second row. It moves
                    // by 30 units if the phone label exceeds 15 characters, otherwise by 45. For
                    // example, a 20-character watch label (+30), a 12-character prediction and a
                    // 12-character phone label (−45) leave the second row 15 units left of the
                    // spec value.
                    if (textWatch.length() > 18 && textPredict.length() > 10) {
                        if (textPhone.length() > 15) {
                            netxcoo = netxcoo - getOffsetValue(30);
                        } else {
                            netxcoo = netxcoo - getOffsetValue(45);
                        }
                    }
                    mBatteryInfoPaint.getTextBounds(textPhone, 0, textPhone.length(), mBatteryTemperatureTextBounds);
                    canvas.drawText(textPhone, netxcoo - mBatteryTemperatureTextBounds.width(), sts3y, mBatteryInfoPaint);
                    canvas.drawText(textPredict, netxcoo + mOffset, sts3y, mBatteryInfoBoldPaint);
                }
            }
        }
    }

    /**
     * Lays out watch and phone battery on a grid of eight rows and three columns from BatterySpec.
     * The temperature, charge-power and charger-type strings arrive as label:value. Each is split
     * on ':' and drawn only when the split gives exactly two parts. For example, a label and a
     * value split into "label:", right-aligned to the info column, and the trimmed value, drawn in
     * bold.
     */
    protected void onDrawBatteryDetail1(Canvas canvas) {
        String chargingStr = getLocalizedString(R.string.battery_charger);
        String chargingVal = WearBatteryManager.getInstance().getLastBatteryInfo().getPowerChangeString(getApplicationContext());
        String watchVal = WearBatteryManager.getInstance().getLastBatteryInfo().getValue(false) + "%";
        String phoneVal = WearBatteryManager.getInstance().getLastBatteryInfo().getValuePhone(false) + "%";
        String chargerType = WearBatteryManager.getInstance().getLastBatteryInfo().getChargerType(getApplicationContext());
        String tempStr = WearBatteryManager.getInstance().getLastBatteryInfo().getTempValToString(getApplicationContext());

        String watchStr = getLocalizedString(R.string.watch_battery_title);
        String phoneStr = getLocalizedString(R.string.phone_battery_title);
        String[] tempStrArray = tempStr.split(":");
        String[] chargingStrArray = chargingVal.split(":");
        String[] chargingTypeArray = chargerType.split(":");

        float row1y = mBatterySpec.getF(BatterySpec.ROW1_Y);
        float row2y = mBatterySpec.getF(BatterySpec.ROW2_Y);
        float row3y = mBatterySpec.getF(BatterySpec.ROW3_Y);
        float row4y = mBatterySpec.getF(BatterySpec.ROW4_Y);
        float row5y = mBatterySpec.getF(BatterySpec.ROW5_Y);
        float row6y = mBatterySpec.getF(BatterySpec.ROW6_Y);
        float row7y = mBatterySpec.getF(BatterySpec.ROW7_Y);
        float row8y = mBatterySpec.getF(BatterySpec.ROW8_Y);

        float col1x = mBatterySpec.getF(BatterySpec.COL1_X);
        float col2x = mBatterySpec.getF(BatterySpec.COL2_X);
        float col3x = mBatterySpec.getF(BatterySpec.COL3_X);

        float info1x = mBatterySpec.getF(BatterySpec.INFO1_X);
        float info2x = mBatterySpec.getF(BatterySpec.INFO2_X);

        canvas.save();

        // Main WATCH battery info
        mBatteryH1Paint.getTextBounds(watchStr, 0, watchStr.length(), mBatteryTextBounds);
        canvas.drawText(watchStr, col2x - mBatteryTextBounds.width() / 2, row1y, mBatteryH1Paint);
        if (mBatteryDetailWatchBitmap != null) {
            canvas.drawBitmap(mBatteryDetailWatchBitmap, col1x - mBatteryDetailWatchBitmap.getWidth() / 2, row2y - mBatteryDetailWatchBitmap.getHeight() / 2, mBitmapTintedPaint);
        }
        mBatteryPercentPaint.getTextBounds(watchVal, 0, watchVal.length(), mBatteryTextBounds);
        // Adding half the text-bounds height to row2y puts the percentage's vertical middle
        // roughly on the row, level with the centred icons beside it.
        canvas.drawText(watchVal, col2x - mBatteryTextBounds.width() / 2, row2y + mBatteryTextBounds.height() / 2, mBatteryPercentPaint);
        if (mBatteryDetailWatchValueBitmap != null) {
            canvas.drawBitmap(mBatteryDetailWatchValueBitmap, col3x - mBatteryDetailWatchValueBitmap.getWidth() / 2, row2y - mBatteryDetailWatchValueBitmap.getHeight() / 2, mBitmapTintedPaint);
        }

        // Temperature
        if (tempStrArray != null && tempStrArray.length == 2) {
            String temperatureStr = tempStrArray[0] + ":";
            mBatteryInfoPaint.getTextBounds(temperatureStr, 0, temperatureStr.length(), mBatteryTemperatureTextBounds);
            canvas.drawText(temperatureStr, info1x - mBatteryTemperatureTextBounds.width(), row3y, mBatteryInfoPaint);
            canvas.drawText(tempStrArray[1].trim(), info2x, row3y, mBatteryInfoBoldPaint);
        }

        // Charging
        mBatteryInfoBoldPaint.getTextBounds(chargingStr.toUpperCase(), 0, chargingStr.toUpperCase().length(), mBatteryTextBounds);
        canvas.drawText(chargingStr.toUpperCase(), col2x - mBatteryTextBounds.width() / 2, row4y, mBatteryInfoBoldPaint);
        // The power label is right-aligned to end mOffsetSmall before col2x, and its value starts
        // mOffset after it, so the two sit on either side of the centre column.
        if (chargingStrArray != null && chargingStrArray.length == 2) {
            String chargPow = chargingStrArray[0] + ":";
            mBatteryInfoPaint.getTextBounds(chargPow, 0, chargPow.length(), mBatteryChargerInfoTextBounds);
            canvas.drawText(chargPow, col2x - mBatteryChargerInfoTextBounds.width() - mOffsetSmall, row5y, mBatteryInfoPaint);
            canvas.drawText(chargingStrArray[1].trim(), col2x + mOffset, row5y, mBatteryInfoBoldPaint);
        }

        // Charging type
        if (WearBatteryManager.getInstance().getLastBatteryInfo().isCharging()) {
            if (chargingTypeArray != null && chargingTypeArray.length == 2) {
                String chargTyp = chargingTypeArray[0] + ":";
                mBatteryInfoPaint.getTextBounds(chargTyp, 0, chargTyp.length(), mBatteryChargerTypeTextBounds);
                canvas.drawText(chargTyp, col2x - mBatteryChargerTypeTextBounds.width() - mOffsetSmall, row6y, mBatteryInfoPaint);
                canvas.drawText(chargingTypeArray[1].trim(), col2x + mOffset, row6y, mBatteryInfoBoldPaint);
            }
        }

        // Main PHONE battery info
        mBatteryH1Paint.getTextBounds(phoneStr, 0, phoneStr.length(), mBatteryTextBounds);
        canvas.drawText(phoneStr, col2x - mBatteryTextBounds.width() / 2, row7y, mBatteryH1Paint);
        if (mBatteryDetailPhoneBitmap != null) {
            canvas.drawBitmap(mBatteryDetailPhoneBitmap, col1x - mBatteryDetailPhoneBitmap.getWidth() / 2, row8y - mBatteryDetailPhoneBitmap.getHeight() / 2, mBitmapTintedPaint);
        }
        mBatteryPercentPaint.getTextBounds(phoneVal, 0, phoneVal.length(), mBatteryTextBounds);
        canvas.drawText(phoneVal, col2x - mBatteryTextBounds.width() / 2, row8y + mBatteryTextBounds.height() / 2, mBatteryPercentPaint);
        if (mBatteryDetailPhoneValueBitmap != null) {
            canvas.drawBitmap(mBatteryDetailPhoneValueBitmap, col3x - mBatteryDetailPhoneValueBitmap.getWidth() / 2, row8y - mBatteryDetailPhoneValueBitmap.getHeight() / 2, mBitmapTintedPaint);
        }

        canvas.restore();
    }

    /**
     * Each call starts a new thread that reads the 250 newest PowerItem rows by descending ID,
     * then reverses them so the chart receives oldest first. Any exception, including a failed
     * query, is logged and the chart keeps its previous data. It is called from onCreate and from
     * every battery change.
     */
    private void setBatteryChartData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<PowerItem> items = PowerItem.findWithQuery(PowerItem.class, "Select * from POWER_ITEM ORDER BY ID DESC limit ?", "250");
                    int c = 0;
                    if (items != null) {
                        c = items.size();
                    }
                    Collections.reverse(items);
                    mBatteryChart.setDateFormat(getDateFormat(), is24HourFormat());
                    mBatteryChart.setData(items);
                    Log.d(TAG, "setBatteryChartData - data are set. Size is " + c);
                } catch (Exception e) {
                    Log.e(TAG, "setBatteryChartData - failed e:" + e.getMessage());
                }
            }

        }).start();
    }

    private Rect mBatteryTemperatureTextBounds = new Rect();
    private Rect mBatteryChargerInfoTextBounds = new Rect();
    private Rect mBatteryChargerTypeTextBounds = new Rect();

    protected SimpleDateFormat getDateFormat() {
        if (is24HourFormat()) {
            return mTimeFormat24;
        }
        return mTimeFormat12;
    }

    /**
     * Cached indicator colours. onConfigChanged refreshes them, and applyInteractiveState copies
     * them back into the paints after ambient mode.
     */
    private int mIndicatorAccentColor, mIndicatorMidColor, mIndicatorInnerColor, mIndicatorTextColor;
    private Paint mUnIndicatorOutsidePaint = new Paint(), mUnIndicatorInnerPaint = new Paint(), mUnIndicatorMidPaint = new Paint(), mUnIndicatorNumericPaint = new Paint(), mUnIndicatorOutsideAmbientPaint = new Paint();

    /**
     * On each battery update this refreshes the level strings and icon, reloads chart history, and
     * rebuilds the detail bitmaps only while the battery mode is on screen.
     */
    @Override
    public void onBatteryLevelChanged(BatteryInfo info) {
        updateBatteryInfo();
        setBatteryChartData();
        if (AnimationManager.getInstance().getCurrentDrawMode() == DRAW_MODE_BATTERY) {
            refreshBatteryDetailBitmaps();
        }
    }

    /**
     * Bounds scratch rectangle reused by every indicator case.
     */
    protected Rect mBatteryLevelSmallBounds = new Rect();

    /**
     * Convenience form that draws with the tinted bitmap paint.
     */
    protected void drawBatteryIndicator(Canvas canvas, PointF coo, LauncherItem item) {
        drawBatteryIndicator(canvas, coo, item, mBitmapTintedPaint, null, -258561174);
    }

    protected void drawBatteryIndicator(Canvas canvas, PointF coo, LauncherItem item, RectF area, int indicatoryDivider) {
        drawBatteryIndicator(canvas, coo, item, mBitmapTintedPaint, area, indicatoryDivider);
    }

    /**
     * Chooses the layout by the item's tap action string. MY_BATTERY_4 draws watch and phone
     * stacked, MY_BATTERY_1 and MY_BATTERY_2 draw the watch level under an icon, and MY_BATTERY_3
     * draws the phone level. Items with another or an empty action, and null items, draw nothing.
     * The icon sub-offset applies only at indicator size 2, the large size.
     */
    protected void drawBatteryIndicator(Canvas canvas, PointF coo, LauncherItem item, Paint bitmapPaint, RectF area, int indicatoryDivider) {
        float extraIconSubOffset = mNormalSpec.getF("PLACEHOLDER_ICON_ICON_Y");
        float extraTextSubOffset = mNormalSpec.getF("PLACEHOLDER_ICON_TEXT_Y");

        boolean isLarge = ConfigManager.getInstance().getIndicatorSize() == 2;
        if (!isLarge) {
            extraIconSubOffset = 0;
        }
        if (item != null) {
            if (!TextUtils.isEmpty(item.getTapAction(false))) {
                switch (item.getTapAction(false)) {
                    case "MY_BATTERY_4":
                        float largeOffsetX;
                        float largeOffsetY = 0;
                        if (getWatchShape() == WatchShape.SQUARE) {
                            largeOffsetX = mNormalSpec.getF("LARGE_OFFSET_X_SQ");
                        } else {
                            largeOffsetX = mNormalSpec.getF("LARGE_OFFSET_X");
                        }

                        // The horizontal text shift depends on digit counts. If either level has
                        // three characters, as in "100", the text shifts 2 units left. If both
                        // have one digit, it shifts right by 6 units at large size or 4 at small.
                        // If either has two digits at large size, it shifts 4 right. Two-digit
                        // levels at small size are not shifted.
                        int len = mBatteryLevel.length();
                        int lenP = mBatteryLevelPhone.length();
                        float largeOffsetYSub = (isLarge) ? getOffsetValue(4) : getOffsetValue(2);
                        float offsetX = 0;

                        if (len == 3 || lenP == 3) {
                            offsetX = -1 * getOffsetValue(2);
                        } else if (len == 1 && lenP == 1) {
                            if (isLarge) {
                                offsetX = getOffsetValue(6);
                            } else {
                                offsetX = getOffsetValue(4);
                            }
                        } else if ((len == 2 || lenP == 2) && isLarge) {
                            offsetX = getOffsetValue(4);
                        }

                        // The watch icon ends 4 units above coo.y. Its top, largeOffsetY, is
                        // reused as the text reference, and the phone branch below overwrites it
                        // for the second line.
                        if (mDualBatteryWatchBitmap != null) {
                            largeOffsetY = coo.y - mDualBatteryWatchBitmap.getHeight() - getOffsetValue(4);
                            canvas.drawBitmap(mDualBatteryWatchBitmap, coo.x - mDualBatteryWatchBitmap.getWidth() / 2 - largeOffsetX, largeOffsetY, bitmapPaint);
                        }
                        mIndicatorPlaceholderTextPaint.getTextBounds(mBatteryLevel, 0, mBatteryLevel.length(), mBatteryLevelSmallBounds);
                        // Subtracting descent + ascent, where ascent is negative, moves the
                        // baseline down from the icon top by the ascent height minus the descent.
                        // This places the level text inside the icon's band.
                        canvas.drawText(mBatteryLevel, coo.x + offsetX, largeOffsetY - (mIndicatorPlaceholderTextPaint.descent() + mIndicatorPlaceholderTextPaint.ascent()) + largeOffsetYSub, mIndicatorPlaceholderTextPaint);


                        // The phone icon starts 4 units below coo.y, mirroring the watch icon
                        // above.
                        if (mDualBatteryPhoneBitmap != null) {
                            largeOffsetY = coo.y + getOffsetValue(4);
                            canvas.drawBitmap(mDualBatteryPhoneBitmap, coo.x - mDualBatteryPhoneBitmap.getWidth() / 2 - largeOffsetX, largeOffsetY, bitmapPaint);
                        }
                        mIndicatorPlaceholderTextPaint.getTextBounds(mBatteryLevelPhone, 0, mBatteryLevelPhone.length(), mBatteryLevelSmallBounds);
                        canvas.drawText(mBatteryLevelPhone, coo.x + offsetX, largeOffsetY - (mIndicatorPlaceholderTextPaint.descent() + mIndicatorPlaceholderTextPaint.ascent()) + largeOffsetYSub, mIndicatorPlaceholderTextPaint);
                        break;

                    // The icon sits with its bottom edge on coo.y. The level text is centred below
                    // it and nudged left by mOffsetSmallest.
                    case "MY_BATTERY_1":
                        if (mCurrentBatteryBitmap != null) {
                            canvas.drawBitmap(mCurrentBatteryBitmap, coo.x - mCurrentBatteryBitmap.getWidth() / 2, coo.y - mCurrentBatteryBitmap.getHeight(), bitmapPaint);
                        }
                        mIndicatorPlaceholderTextPaint.getTextBounds(mBatteryLevel, 0, mBatteryLevel.length(), mBatteryLevelSmallBounds);
                        canvas.drawText(mBatteryLevel, coo.x - mBatteryLevelSmallBounds.width() / 2 - mOffsetSmallest, coo.y + extraTextSubOffset + extraIconSubOffset, mIndicatorPlaceholderTextPaint);
                        break;

                    case "MY_BATTERY_2":
                        if (mBatteryType2Bitmap != null) {
                            canvas.drawBitmap(mBatteryType2Bitmap, coo.x - mBatteryType2Bitmap.getWidth() / 2, coo.y - mBatteryType2Bitmap.getHeight(), bitmapPaint);
                        }
                        mIndicatorPlaceholderTextPaint.getTextBounds(mBatteryLevel, 0, mBatteryLevel.length(), mBatteryLevelSmallBounds);
                        canvas.drawText(mBatteryLevel, coo.x - mBatteryLevelSmallBounds.width() / 2 - mOffsetSmallest, coo.y + extraTextSubOffset + extraIconSubOffset, mIndicatorPlaceholderTextPaint);
                        break;

                    // Same layout as the watch variants, but shows the phone's level.
                    case "MY_BATTERY_3":
                        if (mBatteryType3Bitmap != null) {
                            canvas.drawBitmap(mBatteryType3Bitmap, coo.x - mBatteryType3Bitmap.getWidth() / 2, coo.y - mBatteryType3Bitmap.getHeight(), bitmapPaint);
                        }
                        mIndicatorPlaceholderTextPaint.getTextBounds(mBatteryLevelPhone, 0, mBatteryLevelPhone.length(), mBatteryLevelSmallBounds);
                        canvas.drawText(mBatteryLevelPhone, coo.x - mBatteryLevelSmallBounds.width() / 2 - mOffsetSmallest, coo.y + extraTextSubOffset + extraIconSubOffset, mIndicatorPlaceholderTextPaint);
                        break;
                }
            }
        }
    }

    /**
     * Reads both level strings and decodes the icon chosen by the battery info for the light or
     * dark icon setting. It scales the icon only when the spec size is positive in both axes;
     * otherwise the icon keeps its resource size.
     */
    protected void updateBatteryInfo() {
        mBatteryLevel = WearBatteryManager.getInstance().getLastBatteryInfo().getValue(false);
        mBatteryLevelPhone = WearBatteryManager.getInstance().getLastBatteryInfo().getValuePhone(false);

        PointF batteryIconScreenSize = mNormalSpec.getP("ICON_BATTERY_SIZE");
        mCurrentBatteryBitmap = BitmapFactory.decodeResource(getResources(), WearBatteryManager.getInstance().getLastBatteryInfo().getIconResId(ConfigManager.getInstance().isLightIcon()));
        if (batteryIconScreenSize != null && batteryIconScreenSize.x > 0 && batteryIconScreenSize.y > 0) {
            mCurrentBatteryBitmap = Bitmap.createScaledBitmap(mCurrentBatteryBitmap, (int) batteryIconScreenSize.x, (int) batteryIconScreenSize.y, true);
        }
    }

    /**
     * The multi-line premium message is centred horizontally at ERROR_PREMIUM_TEXT_Y, using the
     * error paint colour.
     */
    protected void drawNeedToUnlockPremium(Canvas canvas) {
        float startingY = mNormalSpec.getF("ERROR_PREMIUM_TEXT_Y");
        String multiString = getLocalizedString(R.string.e_need_to_unlock_premium_content_wear);
        drawMultilineText(canvas, mWatchFaceCenter.x, startingY, mErrorPaint, multiString);
    }

    protected void onDrawNormal(Canvas canvas) {
    }

    protected void setTintBitmapPaint(int color) {
        setTintToPaint(mBitmapTintedPaint, color);
    }

    protected void setTintBitmapToDarkPaint(int color) {
        setTintToPaint(mBitmapDarkPaint, color);
    }

    protected void setTintBitmapToLightPaint(int color) {
        setTintToPaint(mBitmapLightPaint, color);
    }

    /**
     * SRC_IN with a solid colour keeps each pixel's alpha and replaces its colour. An icon drawn
     * through the paint therefore becomes a one-colour silhouette. A null paint is ignored.
     */
    protected void setTintToPaint(Paint paint, int color) {
        if (paint != null) {
            paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        }
    }

    protected void handleTimeTextAndIconColor(boolean inAmbient) {
    }

    /**
     * Applies one colour to the text paints and to the icon tint.
     */
    protected void handleTimeTextAndIconColor(boolean inAmbient, int color) {
        handleTimeText(color);
        setTintBitmapPaint(color);
    }

    /**
     * Covers the heading, error and placeholder paints only. Auto-lock, battery detail, pager and
     * indicator paints keep their own colours.
     */
    protected void handleTimeText(int color) {
        mH1Paint.setColor(color);
        mH2Paint.setColor(color);
        mH3Paint.setColor(color);
        mErrorPaint.setColor(color);
        mIndicatorPlaceholderTextPaint.setColor(color);
    }

    /**
     * Forces all five renderers to re-lay out their text, for example after paint sizes or colours
     * change. If it is called before onCreate has created them, the failure is caught and logged.
     */
    protected void requestTextRendererLayoutUpdate() {
        try {
            mH1Renderer.requestUpdateLayout();
            mH2Renderer.requestUpdateLayout();
            mH3Renderer.requestUpdateLayout();
            mAutoLockRenderer.requestUpdateLayout();
            mAutoLockH2Renderer.requestUpdateLayout();
        } catch (Exception e) {
            Log.e(TAG, "requestTextRendererLayoutUpdate - failed e:" + e.getMessage());
        }
    }


    private TextRenderer mH1Renderer, mH2Renderer, mH3Renderer, mAutoLockRenderer, mAutoLockH2Renderer;

    /**
     * Rebuilt from current configuration each time, and reapplied by onConfigChanged when a
     * peek-card key changes. The system notification indicator is hidden, which leaves
     * onDrawNotificationIndicator as the face's own count display. Tap events are requested only
     * when isTapSupported() is true.
     */
    @Override
    protected WatchFaceStyle getWatchFaceStyle() {
        WatchFaceStyle.Builder builder = new WatchFaceStyle.Builder(this)
                .setCardProgressMode(WatchFaceStyle.PROGRESS_MODE_NONE)
                .setBackgroundVisibility(WatchFaceStyle.BACKGROUND_VISIBILITY_INTERRUPTIVE)
                .setViewProtection(WatchFaceStyle.PROTECT_HOTWORD_INDICATOR
                        | WatchFaceStyle.PROTECT_STATUS_BAR)
                .setShowSystemUiTime(false);

        if (isTapSupported()) {
            builder.setAcceptsTapEvents(true);
        }

        builder.setHotwordIndicatorGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        builder.setStatusBarGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

        if (ConfigManager.getInstance().isShowPeekCardInAmbient()) {
            builder.setAmbientPeekMode(WatchFaceStyle.AMBIENT_PEEK_MODE_VISIBLE);
        } else {
            builder.setAmbientPeekMode(WatchFaceStyle.AMBIENT_PEEK_MODE_HIDDEN);
        }

        if (ConfigManager.getInstance().isPeekCardTranslucent()) {
            builder.setPeekOpacityMode(WatchFaceStyle.PEEK_OPACITY_MODE_TRANSLUCENT);
        } else {
            builder.setPeekOpacityMode(WatchFaceStyle.PEEK_OPACITY_MODE_OPAQUE);
        }

        if (ConfigManager.getInstance().isPeekCardShort()) {
            builder.setCardPeekMode(WatchFaceStyle.PEEK_MODE_SHORT);
        } else {
            builder.setCardPeekMode(WatchFaceStyle.PEEK_MODE_VARIABLE);
        }

        builder.setHideNotificationIndicator(true);

        return builder.build();
    }

    @Override
    protected void onLanguageChanged() {
        // Language changes always force a merge, so the config locale is applied even after the
        // one-time flag is set.
        super.onLanguageChanged();
        mergeLanguage(true);
    }

    /**
     * Switches the app language to the configured one: the selected locale when translation is
     * enabled, otherwise English; a forced call with no selection also uses English. It switches
     * when no current language is known, or when current and target differ and either the call is
     * forced or the current one is English. For example, an unforced call with current "en" and
     * target "de" switches. With current "fr" it does nothing and leaves the flag unset, so the
     * next start tries again.
     */
    protected void mergeLanguage(boolean force) {
        if (!Prefs.getBoolean("PREFS_LANGUAGE_MERGED", false) || force) {
            String confLocale = null;
            if (ConfigManager.getInstance().isTranslationEnabled()) {
                confLocale = ConfigManager.getInstance().getSelectedLocaleCode();
            } else {
                confLocale = Locale.ENGLISH.toString();
            }
            Locale current = LanguageSetting.getLanguage(getApplicationContext());
            String currentCode = null;
            if (current != null) {
                currentCode = current.getLanguage();
            }

            if (TextUtils.isEmpty(confLocale) && force) {
                confLocale = Locale.ENGLISH.toString();
            }

            if (!TextUtils.isEmpty(confLocale)) {
                if (TextUtils.isEmpty(currentCode) || (!TextUtils.isEmpty(currentCode) && !confLocale.equalsIgnoreCase(currentCode) && (force || (currentCode != null && currentCode.equalsIgnoreCase(Locale.ENGLISH.toString()))))) {
                    LanguageSetting.setLanguage(getApplicationContext(), new Locale(confLocale));
                    // An unforced switch is reported as a localization config change.
                    // onConfigChanged then posts onLanguageChanged after a second, which calls
                    // mergeLanguage(true). By then current and target match, so the forced pass
                    // changes nothing and the chain ends.
                    if (!force) {
                        List<String> list = new ArrayList<>();
                        list.add("KEY_CONFIG_SELECTED_LOCALIZATION");
                        onConfigChanged(list);
                    }
                    Prefs.putBoolean("PREFS_LANGUAGE_MERGED", true);
                    Log.d(TAG, "mergeLanguage() - " + "language set from: " + currentCode + " to: " + confLocale);
                }
            }
        }
    }

    @Override
    protected void onLayout(WatchShape shape, Rect screen, WindowInsets insets) {
        // isOnLayoutOccur tells other code that sizes are now valid. Every size here derives from
        // the shorter screen side, so the specs are rendered before any font size or area is read
        // from them.
        super.onLayout(shape, screen, insets);
        isOnLayoutOccur = true;

        float size = Math.min(getWidth(), getHeight());

        mOffset = getFloatValueFromSpec(5, size);
        mOffsetSmall = getFloatValueFromSpec(2, size);
        mOffsetSmallest = getFloatValueFromSpec(1, size);

        mFSpec.render(size);
        mBatterySpec.render(size);
        mNormalSpec.render(size);
        // The chart receives both the render size and the spec's base size, so it can scale its
        // own measurements in the same way as the specs.
        mBatteryChart.setRenderAndBaseSize(size, mBatterySpec.getBaseSize());

        // texts
        mAutoLockH1Paint.setTextSize(mFSpec.getF(FeatureSpec.AUTO_LOCK_FONT_H1));
        mAutoLockH2Paint.setTextSize(mFSpec.getF(FeatureSpec.AUTO_LOCK_FONT_H2));
        mAutoLockH3Paint.setTextSize(mFSpec.getF(FeatureSpec.AUTO_LOCK_FONT_H3));

        mH3Paint.setTextSize(mFSpec.getF(FeatureSpec.FONT_H3));
        mH2Paint.setTextSize(mFSpec.getF(FeatureSpec.FONT_H2));
        mH1Paint.setTextSize(mFSpec.getF(FeatureSpec.FONT_H1));

        // These area rectangles replace the weather title and description areas on every layout.
        // That also discards the top edge drawWeatherDesc moved earlier.
        mWeatherTitleArea = mFSpec.getRect(FeatureSpec.WEATHER_CITY_AREA);
        mWeatherDescArea = mFSpec.getRect(FeatureSpec.WEATHER_DESC_AREA);

        mBatteryH1Paint.setTextSize(mBatterySpec.getF(BatterySpec.FONT_H1));
        mBatteryPercentPaint.setTextSize(mBatterySpec.getF(BatterySpec.FONT_PERCENT));
        mBatteryInfoPaint.setTextSize(mBatterySpec.getF(BatterySpec.FONT_INFO));
        mBatteryInfoBoldPaint.setTextSize(mBatterySpec.getF(BatterySpec.FONT_INFO));
        // Pager and ambient ring sizes are set here rather than in onCreate because getOffsetValue
        // depends on the layout size.
        mPagerPaint.setTextSize(getOffsetValue(15));
        mUnIndicatorOutsideAmbientPaint.setStrokeWidth(getOffsetValue(2.5f));
    }

    @Override
    public void onConfigChanged(List<String> keys) {
        if (keys.contains("ACTION_WEAR_LOST_CONNECTION_TEST_LOCAL")) {
            onLostConnectionTestRequestReceived();
        } else if (keys.contains("ACTION_WEAR_HOURLY_SOUND_VIBRATION_TEST_LOCAL")) {
            onSoundVibrationTestRequestReceived();
        } else if (keys.contains("ACTION_WEAR_SYNC_TEST_LOCAL")) {
            resyncConfigData();
        } else if (keys.contains("ACTION_WEAR_WEATHER_REFRESH_LOCAL")) {
            requestWeatherData();
        } else if (keys.contains("ACTION_SEND_LOG_WEAR_LOCAL")) {
            handleSendLogFromWatchOnly();
        } else if (keys.contains("KEY_CONFIG_INDICATOR_TRANSPARENCY_LEVEL")) {
            mTransparentBitmapPaint.setAlpha(ConfigManager.getInstance().getIndicatorTransparencyLevel());
        } else if (keys.contains("KEY_CONFIG_SELECTED_LOCALIZATION") || keys.contains("KEY_CONFIG_ENABLE_LOCALIZATION")) {
            // The locale change is applied one second later on the posted runnable rather than at
            // once.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    onLanguageChanged();
                }
            }, 1000);
        }

        if (keys.contains("KEY_CONFIG_SHOW_PEEK_CARD_AMBIENT") || keys.contains("KEY_CONFIG_PEEK_CARD_SHORT") ||
                keys.contains("KEY_CONFIG_PEEK_CARD_TRANSLUCENT") || keys.contains("KEY_CONFIG_PEEK_CARD_TRANSLUCENT_AMBIENT")) {
            setWatchFaceStyleCustom(getWatchFaceStyle());
        }

        // An indicator style or enable change needs a forced redraw only while not interactive.
        // The onVisibilityChanged(false) call at the end provides it.
        boolean refreshNeeded = false;
        if (!isCurrentWatchModeInterActive()) {
            if (keys.contains("KEY_CONFIG_UN_STYLE") || keys.contains("KEY_CONFIG_UN_ENABLED")) {
                refreshNeeded = true;
            }
        }

        // Colour fields are always updated, but paints are changed only in interactive mode. In
        // ambient mode setAmbientColors owns the paints, and applyInteractiveState copies these
        // fields back on return.
        if (keys.contains("KEY_CONFIG_UN_ACCENT_COLOR")) {
            mIndicatorAccentColor = ConfigManager.getInstance().getUnAccentColor(ConfigManager.getInstance().getApplicationId());
            if (isCurrentWatchModeInterActive()) {
                mUnIndicatorOutsidePaint.setColor(mIndicatorAccentColor);
            }
        }

        if (keys.contains("KEY_CONFIG_UN_MID_COLOR")) {
            mIndicatorMidColor = ConfigManager.getInstance().getUnMidCircleColor();
            if (isCurrentWatchModeInterActive()) {
                mUnIndicatorMidPaint.setColor(mIndicatorMidColor);
            }
        }

        if (keys.contains("KEY_CONFIG_UN_INNER_COLOR")) {
            mIndicatorInnerColor = ConfigManager.getInstance().getUnInnerCircleColor();
            if (isCurrentWatchModeInterActive()) {
                mUnIndicatorInnerPaint.setColor(mIndicatorInnerColor);
            }
        }

        if (keys.contains("KEY_CONFIG_UN_TEXT_COLOR")) {
            mIndicatorTextColor = ConfigManager.getInstance().getUnTextColor(ConfigManager.getInstance().getApplicationId());
            if (isCurrentWatchModeInterActive()) {
                mUnIndicatorNumericPaint.setColor(mIndicatorTextColor);
            }
        }

        if (refreshNeeded && (mWatchFaceEngine != null)) {
            mWatchFaceEngine.onVisibilityChanged(false);
        }
    }

    @Override
    protected void onResyncConfigDataStart() {
        // A resync reapplies the indicator transparency level to the transparent bitmap paint.
        super.onResyncConfigDataStart();

        Log.d(TAG, "onResyncConfigDataStart() - getIndicatorTransparencyLevel:" + ConfigManager.getInstance().getIndicatorTransparencyLevel());
        mTransparentBitmapPaint.setAlpha(ConfigManager.getInstance().getIndicatorTransparencyLevel());
    }

    protected void setMainTouchedArea() {
    }

    /**
     * Set once onLayout has run.
     */
    protected boolean isOnLayoutOccur;

    /**
     * Returns true when the tap was consumed. In inline dialog mode taps are read as
     * permission-dialog taps whatever the draw mode is. Modes other than the dialog and auto-lock
     * return false, leaving the tap to the caller.
     */
    protected boolean checkTappedArea(int tapX, int tapY) {
        boolean isInlineDialogMode = AnimationManager.getInstance().getIsInlineDialogMode();
        int mode;
        if (isInlineDialogMode) {
            mode = DRAW_MODE_PERMISSION_DIALOG;
        } else {
            mode = AnimationManager.getInstance().getCurrentDrawMode();
        }

        switch (mode) {

            case DRAW_MODE_PERMISSION_DIALOG:
                // The close area always returns to the normal view, even for an inline dialog.
                if (mFSpec.getRect(FeatureSpec.CLOSE_TAP_AREA).contains(tapX, tapY)) {
                    setCurrentTouchedArea(mFSpec.getRect(FeatureSpec.CLOSE_TAP_AREA), mTouchRadius);
                    runNormalView();
                    return true;
                } else if (mFSpec.getRect(FeatureSpec.PERM_DIALOG_TAP_AREA).contains(tapX, tapY)) {
                    setCurrentTouchedArea(getTouchRectByCoo(tapX, tapY, mTouchRadius), mTouchRadius);

                    // Every known dialog id consumes the tap and closes the dialog, except the
                    // no-data id. That one starts a weather update and returns false so the dialog
                    // stays up. An unknown id also returns false. An inline dialog is never closed
                    // here; it only performs its action.
                    boolean result = true;
                    switch (AnimationManager.getInstance().getDetailViewId()) {
                        case DIALOG_PERM_WEATHER_LOCATION:
                            requestPermissionsWeatherLocation();
                            break;

                        case DIALOG_PERM_WEATHER_LOCATION_ON_PHONE:
                            Intent openOnPhoneIntent = new Intent(getApplicationContext(), OpenOnPhoneActivity.class);
                            openOnPhoneIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(openOnPhoneIntent);
                            break;

                        case DIALOG_PERM_WEATHER_NO_DATA:
                            runWeatherUpdate();
                            // keeps the dialog open
                            result = false;
                            break;

                        case DIALOG_PERM_FIT_LOCATION:
                            requestPermissionsFineLocation();
                            break;

                        case DIALOG_PERM_MAP_NO_LOCATION:
                            requestPermissionsFineLocation();
                            break;

                        default:
                            result = false;
                            break;
                    }
                    if (result && !isInlineDialogMode) {
                        runNormalView();
                    }

                    return result;
                } else {
                    // A tap outside both areas dismisses a full-screen dialog but still returns
                    // false. An inline dialog ignores it.
                    if (!isInlineDialogMode) {
                        setCurrentTouchedArea(getTouchRectByCoo(tapX, tapY, mTouchRadius), mTouchRadius);
                        runNormalView();
                    }
                }
                break;

            case DRAW_MODE_AUTO_LOCK:
                if (mFSpec.getRect(FeatureSpec.PAD_LOCK_TAP_AREA).contains(tapX, tapY)) {
                    // Tapping the pad stores state 1. onDrawAutoLockIcon then shows the open pad,
                    // and onScreenOff resets it to 0.
                    ConfigManager.getInstance().setAutoLockState(1);
                    setCurrentTouchedArea(mFSpec.getRect(FeatureSpec.PAD_LOCK_TAP_AREA), mTouchRadius);

                    // A stored touch is replayed once unlocked. A runnable-only indicator is
                    // posted after 100 ms. Otherwise the normal view is restored first and the
                    // touch is handed to the shortcut or indicator handler. Without a stored
                    // touch, the normal view is just restored.
                    if (mPendingTouchIndicator != null) {
                        if (mPendingTouchIndicator.isRunnableOnly()) {
                            postDelayed(mPendingTouchIndicator.getRunnable(), 100);
                        } else {
                            runNormalView();

                            if (mPendingTouchIndicator.isShortCutOnly()) {
                                handleShortcutAreaTouch(mPendingTouchIndicator);
                            } else {
                                handleIndicatorAreaTouch(mPendingTouchIndicator);
                            }
                        }
                    } else {
                        runNormalView();
                    }

                    return true;
                } else {
                    // A miss keeps the auto-lock screen and only flashes the highlighted area.
                    setShowHighlightedTouchedArea(mTouchRadius);
                }
                break;
        }

        return false;
    }

    protected void handleShortcutAreaTouch(PendingTouchIndicator pendingTouchIndicator) {
    }

    protected void handleIndicatorAreaTouch(PendingTouchIndicator pendingTouchIndicator) {
    }

    protected void onTappedOutsideAllActiveAreas() {
    }

    protected void applyAmbientState() {
    }

    protected void applyBurnInState(boolean inAmbientMode) {
    }

    protected void applyLowBitState() {
    }

    /**
     * Decodes the three lock bitmaps once each, scaled to their spec sizes, and puts back the
     * configured indicator colours that setAmbientColors replaced.
     */
    protected void applyInteractiveState() {
        if (mLockPadBigBitmap == null) {
            PointF actionIconSize = mFSpec.getP(FeatureSpec.PAD_LOCK_ICON_SIZE);
            mLockPadBigBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_autolock_icon_w);
            mLockPadBigBitmap = Bitmap.createScaledBitmap(mLockPadBigBitmap, (int) actionIconSize.x, (int) actionIconSize.y, true);
        }

        if (mLockPadStateLockBitmap == null) {
            PointF actionIconSize = mFSpec.getP(FeatureSpec.PAD_LOCK_STATE_ICON_SIZE);
            mLockPadStateLockBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_autolock_lock);
            mLockPadStateLockBitmap = Bitmap.createScaledBitmap(mLockPadStateLockBitmap, (int) actionIconSize.x, (int) actionIconSize.y, true);
        }

        if (mLockPadStateOpenBitmap == null) {
            PointF actionIconSize = mFSpec.getP(FeatureSpec.PAD_LOCK_STATE_ICON_SIZE);
            mLockPadStateOpenBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_autolock_open);
            mLockPadStateOpenBitmap = Bitmap.createScaledBitmap(mLockPadStateOpenBitmap, (int) actionIconSize.x, (int) actionIconSize.y, true);
        }

        mUnIndicatorOutsidePaint.setColor(mIndicatorAccentColor);
        mUnIndicatorNumericPaint.setColor(mIndicatorTextColor);
        mUnIndicatorInnerPaint.setColor(mIndicatorInnerColor);
        mUnIndicatorMidPaint.setColor(mIndicatorMidColor);
    }

    protected void drawBaseBg(Canvas canvas) {
    }

    /**
     * Only the paints used in ambient are changed: the badge fill, the ring and the count text.
     * The mid and inner paints are drawn only in interactive mode, so they keep their colours.
     */
    protected void setAmbientColors() {
        mUnIndicatorOutsidePaint.setColor(Color.WHITE);
        mUnIndicatorOutsideAmbientPaint.setColor(Color.WHITE);
        mUnIndicatorNumericPaint.setColor(Color.BLACK);
    }

    @Override
    protected void onScreenOff() {
        super.onScreenOff();
        ConfigManager.getInstance().setAutoLockState(0);
        AnimationManager.getInstance().setCurrentDrawMode(DRAW_MODE_NORMAL);
        destroyObjects();
    }

    /**
     * Restores the main touch areas through the subclass hook, then releases the wake lock and
     * device subscription.
     */
    protected void runNormalView() {
        setMainTouchedArea();
        destroyObjects();
    }

    /**
     * Shows a start message and requests fresh weather. Any exception is logged, so a failed
     * request does not reach the tap handler.
     */
    protected void runWeatherUpdate() {
        try {
            showMessage(R.string.weather_update_start);
            requestWeatherData();
        } catch (Exception e) {
            Log.d(TAG, "runWeatherUpdate()" + "could not run weather update e:" + e.getMessage());
        }
    }

    protected void runWeatherDetail() {

    }

    /**
     * Sets the touch area and timer before switching the mode. It increments the shown count that
     * onDrawAutoLock uses to drop its hints.
     */
    protected void runAutoLockView() {
        setAutoLockTouchArea();
        checkTimer();
        AnimationManager.getInstance().setCurrentDrawMode(DRAW_MODE_AUTO_LOCK);
        ConfigManager.getInstance().incrementAutoLockShownCount();
    }

    /**
     * Opens a full-screen dialog. The id given here is what the draw and tap code later switch on.
     */
    protected void runPermDialogView(int inlineType) {
        setPermDialogTouchArea();
        checkTimer();
        AnimationManager.getInstance().setCurrentDrawMode(DRAW_MODE_PERMISSION_DIALOG);
        AnimationManager.getInstance().setDetailViewId(inlineType);
    }

    protected void destroyObjects() {
        // Releases the wake lock and unsubscribes the device manager. Both onScreenOff and
        // runNormalView end with this.
        releaseWakeLock();
        DeviceManager.getInstance().unsubscribe();
    }

    protected void checkTimer() {
    }

    protected abstract int getBaseTextColor();

    protected void refreshBatteryDetailBitmaps() {
    }

    protected void refreshWeatherGraph() {
    }

    protected long mLastBurnInMove;

    /**
     * In non-interactive mode with burn-in protection enabled, the canvas is translated by random
     * x and y from Util.nextInt(-10, 10). This happens on the first such frame and after that at
     * most once every 50 seconds. The time of the move is stored in mLastBurnInMove.
     */
    protected void onDrawPixelBurnInProtection(Canvas canvas) {
        if (!isCurrentWatchModeInterActive() && ConfigManager.getInstance().isBurnInProtectionEnabled()) {
            long timeDiff = System.currentTimeMillis() - mLastBurnInMove;
            Log.d(TAG, "onDrawPixelBurnInProtection() " + "mLastBurnInMove = " + mLastBurnInMove + ", mLastBurnInMove diff = " + timeDiff);

            if (mLastBurnInMove == 0 || timeDiff >= 50000) {
                int minVal = -10;
                int maxVal = 10;

                int xPos = Util.nextInt(minVal, maxVal);
                int yPos = Util.nextInt(minVal, maxVal);

                canvas.translate(xPos, yPos);
                Log.d(TAG, "onDrawPixelBurnInProtection() " + "canvas.translate x = " + xPos + ", y = " + yPos);
                mLastBurnInMove = System.currentTimeMillis();
            }
        }
    }

    @Override
    public void onWatchPackagesChanged() {
        // A change in installed watch packages triggers the launcher refresh hook.
        refreshLauncherData();
    }

    protected void refreshLauncherData() {
    }

    @Override
    protected void onNotificationCountChanged(int count) {
        super.onNotificationCountChanged(count);
        if (!isAw2() && !isCurrentWatchModeInterActive()) {
            if (mWatchFaceEngine != null) {
                mWatchFaceEngine.onVisibilityChanged(false);
                Log.d(TAG, "onNotificationCountChanged rinvalidate()");
            }
        }
    }

    @Override
    protected void onUnreadCountChanged(int count) {
        super.onUnreadCountChanged(count);
        if (isAw2() && !isCurrentWatchModeInterActive()) {
            if (mWatchFaceEngine != null) {
                mWatchFaceEngine.onVisibilityChanged(false);
                Log.d(TAG, "onUnreadCountChanged rinvalidate()");
            }
        }
    }

    /**
     * Draws a badge at the bottom centre, above mFlatTyreSize, when the indicator is enabled and
     * the count is positive. Style 2 draws a filled circle with the count; anything over 9 shows
     * "9+". For example, 12 messages in interactive mode show "9+" at text size 14 in a radius-10
     * circle. Other styles draw rings of 8, 6 and 4 units when interactive, and a single outlined
     * circle of radius 4 in ambient.
     */
    protected void onDrawNotificationIndicator(Canvas canvas) {
        float outside = getOffsetValue(8);
        float mid = getOffsetValue(6);
        float inner = getOffsetValue(4);

        float yCoo;
        float xCoo;

        if (ConfigManager.getInstance().isUnEnabled()) {
            int msg;
            // The count source matches the one onNotificationCountChanged and onUnreadCountChanged
            // use to trigger ambient redraws.
            if (isAw2()) {
                msg = mWatchFaceEngine.getUnreadCount();
            } else {
                msg = mWatchFaceEngine.getNotificationCount();
            }
            if (msg > 0) {
                xCoo = mWatchFaceCenter.x;
                yCoo = getHeight() - mFlatTyreSize - outside - getOffsetValue(4);

                if (ConfigManager.getInstance().getUnStyle() == 2) {
                    if (isCurrentWatchModeInterActive()) {
                        canvas.drawCircle(xCoo, yCoo, getOffsetValue(10), mUnIndicatorOutsidePaint);
                        if (msg > 9) {
                            mUnIndicatorNumericPaint.setTextSize(getOffsetValue(14));
                        } else {
                            mUnIndicatorNumericPaint.setTextSize(getOffsetValue(16));
                        }
                        // The baseline is lowered by 5.5 units, or 4.5 in ambient, so the centred
                        // text sits roughly in the middle of the circle.
                        canvas.drawText(msg > 9 ? "9+" : String.valueOf(msg), xCoo, yCoo + getOffsetValue(5.5f), mUnIndicatorNumericPaint);
                    } else {
                        canvas.drawCircle(xCoo, yCoo, getOffsetValue(7), mUnIndicatorOutsidePaint);
                        if (msg > 9) {
                            mUnIndicatorNumericPaint.setTextSize(getOffsetValue(10));
                        } else {
                            mUnIndicatorNumericPaint.setTextSize(getOffsetValue(12));
                        }
                        canvas.drawText(msg > 9 ? "9+" : String.valueOf(msg), xCoo, yCoo + getOffsetValue(4.5f), mUnIndicatorNumericPaint);
                    }
                } else {
                    if (isCurrentWatchModeInterActive()) {
                        canvas.drawCircle(xCoo, yCoo, outside, mUnIndicatorOutsidePaint);
                        canvas.drawCircle(xCoo, yCoo, mid, mUnIndicatorMidPaint);
                        canvas.drawCircle(xCoo, yCoo, inner, mUnIndicatorInnerPaint);
                    } else {
                        canvas.drawCircle(xCoo, yCoo, inner, mUnIndicatorOutsideAmbientPaint);
                    }
                }
            }
        }

    }

    /**
     * Draws only while AnimationManager has a pending detail mode. The y position depends on the
     * watch shape, and circular screens choose between two values by the mIsMoto360 flag. With 13
     * or more pages it writes a numeric counter; below that it draws a row of dots.
     */
    protected void onDrawPager(PageItem item, Canvas canvas) {

        if (AnimationManager.getInstance().hasPendingDetailMode()) {
            int pages = item.getPages();
            int currentPage = item.getPageIndex();
            float pageNoYOffset = 0;
            float pageNoY;
            if (getWatchShape() == WatchShape.CIRCLE) {
                if (mIsMoto360) {
                    pageNoYOffset = getOffsetValue(280);
                } else {
                    pageNoYOffset = getOffsetValue(300);
                }
            } else {
                pageNoYOffset = getOffsetValue(302);
            }

            pageNoY = pageNoYOffset;
            if (pages >= 13) {
                String pageNo, pageTotal;
                pageNo = String.valueOf(currentPage);
                pageTotal = String.valueOf(pages);

                // Measuring a sample of one or two 8s, rather than the page number itself, keeps
                // the number's right edge fixed 2 units left of the slash, whatever its digits.
                // The total starts 6 units right of centre.
                String text = (pageNo.length() == 1) ? "8" : "88";
                mPagerPaint.getTextBounds(text, 0, text.length(), mErrorTextBounds);
                canvas.drawText(pageNo, mWatchFaceCenter.x - mErrorTextBounds.width() - getOffsetValue(2), pageNoY, mPagerPaint);
                canvas.drawText("/", mWatchFaceCenter.x, pageNoY, mPagerPaint);
                canvas.drawText(pageTotal, mWatchFaceCenter.x + getOffsetValue(6), pageNoY, mPagerPaint);
            } else {
                if (mPagerFullBitmap != null) {
                    if (mPagerOutlineBitmap != null) {

                        float offset;
                        // Dots are spaced 1.3 bitmap widths apart below 10 pages and 1.1 widths
                        // from 10 to 12.
                        float diff = mPagerOutlineBitmap.getWidth() * ((pages < 10) ? 1.3f : 1.1f);
                        int i = 0;
                        int oe = pages % 2;

                        while (i < pages) {
                            i++;

                            // offset works out to (pages + 1) / 2 − i, and each dot is centred at
                            // the screen middle minus offset × diff. With 3 pages, dot 1 sits one
                            // step left, dot 2 in the middle and dot 3 one step right. currentPage
                            // is compared with the 1-based i, so a page index of 0 fills no dot.
                            offset = ((float) pages - i) / 2 - 0.5f * i + 0.5f;
                            if (pages / 2 < i) {
                                canvas.drawBitmap((currentPage == i) ? mPagerFullBitmap : mPagerOutlineBitmap,
                                        getWidth() / 2 - mPagerOutlineBitmap.getWidth() / 2f - offset * diff,
                                        pageNoY - mPagerOutlineBitmap.getHeight() / 2, mBitmapTintedPaint);
                            } else {
                                canvas.drawBitmap((currentPage == i) ? mPagerFullBitmap : mPagerOutlineBitmap,
                                        getWidth() / 2 - mPagerOutlineBitmap.getWidth() / 2f + offset * -1 * diff,
                                        pageNoY - mPagerOutlineBitmap.getHeight() / 2, mBitmapTintedPaint);
                            }
                        }
                    }
                }
            }
        }
    }

}
