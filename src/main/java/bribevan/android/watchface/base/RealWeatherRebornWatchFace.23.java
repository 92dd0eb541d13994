package bribevan.android.watchface.base;
import android.graphics.Rect;
import bribevan.android.watchface.base.model.PageItem;
import bribevan.android.watchface.base.spec.FlashSpec;
import bribevan.android.watchface.base.spec.LaunchSpec;
import bribevan.android.watchface.base.spec.MusicSpec;
import bribevan.android.watchface.base.spec.ToggleSpec;
import bribevan.android.watchface.base.spec.WeatherDetail1Spec;
import bribevan.android.watchface.base.util.AnimationManager;
import bribevan.android.watchface.base.util.ItemAnimator;
import bribevan.android.watchface.base.util.LauncherManager;
import bribevan.android.watchface.shared.TapAction;
import bribevan.android.watchface.shared.model.LauncherItem;
import bribevan.android.watchface.shared.model.PendingTouchIndicator;

/**
 * Tap handling for this watch face is dispatched on AnimationManager's current draw mode. Mode 0
 * is the face itself. The other listed modes are detail views, most with a close area back to the
 * normal view, and mode 500 is an app detail that returns to mode 5.
 */
public class RealWeatherRebornWatchFace extends BaseFeaturesWatchFace {

    private Rect mQAHighlightAreaRect;
    private Rect mQALeftHighlightAreaRect;
    private Rect mQARightHighlightAreaRect;
    private Rect mHomeTouchHighlightAreaRect;
    private Rect mShorcut1TouchHighlightAreaRect;
    private Rect mShorcut2TouchHighlightAreaRect;

    /**
     * The prev and next arrows react only while AnimationManager reports a pending detail mode.
     */
    private Rect mPrevDetailItemArea;
    private Rect mNextDetailItemArea;

    private Rect mLeftIndicatorArea;
    private Rect mMidIndicatorArea;
    private Rect mRightIndicatorArea;

    /**
     * The code below compares getCurrent() against values inside these pairs, such as 201 for
     * weather and 501 and 502 for the launcher.
     */
    public PageItem mWeatherPageItem = new PageItem(201, 204);
    public PageItem mFitPageItem = new PageItem(401, 404);
    public PageItem mLauncherPageItem = new PageItem(501, 503);
    public PageItem mBatteryPageItem = new PageItem(101, 102);

    private LaunchSpec mLaunchSpec;
    private ToggleSpec mToggleSpec;
    private WeatherDetail1Spec mWeatherD1Spec;
    private MusicSpec mMusicSpec;
    private FlashSpec mFlashSpec;

    /**
     * These are the highlight rects for the left, mid and right indicators. The hit tests use the
     * matching indicator areas instead.
     */
    private Rect mPlaceHolder1TouchHighlightAreaRect;
    private Rect mPlaceHolder2TouchHighlightAreaRect;
    private Rect mPlaceHolder3TouchHighlightAreaRect;

    private ItemAnimator mColorAlfaValueAnimator;

    /**
     * Returns true when some area took the tap. Within a mode the first hit in a fixed order wins,
     * so reordering the checks changes which overlapping area responds.
     */
    @Override
    protected boolean checkTappedArea(int x, int y) {
        // The base class sees the tap first, and its result seeds handled. Most later blocks check
        // !handled, but the mode 0 chain and the first close check of mode 5 run even when the
        // base class already took the tap.
        boolean handled = super.checkTappedArea(x, y);

        switch (AnimationManager.getInstance().getCurrentDrawMode()) {
            case 0:
                // The right indicator is tested before left and mid, and all three before home,
                // shortcuts and QA areas, so where rects overlap the earlier one wins. If an
                // indicator area is hit but config hides that indicator, the chain stops here: no
                // later area is tried and onTappedOutsideAllActiveAreas is not called.
                if (mRightIndicatorArea.contains(x, y)) {
                    if (ConfigManager.getInstance().showRightIndicator()) {
                        // The hit test uses mRightIndicatorArea, but the highlight uses
                        // placeholder 3. The last argument 2 marks the right slot, matching 0 for
                        // left and 1 for mid.
                        mPendingTouchIndicator = new PendingTouchIndicator(
                                mPlaceHolder3TouchHighlightAreaRect,
                                ConfigManager.getInstance().getIndicatorRight(),
                                2);
                        setCurrentTouchedArea(mPendingTouchIndicator.getTouchArea(), mTouchRadius);
                        // An auto-lock state of 0 diverts every face action to runAutoLockView.
                        // The pending indicator is assigned first, so it is already in place when
                        // that happens.
                        if (ConfigManager.getInstance().getAutoLockState() != 0)
                            handleIndicatorAreaTouch(mPendingTouchIndicator);
                        else runAutoLockView();
                    }
                } else if (mLeftIndicatorArea.contains(x, y)) {
                    if (ConfigManager.getInstance().showLeftIndicator()) {
                        mPendingTouchIndicator = new PendingTouchIndicator(
                                mPlaceHolder1TouchHighlightAreaRect,
                                ConfigManager.getInstance().getIndicatorLeft(),
                                0);
                        setCurrentTouchedArea(mPendingTouchIndicator.getTouchArea(), mTouchRadius);
                        if (ConfigManager.getInstance().getAutoLockState() != 0)
                            handleIndicatorAreaTouch(mPendingTouchIndicator);
                        else runAutoLockView();
                    }
                } else if (mMidIndicatorArea.contains(x, y)) {
                    if (ConfigManager.getInstance().showMidIndicator()) {
                        mPendingTouchIndicator = new PendingTouchIndicator(
                                mPlaceHolder2TouchHighlightAreaRect,
                                ConfigManager.getInstance().getIndicatorMid(),
                                1);
                        setCurrentTouchedArea(mPendingTouchIndicator.getTouchArea(), mTouchRadius);
                        if (ConfigManager.getInstance().getAutoLockState() != 0)
                            handleIndicatorAreaTouch(mPendingTouchIndicator);
                        else runAutoLockView();
                    }
                } else if (mHomeTouchHighlightAreaRect.contains(x, y)) {
                    setCurrentTouchedArea(mHomeTouchHighlightAreaRect, mTouchRadius);
                    // Home is wrapped in a Runnable instead of a rect and config value like the
                    // indicators. Its highlight is set before the pending indicator is created.
                    mPendingTouchIndicator = new PendingTouchIndicator(
                            new Runnable() {
                                @Override
                                public void run() {
                                    runHomeView();
                                }
                            });
                    if (ConfigManager.getInstance().getAutoLockState() != 0)
                        runHomeView();
                    else runAutoLockView();

                } else if (mShorcut1TouchHighlightAreaRect.contains(x, y)
                        && ConfigManager.getInstance().showTopShortcuts()) {
                    mPendingTouchIndicator = new PendingTouchIndicator(
                            mShorcut1TouchHighlightAreaRect,
                            ConfigManager.getInstance().getShortcut1());
                    setCurrentTouchedArea(mPendingTouchIndicator.getTouchArea(), mTouchRadius);
                    if (ConfigManager.getInstance().getAutoLockState() != 0) {
                        handleShortcutAreaTouch(mPendingTouchIndicator);
                    } else runAutoLockView();
                } else if (mShorcut2TouchHighlightAreaRect.contains(x, y)
                        && ConfigManager.getInstance().showTopShortcuts()) {
                    mPendingTouchIndicator = new PendingTouchIndicator(
                            mShorcut2TouchHighlightAreaRect,
                            ConfigManager.getInstance().getShortcut2());
                    setCurrentTouchedArea(mPendingTouchIndicator.getTouchArea(), mTouchRadius);
                    if (ConfigManager.getInstance().getAutoLockState() != 0) {
                        handleShortcutAreaTouch(mPendingTouchIndicator);
                    } else runAutoLockView();
                } else if (mQAHighlightAreaRect.contains(x, y)
                        && ConfigManager.getInstance().isQaMiddleEnabled()) {
                    setCurrentTouchedArea(mQAHighlightAreaRect, mTouchRadius);
                    mPendingTouchIndicator = new PendingTouchIndicator(
                            new Runnable() {
                                @Override
                                public void run() {
                                    // The QA arguments 7, 10 and 11 are the same values the QA
                                    // block below accepts as draw modes.
                                    runQADetail(7);
                                }
                            });
                    if (ConfigManager.getInstance().getAutoLockState() != 0) {
                        runQADetail(7);
                    } else runAutoLockView();
                } else if (mQALeftHighlightAreaRect.contains(x, y)
                        && ConfigManager.getInstance().isQaLeftEnabled()) {
                    setCurrentTouchedArea(mQALeftHighlightAreaRect, mTouchRadius);
                    mPendingTouchIndicator = new PendingTouchIndicator(
                            new Runnable() {
                                @Override
                                public void run() {
                                    runQADetail(10);
                                }
                            });
                    if (ConfigManager.getInstance().getAutoLockState() != 0) {
                        runQADetail(10);
                    } else runAutoLockView();
                } else if (mQARightHighlightAreaRect.contains(x, y)
                        && ConfigManager.getInstance().isQaRightEnabled()) {
                    setCurrentTouchedArea(mQARightHighlightAreaRect, mTouchRadius);
                    mPendingTouchIndicator = new PendingTouchIndicator(
                            new Runnable() {
                                @Override
                                public void run() {
                                    runQADetail(11);
                                }
                            });
                    if (ConfigManager.getInstance().getAutoLockState() != 0) {
                        runQADetail(11);
                    } else runAutoLockView();
                } else {
                    // A tap that hits no enabled face area still shows the touch highlight before
                    // the outside handler runs.
                    setShowHighlightedTouchedArea(mTouchRadius);
                    onTappedOutsideAllActiveAreas();
                }
                // Mode 0 returns the base class result unchanged, since none of the branches above
                // set handled. A face tap never reaches the per-mode blocks below or
                // checkAreaWithoutAction.
                return handled;
            // Every mode listed here falls through to the per-mode blocks below. Any mode not
            // listed, and mode 0 above, leaves before checkTimer runs.
            case 1:
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 500:
                break;
            default:
                // other draw modes take no taps here
                return handled;
        }

        // checkTimer runs once for every detail mode, before any area is tested and whether or not
        // the tap hits anything.
        checkTimer();

        if (AnimationManager.getInstance().getCurrentDrawMode() == 5) {
            // This close check is not gated on handled, and in mode 5 it wins over every launcher
            // area.
            if (mLaunchSpec.getRect(LaunchSpec.CLOSE_TAP_AREA).contains(x, y)) {
                setCurrentTouchedArea(mLaunchSpec.getRect(LaunchSpec.CLOSE_TAP_AREA), mTouchRadius);
                runNormalView();
                handled = true;
            }
            // Launcher pages run from 501 to 503. Page 501 holds the brightness buttons and the
            // five launcher-bar slots, page 502 the most-used apps, and page 503 the shortcuts. On
            // page 503 both flags stay false.
            if (mLauncherPageItem.getCurrent() >= 501 && !handled) {
                // This local flag shares its name with the changeBrightness(boolean) method called
                // below. Java keeps the two apart.
                boolean changeBrightness = false;
                boolean nextLauncherPage = false;
                if (mLauncherPageItem.getCurrent() == 501) {
                    changeBrightness = true;
                    nextLauncherPage = false;
                } else if (mLauncherPageItem.getCurrent() == 502) {
                    changeBrightness = false;
                    nextLauncherPage = true;
                }
                if (changeBrightness) {
                    Rect lbHighlightRect;
                    String lbToHandle;
                    int brightness = getBrightnessStatus();
                    if (mLaunchSpec.getRect(LaunchSpec.BRIGHT_MINUS_TAP_AREA).contains(x, y)) {
                        // Both brightness buttons respond only to a status above 0 or exactly -1.
                        // A status of 0, or below -1, leaves the tap unhandled. Passing true asks
                        // for a decrease and false for an increase.
                        if (brightness > 0 || brightness == -1) {
                            setCurrentTouchedArea(mLaunchSpec.getRect(LaunchSpec.BRIGHT_MINUS_TAP_AREA), mTouchRadius);
                            changeBrightness(true);
                            handled = true;
                        }
                    } else if (mLaunchSpec.getRect(LaunchSpec.BRIGHT_PLUS_TAP_AREA).contains(x, y)) {
                        if (brightness > 0 || brightness == -1) {
                            setCurrentTouchedArea(mLaunchSpec.getRect(LaunchSpec.BRIGHT_PLUS_TAP_AREA), mTouchRadius);
                            changeBrightness(false);
                            handled = true;
                        }
                    } else if (getLBRect(1).contains(x, y)) {
                        lbHighlightRect = getLBRect(1);
                        setCurrentTouchedArea(lbHighlightRect, mTouchRadius);
                        lbToHandle = ConfigManager.getInstance().getLbTopLeft();
                        handleLauncherBarAreaTouch(lbHighlightRect, lbToHandle);
                        handled = true;
                    } else if (getLBRect(2).contains(x, y)) {
                        lbHighlightRect = getLBRect(2);
                        setCurrentTouchedArea(lbHighlightRect, mTouchRadius);
                        lbToHandle = ConfigManager.getInstance().getLbTopMiddle();
                        handleLauncherBarAreaTouch(lbHighlightRect, lbToHandle);
                        handled = true;
                    } else if (getLBRect(3).contains(x, y)) {
                        lbHighlightRect = getLBRect(3);
                        setCurrentTouchedArea(lbHighlightRect, mTouchRadius);
                        lbToHandle = ConfigManager.getInstance().getLbTopRight();
                        handleLauncherBarAreaTouch(lbHighlightRect, lbToHandle);
                        handled = true;
                    } else if (getLBRect(4).contains(x, y)) {
                        lbHighlightRect = getLBRect(4);
                        setCurrentTouchedArea(lbHighlightRect, mTouchRadius);
                        lbToHandle = ConfigManager.getInstance().getLbBottomLeft();
                        handleLauncherBarAreaTouch(lbHighlightRect, lbToHandle);
                        handled = true;
                    } else if (getLBRect(5).contains(x, y)) {
                        lbHighlightRect = getLBRect(5);
                        setCurrentTouchedArea(lbHighlightRect, mTouchRadius);
                        lbToHandle = ConfigManager.getInstance().getLbBottomRight();
                        handleLauncherBarAreaTouch(lbHighlightRect, lbToHandle);
                        handled = true;
                    }
                }

                boolean tappedBigArea = false;
                // Any negative value means no area was hit. The single actionIndex >= 0 test below
                // decides whether handleLauncherTap runs.
                int actionIndex = -258561174;
                Rect areaHighlight = null;

                if (!handled) {
                    if (mLaunchSpec.getRect(LaunchSpec.CLOSE_TAP_AREA).contains(x, y)) {
                        setCurrentTouchedArea(mLaunchSpec.getRect(LaunchSpec.CLOSE_TAP_AREA), mTouchRadius);
                        runNormalView();
                        handled = true;
                    }
                    // On page 502 the four big most-used areas apply. On page 503, launcher mode 1
                    // uses six small shortcut areas and any other mode uses four big ones.
                    // tappedBigArea tells handleLauncherTap which size was hit.
                    if (mLauncherPageItem.getCurrent() >= 502) {
                        if (nextLauncherPage) {
                            // No highlight is set in this chain. The chosen rect goes to
                            // handleLauncherTap together with the tap point.
                            if (mLaunchSpec.getRect(LaunchSpec.MOST_USED1_TAP_AREA_BIG).contains(x, y)) {
                                areaHighlight = mLaunchSpec.getRect(LaunchSpec.MOST_USED1_TAP_AREA_BIG);
                                actionIndex = 0;
                                tappedBigArea = true;
                                handled = true;
                            } else if (mLaunchSpec.getRect(LaunchSpec.MOST_USED2_TAP_AREA_BIG).contains(x, y)) {
                                areaHighlight = mLaunchSpec.getRect(LaunchSpec.MOST_USED2_TAP_AREA_BIG);
                                actionIndex = 1;
                                tappedBigArea = true;
                                handled = true;
                            } else if (mLaunchSpec.getRect(LaunchSpec.MOST_USED3_TAP_AREA_BIG).contains(x, y)) {
                                areaHighlight = mLaunchSpec.getRect(LaunchSpec.MOST_USED3_TAP_AREA_BIG);
                                actionIndex = 2;
                                tappedBigArea = true;
                                handled = true;
                            } else if (mLaunchSpec.getRect(LaunchSpec.MOST_USED4_TAP_AREA_BIG).contains(x, y)) {
                                areaHighlight = mLaunchSpec.getRect(LaunchSpec.MOST_USED4_TAP_AREA_BIG);
                                actionIndex = 3;
                                tappedBigArea = true;
                                handled = true;
                            }
                        } else {
                            if (ConfigManager.getInstance().getLauncherMode() == 1) {
                                if (mLaunchSpec.getRect(LaunchSpec.SHORTCUT1_TAP_AREA).contains(x, y)) {
                                    areaHighlight = mLaunchSpec.getRect(LaunchSpec.SHORTCUT1_TAP_AREA);
                                    actionIndex = 0;
                                    tappedBigArea = false;
                                    handled = true;
                                } else if (mLaunchSpec.getRect(LaunchSpec.SHORTCUT2_TAP_AREA).contains(x, y)) {
                                    areaHighlight = mLaunchSpec.getRect(LaunchSpec.SHORTCUT2_TAP_AREA);
                                    actionIndex = 1;
                                    tappedBigArea = false;
                                    handled = true;
                                } else if (mLaunchSpec.getRect(LaunchSpec.SHORTCUT3_TAP_AREA).contains(x, y)) {
                                    areaHighlight = mLaunchSpec.getRect(LaunchSpec.SHORTCUT3_TAP_AREA);
                                    actionIndex = 2;
                                    tappedBigArea = false;
                                    handled = true;
                                } else if (mLaunchSpec.getRect(LaunchSpec.SHORTCUT4_TAP_AREA).contains(x, y)) {
                                    areaHighlight = mLaunchSpec.getRect(LaunchSpec.SHORTCUT4_TAP_AREA);
                                    actionIndex = 3;
                                    tappedBigArea = false;
                                    handled = true;
                                } else if (mLaunchSpec.getRect(LaunchSpec.SHORTCUT5_TAP_AREA).contains(x, y)) {
                                    areaHighlight = mLaunchSpec.getRect(LaunchSpec.SHORTCUT5_TAP_AREA);
                                    actionIndex = 4;
                                    tappedBigArea = false;
                                    handled = true;
                                } else if (mLaunchSpec.getRect(LaunchSpec.SHORTCUT6_TAP_AREA).contains(x, y)) {
                                    areaHighlight = mLaunchSpec.getRect(LaunchSpec.SHORTCUT6_TAP_AREA);
                                    actionIndex = 5;
                                    tappedBigArea = false;
                                    handled = true;
                                }
                            } else {
                                if (mLaunchSpec.getRect(LaunchSpec.SHORTCUT1_TAP_AREA_BIG).contains(x, y)) {
                                    areaHighlight = mLaunchSpec.getRect(LaunchSpec.SHORTCUT1_TAP_AREA_BIG);
                                    actionIndex = 0;
                                    tappedBigArea = true;
                                    handled = true;
                                } else if (mLaunchSpec.getRect(LaunchSpec.SHORTCUT2_TAP_AREA_BIG).contains(x, y)) {
                                    areaHighlight = mLaunchSpec.getRect(LaunchSpec.SHORTCUT2_TAP_AREA_BIG);
                                    actionIndex = 1;
                                    tappedBigArea = true;
                                    handled = true;
                                } else if (mLaunchSpec.getRect(LaunchSpec.SHORTCUT3_TAP_AREA_BIG).contains(x, y)) {
                                    areaHighlight = mLaunchSpec.getRect(LaunchSpec.SHORTCUT3_TAP_AREA_BIG);
                                    actionIndex = 2;
                                    tappedBigArea = true;
                                    handled = true;
                                } else if (mLaunchSpec.getRect(LaunchSpec.SHORTCUT4_TAP_AREA_BIG).contains(x, y)) {
                                    areaHighlight = mLaunchSpec.getRect(LaunchSpec.SHORTCUT4_TAP_AREA_BIG);
                                    actionIndex = 3;
                                    tappedBigArea = true;
                                    handled = true;
                                }
                            }
                        }
                    }
                }
                // nextLauncherPage tells handleLauncherTap whether actionIndex is a most-used slot
                // (page 502) or a shortcut slot (page 503).
                if (actionIndex >= 0)
                    handleLauncherTap(actionIndex, nextLauncherPage, areaHighlight, x, y, tappedBigArea);
            }
        }

        if (AnimationManager.getInstance().getCurrentDrawMode() == 6) {
            if (!handled) {
                // Without a connected node, only the close area responds and the volume and music
                // controls are ignored.
                if (isNodeConnected()) {
                    // Volume taps go through handleSound and playback taps through handleMusic.
                    // Each passes a TapAction looked up by its action key.
                    if (mMusicSpec.getRect(MusicSpec.SOUND_DECREASE_TAP_AREA).contains(x, y)) {
                        setCurrentTouchedArea(mMusicSpec.getRect(MusicSpec.SOUND_DECREASE_TAP_AREA), mTouchRadius);
                        LauncherManager.getInstance().handleSound(TapAction.getItem(getApplicationContext(), "PHONE_ACTION_DECREASE_VOLUME"));
                        handled = true;
                    } else if (mMusicSpec.getRect(MusicSpec.SOUND_INCREASE_TAP_AREA).contains(x, y)) {
                        setCurrentTouchedArea(mMusicSpec.getRect(MusicSpec.SOUND_INCREASE_TAP_AREA), mTouchRadius);
                        LauncherManager.getInstance().handleSound(TapAction.getItem(getApplicationContext(), "PHONE_ACTION_INCREASE_VOLUME"));
                        handled = true;
                    } else if (mMusicSpec.getRect(MusicSpec.PLAY_TAP_AREA).contains(x, y)) {
                        setCurrentTouchedArea(mMusicSpec.getRect(MusicSpec.PLAY_TAP_AREA), mTouchRadius);
                        LauncherManager.getInstance().handleMusic(TapAction.getItem(getApplicationContext(), "PHONE_ACTION_MUSIC_PLAY_PAUSE"));
                        handled = true;
                    } else if (mMusicSpec.getRect(MusicSpec.PREV_TAP_AREA).contains(x, y)) {
                        setCurrentTouchedArea(mMusicSpec.getRect(MusicSpec.PREV_TAP_AREA), mTouchRadius);
                        LauncherManager.getInstance().handleMusic(TapAction.getItem(getApplicationContext(), "PHONE_ACTION_MUSIC_PREV"));
                        handled = true;
                    } else if (mMusicSpec.getRect(MusicSpec.NEXT_TAP_AREA).contains(x, y)) {
                        setCurrentTouchedArea(mMusicSpec.getRect(MusicSpec.NEXT_TAP_AREA), mTouchRadius);
                        LauncherManager.getInstance().handleMusic(TapAction.getItem(getApplicationContext(), "PHONE_ACTION_MUSIC_NEXT"));
                        handled = true;
                    } else if (mMusicSpec.getRect(MusicSpec.STOP_TAP_AREA).contains(x, y)) {
                        setCurrentTouchedArea(mMusicSpec.getRect(MusicSpec.STOP_TAP_AREA), mTouchRadius);
                        LauncherManager.getInstance().handleMusic(TapAction.getItem(getApplicationContext(), "PHONE_ACTION_MUSIC_STOP"));
                        handled = true;
                    } else if (mLaunchSpec.getRect(LaunchSpec.CLOSE_TAP_AREA).contains(x, y)) {
                        setCurrentTouchedArea(mLaunchSpec.getRect(LaunchSpec.CLOSE_TAP_AREA), mTouchRadius);
                        runNormalView();
                        handled = true;
                    }
                } else {
                    if (mLaunchSpec.getRect(LaunchSpec.CLOSE_TAP_AREA).contains(x, y)) {
                        setCurrentTouchedArea(mLaunchSpec.getRect(LaunchSpec.CLOSE_TAP_AREA), mTouchRadius);
                        runNormalView();
                        handled = true;
                    }
                }
            }
        }

        // Modes 7, 10 and 11 share one layout: a close area and four big shortcut slots from
        // LaunchSpec, indexed 0 to 3 for handleQATap.
        if (AnimationManager.getInstance().getCurrentDrawMode() == 7
                || AnimationManager.getInstance().getCurrentDrawMode() == 10
                || AnimationManager.getInstance().getCurrentDrawMode() == 11) {
            if (!handled) {
                if (mLaunchSpec.getRect(LaunchSpec.CLOSE_TAP_AREA).contains(x, y)) {
                    setCurrentTouchedArea(mLaunchSpec.getRect(LaunchSpec.CLOSE_TAP_AREA), mTouchRadius);
                    runNormalView();
                    handled = true;
                }

                if (!handled) {
                    int actionIndex = -258561174;
                    Rect areaHighlight = null;
                    if (mLaunchSpec.getRect(LaunchSpec.SHORTCUT1_TAP_AREA_BIG).contains(x, y)) {
                        areaHighlight = mLaunchSpec.getRect(LaunchSpec.SHORTCUT1_TAP_AREA_BIG);
                        actionIndex = 0;
                        handled = true;
                    } else if (mLaunchSpec.getRect(LaunchSpec.SHORTCUT2_TAP_AREA_BIG).contains(x, y)) {
                        areaHighlight = mLaunchSpec.getRect(LaunchSpec.SHORTCUT2_TAP_AREA_BIG);
                        actionIndex = 1;
                        handled = true;
                    } else if (mLaunchSpec.getRect(LaunchSpec.SHORTCUT3_TAP_AREA_BIG).contains(x, y)) {
                        areaHighlight = mLaunchSpec.getRect(LaunchSpec.SHORTCUT3_TAP_AREA_BIG);
                        actionIndex = 2;
                        handled = true;
                    } else if (mLaunchSpec.getRect(LaunchSpec.SHORTCUT4_TAP_AREA_BIG).contains(x, y)) {
                        areaHighlight = mLaunchSpec.getRect(LaunchSpec.SHORTCUT4_TAP_AREA_BIG);
                        actionIndex = 3;
                        handled = true;
                    }
                    if (actionIndex >= 0) {
                        handleQATap(actionIndex, areaHighlight, x, y);
                    }
                }
            }
        }

        if (AnimationManager.getInstance().getCurrentDrawMode() == 8) {
            if (!handled) {
                if (mLaunchSpec.getRect(LaunchSpec.CLOSE_TAP_AREA).contains(x, y)) {
                    setCurrentTouchedArea(mLaunchSpec.getRect(LaunchSpec.CLOSE_TAP_AREA), mTouchRadius);
                    runNormalView();
                    handled = true;
                }
                if (!handled) {
                    int actionIndex = -258561174;
                    Rect areaHighlight = null;
                    if (mToggleSpec.getRect(ToggleSpec.TOGGLE_LT_TAP_AREA).contains(x, y)) {
                        areaHighlight = mToggleSpec.getRect(ToggleSpec.TOGGLE_LT_TAP_AREA);
                        actionIndex = 0;
                        handled = true;
                    } else if (mToggleSpec.getRect(ToggleSpec.TOGGLE_RT_TAP_AREA).contains(x, y)) {
                        // With tethering hidden, the right toggle takes index 2 and the center
                        // area does nothing, so index 1 is never sent. Otherwise right is 1 and
                        // center is 2.
                        if (hideTetheringForAn8OrStandalone()) actionIndex = 2;
                        else actionIndex = 1;
                        areaHighlight = mToggleSpec.getRect(ToggleSpec.TOGGLE_RT_TAP_AREA);
                        handled = true;
                    } else if (mToggleSpec.getRect(ToggleSpec.TOGGLE_CENTER_TAP_AREA).contains(x, y)) {
                        // A hidden center toggle leaves handled false, so the tap goes on to the
                        // later checks and finally to checkAreaWithoutAction.
                        if (!hideTetheringForAn8OrStandalone()) {
                            areaHighlight = mToggleSpec.getRect(ToggleSpec.TOGGLE_CENTER_TAP_AREA);
                            actionIndex = 2;
                            handled = true;
                        }
                    } else if (mToggleSpec.getRect(ToggleSpec.TOGGLE_LB_TAP_AREA).contains(x, y)) {
                        areaHighlight = mToggleSpec.getRect(ToggleSpec.TOGGLE_LB_TAP_AREA);
                        actionIndex = 3;
                        handled = true;
                    } else if (mToggleSpec.getRect(ToggleSpec.TOGGLE_RB_TAP_AREA).contains(x, y)) {
                        areaHighlight = mToggleSpec.getRect(ToggleSpec.TOGGLE_RB_TAP_AREA);
                        actionIndex = 4;
                        handled = true;
                    }
                    if (actionIndex >= 0) {
                        handleToggleTap(actionIndex, areaHighlight, x, y);
                    }
                }
            }
        }

        if (AnimationManager.getInstance().getCurrentDrawMode() == 9) {
            if (!handled) {
                if (mLaunchSpec.getRect(LaunchSpec.CLOSE_TAP_AREA).contains(x, y)) {
                    setCurrentTouchedArea(mLaunchSpec.getRect(LaunchSpec.CLOSE_TAP_AREA), mTouchRadius);
                    // Night-mode brightness is reset before leaving the flashlight view.
                    setNightModeBrightnessForFlashlight(false);
                    runNormalView();
                    handled = true;
                }
                if (!handled) {
                    if (mFlashSpec.getRect(FlashSpec.FLASH_TAP_AREA).contains(x, y)) {
                        setCurrentTouchedArea(mFlashSpec.getRect(FlashSpec.FLASH_TAP_AREA), mTouchRadius);
                        onFlashLightStateChange();
                        handled = true;
                    } else if (mFlashSpec.getRect(FlashSpec.COLOR_TAP_AREA).contains(x, y)) {
                        setCurrentTouchedArea(mFlashSpec.getRect(FlashSpec.COLOR_TAP_AREA), mTouchRadius);
                        onFlashLightColorChange();
                        handled = true;
                    }
                }
                // A tap that hits neither close, flash nor color also resets night-mode
                // brightness. Only flash and color taps keep it.
                if (!handled) {
                    setNightModeBrightnessForFlashlight(false);
                }
            }
        }

        if (AnimationManager.getInstance().getCurrentDrawMode() == 12) {
            if (!handled) {
                if (mLaunchSpec.getRect(LaunchSpec.CLOSE_TAP_AREA).contains(x, y)) {
                    setCurrentTouchedArea(mLaunchSpec.getRect(LaunchSpec.CLOSE_TAP_AREA), mTouchRadius);
                    runNormalView();
                    handled = true;
                }
            }
        }

        if (AnimationManager.getInstance().getCurrentDrawMode() == 13) {
            if (!handled) {
                if (mLaunchSpec.getRect(LaunchSpec.CLOSE_TAP_AREA).contains(x, y)) {
                    setCurrentTouchedArea(mLaunchSpec.getRect(LaunchSpec.CLOSE_TAP_AREA), mTouchRadius);
                    runNormalView();
                    handled = true;
                }
            }
        }

        if (AnimationManager.getInstance().getCurrentDrawMode() == 2 && !handled) {
            // Only page 201 of the weather detail has a refresh area. The hit test and the
            // highlight use different rects.
            if (mWeatherPageItem.getCurrent() == 201
                    && mWeatherD1Spec.getRect("AREA_REFRESH_WEATHER_COO").contains(x, y)) {
                // The ternary binds after the &&, so the weather counts as valid when no info
                // exists yet or when the last info is not an error. Only a stored error blocks the
                // refresh.
                boolean isWeatherValid = mLastWeatherInfo != null && mLastWeatherInfo.isError() ? false : true;
                if (isWeatherValid) {
                    setCurrentTouchedArea(mWeatherD1Spec.getRect("AREA_REFRESH_WEATHER_COO_HIGHLIGHT"), mTouchRadius);
                    runWeatherUpdate();
                    handled = true;
                }
            }
        }

        // This second switch runs after all mode blocks. Mode 500 is the app detail view, and
        // every other mode gets detail paging.
        switch (AnimationManager.getInstance().getCurrentDrawMode()) {
            case 500:
                if (!handled) {
                    // The pending item is read once and shared by the info, run and uninstall
                    // actions.
                    LauncherItem item = LauncherManager.getInstance().getPendingLauncherItem();
                    if (mLaunchSpec.getRect(LaunchSpec.BOTTOM_CLOSE_TAP_AREA).contains(x, y)) {
                        setCurrentTouchedArea(mLaunchSpec.getRect(LaunchSpec.BOTTOM_CLOSE_TAP_AREA), mTouchRadius);
                        // Bottom close, app info, run and non-system uninstall all return to draw
                        // mode 5.
                        AnimationManager.getInstance().setCurrentDrawMode(5);
                        handled = true;
                    } else if (mLaunchSpec.getRect(LaunchSpec.ACTION_APP_INFO_TAP_AREA).contains(x, y)) {
                        setCurrentTouchedArea(mLaunchSpec.getRect(LaunchSpec.ACTION_APP_INFO_TAP_AREA), mTouchRadius);
                        runAppInfoIntent(item);
                        AnimationManager.getInstance().setCurrentDrawMode(5);
                        handled = true;
                    } else if (mLaunchSpec.getRect(LaunchSpec.ACTION_APP_RUN_TAP_AREA).contains(x, y)) {
                        setCurrentTouchedArea(mLaunchSpec.getRect(LaunchSpec.ACTION_APP_RUN_TAP_AREA), mTouchRadius);
                        // Mode 5 is set before the item is launched. refreshTopMostUsed is skipped
                        // while isPendingMostUsed() is true.
                        AnimationManager.getInstance().setCurrentDrawMode(5);
                        LauncherManager.getInstance().handleLauncherItem(item, true);
                        if (!LauncherManager.getInstance().isPendingMostUsed())
                            LauncherManager.getInstance().refreshTopMostUsed();
                        handled = true;
                    } else if (mLaunchSpec.getRect(LaunchSpec.ACTION_APP_UNINSTALL_TAP_AREA).contains(x, y)) {
                        setCurrentTouchedArea(mLaunchSpec.getRect(LaunchSpec.ACTION_APP_UNINSTALL_TAP_AREA), mTouchRadius);
                        // System apps get an error message and the view stays in mode 500, though
                        // the tap still counts as handled.
                        if (!item.isSystemApp()) {
                            runUninstallIntent(item);
                            AnimationManager.getInstance().setCurrentDrawMode(5);
                        } else showMessage(R.string.app_action_uninstall_error);
                        handled = true;
                    }
                    // Any other tap in mode 500 closes the detail, so this mode always returns
                    // true and never reaches checkAreaWithoutAction.
                    if (!handled) {
                        closeAppDetail(x, y);
                        handled = true;
                    }
                }
                break;
            default:
                // Paging needs a pending detail mode and an unhandled tap. It moves the page for
                // mode 2 weather, 4 fit, 5 launcher or 1 battery. In any other mode the arrows
                // still highlight and restart the animation without changing a page.
                if (AnimationManager.getInstance().hasPendingDetailMode()) {
                    if (!handled) {
                        if (mNextDetailItemArea.contains(x, y)) {
                            setCurrentTouchedArea(mNextDetailItemArea, mTouchRadius);
                            if (AnimationManager.getInstance().getCurrentDrawMode() == 2) {
                                mWeatherPageItem.setNext();
                            } else {
                                if (AnimationManager.getInstance().getCurrentDrawMode() == 4) {
                                    mFitPageItem.setNext();
                                } else {
                                    if (AnimationManager.getInstance().getCurrentDrawMode() == 5) {
                                        mLauncherPageItem.setNext();
                                    } else {
                                        if (AnimationManager.getInstance().getCurrentDrawMode() == 1)
                                            mBatteryPageItem.setNext();
                                    }
                                }
                            }
                            // The color and alpha animator restarts on every page change, next or
                            // previous.
                            startAnimation(mColorAlfaValueAnimator);
                            handled = true;
                        } else if (mPrevDetailItemArea.contains(x, y)) {
                            setCurrentTouchedArea(mPrevDetailItemArea, mTouchRadius);
                            if (AnimationManager.getInstance().getCurrentDrawMode() == 2) {
                                mWeatherPageItem.setPrev();
                            } else {
                                if (AnimationManager.getInstance().getCurrentDrawMode() == 4) {
                                    mFitPageItem.setPrev();
                                } else {
                                    if (AnimationManager.getInstance().getCurrentDrawMode() == 5) {
                                        mLauncherPageItem.setPrev();
                                    } else {
                                        if (AnimationManager.getInstance().getCurrentDrawMode() == 1)
                                            mBatteryPageItem.setPrev();
                                    }
                                }
                            }
                            startAnimation(mColorAlfaValueAnimator);
                            handled = true;
                        }
                    }
                }
                break;
        }
        // Only taps that no block handled reach checkAreaWithoutAction.
        if (!handled) {
            checkAreaWithoutAction(x, y);
        }
        return handled;
    }

}
