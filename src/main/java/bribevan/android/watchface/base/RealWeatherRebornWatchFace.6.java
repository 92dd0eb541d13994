package bribevan.android.watchface.base;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import bribevan.android.watchface.base.model.DeviceInfoItem;
import bribevan.android.watchface.base.spec.DUSpec;
import bribevan.android.watchface.base.spec.DWSpec;
import bribevan.android.watchface.base.spec.FlashSpec;
import bribevan.android.watchface.base.spec.LaunchSpec;
import bribevan.android.watchface.base.util.DeviceManager;
import bribevan.android.watchface.base.util.ItemAnimator;
import bribevan.android.watchface.base.util.Util;
import bribevan.android.watchface.shared.util.ConverterUtil;
import java.util.Calendar;
import java.util.Locale;

/**
 * Watch face drawing the day/week stats and device usage screens on top of the
 * shared base background, and the flash light screen.
 */
public class RealWeatherRebornWatchFace extends BaseFeaturesWatchFace {

  private LaunchSpec mLaunchSpec;

  /**
   * Its value is used as the alpha of the full-screen fade overlay. 0 means no overlay.
   */
  private ItemAnimator mColorAlfaValueAnimator;

  // DayWeekStats window
  private DWSpec mDWSpec;

  // DeviceUsage window
  private DUSpec mDUSpec;

  private Bitmap mRamBitmap;
  private Bitmap mStorageBitmap;
  private Bitmap mCpuBitmap;

  // FlashLight window
  private FlashSpec mFlashSpec;

  // FlashLight Tool
  private Paint mFlashLightCircleOutlinePaint;
  private Bitmap mFlashLightCloseBitmap;
  private Bitmap mFlashLightBitmap;
  private Bitmap mFlashLightFlashOffBitmap;
  private Bitmap mFlashLightFlashOnBitmap;
  private Bitmap mFlashLightColorBitmap;
  private Bitmap mFlashLightBlackCloseBitmap;
  private Bitmap mFlashLightBlackBitmap;
  private Bitmap mFlashLightBlackFlashOffBitmap;
  private Bitmap mFlashLightBlackFlashOnBitmap;
  private Bitmap mFlashLightBlackColorBitmap;

  /**
   * Blink phase: 1 shows the chosen color, 2 shows black.
   */
  private int mLastFlashState;
  /**
   * Time in milliseconds when the current blink phase started. 0 means blinking has not started
   * yet.
   */
  private long mLastFlashStart;

  private int mBgColor;

  private Paint mDeviceUsageInfoPaint;
  private Paint mDeviceUsageInfoBoldPaint;
  private TextPaint mDeviceUsageTextPaint;
  private Rect mDeviceUsageTextBounds;
  private Paint mMostUsedTextPaint;
  private Rect mMostUsedTextBaunds;
  private TextPaint mWeatherLocationTextPaint;
  private Rect mLocationTextBounds;


  /**
   * Draws the day/week stats screen: base background, close icon, stats, then the fade overlay on
   * top.
   */
  private void onDrawDayWeekStats(Canvas canvas) {
    drawBaseBg(canvas);

    if (mCloseBitmap != null) {
      canvas.drawBitmap(mCloseBitmap,
          mWatchFaceCenter.x - mCloseBitmap.getWidth() / 2,
          mLaunchSpec.getF(LaunchSpec.CLOSE_ICON_Y) - mCloseBitmap.getHeight() / 2, mBitmapTintedPaint);
    }

    onDrawDayWeekStatsDetail(canvas);

    // Drawn last so the fade color covers the close icon and all stats. A value of 0 skips the
    // full-screen fill.
    float alphaValue = mColorAlfaValueAnimator.getAnimationValue();
    if (alphaValue > 0) {
      // mBgColor with the animator value applied as alpha.
      canvas.drawColor(Util.getColorWithAlpha(mBgColor, alphaValue));
    }
  }

  /**
   * Draws the title, the current date and six label/value rows. Labels use the selected locale.
   * The values come from ConverterUtil for that locale.
   */
  private void onDrawDayWeekStatsDetail(Canvas canvas) {
    // Draw Day and Week stats
    Locale locale = ConfigManager.getInstance().getSelectedLocale();

    float col1X = mDWSpec.getF(DWSpec.COL1_X);
    float col2X = mDWSpec.getF(DWSpec.COL2_X);
    float rowTitleY = mDWSpec.getF(DWSpec.ROW_TITLE_Y);
    float rowDateY = mDWSpec.getF(DWSpec.ROW_DATE_Y);
    float rowY_1 = mDWSpec.getF(DWSpec.ROW_1_Y);
    float rowY_2 = mDWSpec.getF(DWSpec.ROW_2_Y);
    float rowY_3 = mDWSpec.getF(DWSpec.ROW_3_Y);
    float rowY_4 = mDWSpec.getF(DWSpec.ROW_4_Y);
    float rowY_5 = mDWSpec.getF(DWSpec.ROW_5_Y);
    float rowY_6 = mDWSpec.getF(DWSpec.ROW_6_Y);

    String dayOfWeekStr = getLocalizedString(R.string.day_of_week);
    String dayOfMonthStr = getLocalizedString(R.string.day_of_month);
    String dayOfYearStr = getLocalizedString(R.string.day_of_year);
    String weekOfMonthStr = getLocalizedString(R.string.week_of_month);
    String weekOfYearStr = getLocalizedString(R.string.week_of_year);
    String isLeapYearStr = getLocalizedString(R.string.is_leap_year);
    String isLeapYearValue = ConverterUtil.isLeapYear() ? getLocalizedString(R.string.yes) : getLocalizedString(R.string.no);
    String viewDayWeekStr = getLocalizedString(R.string.tap_action_view_day_week_stats);
    String currentDate = ConverterUtil.getDateForCurrentLocale(getApplicationContext(), Calendar.getInstance().getTime());

    float maxCharLength = mDWSpec.getF(DWSpec.MAX_KEY_LENGTH);

    // Labels are cut to MAX_KEY_LENGTH pixels with a trailing ellipsis, so long translations
    // cannot run into the value column.
    CharSequence dayOfWeekEll = TextUtils.ellipsize(dayOfWeekStr, mDeviceUsageTextPaint, maxCharLength, TextUtils.TruncateAt.END);
    CharSequence dayOfMonthEll = TextUtils.ellipsize(dayOfMonthStr, mDeviceUsageTextPaint, maxCharLength, TextUtils.TruncateAt.END);
    CharSequence dayOfYearEll = TextUtils.ellipsize(dayOfYearStr, mDeviceUsageTextPaint, maxCharLength, TextUtils.TruncateAt.END);
    CharSequence weekOfMonthEll = TextUtils.ellipsize(weekOfMonthStr, mDeviceUsageTextPaint, maxCharLength, TextUtils.TruncateAt.END);
    CharSequence weekOfYearEll = TextUtils.ellipsize(weekOfYearStr, mDeviceUsageTextPaint, maxCharLength, TextUtils.TruncateAt.END);
    CharSequence isLeapYearEll = TextUtils.ellipsize(isLeapYearStr, mDeviceUsageTextPaint, maxCharLength, TextUtils.TruncateAt.END);

    // value of Day week stats info
    String dayOfWeekString = dayOfWeekEll.toString();
    String dayOfMonthString = dayOfMonthEll.toString();
    String dayOfYearString = dayOfYearEll.toString();
    String weekOfMonthString = weekOfMonthEll.toString();
    String weekOfYearString = weekOfYearEll.toString();
    String isLeapYearString = isLeapYearEll.toString();

    // Draw window title
    mMostUsedTextPaint.getTextBounds(viewDayWeekStr.toUpperCase(), 0, viewDayWeekStr.toString().length(), mMostUsedTextBaunds);
    // Centered on the watch face. Adding half the text height to rowTitleY lowers the baseline so
    // the text sits roughly centered on that row.
    canvas.drawText(viewDayWeekStr.toUpperCase(), mWatchFaceCenter.x - mMostUsedTextBaunds.width() / 2,  rowTitleY + mMostUsedTextBaunds.height() / 2, mMostUsedTextPaint);

    // Draw current date
    mWeatherLocationTextPaint.getTextBounds(currentDate, 0, currentDate.length(), mLocationTextBounds);
    // Centered using the full canvas width instead of mWatchFaceCenter.
    canvas.drawText(currentDate, (getWidth() - mLocationTextBounds.width()) / 2, rowDateY + mLocationTextBounds.height() / 2, mWeatherLocationTextPaint);

    // Day stats by locale
    if (!TextUtils.isEmpty(dayOfWeekString)) {
      mDeviceUsageInfoPaint.getTextBounds(dayOfWeekString, 0, dayOfWeekString.length(), mDeviceUsageTextBounds);
      // Right-aligns the label to col1X. A label 80 px wide with col1X at 200 starts at x 120. The
      // value is left-aligned at col2X.
      canvas.drawText(dayOfWeekString, col1X - mDeviceUsageTextBounds.width(), rowY_1, mDeviceUsageInfoPaint);
      canvas.drawText(String.valueOf(ConverterUtil.getDayOfWeek(locale)), col2X, rowY_1, mDeviceUsageInfoBoldPaint);

      Calendar calendar = Calendar.getInstance(locale);
      int firstDayOfWeek = calendar.getFirstDayOfWeek();
    }
    if (!TextUtils.isEmpty(dayOfMonthString)) {
      mDeviceUsageInfoPaint.getTextBounds(dayOfMonthString, 0, dayOfMonthString.length(), mDeviceUsageTextBounds);
      canvas.drawText(dayOfMonthString, col1X - mDeviceUsageTextBounds.width(), rowY_2, mDeviceUsageInfoPaint);
      canvas.drawText(String.valueOf(ConverterUtil.getDayOfMonth(locale)), col2X, rowY_2, mDeviceUsageInfoBoldPaint);
    }
    if (!TextUtils.isEmpty(dayOfYearString)) {
      mDeviceUsageInfoPaint.getTextBounds(dayOfYearString, 0, dayOfYearString.length(), mDeviceUsageTextBounds);
      canvas.drawText(dayOfYearString, col1X - mDeviceUsageTextBounds.width(), rowY_3, mDeviceUsageInfoPaint);
      canvas.drawText(String.valueOf(ConverterUtil.getDayOfYear(locale)), col2X, rowY_3, mDeviceUsageInfoBoldPaint);
    }

    // Week stats
    if (!TextUtils.isEmpty(weekOfMonthString)) {
      mDeviceUsageInfoPaint.getTextBounds(weekOfMonthString, 0, weekOfMonthString.length(), mDeviceUsageTextBounds);
      canvas.drawText(weekOfMonthString, col1X - mDeviceUsageTextBounds.width(), rowY_4, mDeviceUsageInfoPaint);
      canvas.drawText(String.valueOf(ConverterUtil.getWeekOfMonth(locale)), col2X, rowY_4, mDeviceUsageInfoBoldPaint);
    }
    if (!TextUtils.isEmpty(weekOfYearString)) {
      mDeviceUsageInfoPaint.getTextBounds(weekOfYearString, 0, weekOfYearString.length(), mDeviceUsageTextBounds);
      canvas.drawText(weekOfYearString, col1X - mDeviceUsageTextBounds.width(), rowY_5, mDeviceUsageInfoPaint);
      canvas.drawText(String.valueOf(ConverterUtil.getWeekOfYear(locale)), col2X, rowY_5, mDeviceUsageInfoBoldPaint);
    }

    // Leap year
    if (!TextUtils.isEmpty(isLeapYearString)) {
      mDeviceUsageInfoPaint.getTextBounds(isLeapYearString, 0, isLeapYearString.length(), mDeviceUsageTextBounds);
      canvas.drawText(isLeapYearString, col1X - mDeviceUsageTextBounds.width(), rowY_6, mDeviceUsageInfoPaint );
      canvas.drawText(isLeapYearValue, col2X, rowY_6, mDeviceUsageInfoBoldPaint);
    }
  }

  /**
   * Draws the flash light screen. It fills the screen with the chosen color and, while blinking is
   * on, alternates with a black phase. The same icons are drawn in their black variants during
   * that phase.
   */
  private void onDrawFlashLight(Canvas canvas) {
    // state 2 means the blinking flash is switched on
    boolean isFlashOn = ConfigManager.getInstance().getFlashLightState() == 2;
    // Any color setting other than 1 to 4 leaves these at -1, which as an ARGB int is opaque
    // white.
    int bgColor = -1;
    int circleColor = -1;
    switch (ConfigManager.getInstance().getFlashLightColor()) {
      case 2:
        bgColor = mFlashSpec.getColor(FlashSpec.COLOR_RED);
        circleColor = mFlashSpec.getColor(FlashSpec.COLOR_FG_RED);
        break;
      case 4:
        bgColor = mFlashSpec.getColor(FlashSpec.COLOR_YELLOW);
        circleColor = mFlashSpec.getColor(FlashSpec.COLOR_FG_YELLOW);
        break;
      case 3:
        bgColor = mFlashSpec.getColor(FlashSpec.COLOR_GREEN);
        circleColor = mFlashSpec.getColor(FlashSpec.COLOR_FG_GREEN);
        break;
      case 1:
        bgColor = mFlashSpec.getColor(FlashSpec.COLOR_WHITE);
        circleColor = mFlashSpec.getColor(FlashSpec.COLOR_FG_WHITE);
        break;
    }

    boolean isBlackFloodlightShown = false;
    if (isFlashOn) {
      // Zero marks a blink cycle that has not started. The first frame only starts the timer and
      // keeps the current phase.
      if (mLastFlashStart == 0) {
        mLastFlashStart = System.currentTimeMillis();
      } else {
        // Toggles only after more than the blink rate in milliseconds has passed since the last
        // toggle, so with a 500 ms rate each phase lasts at least 500 ms and may run one frame
        // longer.
        if (System.currentTimeMillis() - mLastFlashStart > ConfigManager.getInstance().getFlashLightBlinkRate()) {
          mLastFlashStart = System.currentTimeMillis();
          // toggle between the color phase (1) and the black phase (2)
          mLastFlashState = mLastFlashState == 2 ? 1 : 2;
        }
      }

      // The black phase overrides the chosen color for the background and the circle outlines, and
      // swaps every icon for its black variant.
      if (mLastFlashState == 2) {
        bgColor = Color.BLACK;
        isBlackFloodlightShown = true;
        circleColor = mFlashSpec.getColor(FlashSpec.COLOR_FG_BLACK);
      }
    }

    canvas.drawColor(bgColor);

    // Set before any circle is drawn, so all outlines use the color of the current phase.
    mFlashLightCircleOutlinePaint.setColor(circleColor);

    if (mFlashLightCloseBitmap != null) {
      // The black variant is placed using the colored bitmap's size and is drawn whenever the
      // colored one is loaded, so both must be loaded together and have the same size. The same
      // holds for the other icon pairs below.
      canvas.drawBitmap(isBlackFloodlightShown ? mFlashLightBlackCloseBitmap : mFlashLightCloseBitmap,
          mWatchFaceCenter.x - mFlashLightCloseBitmap.getWidth() / 2,
          mLaunchSpec.getF(LaunchSpec.CLOSE_ICON_Y) - mFlashLightCloseBitmap.getHeight() / 2, mBitmapPaint);
    }
    if (mFlashLightBitmap != null) {
      canvas.drawBitmap(isBlackFloodlightShown ? mFlashLightBlackBitmap : mFlashLightBitmap,
          mWatchFaceCenter.x - mFlashLightBitmap.getWidth() / 2,
          mWatchFaceCenter.y - mFlashLightBitmap.getHeight() / 2, mBitmapPaint);
    }

    float flashLightItemRow1Y = mFlashSpec.getF(FlashSpec.ROW1_Y);
    float flashLightItemCol1X = mFlashSpec.getF(FlashSpec.COL1_X);
    float flashLightItemCol2X = mFlashSpec.getF(FlashSpec.COL2_X);

    float circleRadius = mFlashSpec.getF(FlashSpec.ICON_OUTLINE_SIZE);

    // On/Off
    if (isFlashOn) {
      if (mFlashLightFlashOnBitmap != null) {
        canvas.drawBitmap(isBlackFloodlightShown ? mFlashLightBlackFlashOnBitmap : mFlashLightFlashOnBitmap,
            flashLightItemCol1X - mFlashLightFlashOnBitmap.getWidth() / 2,
            flashLightItemRow1Y - mFlashLightFlashOnBitmap.getHeight() / 2, mBitmapPaint);
        canvas.drawCircle(flashLightItemCol1X, flashLightItemRow1Y, circleRadius, mFlashLightCircleOutlinePaint);
      }
    } else {
      if (mFlashLightFlashOffBitmap != null) {
        canvas.drawBitmap(isBlackFloodlightShown ? mFlashLightBlackFlashOffBitmap : mFlashLightFlashOffBitmap,
            flashLightItemCol1X - mFlashLightFlashOffBitmap.getWidth() / 2,
            flashLightItemRow1Y - mFlashLightFlashOffBitmap.getHeight() / 2, mBitmapPaint);
        canvas.drawCircle(flashLightItemCol1X, flashLightItemRow1Y, circleRadius, mFlashLightCircleOutlinePaint);
      }
    }

    // Color
    if (mFlashLightColorBitmap != null) {
      canvas.drawBitmap(isBlackFloodlightShown ? mFlashLightBlackColorBitmap : mFlashLightColorBitmap,
          flashLightItemCol2X - mFlashLightColorBitmap.getWidth() / 2,
          flashLightItemRow1Y - mFlashLightColorBitmap.getHeight() / 2, mBitmapPaint);
      canvas.drawCircle(flashLightItemCol2X, flashLightItemRow1Y, circleRadius, mFlashLightCircleOutlinePaint);
    }

    // The fade overlay uses the current background, which is black during the black phase.
    float alphaValue = mColorAlfaValueAnimator.getAnimationValue();
    if (alphaValue > 0) {
      canvas.drawColor(Util.getColorWithAlpha(bgColor, alphaValue));
    }
  }


  /**
   * Draws the device usage screen with the same layering as the day/week stats screen.
   */
  private void onDrawDeviceUsage(Canvas canvas) {
    drawBaseBg(canvas);

    if (mCloseBitmap != null) {
      canvas.drawBitmap(mCloseBitmap,
          mWatchFaceCenter.x - mCloseBitmap.getWidth() / 2,
          mLaunchSpec.getF(LaunchSpec.CLOSE_ICON_Y) - mCloseBitmap.getHeight() / 2, mBitmapTintedPaint);
    }

    onDrawDeviceUsageDetail(canvas);

    float alphaValue = mColorAlfaValueAnimator.getAnimationValue();
    if (alphaValue > 0) {
      canvas.drawColor(Util.getColorWithAlpha(mBgColor, alphaValue));
    }
  }

  /**
   * Lays out three groups, RAM, CPU and storage. Each has an icon in col1X, labels right-aligned
   * to col2X and values left-aligned at col3X.
   */
  private void onDrawDeviceUsageDetail(Canvas canvas) {
    float col1X = mDUSpec.getF(DUSpec.COL1_X);
    float col2X = mDUSpec.getF(DUSpec.COL2_X);
    float col3X = mDUSpec.getF(DUSpec.COL3_X);
    float rowY_1 = mDUSpec.getF(DUSpec.ROW_1_Y);
    float rowY_1_1 = mDUSpec.getF(DUSpec.ROW_1_1_Y);
    float rowY_1_2 = mDUSpec.getF(DUSpec.ROW_1_2_Y);
    float rowY_2 = mDUSpec.getF(DUSpec.ROW_2_Y);
    float rowY_2_Overall = mDUSpec.getF(DUSpec.ROW_2_OVERALL_Y);
    float rowY_2_3 = mDUSpec.getF(DUSpec.ROW_3_Y);
    float rowY_3_1 = mDUSpec.getF(DUSpec.ROW_3_1_Y);
    float rowY_3_2 = mDUSpec.getF(DUSpec.ROW_3_2_Y);

    float maxCharLength = mDUSpec.getF(DUSpec.MAX_KEY_LENGTH);
    // Stays 0 unless at least one label had to be ellipsized.
    float ellipsOffsetX = 0f;

    // The last device info must be non-null here, because every field below is read from it
    // without a check.
    DeviceInfoItem deviceInfo = DeviceManager.getInstance().getLastDeviceInfo();

    String cpuInfoLabel = deviceInfo.getCpuOverallLabel();
    // The overall CPU value gets a percent sign, so 37 is shown as "37%".
    String cpuInfoValue = deviceInfo.getProcessorItem().getCpuOverAll() + "%";

    String ramTotalLabel = deviceInfo.getRamTotalLabel();
    // Value and unit are joined with a space, so 512 and a unit label of MB give "512 MB".
    String ramTotalValue = deviceInfo.getRamItem().getTotal() + " " + deviceInfo.getUnitLabel();
    String ramFreeLabel = deviceInfo.getRamFreeLabel();
    String ramFreeValue = deviceInfo.getRamItem().getFree() + " " + deviceInfo.getUnitLabel();

    String storageTotalLabel = deviceInfo.getStorageTotalLabel();
    String storageFreeLabel = deviceInfo.getStorageFreeLabel();
    // Storage values come from DeviceManager as ready-made strings, unlike RAM, which is built
    // from numbers plus the unit label.
    String storageTotalValue = DeviceManager.getInstance().getStorageTotalSize();
    String storageFreeValue = DeviceManager.getInstance().getStorageAvailableFreeSize();

    CharSequence ramTotalLabelEllipsized = TextUtils.ellipsize(ramTotalLabel, mDeviceUsageTextPaint, maxCharLength, TextUtils.TruncateAt.END);
    CharSequence ramFreeLabelEllipsized = TextUtils.ellipsize(ramFreeLabel, mDeviceUsageTextPaint, maxCharLength, TextUtils.TruncateAt.END);
    CharSequence storageTotalLabelEllipsized = TextUtils.ellipsize(storageTotalLabel, mDeviceUsageTextPaint, maxCharLength, TextUtils.TruncateAt.END);
    CharSequence storageFreeLabelEllipsized = TextUtils.ellipsize(storageFreeLabel, mDeviceUsageTextPaint, maxCharLength, TextUtils.TruncateAt.END);
    CharSequence cpuInfoLabelEllipsized = TextUtils.ellipsize(cpuInfoLabel, mDeviceUsageTextPaint, maxCharLength, TextUtils.TruncateAt.END);

    // determine if key info text has Ellipsized value then set x offset for the value column
    ramTotalLabel = ramTotalLabelEllipsized.toString();
    ramFreeLabel = ramFreeLabelEllipsized.toString();
    storageTotalLabel = storageTotalLabelEllipsized.toString();
    storageFreeLabel = storageFreeLabelEllipsized.toString();
    cpuInfoLabel = cpuInfoLabelEllipsized.toString();

    // One shared offset for all rows keeps the label and value columns aligned, even when only one
    // label was shortened.
    if (isEllipsized(ramTotalLabel) || isEllipsized(ramFreeLabel) ||
        isEllipsized(storageTotalLabel) || isEllipsized(storageFreeLabel) || isEllipsized(cpuInfoLabel)) {
      ellipsOffsetX = mDUSpec.getF(DUSpec.ELLIPSIZED_OFFSET_X);
    }

    // Draw RAM Info
    if (mRamBitmap != null) {
      canvas.drawBitmap(mRamBitmap, col1X - mRamBitmap.getWidth() / 2, rowY_1 - mRamBitmap.getHeight() / 2, mBitmapTintedPaint);
    }

    // Draw: RAM Total label
    if (!TextUtils.isEmpty(ramTotalLabel)) {
      // The colon is added after ellipsizing, so it is never cut off. A label that already has one
      // is left as is.
      if (!ramTotalLabel.contains(":")) {
        ramTotalLabel += ":";
      }
      // Measured on the upper-cased text because that is the string drawn.
      mDeviceUsageInfoPaint.getTextBounds(ramTotalLabel.toUpperCase(), 0, ramTotalLabel.length(), mDeviceUsageTextBounds);
      // draw total ram label
      canvas.drawText(ramTotalLabel.toUpperCase(), col2X - mDeviceUsageTextBounds.width() + ellipsOffsetX, rowY_1_1, mDeviceUsageInfoPaint);
      // draw total ram value
      canvas.drawText(ramTotalValue, col3X + ellipsOffsetX, rowY_1_1, mDeviceUsageInfoBoldPaint);
    }

    // Draw: RAM Free label
    if (!TextUtils.isEmpty(ramFreeLabel)) {
      if (!ramFreeLabel.contains(":")) {
        ramFreeLabel += ":";
      }
      mDeviceUsageInfoPaint.getTextBounds(ramFreeLabel.toUpperCase(), 0, ramFreeLabel.length(), mDeviceUsageTextBounds);
      // draw free ram label
      canvas.drawText(ramFreeLabel.toUpperCase(), col2X - mDeviceUsageTextBounds.width() + ellipsOffsetX, rowY_1_2, mDeviceUsageInfoPaint);
      // draw free ram value
      canvas.drawText(ramFreeValue, col3X + ellipsOffsetX, rowY_1_2, mDeviceUsageInfoBoldPaint);
    }


    // Draw CPU Info
    if (mCpuBitmap != null) {
      canvas.drawBitmap(mCpuBitmap, col1X - mCpuBitmap.getWidth() / 2, rowY_2 - mCpuBitmap.getHeight() / 2, mBitmapTintedPaint);
    }
    // Draw: CPU Info label
    if (!TextUtils.isEmpty(cpuInfoLabel)) {
      if (!cpuInfoLabel.contains(":")) {
        cpuInfoLabel += ":";
      }
      mDeviceUsageInfoPaint.getTextBounds(cpuInfoLabel.toUpperCase(), 0, cpuInfoLabel.length(), mDeviceUsageTextBounds);
      // draw cpu info label
      canvas.drawText(cpuInfoLabel.toUpperCase(), col2X - mDeviceUsageTextBounds.width() + ellipsOffsetX, rowY_2_Overall, mDeviceUsageInfoPaint);
      // draw cpu info value
      canvas.drawText(cpuInfoValue, col3X + ellipsOffsetX, rowY_2_Overall, mDeviceUsageInfoBoldPaint);
    }


    // Draw Storage Info
    if (mStorageBitmap != null) {
      canvas.drawBitmap(mStorageBitmap, col1X - mStorageBitmap.getWidth() / 2, rowY_2_3 - mStorageBitmap.getHeight() / 2, mBitmapTintedPaint);
    }
    // Draw: Storage Total label
    if (!TextUtils.isEmpty(storageTotalLabel)) {
      if (!storageTotalLabel.contains(":")) {
        storageTotalLabel += ":";
      }
      mDeviceUsageInfoPaint.getTextBounds(storageTotalLabel.toUpperCase(), 0, storageTotalLabel.length(), mDeviceUsageTextBounds);
      // draw storage all value label
      canvas.drawText(storageTotalLabel.toUpperCase(), col2X - mDeviceUsageTextBounds.width() + ellipsOffsetX, rowY_3_1, mDeviceUsageInfoPaint);
      // draw storage all value
      canvas.drawText(storageTotalValue, col3X + ellipsOffsetX, rowY_3_1, mDeviceUsageInfoBoldPaint);
    }

    // Draw: Storage Free label
    if (!TextUtils.isEmpty(storageFreeLabel)) {
      if (!storageFreeLabel.contains(":")) {
        storageFreeLabel += ":";
      }
      mDeviceUsageInfoPaint.getTextBounds(storageFreeLabel.toUpperCase(), 0, storageFreeLabel.length(), mDeviceUsageTextBounds);
      // draw storage free label
      canvas.drawText(storageFreeLabel.toUpperCase(), col2X - mDeviceUsageTextBounds.width() + ellipsOffsetX, rowY_3_2, mDeviceUsageInfoPaint);
      // draw free storage value
      canvas.drawText(storageFreeValue, col3X + ellipsOffsetX, rowY_3_2, mDeviceUsageInfoBoldPaint);
    }

  }
}
