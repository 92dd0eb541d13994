package bribevan.android.watchface.base;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import bribevan.android.watchface.base.model.PageItem;
import bribevan.android.watchface.base.spec.LaunchSpec;
import bribevan.android.watchface.base.spec.MusicSpec;
import bribevan.android.watchface.base.spec.ToggleSpec;
import bribevan.android.watchface.base.util.AnimationManager;
import bribevan.android.watchface.base.util.ItemAnimator;
import bribevan.android.watchface.base.util.LauncherManager;
import bribevan.android.watchface.base.util.Util;
import bribevan.android.watchface.shared.model.LauncherItem;
import java.util.List;

/**
 * Watch face that draws the toggle, quick-action, music and launcher screens over the base
 * background. Each screen is then covered by a background-coloured overlay whose alpha follows
 * mColorAlfaValueAnimator.
 */
public class RealWeatherRebornWatchFace extends BaseFeaturesWatchFace {


    private LaunchSpec mLaunchSpec;
    private Bitmap mLauncherAppInfoBitmap;
    private Paint mQaFilledPaint;
    private MusicSpec mMusicSpec;
    private Paint mGradientAccentPaint;
    private Rect mMostUsedTextBaunds;
    private ItemAnimator mColorAlfaValueAnimator;
    private ToggleSpec mToggleSpec;
    private Bitmap mLMPrevBitmap;
    private Bitmap mLMusicBitmap;
    private Bitmap mLMPlayBitmap;

    /**
     * onDrawLauncher chooses what to draw from this item's current value: 501, 502, or 503 and
     * above.
     */
    public PageItem mLauncherPageItem = new PageItem(501,503);

    private Bitmap mLMStopBitmap;
    private Bitmap mLauncherAppUninstallBitmap;
    private Bitmap mLMDownBitmap;
    private Bitmap mLauncherAppRunBitmap;
    private Bitmap mLMNextBitmap;
    private TextPaint mToggleTitleTextPaint;
    private int mBgColor;
    private Paint mWhiteCircleOutlinePaint;
    private Bitmap mLMUpBitmap;


    /**
     * The order is background, close icon, toggles, then the fade overlay. The overlay comes last
     * so it covers everything drawn before it.
     */
    private void onDrawToggles(Canvas canvas) {
        drawBaseBg(canvas);
        // top close icon coord, single
        if (mCloseBitmap != null) {
            canvas.drawBitmap(mCloseBitmap, mWatchFaceCenter.x - (mCloseBitmap.getWidth() / 2), mLaunchSpec.getF(LaunchSpec.CLOSE_ICON_Y) - (mCloseBitmap.getHeight() / 2), mBitmapTintedPaint);
        }
        onDrawToggleDetail(canvas);
        float animationValue = mColorAlfaValueAnimator.getAnimationValue();
        // A value of zero or less skips the overlay, leaving the screen fully visible.
        if (animationValue > 0) {
            canvas.drawColor(Util.getColorWithAlpha(mBgColor, animationValue));
        }
    }

    private void onDrawToggleDetail(Canvas canvas) {
        float col1X = mToggleSpec.getF(ToggleSpec.COL1_X);
        float col2X = mToggleSpec.getF(ToggleSpec.COL2_X);
        float col3X = mToggleSpec.getF(ToggleSpec.COL3_X);

        float row1Y = mToggleSpec.getF(ToggleSpec.ROW1_Y);
        float row2Y = mToggleSpec.getF(ToggleSpec.ROW2_Y);
        float row3Y = mToggleSpec.getF(ToggleSpec.ROW3_Y);

        // The title is cut to the spec width before it is measured. That way the centring below
        // uses the width of the text actually drawn.
        CharSequence title = TextUtils.ellipsize(getLocalizedString(R.string.toggle_title), mToggleTitleTextPaint, mToggleSpec.getF(ToggleSpec.TOGGLE_MAX_LENGHT), TextUtils.TruncateAt.END);
        mToggleTitleTextPaint.getTextBounds(title.toString(), 0, title.length(), mMostUsedTextBaunds);
        // Centring example: with the centre at x 227 and bounds 100 wide, the text starts at 177.
        // Note that width() / 2 is integer division.
        canvas.drawText(title.toString(), mWatchFaceCenter.x - mMostUsedTextBaunds.width() / 2, mToggleSpec.getF(ToggleSpec.H1_Y), mToggleTitleTextPaint);

        // draw left_top
        drawToggleIcon(canvas, col1X, row1Y, LauncherManager.getInstance().getToggleItemLt());
        // In this branch the centre item takes the right-top slot. The right-top item is not
        // drawn, and the middle row stays empty.
        if (hideTetheringForAn8OrStandalone()) {
            drawToggleIcon(canvas, col3X, row1Y, LauncherManager.getInstance().getToggleItemCenter());
        } else {
            // draw right_top
            drawToggleIcon(canvas, col3X, row1Y, LauncherManager.getInstance().getToggleItemRt());
            // draw center
            drawToggleIcon(canvas, col2X, row2Y, LauncherManager.getInstance().getToggleItemCenter());
        }
        // draw bottom left
        drawToggleIcon(canvas, col1X, row3Y, LauncherManager.getInstance().getToggleItemLb());
        // draw bottom right
        drawToggleIcon(canvas, col3X, row3Y, LauncherManager.getInstance().getToggleItemRb());
    }

    /**
     * The two coordinates are the centre of whichever slot is being drawn, not only column 1. A
     * null item, or an item without a bitmap, draws nothing.
     */
    private void drawToggleIcon(Canvas canvas, float col1X, float row1Y, LauncherItem item) {
        float iconSize = mToggleSpec.getF(ToggleSpec.ICON_SIZE);

        if (item != null) {
            Bitmap bitmap = item.getBitmap(iconSize, true, getApplicationContext());
            if (bitmap != null) {
                float col1ExtraTextOutlineSize = mToggleSpec.getF(ToggleSpec.ICON_OUTLINE_SIZE);
                float col1ExtraTextOutlineOffset = bitmap.getHeight() / 2;
                float col1txtDecsMaxW = mLaunchSpec.getF(LaunchSpec.FONT_DESC_MAX_WIDTH_BIG);
                // The icon is drawn first, then its text, then the outline circle. The circle is
                // drawn last so it stays on top.
                canvas.drawBitmap(bitmap, col1X - (bitmap.getWidth() / 2), row1Y - col1ExtraTextOutlineOffset, mBitmapTintedPaint);
                drawLauncherIconText(canvas, col1X, row1Y, item, col1ExtraTextOutlineSize, col1txtDecsMaxW);
                canvas.drawCircle(col1X, row1Y, col1ExtraTextOutlineSize, mWhiteCircleOutlinePaint);
            }
        }
    }

    private void onDrawQA(Canvas canvas) {
        drawBaseBg(canvas);
        // top close icon coord, single
        if (mCloseBitmap != null) {
            canvas.drawBitmap(mCloseBitmap, mWatchFaceCenter.x - (mCloseBitmap.getWidth() / 2), mLaunchSpec.getF(LaunchSpec.CLOSE_ICON_Y) - (mCloseBitmap.getHeight() / 2), mBitmapTintedPaint);
        }
        onDrawQADetail(canvas);
        float animationValue = mColorAlfaValueAnimator.getAnimationValue();
        if (animationValue > 0) {
            canvas.drawColor(Util.getColorWithAlpha(getBgColor(), animationValue));
        }
    }

    private int getBgColor() {
        return mBgColor;
    }

    /**
     * Fills a fixed 2x2 grid in list order. Entries past the fourth are ignored. A shorter list
     * leaves slots empty. A null entry leaves its slot empty without shifting later entries. A
     * null list draws nothing.
     */
    private void onDrawQADetail(Canvas canvas) {
        float iconSize = mLaunchSpec.getF(LaunchSpec.ICON_SIZE_BIG);

        float col1X = mLaunchSpec.getF(LaunchSpec.COL1_X_BIG);
        float col2X = mLaunchSpec.getF(LaunchSpec.COL2_X_BIG);

        float row1Y = mLaunchSpec.getF(LaunchSpec.ROW1_Y_BIG);
        float row2Y = mLaunchSpec.getF(LaunchSpec.ROW2_Y_BIG);

        int maxItems = 4; // since we have a 2x2 layout

        List<LauncherItem> data = LauncherManager.getInstance().getQaShortcutList(geCurrentQaPanelType());
        if (data != null) {
            LaunchSpec spec = mLaunchSpec;
            for (int i = 0; i < maxItems; i++) {
                if (i < data.size()) {
                    Bitmap bitmap;
                    float x = 0F;
                    float y = 0F;
                    LauncherItem currentItem = data.get(i);
                    if (currentItem != null) {
                        bitmap = currentItem.getBitmap(iconSize, true, getApplicationContext());
                        switch (i) {
                            case 0:
                                x = col1X;
                                y = row1Y;
                                break;
                            case 1:
                                x = col2X;
                                y = row1Y;
                                break;
                            case 2:
                                x = col1X;
                                y = row2Y;
                                break;

                            case 3:
                                x = col2X;
                                y = row2Y;
                                break;
                        }
                        drawQAIcon(bitmap, canvas, x, y, currentItem);
                    }
                }
            }
        }
    }

    /**
     * Draw mode 10 selects panel 2 and mode 11 selects panel 3. Every other mode falls back to
     * panel 1.
     */
    private int geCurrentQaPanelType() {
        int mWichPanel;
        switch (AnimationManager.getInstance().getCurrentDrawMode()) {
            case 10:
                mWichPanel = 2;
                break;

            case 11:
                mWichPanel = 3;
                break;

            default:
                mWichPanel = 1;
                break;
        }
        return mWichPanel;
    }

    /**
     * A null bitmap draws nothing: no circle, no icon and no text.
     */
    private void drawQAIcon(Bitmap bitmap, Canvas canvas, float x, float y, LauncherItem item) {
        float yAdjustment;
        if (bitmap != null) {
            // This is integer division, so an odd height rounds down. For example, height 25 gives
            // an offset of 12.
            yAdjustment = bitmap.getHeight() / 2;
            float qaCircleSize = mLaunchSpec.getF(LaunchSpec.ICON_OUTLINE_SIZE_BIG);
            float qaDescMaxWidth = mLaunchSpec.getF(LaunchSpec.FONT_DESC_MAX_WIDTH_BIG);
            // The filled circle is drawn first so the icon sits above it. Installed watch apps use
            // the untinted paint; all other items are tinted.
            canvas.drawCircle(x, y, qaCircleSize, mQaFilledPaint);
            canvas.drawBitmap(bitmap, x - (bitmap.getWidth() / 2), y - (yAdjustment), item.isInstalledWatchApp() ? mBitmapPaint : mBitmapTintedPaint);
            drawLauncherIconText(canvas, x, y, item, qaCircleSize, qaDescMaxWidth);
        }
    }

    private void onDrawMusic(Canvas canvas) {
        drawBaseBg(canvas);
        onDrawMusicDetail(canvas);
        float animationValue = mColorAlfaValueAnimator.getAnimationValue();
        if (animationValue > 0) {
            canvas.drawColor(Util.getColorWithAlpha(getBgColor(), animationValue));
        }
    }

    private void drawGradient(Canvas canvas) {
        if (ConfigManager.getInstance().showGradient()) {
            canvas.drawCircle(mWatchFaceCenter.x, mWatchFaceCenter.y, mNormalSpec.getBaseSize() / 2f, mGradientAccentPaint);
        }
    }

    private void onDrawLauncher(Canvas canvas) {
        drawBaseBg(canvas);
        // top close icon coord, single
        if (mCloseBitmap != null) {
            canvas.drawBitmap(mCloseBitmap, mWatchFaceCenter.x - (mCloseBitmap.getWidth() / 2), mLaunchSpec.getF(LaunchSpec.CLOSE_ICON_Y) - (mCloseBitmap.getHeight() / 2), mBitmapTintedPaint);
        }

        // A page number below 501 draws only the close icon, the overlay and the pager.
        if (mLauncherPageItem.getCurrent() == 501) {
            onDrawLauncherDetail1(canvas);
        }  else if (mLauncherPageItem.getCurrent() == 502) {
            onDrawLauncherTopMost(canvas);
        } else if (mLauncherPageItem.getCurrent() >= 503) {
            onDrawLauncherDetailForAll(canvas);
        }

        // The overlay is drawn before the pager, so the pager stays fully visible while the page
        // content fades.
        float firstDataScreenTransitionValue = mColorAlfaValueAnimator.getAnimationValue();
        if (firstDataScreenTransitionValue > 0) {
            canvas.drawColor(Util.getColorWithAlpha(getBgColor(), firstDataScreenTransitionValue));
        }
        drawNextPrevAndPager(canvas, mLauncherPageItem);
    }

    /**
     * Renders the full launcher first, then dims it with the app overlay colour before drawing the
     * action icons on top. A null pending item draws nothing at all, not even the launcher
     * underneath.
     */
    private void onDrawLauncherDetailApp(Canvas canvas) {
        LauncherItem item = LauncherManager.getInstance().getPendingLauncherItem();
        if (item != null) {
            float appIconSize = mLaunchSpec.getF(LaunchSpec.ICON_SIZE);
            PointF mDetailRunAppActionCoo = mLaunchSpec.getP(LaunchSpec.ACTION_APP_RUN_COO);
            PointF mDetailInfoAppActionCoo = mLaunchSpec.getP(LaunchSpec.ACTION_APP_INFO_COO);
            PointF mDetailUninstallAppActionCoo = mLaunchSpec.getP(LaunchSpec.ACTION_APP_UNINSTALL_COO);

            PointF mDetailAppIconCoo = mLaunchSpec.getP(LaunchSpec.ACTION_APP_ICON_COO);

            onDrawLauncher(canvas);
            canvas.drawColor(mNormalSpec.getColor("COLOR_BG_APP_OVERLAY"));
            // title / desc
            if (!TextUtils.isEmpty(item.getAppName())) {
                CharSequence title = item.getAppName().toUpperCase();
                // The name is uppercased before ellipsizing so the width is measured on the text
                // that will be drawn. Ellipsizing can return an empty result, which is checked
                // next.
                title = TextUtils.ellipsize(title, mToggleTitleTextPaint, mLaunchSpec.getF(LaunchSpec.ACTION_APP_TITLE_MAX_LENGTH), TextUtils.TruncateAt.END);
                if (!TextUtils.isEmpty(title)) {
                    mToggleTitleTextPaint.getTextBounds(title.toString(), 0, title.length(), mMostUsedTextBaunds);
                    canvas.drawText(title.toString(), mWatchFaceCenter.x - mMostUsedTextBaunds.width() / 2, mLaunchSpec.getF(LaunchSpec.ACTION_APP_TITLE_Y), mToggleTitleTextPaint);
                }
            }

            // info
            drawLauncherActionIcon(canvas, mDetailInfoAppActionCoo.x, mDetailInfoAppActionCoo.y, mLauncherAppInfoBitmap, getLocalizedString(R.string.app_action_info), false, true);
            // run
            drawLauncherActionIcon(canvas, mDetailRunAppActionCoo.x, mDetailRunAppActionCoo.y, mLauncherAppRunBitmap, getLocalizedString(R.string.app_action_open), true, true);
            // uninstall
            drawLauncherActionIcon(canvas, mDetailUninstallAppActionCoo.x, mDetailUninstallAppActionCoo.y, mLauncherAppUninstallBitmap, getLocalizedString(R.string.app_action_uninstall), false, !item.isSystemApp());
            // icon
            Bitmap bitmap = item.getBitmap(appIconSize, false, getApplicationContext());
            if (bitmap != null) {
                drawLauncherActionIcon(canvas, mDetailAppIconCoo.x, mDetailAppIconCoo.y, bitmap, null, false, true);
            }

            // bottom close icon
            if (mCloseBitmap != null) {
                // This bottom close icon uses the untinted paint, unlike the top one.
                canvas.drawBitmap(mCloseBitmap, mWatchFaceCenter.x - (mCloseBitmap.getWidth() / 2), mLaunchSpec.getF(LaunchSpec.BOTTOM_CLOSE_ICON_Y) - (mCloseBitmap.getHeight() / 2), mBitmapPaint);
            }
        }
    }

    private void onDrawLauncherDetailForAll(Canvas canvas) {
        // Launcher mode 1 selects the compact spec values. Any other mode selects the big ones.
        float appIconSize = (ConfigManager.getInstance().getLauncherMode() == 1) ? mLaunchSpec.getF(LaunchSpec.ICON_SIZE) : mLaunchSpec.getF(LaunchSpec.ICON_SIZE_BIG);

        float col1X = (ConfigManager.getInstance().getLauncherMode() == 1) ? mLaunchSpec.getF(LaunchSpec.COL1_X) : mLaunchSpec.getF(LaunchSpec.COL1_X_BIG);
        float col2X = (ConfigManager.getInstance().getLauncherMode() == 1) ? mLaunchSpec.getF(LaunchSpec.COL2_X) : mLaunchSpec.getF(LaunchSpec.COL2_X_BIG);

        float row1Y = (ConfigManager.getInstance().getLauncherMode() == 1) ? mLaunchSpec.getF(LaunchSpec.ROW1_Y) : mLaunchSpec.getF(LaunchSpec.ROW1_Y_BIG);
        float row2Y = (ConfigManager.getInstance().getLauncherMode() == 1) ? mLaunchSpec.getF(LaunchSpec.ROW2_Y) : mLaunchSpec.getF(LaunchSpec.ROW2_Y_BIG);
        // Row 3 exists only in the compact spec. It is used only by slots 4 and 5, which occur
        // only in mode 1.
        float row3Y = mLaunchSpec.getF(LaunchSpec.ROW3_Y);

        List<LauncherItem> data = LauncherManager.getInstance().getAllData();
        // Turns the page number into a zero-based all-apps page, counted from the page base plus
        // 3.
        int currentPage = mLauncherPageItem.getCurrent() - mLauncherPageItem.getPageBase() - 3;

        if (data != null) {
            // compact launcher shows 6 icons per page, standard one 4
            int maxItems = (ConfigManager.getInstance().getLauncherMode() == 1) ? 6 : 4;
            LaunchSpec spec = mLaunchSpec;
            boolean isBigLauncher = ConfigManager.getInstance().getLauncherMode() == 1 ? false : true;
            for (int i = 0; i < maxItems; i++) {
                Bitmap bitmap;
                float x = 0F;
                float y = 0F;
                // Index example: in compact mode (6 per page) page 2 covers data indexes 12 to 17.
                // Indexes at or past data.size() are skipped, so the last page may be partly
                // empty.
                int currentItem = (maxItems * currentPage) + i;
                if (currentItem < data.size()) {
                    LauncherItem item = data.get(currentItem);
                    bitmap = item.getBitmap(appIconSize, isBigLauncher, getApplicationContext());
                    switch (i) {
                        case 0:
                            x = col1X;
                            y = row1Y;
                            break;

                        case 1:
                            x = col2X;
                            y = row1Y;
                            break;

                        case 2:
                            x = col1X;
                            y = row2Y;
                            break;

                        case 3:
                            x = col2X;
                            y = row2Y;
                            break;
                        case 4:
                            x = col1X;
                            y = row3Y;
                            break;
                        case 5:
                            x = col2X;
                            y = row3Y;
                            break;
                    }
                    drawLauncherIcon(bitmap, canvas, x, y, item);
                }
            }
        }
    }

    /**
     * The close icon is centred on the music middle column rather than the watch centre.
     */
    private void onDrawMusicDetail(Canvas canvas) {
        float col1X = mMusicSpec.getF(MusicSpec.COL1_X);
        float col2X = mMusicSpec.getF(MusicSpec.COL2_X);
        float col3X = mMusicSpec.getF(MusicSpec.COL3_X);

        float row1Y = mMusicSpec.getF(MusicSpec.ROW1_Y);
        float row2Y = mMusicSpec.getF(MusicSpec.ROW2_Y);
        float row3Y = mMusicSpec.getF(MusicSpec.ROW3_Y);

        float row4Y = mMusicSpec.getF(MusicSpec.SOUND_ICON_Y);

        float iconSize = mMusicSpec.getF(MusicSpec.ICON_OUTLINE_SIZE);

        // top close icon coord, single
        if (mCloseBitmap != null) {
            canvas.drawBitmap(mCloseBitmap, col2X - (mCloseBitmap.getWidth() / 2), mLaunchSpec.getF(LaunchSpec.CLOSE_ICON_Y) - (mCloseBitmap.getHeight() / 2), mBitmapTintedPaint);
        }

        // The controls are drawn only while a node is connected. Otherwise only an error text is
        // drawn at the spec position.
        if (isNodeConnected()) {
            //Sound down
            if (mLMDownBitmap != null) {
                canvas.drawBitmap(mLMDownBitmap, col1X - (mLMDownBitmap.getWidth() / 2), row4Y - (mLMDownBitmap.getHeight() / 2), mBitmapTintedPaint);
                // Outline circles are drawn only when their icon bitmap exists. The centre music
                // icon has none.
                canvas.drawCircle(col1X, row4Y, iconSize, mWhiteCircleOutlinePaint);
            }

            // center
            if (mLMusicBitmap != null) {
                canvas.drawBitmap(mLMusicBitmap, col2X - (mLMusicBitmap.getWidth() / 2), row4Y - (mLMusicBitmap.getHeight() / 2), mBitmapTintedPaint);
            }

            // sound up
            if (mLMUpBitmap != null) {
                canvas.drawBitmap(mLMUpBitmap, col3X - (mLMUpBitmap.getWidth() / 2), row4Y - (mLMUpBitmap.getHeight() / 2), mBitmapTintedPaint);
                canvas.drawCircle(col3X, row4Y, iconSize, mWhiteCircleOutlinePaint);
            }

            // prev
            if (mLMPrevBitmap != null) {
                canvas.drawBitmap(mLMPrevBitmap, col1X - (mLMPrevBitmap.getWidth() / 2), row2Y - (mLMPrevBitmap.getHeight() / 2), mBitmapTintedPaint);
                canvas.drawCircle(col1X, row2Y, iconSize, mWhiteCircleOutlinePaint);
            }

            // play
            if (mLMPlayBitmap != null) {
                canvas.drawBitmap(mLMPlayBitmap, col2X - (mLMPlayBitmap.getWidth() / 2), row1Y - (mLMPlayBitmap.getHeight() / 2), mBitmapTintedPaint);
                // Play uses its own, separate outline size instead of the shared icon outline
                // size.
                canvas.drawCircle(col2X, row1Y, mMusicSpec.getF(MusicSpec.PLAY_ICON_OUTLINE_SIZE), mWhiteCircleOutlinePaint);
            }

            // next
            if (mLMNextBitmap != null) {
                canvas.drawBitmap(mLMNextBitmap, col3X - (mLMNextBitmap.getWidth() / 2), row2Y - (mLMNextBitmap.getHeight() / 2), mBitmapTintedPaint);
                canvas.drawCircle(col3X, row2Y, iconSize, mWhiteCircleOutlinePaint);
            }

            // stop
            if (mLMStopBitmap != null) {
                canvas.drawBitmap(mLMStopBitmap, col2X - (mLMStopBitmap.getWidth() / 2), row3Y - (mLMStopBitmap.getHeight() / 2), mBitmapTintedPaint);
                canvas.drawCircle(col2X, row3Y, iconSize, mWhiteCircleOutlinePaint);
            }

        } else {
            String message = getLocalizedString(R.string.music_phone_not_connected_error_1);
            float status_text_y;
            status_text_y = mNormalSpec.getF("ERROR_PREMIUM_TEXT_Y");
            drawMultilineText(canvas, mWatchFaceCenter.x, status_text_y, mErrorPaint, message);
        }
    }

}
