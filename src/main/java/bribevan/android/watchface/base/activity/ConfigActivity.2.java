package bribevan.android.watchface.base.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.wearable.Node;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.SVBar;
import com.rengwuxian.materialedittext.MaterialEditText;

import bribevan.android.watchface.base.App;
import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.adapter.TimeZoneAdapter;
import bribevan.android.watchface.base.utils.ValueChangeThrottler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Phone-side settings screen for the watch face. It toggles between the not-connected and
 * connected containers as the watch connects or disconnects, and it receives the throttled color
 * callbacks and device-info callbacks.
 */
public class ConfigActivity extends BaseAppFeaturesActivity
    implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
    ValueChangeThrottler.OnValueChangedFinishedListener,
    App.DeviceInfoReceivedListener {
  @BindView(R.id.scrollView) ScrollView mScrollView;
  @BindView(R.id.notConnectedContainer) LinearLayout mNotConnectedContainer;
  @BindView(R.id.connectedContainer) LinearLayout mConnectedContainer;
  @BindView(R.id.shorcutSpinner1) Spinner mShorcutSpinner1;
  @BindView(R.id.shorcutSpinner2) Spinner mShorcutSpinner2;
  @BindView(R.id.rightTopLbSpinner) Spinner mRightTopLbSpinner;
  @BindView(R.id.screenTimeSpinner) Spinner mScreenTimeSpinner;
  @BindView(R.id.timeTextSizeSpinner) Spinner mTimeTextSizeSpinner;
  @BindView(R.id.timeTextSizeAmbientSpinner) Spinner mTimeTextSizeAmbientSpinner;
  @BindView(R.id.shortcutSizeSpinner) Spinner mShortcutSizeSpinner;
  @BindView(R.id.showTimezoneLayout) LinearLayout mShowTimezoneLayout;
  @BindView(R.id.showTimezoneLabelLayout) LinearLayout mShowTimezoneLabelLayout;
  @BindView(R.id.timezoneEditLabelLayout) RelativeLayout mTimezoneEditLabelLayout;
  @BindView(R.id.vibrationDndLayout) LinearLayout mVibrationDndLayout;
  @BindView(R.id.soundDndLayout) LinearLayout mSoundDndLayout;
  @BindView(R.id.topShortcutLayout) LinearLayout mTopShortcutLayout;
  @BindView(R.id.secondHandLayout) RelativeLayout mSecondHandLayout;
  @BindView(R.id.translationLayout) RelativeLayout mTranslationLayout;
  @BindView(R.id.secondHandView) View mSecondHandView;
  @BindView(R.id.watchHandsAmbientContrastLayout) LinearLayout mWatchHandsAmbientContrastLayout;
  @BindView(R.id.weatherProviderLayout) RelativeLayout mWeatherProviderLayout;
  @BindView(R.id.weatherUpdateInvervalLayout) RelativeLayout mWeatherUpdateInvervalLayout;
  @BindView(R.id.searchPanelLayout) RelativeLayout mSearchPanelLayout;
  @BindView(R.id.leftSmallIv) ImageView mShortcut1ImageView;
  @BindView(R.id.rightSmallIv) ImageView mShortcut2ImageView;
  @BindView(R.id.secondTv) TextView mSecondTv;
  @BindView(R.id.smoothSecondSwitch) Switch mSmoothSecondSwitch;
  @BindView(R.id.showSecondsHandSwitch) Switch mShowSecondsHandSwitch;
  @BindView(R.id.showWatchHandsSwitch) Switch mShowWatchHandsSwitch;
  @BindView(R.id.theme1Icon) ImageView mTheme1Icon;
  @BindView(R.id.theme2Icon) ImageView mTheme2Icon;
  @BindView(R.id.theme3Icon) ImageView mTheme3Icon;
  @BindView(R.id.theme4Icon) ImageView mTheme4Icon;
  @BindView(R.id.theme5Icon) ImageView mTheme5Icon;
  @BindView(R.id.theme6Icon) ImageView mTheme6Icon;
  @BindView(R.id.theme7Icon) ImageView mTheme7Icon;
  @BindView(R.id.theme8Icon) ImageView mTheme8Icon;
  @BindView(R.id.timeTv) TextView mTimeTv;
  @BindView(R.id.versionTv) TextView mVersionTv;
  @BindView(R.id.lastUpdateTv) TextView mUpdateTv;
  @BindView(R.id.showTouchFeedbackSwitch) Switch mShowTouchFeedbackSwitch;
  @BindView(R.id.showRightIndicatorSwitch) Switch mShowRightIndicatorSwitch;
  @BindView(R.id.showRightIndicatorAmbientSwitch) Switch mShowRightIndicatorAmbientSwitch;
  @BindView(R.id.showMidIndicatorSwitch) Switch mShowMidIndicatorSwitch;
  @BindView(R.id.showMidIndicatorAmbientSwitch) Switch mShowMidIndicatorAmbientSwitch;
  @BindView(R.id.showDigitalTimeAmbientSwitch) Switch mShowDigitalTimeAmbientSwitch;
  @BindView(R.id.showDigitalTimeSwitch) Switch mShowDigitalTimeSwitch;
  @BindView(R.id.showDigitalDateAmbientSwitch) Switch mShowDigitalDateAmbientSwitch;
  @BindView(R.id.showDigitalDateSwitch) Switch mShowDigitalDateSwitch;
  @BindView(R.id.showLeftIndicatorAmbientSwitch) Switch mShowLeftIndicatorAmbientSwitch;
  @BindView(R.id.showLeftIndicatorSwitch) Switch mShowLeftIndicatorSwitch;
  @BindView(R.id.showMarkersAmbientSwitch) Switch mShowMarkersAmbientSwitch;
  @BindView(R.id.showShortcutsAmbientSwitch) Switch mShowShortcutsAmbientSwitch;
  @BindView(R.id.showWatchHandsAmbientSwitch) Switch mShowWatchHandsAmbientSwitch;
  @BindView(R.id.soundChargerSwitch) Switch mSoundChargerSwitch;
  @BindView(R.id.soundDndSwitch) Switch mSoundDndSwitch;
  @BindView(R.id.soundNmSwitch) Switch mSoundNmSwitch;
  @BindView(R.id.vibrationDndSwitch) Switch mVibrationDndSwitch;
  @BindView(R.id.vibrationNmSwitch) Switch mVibrationNmSwitch;
  @BindView(R.id.vibrationChargerSwitch) Switch mVibrationChargerSwitch;
  @BindView(R.id.showGrayScaleColorBgSwitch) Switch mShowGrayScaleColorBgSwitch;
  @BindView(R.id.watchHandsAmbientContrastSwitch) Switch mWatchHandsAmbientContrastSwitch;
  @BindView(R.id.timeTopAmbientRb) RadioButton mTimeTopAmbientRb;
  @BindView(R.id.timeCenterAmbientRb) RadioButton mTimeCenterAmbientRb;
  @BindView(R.id.timeTopRb) RadioButton mTimeTopRb;
  @BindView(R.id.timeCenterRb) RadioButton mTimeCenterRb;
  @BindView(R.id.secondsAccentRb) RadioButton mSecondsAccentRb;
  @BindView(R.id.secondsWhiteRb) RadioButton mSecondsWhiteRb;
  @BindView(R.id.picker) ColorPicker mColorPicker;
  @BindView(R.id.svbar) SVBar mSVBar;
  @BindView(R.id.hexColorEdt) MaterialEditText mHexColorEdt;
  @BindView(R.id.showNumbersAmbientSwitch) Switch mShowNumbersAmbientSwitch;
  @BindView(R.id.showLeftSideQaIconAmbientSwitch) Switch mShowLeftSideQaIconAmbientSwitch;
  @BindView(R.id.showRightSideQaIconAmbientSwitch) Switch mShowRightSideQaIconAmbientSwitch;
  @BindView(R.id.showMenuIconAmbientSwitch) Switch mShowMenuIconAmbientSwitch;
  @BindView(R.id.timezoneEnableForDigitalTimeSwitch) Switch mTimezoneEnableForDigitalTimeSwitch;
  @BindView(R.id.timezoneShowLabelSwitch) Switch mTimezoneShowLabelSwitch;
  @BindView(R.id.timezoneEditLabelSwitch) Switch mTimezoneEditLabelSwitch;
  @BindView(R.id.timezoneIgnoreDstSwitch) Switch mTimezoneIgnoreDstSwitch;
  @BindView(R.id.showAutoLockIconSwitch) Switch mShowAutoLockIconSwitch;
  @BindView(R.id.fitStatusTv) TextView mFitStatusTv;
  @BindView(R.id.fitDescTv) TextView mFitDescTv;
  @BindView(R.id.timezoneTv) TextView mTimezoneTv;
  @BindView(R.id.timezoneSpinner) Spinner mTimeZoneSpinner;
  @BindView(R.id.timezoneLabelEdt) EditText mTimezoneLabelEdt;
  @BindView(R.id.weatherIndicatorWarning) TextView mWeatherIndicatorWarning;
  @BindView(R.id.connectedToTv) TextView mConnectedToTv;
  @BindView(R.id.connectFitButton) Button mFitConnectButton;
  @BindView(R.id.searchProgressBar) ProgressBar mSearchProgressbar;
  @BindView(R.id.searchErrorTv) TextView mSearchErrorTv;
  @BindView(R.id.snackbarPosition) CoordinatorLayout mSnackBarPosition;
  @BindView(R.id.screenTimeAlert) TextView mScreenTimeAlertTv;
  @BindView(R.id.weatherIntervalAlert) TextView mWeatherIntervalAlertTv;
  @BindView(R.id.ad_view) AdView mAdView;
  private TimeZoneAdapter mTimeZoneAdapter;
  private int mTimeFromHour;
  private int mTimeFromMinute;
  private int mTimeToHour;
  private int mTimeToMinute;
  /**
   * Month names and time digits use Locale.ENGLISH, so they do not change with the device
   * language; the AM/PM format below uses the default locale.
   */
  private SimpleDateFormat mDateFormat = new SimpleDateFormat("MMMM dd", Locale.ENGLISH);
  private SimpleDateFormat mTimeFormat12 = new SimpleDateFormat("h:mm", Locale.ENGLISH);
  private SimpleDateFormat mTimeFormat24 = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
  private SimpleDateFormat mDateAmPmFormat = new SimpleDateFormat("aa");
  private Date mDate = new Date();
  private List<Integer> mAccentColors = new ArrayList<>();
  private List<Drawable> mDrawableSelectors = new ArrayList<>();
  private List<Drawable> mDrawableCircles = new ArrayList<>();
  private int mSelected = -258561174;
  private ValueChangeThrottler mColorValueChangedThrottler;
  private boolean mIsAccentColorSet;
  private TextWatcher mHexTextWatcher = new TextWatcher() {
    @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    // Every edit is validated. A valid value updates the picker and closes the keyboard, and an
    // invalid one only shows the error text. Empty input is validated as "".
    @Override public void afterTextChanged(Editable editable) {
      String toValidate =
          !TextUtils.isEmpty(editable) ? editable.toString() : "";

      boolean isValid =
          validateColor(toValidate);
      // Passing null clears any error shown for an earlier invalid value.
      mHexColorEdt.setError(
          isValid ? null : getString(
              R.string.set_color_directly_error));

      if (isValid) {
        // Reads the same text as toValidate, so the parsed value always matches the one that
        // passed validation.
        int color =
            parseColor(
                !TextUtils.isEmpty(editable) ? editable.toString() : "");
        mColorPicker.setColor(color);
        hideKeyboard(mHexColorEdt, true);
      }
    }
  };

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    // This activity is the listener that receives the throttled color-change results, under the id
    // 123.
    mColorValueChangedThrottler =
        new ValueChangeThrottler(50L, this, 123);

    // Runs after setContentView, because the ad setup is given a view from this layout.
    initAds(mScrollView);
    // findViewById works only once the layout is inflated, so this must stay after setContentView.
    mPreviewLayout = findViewById(R.id.previewLayout);
  }

  /**
   * The accent flag is cleared before onSetDataFromPrefs runs, so the reload starts with the
   * accent color marked unset after a preset is applied.
   */
  @Override protected void onPostApplyPreset() {
    super.onPostApplyPreset();
    mIsAccentColorSet = false;
    onSetDataFromPrefs();
  }

  /**
   * Gives the base class the AdView from this layout.
   */
  @Override protected AdView getAdView() {
    return mAdView;
  }

  /**
   * The Fit status, button and description text all change together, so the button label always
   * offers the opposite action.
   */
  @Override protected void onFitDisconnected() {
    super.onFitDisconnected();
    mFitStatusTv.setText(R.string.fit_disconnected);
    mFitConnectButton.setText(R.string.fit_connect);
    mFitDescTv.setText(R.string.fit_desc_not_connected);
  }

  @Override protected void onFitConnected() {
    super.onFitConnected();
    mFitStatusTv.setText(R.string.fit_connected);
    mFitConnectButton.setText(R.string.fit_disconnect);
    mFitDescTv.setText(R.string.fit_desc_connected);
  }

  /**
   * Time, date, brightness handling and the AW2 section are refreshed each time the screen returns
   * to the foreground.
   */
  @Override protected void onResume() {
    super.onResume();
    setTimeAndDate();
    handleAppBrightnessControl();
    handleAW2Visibility();
  }

  /**
   * Shows the not-connected container and hides the connected one.
   */
  @Override protected void onWearDisconnected() {
    showDisconnectedOrConnectedUI(View.VISIBLE, View.GONE);
  }

  /**
   * The first argument sets the not-connected container and the second sets the connected
   * container. Callers pass View constants in either order. The change goes through runOnUiThread,
   * so connection callbacks may arrive on any thread.
   */
  private void showDisconnectedOrConnectedUI(int visible, int gone) {
    runOnUiThread(new Runnable() {
      @Override public void run() {
        mNotConnectedContainer.setVisibility(visible);
        mConnectedContainer.setVisibility(gone);
      }
    });
  }

  /**
   * The connected container is shown even when node is null. In that case only the "connected to"
   * label is hidden.
   */
  @Override protected void onWearConnected(Node node) {
    super.onWearConnected(node);
    showDisconnectedOrConnectedUI(View.GONE, View.VISIBLE);
    runOnUiThread(new Runnable() {
      @Override public void run() {
        if (node != null) {
          mConnectedToTv.setVisibility(View.VISIBLE);
          mConnectedToTv.setText(getString(R.string.connected_to, node.getDisplayName()));
          // The display name is stored on App before handleAW2Visibility is called again.
          App.getInstance().setConnectedNode(node.getDisplayName());
          handleAW2Visibility();
        } else {
          mConnectedToTv.setVisibility(View.GONE);
        }
      }
    });
    // Called outside the runnable, so when this method runs off the UI thread it may start before
    // the label updates above are applied.
    tryGetWatchPackages();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only request code 123 is handled. The grant results are not checked, so notifications are
    // cleared and a weather update starts whether the permission was granted or denied.
    if (requestCode == 123) {
      clearNotifications();
      startWeatherManualUpdate();
    }
  }

}
