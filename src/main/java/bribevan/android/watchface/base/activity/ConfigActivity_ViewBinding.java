/*
 * Connects the configuration activity's layout views to the activity's fields, sends their clicks
 * to one onClick method on the activity, and undoes that wiring when asked. The constructor first
 * lets the parent binding set the parent's own fields. It then looks up each required view by id
 * under a root view, casts it to the field's declared type and assigns it to the activity.
 * Clickable views also get a debouncing listener and are kept in this object's own view fields.
 * unbind reverses this: it clears the activity's fields, removes the listeners from the kept views
 * and calls the parent's unbind last, and it may run only once per binding.
 */
package bribevan.android.watchface.base.activity;

import android.view.View;
import android.widget.Button;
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

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.SVBar;
import com.rengwuxian.materialedittext.MaterialEditText;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.ui.ColorPickerLinearLayout;
import bribevan.android.watchface.base.ui.DelayAutoCompleteTextView;

/**
 * The activity's fields are assigned directly instead of through setters, so none of them can be
 * private. Extending the parent binding means the parent's fields are bound before this class's
 * fields and released after them, because both the constructor and unbind call up to the parent at
 * the matching end.
 */
public class ConfigActivity_ViewBinding extends BaseAppFeaturesActivity_ViewBinding {
  /**
   * Refers to the activity from the end of construction until unbind runs. A null value means
   * unbind has already run, and unbind checks for that state to reject a second call rather than
   * clearing fields again.
   */
  private ConfigActivity target;

  /**
   * Each view field declared like this one holds a single view that was given a click listener, so
   * that unbind can remove that listener later. Views that only fill an activity field and get no
   * listener are not kept here, because clearing the activity's field is all unbind needs to do
   * for them.
   */
  private View view7f0a0268;

  private View view7f0a0269;

  private View view7f0a026a;

  private View view7f0a026b;

  private View view7f0a026c;

  private View view7f0a026d;

  private View view7f0a026e;

  private View view7f0a026f;

  /**
   * Holds the premium unlock button so that its listener can be removed in unbind. The activity
   * also has its own field for this button, but unbind clears that field before it removes
   * listeners, so this reference is the one unbind uses.
   */
  private View view7f0a02af;

  /**
   * This field and the next hold the two night-mode time buttons. Each one has its own anonymous
   * listener, so each needs its own field for unbind to detach it.
   */
  private View view7f0a0186;

  private View view7f0a0188;

  /**
   * This field and the five after it hold the brightness minus and plus image buttons for the
   * ambient and night-mode settings. Each button gets its own listener instance, even though all
   * of those listeners forward to the same onClick.
   */
  private View view7f0a004d;

  private View view7f0a0050;

  private View view7f0a004f;

  private View view7f0a0052;

  private View view7f0a004e;

  private View view7f0a0051;

  private View view7f0a0073;

  private View view7f0a0042;

  private View view7f0a00e4;

  private View view7f0a0145;

  /**
   * This field and those after it hold views that have no matching activity field. They are bound
   * only for their click handler, so within this object these fields are their only references.
   */
  private View view7f0a01ce;

  private View view7f0a01cc;

  private View view7f0a0173;

  private View view7f0a0142;

  private View view7f0a01cb;

  private View view7f0a006e;

  private View view7f0a019b;

  private View view7f0a020b;

  private View view7f0a028f;

  private View view7f0a01e8;

  private View view7f0a01d3;

  private View view7f0a0043;

  private View view7f0a01d6;

  /**
   * This is the last of the kept click views. A new clickable view needs three things: a field
   * like these, an assignment in the constructor, and a matching listener removal in unbind. If
   * the removal is missing, that view's listener stays attached after unbind.
   */
  private View view7f0a00a5;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set. If
   * binding happens before the layout is in place, the first required lookup finds nothing and
   * throws IllegalStateException.
   */
  @UiThread
  public ConfigActivity_ViewBinding(ConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view that contains the layout. Every lookup and listener registration
   * touches views, which is why the annotation restricts this constructor to the main thread.
   */
  @UiThread
  public ConfigActivity_ViewBinding(final ConfigActivity target, View source) {
    // The parent binding runs first, so the parent's fields are set before this class's fields. If
    // a parent lookup fails, its exception propagates before any field here is assigned and before
    // the target is stored.
    super(target, source);

    // The target is stored only after the parent has bound successfully. unbind uses this field
    // both as the activity to clear and as the flag that says whether unbinding has already
    // happened.
    this.target = target;

    // This variable is reused for each clickable view. It carries the view found by id to the
    // typed cast, to the kept field and to the listener registration.
    View view;
    // Each required lookup throws IllegalStateException when the id is not found under source. The
    // typed variant also throws when the view is not of the requested class. The quoted
    // description goes into that exception's message, so if a field is renamed the description
    // should change with it to keep failures readable.
    target.mNotConnectedContainer = Utils.findRequiredViewAsType(source, R.id.notConnectedContainer, "field 'mNotConnectedContainer'", LinearLayout.class);
    target.mConnectedContainer = Utils.findRequiredViewAsType(source, R.id.connectedContainer, "field 'mConnectedContainer'", LinearLayout.class);
    target.mLauncherType32Rb = Utils.findRequiredViewAsType(source, R.id.launcherType32Rb, "field 'mLauncherType32Rb'", RadioButton.class);
    target.mLauncherType22Rb = Utils.findRequiredViewAsType(source, R.id.launcherType22Rb, "field 'mLauncherType22Rb'", RadioButton.class);
    target.mHandBlackRb = Utils.findRequiredViewAsType(source, R.id.handBlackRb, "field 'mHandBlackRb'", RadioButton.class);
    target.mHandWhiteRb = Utils.findRequiredViewAsType(source, R.id.handWhiteRb, "field 'mHandWhiteRb'", RadioButton.class);
    target.mHandAccentRb = Utils.findRequiredViewAsType(source, R.id.handAccentRb, "field 'mHandAccentRb'", RadioButton.class);
    target.mCelsiusRb = Utils.findRequiredViewAsType(source, R.id.celsiusRadioButton, "field 'mCelsiusRb'", RadioButton.class);
    target.mFahrenheitRb = Utils.findRequiredViewAsType(source, R.id.fahrenheitRadioButton, "field 'mFahrenheitRb'", RadioButton.class);
    target.mMetricRb = Utils.findRequiredViewAsType(source, R.id.metricRadioButton, "field 'mMetricRb'", RadioButton.class);
    target.mImperialRb = Utils.findRequiredViewAsType(source, R.id.imperialRadioButton, "field 'mImperialRb'", RadioButton.class);
    // A clickable view is found untyped first and cast separately, because the same object must go
    // to the typed activity field, the kept view field and the listener. The description names
    // both the field and the method, so an error for a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.theme1Icon, "field 'mTheme1Icon' and method 'onClick'");
    // The cast goes to the class passed here, ImageView. If the layout element with this id is
    // some other view type, binding stops with an IllegalStateException that carries the quoted
    // field description.
    target.mTheme1Icon = Utils.castView(view, R.id.theme1Icon, "field 'mTheme1Icon'", ImageView.class);
    // The view is kept here so that unbind can detach this listener. The activity's field is not
    // enough for that, because unbind sets it to null before it removes listeners.
    view7f0a0268 = view;
    // The debouncing listener ignores a click that arrives while a click from any debouncing
    // listener is still in progress, until the main thread runs the re-enable step that the
    // listener posts. A quick double tap on a theme icon therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click listener in this class forwards to the same onClick and passes the tapped
        // view. It is up to onClick to tell the tapped views apart, using the view it receives.
        target.onClick(v);
      }
    });
    // The remaining theme icons repeat the same steps, each with its own kept view and its own
    // listener instance. The order of these blocks matters only on failure: the first missing id
    // stops binding with an exception, and every later field stays unset.
    view = Utils.findRequiredView(source, R.id.theme2Icon, "field 'mTheme2Icon' and method 'onClick'");
    target.mTheme2Icon = Utils.castView(view, R.id.theme2Icon, "field 'mTheme2Icon'", ImageView.class);
    view7f0a0269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.theme3Icon, "field 'mTheme3Icon' and method 'onClick'");
    target.mTheme3Icon = Utils.castView(view, R.id.theme3Icon, "field 'mTheme3Icon'", ImageView.class);
    view7f0a026a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.theme4Icon, "field 'mTheme4Icon' and method 'onClick'");
    target.mTheme4Icon = Utils.castView(view, R.id.theme4Icon, "field 'mTheme4Icon'", ImageView.class);
    view7f0a026b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.theme5Icon, "field 'mTheme5Icon' and method 'onClick'");
    target.mTheme5Icon = Utils.castView(view, R.id.theme5Icon, "field 'mTheme5Icon'", ImageView.class);
    view7f0a026c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.theme6Icon, "field 'mTheme6Icon' and method 'onClick'");
    target.mTheme6Icon = Utils.castView(view, R.id.theme6Icon, "field 'mTheme6Icon'", ImageView.class);
    view7f0a026d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.theme7Icon, "field 'mTheme7Icon' and method 'onClick'");
    target.mTheme7Icon = Utils.castView(view, R.id.theme7Icon, "field 'mTheme7Icon'", ImageView.class);
    view7f0a026e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.theme8Icon, "field 'mTheme8Icon' and method 'onClick'");
    target.mTheme8Icon = Utils.castView(view, R.id.theme8Icon, "field 'mTheme8Icon'", ImageView.class);
    view7f0a026f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views are just looked up and cast. They get no listener and no kept reference,
    // so unbind only has to clear the activity field for each of them.
    target.mDayTv = Utils.findRequiredViewAsType(source, R.id.dayTv, "field 'mDayTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'mTimeTv'", TextView.class);
    target.mSecondTv = Utils.findRequiredViewAsType(source, R.id.secondTv, "field 'mSecondTv'", TextView.class);
    target.mRefreshTv = Utils.findRequiredViewAsType(source, R.id.lastRefreshTv, "field 'mRefreshTv'", TextView.class);
    target.mUpdateTv = Utils.findRequiredViewAsType(source, R.id.lastUpdateTv, "field 'mUpdateTv'", TextView.class);
    target.mAmPmTv = Utils.findRequiredViewAsType(source, R.id.amPmTv, "field 'mAmPmTv'", TextView.class);
    target.mVersionTv = Utils.findRequiredViewAsType(source, R.id.versionTv, "field 'mVersionTv'", TextView.class);
    // Spinners are bound without any selection listener. This object wires only clicks, so any
    // reaction to a spinner choice must be attached somewhere outside this class.
    target.mIntervalSpinner = Utils.findRequiredViewAsType(source, R.id.intervalSpinner, "field 'mIntervalSpinner'", Spinner.class);
    target.mScreenTimeSpinner = Utils.findRequiredViewAsType(source, R.id.screenTimeSpinner, "field 'mScreenTimeSpinner'", Spinner.class);
    target.mConnectedToTv = Utils.findRequiredViewAsType(source, R.id.connectedToTv, "field 'mConnectedToTv'", TextView.class);
    target.mScreenTimeAlertTv = Utils.findRequiredViewAsType(source, R.id.screenTimeAlert, "field 'mScreenTimeAlertTv'", TextView.class);
    target.mWeatherIntervalAlertTv = Utils.findRequiredViewAsType(source, R.id.weatherIntervalAlert, "field 'mWeatherIntervalAlertTv'", TextView.class);
    // Switches, like the spinners, are bound as plain typed fields. Their checked state and any
    // change listeners are left entirely to the activity.
    target.mShowLeftIndicatorSwitch = Utils.findRequiredViewAsType(source, R.id.showLeftIndicatorSwitch, "field 'mShowLeftIndicatorSwitch'", Switch.class);
    target.mShowMidIndicatorSwitch = Utils.findRequiredViewAsType(source, R.id.showMidIndicatorSwitch, "field 'mShowMidIndicatorSwitch'", Switch.class);
    target.mShowRightIndicatorSwitch = Utils.findRequiredViewAsType(source, R.id.showRightIndicatorSwitch, "field 'mShowRightIndicatorSwitch'", Switch.class);
    target.mShowTouchFeedbackSwitch = Utils.findRequiredViewAsType(source, R.id.showTouchFeedbackSwitch, "field 'mShowTouchFeedbackSwitch'", Switch.class);
    target.mPreviewFakeImageView = Utils.findRequiredViewAsType(source, R.id.previewFake, "field 'mPreviewFakeImageView'", ImageView.class);
    target.mLeftIndicatorIv = Utils.findRequiredViewAsType(source, R.id.leftIndicatorIv, "field 'mLeftIndicatorIv'", ImageView.class);
    target.mRightIndicatorIv = Utils.findRequiredViewAsType(source, R.id.rightIndicatorIv, "field 'mRightIndicatorIv'", ImageView.class);
    target.mMidIndicatorIv = Utils.findRequiredViewAsType(source, R.id.midIndicatorIv, "field 'mMidIndicatorIv'", ImageView.class);
    target.mShowGrayScaleColorBgSwitch = Utils.findRequiredViewAsType(source, R.id.showGrayScaleColorBgSwitch, "field 'mShowGrayScaleColorBgSwitch'", Switch.class);
    target.mGrayScaleAlerttTv = Utils.findRequiredViewAsType(source, R.id.noticeGrayScaleColorTv, "field 'mGrayScaleAlerttTv'", TextView.class);
    target.mPremiumContentTv = Utils.findRequiredViewAsType(source, R.id.premiumContentTv, "field 'mPremiumContentTv'", TextView.class);
    // The layout id and the activity field name differ here, and the cast is to AppCompatButton.
    // The layout element with this id must therefore be an AppCompatButton or a subclass of it, or
    // the cast fails.
    view = Utils.findRequiredView(source, R.id.unlockPremiumButton, "field 'mPremiumContentButton' and method 'onClick'");
    target.mPremiumContentButton = Utils.castView(view, R.id.unlockPremiumButton, "field 'mPremiumContentButton'", AppCompatButton.class);
    view7f0a02af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mShorcutSpinner1 = Utils.findRequiredViewAsType(source, R.id.shorcutSpinner1, "field 'mShorcutSpinner1'", Spinner.class);
    target.mShorcutSpinner2 = Utils.findRequiredViewAsType(source, R.id.shorcutSpinner2, "field 'mShorcutSpinner2'", Spinner.class);
    // From here on, the ids and field names no longer match: leftSmallIv fills mShortcut1ImageView
    // and rightSmallIv fills mShortcut2ImageView. To match a field to its view, go by the id
    // argument, not by the name.
    target.mShortcut1ImageView = Utils.findRequiredViewAsType(source, R.id.leftSmallIv, "field 'mShortcut1ImageView'", ImageView.class);
    target.mShortcut2ImageView = Utils.findRequiredViewAsType(source, R.id.rightSmallIv, "field 'mShortcut2ImageView'", ImageView.class);
    target.mPremiumContentLayout = Utils.findRequiredViewAsType(source, R.id.premiumContentLayout, "field 'mPremiumContentLayout'", LinearLayout.class);
    target.mWeatherProviderLayout = Utils.findRequiredViewAsType(source, R.id.weatherProviderLayout, "field 'mWeatherProviderLayout'", RelativeLayout.class);
    target.mWeatherUpdateInvervalLayout = Utils.findRequiredViewAsType(source, R.id.weatherUpdateInvervalLayout, "field 'mWeatherUpdateInvervalLayout'", RelativeLayout.class);
    target.mHandIv = Utils.findRequiredViewAsType(source, R.id.handIv, "field 'mHandIv'", ImageView.class);
    target.mHandAccentIv = Utils.findRequiredViewAsType(source, R.id.handAccentIv, "field 'mHandAccentIv'", ImageView.class);
    // Bound with the untyped lookup, so the field receives a plain View and no cast can fail. Only
    // a missing id stops binding here.
    target.mSecondHandView = Utils.findRequiredView(source, R.id.secondHandView, "field 'mSecondHandView'");
    target.mFitIndicatorWarning = Utils.findRequiredViewAsType(source, R.id.fitIndicatorWarning, "field 'mFitIndicatorWarning'", TextView.class);
    target.mWeatherIndicatorWarning = Utils.findRequiredViewAsType(source, R.id.weatherIndicatorWarning, "field 'mWeatherIndicatorWarning'", TextView.class);
    target.mBatteryIndicatorWarning = Utils.findRequiredViewAsType(source, R.id.batteryIndicatorWarning, "field 'mBatteryIndicatorWarning'", TextView.class);
    // The search input is cast to the app's own DelayAutoCompleteTextView class. The layout must
    // use that class for this id, or binding fails at this step.
    target.mQueryAutoCompleteTv = Utils.findRequiredViewAsType(source, R.id.queryEdt, "field 'mQueryAutoCompleteTv'", DelayAutoCompleteTextView.class);
    target.mSearchProgressbar = Utils.findRequiredViewAsType(source, R.id.searchProgressBar, "field 'mSearchProgressbar'", ProgressBar.class);
    target.mSearchPanelLayout = Utils.findRequiredViewAsType(source, R.id.searchPanelLayout, "field 'mSearchPanelLayout'", RelativeLayout.class);
    target.mSearchErrorTv = Utils.findRequiredViewAsType(source, R.id.searchErrorTv, "field 'mSearchErrorTv'", TextView.class);
    // Radio buttons are bound one at a time rather than as a group. This object keeps no link
    // between, for example, the manual and automatic location buttons; any exclusive choice
    // between them comes from the layout or the activity.
    target.mLocationManualRb = Utils.findRequiredViewAsType(source, R.id.locationManualRb, "field 'mLocationManualRb'", RadioButton.class);
    target.mLocationAutomaticRb = Utils.findRequiredViewAsType(source, R.id.locationAutomaticRb, "field 'mLocationAutomaticRb'", RadioButton.class);
    target.mLocationLayout = Utils.findRequiredViewAsType(source, R.id.locationLayout, "field 'mLocationLayout'", RelativeLayout.class);
    target.mEnableHandsShadowSwitch = Utils.findRequiredViewAsType(source, R.id.enableHandsShadowSwitch, "field 'mEnableHandsShadowSwitch'", Switch.class);
    target.mShowDigitalTimeSwitch = Utils.findRequiredViewAsType(source, R.id.showDigitalTimeSwitch, "field 'mShowDigitalTimeSwitch'", Switch.class);
    target.mTimeTextSizeSpinner = Utils.findRequiredViewAsType(source, R.id.timeTextSizeSpinner, "field 'mTimeTextSizeSpinner'", Spinner.class);
    target.mNumbersImageView = Utils.findRequiredViewAsType(source, R.id.numbersFake, "field 'mNumbersImageView'", ImageView.class);
    target.mMarkersImageView = Utils.findRequiredViewAsType(source, R.id.markersFake, "field 'mMarkersImageView'", ImageView.class);
    target.mNumbersWhiteRb = Utils.findRequiredViewAsType(source, R.id.numbersWhiteRb, "field 'mNumbersWhiteRb'", RadioButton.class);
    target.mNumbersAccentRb = Utils.findRequiredViewAsType(source, R.id.numbersAccentRb, "field 'mNumbersAccentRb'", RadioButton.class);
    target.mMarkerWhiteRb = Utils.findRequiredViewAsType(source, R.id.markerWhiteRb, "field 'mMarkerWhiteRb'", RadioButton.class);
    target.mMarkerAccentRb = Utils.findRequiredViewAsType(source, R.id.markerAccentRb, "field 'mMarkerAccentRb'", RadioButton.class);
    target.mPeekCardAmbientSwitch = Utils.findRequiredViewAsType(source, R.id.peekCardAmbientSwitch, "field 'mPeekCardAmbientSwitch'", Switch.class);
    target.mNumbersHourRb = Utils.findRequiredViewAsType(source, R.id.numbersHourRb, "field 'mNumbersHourRb'", RadioButton.class);
    target.mNumbersMinuteRb = Utils.findRequiredViewAsType(source, R.id.numbersMinuteRb, "field 'mNumbersMinuteRb'", RadioButton.class);
    target.mNumbersPureRb = Utils.findRequiredViewAsType(source, R.id.numbersPureRb, "field 'mNumbersPureRb'", RadioButton.class);
    target.mQaShortcutSpinner1 = Utils.findRequiredViewAsType(source, R.id.qaSpinner1, "field 'mQaShortcutSpinner1'", Spinner.class);
    target.mQaShortcutSpinner2 = Utils.findRequiredViewAsType(source, R.id.qaSpinner2, "field 'mQaShortcutSpinner2'", Spinner.class);
    target.mQaShortcutSpinner3 = Utils.findRequiredViewAsType(source, R.id.qaSpinner3, "field 'mQaShortcutSpinner3'", Spinner.class);
    target.mQaShortcutSpinner4 = Utils.findRequiredViewAsType(source, R.id.qaSpinner4, "field 'mQaShortcutSpinner4'", Spinner.class);
    target.mShowDigitalDateSwitch = Utils.findRequiredViewAsType(source, R.id.showDigitalDateSwitch, "field 'mShowDigitalDateSwitch'", Switch.class);
    target.mLogTagLayout = Utils.findRequiredViewAsType(source, R.id.logTagLayout, "field 'mLogTagLayout'", RelativeLayout.class);
    target.mLogTextTv = Utils.findRequiredViewAsType(source, R.id.logTag, "field 'mLogTextTv'", TextView.class);
    target.mSecondsWhiteRb = Utils.findRequiredViewAsType(source, R.id.secondsWhiteRb, "field 'mSecondsWhiteRb'", RadioButton.class);
    target.mSecondsAccentRb = Utils.findRequiredViewAsType(source, R.id.secondsAccentRb, "field 'mSecondsAccentRb'", RadioButton.class);
    target.mPeekCardShortSwitch = Utils.findRequiredViewAsType(source, R.id.peekCardShortSwitch, "field 'mPeekCardShortSwitch'", Switch.class);
    target.mPeekCardTranslucentSwitch = Utils.findRequiredViewAsType(source, R.id.peekCardTranslucentSwitch, "field 'mPeekCardTranslucentSwitch'", Switch.class);
    target.mShortcutSizeSpinner = Utils.findRequiredViewAsType(source, R.id.shortcutSizeSpinner, "field 'mShortcutSizeSpinner'", Spinner.class);
    target.mIndicatorSizeSpinner = Utils.findRequiredViewAsType(source, R.id.indicatorSizeSpinner, "field 'mIndicatorSizeSpinner'", Spinner.class);
    target.mHandOuterDKGrayRb = Utils.findRequiredViewAsType(source, R.id.handOuterDKGrayRb, "field 'mHandOuterDKGrayRb'", RadioButton.class);
    target.mHandOuterLTGrayRb = Utils.findRequiredViewAsType(source, R.id.handOuterLTGrayRb, "field 'mHandOuterLTGrayRb'", RadioButton.class);
    target.mHandOuterWhiteRb = Utils.findRequiredViewAsType(source, R.id.handOuterWhiteRb, "field 'mHandOuterWhiteRb'", RadioButton.class);
    target.mShowWatchHandsSwitch = Utils.findRequiredViewAsType(source, R.id.showWatchHandsSwitch, "field 'mShowWatchHandsSwitch'", Switch.class);
    target.mTimeCenterRb = Utils.findRequiredViewAsType(source, R.id.timeCenterRb, "field 'mTimeCenterRb'", RadioButton.class);
    target.mTimeTopRb = Utils.findRequiredViewAsType(source, R.id.timeTopRb, "field 'mTimeTopRb'", RadioButton.class);
    target.mSecondHandLayout = Utils.findRequiredViewAsType(source, R.id.secondHandLayout, "field 'mSecondHandLayout'", RelativeLayout.class);
    target.mHandInnerColorLayout = Utils.findRequiredViewAsType(source, R.id.handInnerColorLayout, "field 'mHandInnerColorLayout'", RelativeLayout.class);
    target.mHandOuterColorLayout = Utils.findRequiredViewAsType(source, R.id.handOuterColorLayout, "field 'mHandOuterColorLayout'", RelativeLayout.class);
    target.mShowWatchHandsAmbientSwitch = Utils.findRequiredViewAsType(source, R.id.showWatchHandsAmbientSwitch, "field 'mShowWatchHandsAmbientSwitch'", Switch.class);
    target.mShowDigitalTimeAmbientSwitch = Utils.findRequiredViewAsType(source, R.id.showDigitalTimeAmbientSwitch, "field 'mShowDigitalTimeAmbientSwitch'", Switch.class);
    target.mShowDigitalDateAmbientSwitch = Utils.findRequiredViewAsType(source, R.id.showDigitalDateAmbientSwitch, "field 'mShowDigitalDateAmbientSwitch'", Switch.class);
    target.mShowLeftIndicatorAmbientSwitch = Utils.findRequiredViewAsType(source, R.id.showLeftIndicatorAmbientSwitch, "field 'mShowLeftIndicatorAmbientSwitch'", Switch.class);
    target.mShowMidIndicatorAmbientSwitch = Utils.findRequiredViewAsType(source, R.id.showMidIndicatorAmbientSwitch, "field 'mShowMidIndicatorAmbientSwitch'", Switch.class);
    target.mShowRightIndicatorAmbientSwitch = Utils.findRequiredViewAsType(source, R.id.showRightIndicatorAmbientSwitch, "field 'mShowRightIndicatorAmbientSwitch'", Switch.class);
    target.mShowShortcutsAmbientSwitch = Utils.findRequiredViewAsType(source, R.id.showShortcutsAmbientSwitch, "field 'mShowShortcutsAmbientSwitch'", Switch.class);
    target.mTimeTopAmbientRb = Utils.findRequiredViewAsType(source, R.id.timeTopAmbientRb, "field 'mTimeTopAmbientRb'", RadioButton.class);
    target.mTimeCenterAmbientRb = Utils.findRequiredViewAsType(source, R.id.timeCenterAmbientRb, "field 'mTimeCenterAmbientRb'", RadioButton.class);
    target.mTimeTextSizeAmbientSpinner = Utils.findRequiredViewAsType(source, R.id.timeTextSizeAmbientSpinner, "field 'mTimeTextSizeAmbientSpinner'", Spinner.class);
    target.mAutomaticNightModeSwitch = Utils.findRequiredViewAsType(source, R.id.automaticNightModeSwitch, "field 'mAutomaticNightModeSwitch'", Switch.class);
    target.mBlinkSlowRb = Utils.findRequiredViewAsType(source, R.id.blinkSlowRb, "field 'mBlinkSlowRb'", RadioButton.class);
    target.mBlinkNormalRb = Utils.findRequiredViewAsType(source, R.id.blinkNormalRb, "field 'mBlinkNormalRb'", RadioButton.class);
    target.mBlinkFastRb = Utils.findRequiredViewAsType(source, R.id.blinkFastRb, "field 'mBlinkFastRb'", RadioButton.class);
    target.mAutomaticNightModeLayout = Utils.findRequiredViewAsType(source, R.id.automaticNightModeLayout, "field 'mAutomaticNightModeLayout'", RelativeLayout.class);
    // Both night-mode time buttons are clickable and cast to AppCompatButton. Their taps reach the
    // same onClick as the theme icons and the unlock button.
    view = Utils.findRequiredView(source, R.id.nightModeFromBtn, "field 'mNightModeFromBtn' and method 'onClick'");
    target.mNightModeFromBtn = Utils.castView(view, R.id.nightModeFromBtn, "field 'mNightModeFromBtn'", AppCompatButton.class);
    view7f0a0186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nightModeToBtn, "field 'mNightModeToBtn' and method 'onClick'");
    target.mNightModeToBtn = Utils.castView(view, R.id.nightModeToBtn, "field 'mNightModeToBtn'", AppCompatButton.class);
    view7f0a0188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBrightnessSwitch = Utils.findRequiredViewAsType(source, R.id.brightnessSwitch, "field 'mBrightnessSwitch'", Switch.class);
    target.mPreviewImage = Utils.findRequiredViewAsType(source, R.id.previewImage, "field 'mPreviewImage'", ImageView.class);
    target.mMarkerStyle1Rb = Utils.findRequiredViewAsType(source, R.id.markerStyle1Rb, "field 'mMarkerStyle1Rb'", RadioButton.class);
    target.mMarkerStyle2Rb = Utils.findRequiredViewAsType(source, R.id.markerStyle2Rb, "field 'mMarkerStyle2Rb'", RadioButton.class);
    target.mMarkerStyle3Rb = Utils.findRequiredViewAsType(source, R.id.markerStyle3Rb, "field 'mMarkerStyle3Rb'", RadioButton.class);
    target.mMarkerStyle4Rb = Utils.findRequiredViewAsType(source, R.id.markerStyle4Rb, "field 'mMarkerStyle4Rb'", RadioButton.class);
    target.mMarkerStyleHideRb = Utils.findRequiredViewAsType(source, R.id.markerStyleHideRb, "field 'mMarkerStyleHideRb'", RadioButton.class);
    // Seek bars are bound as AppCompatSeekBar fields with no listener attached here. Any progress
    // handling has to be added by the activity itself.
    target.mAmbientBrightnessSeekBar = Utils.findRequiredViewAsType(source, R.id.ambientBrightnessSeekBar, "field 'mAmbientBrightnessSeekBar'", AppCompatSeekBar.class);
    // The brightness step controls are cast to AppCompatImageButton, even though some field names
    // end in Iv and others in Ib. The cast follows the class argument, not the field name, so the
    // layout elements must be image buttons.
    view = Utils.findRequiredView(source, R.id.brightnessMinusAmbientIv, "field 'mBrightnessMinusAmbientIv' and method 'onClick'");
    target.mBrightnessMinusAmbientIv = Utils.castView(view, R.id.brightnessMinusAmbientIv, "field 'mBrightnessMinusAmbientIv'", AppCompatImageButton.class);
    view7f0a004d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.brightnessPlusAmbientIv, "field 'mBrightnessPlusAmbientIv' and method 'onClick'");
    target.mBrightnessPlusAmbientIv = Utils.castView(view, R.id.brightnessPlusAmbientIv, "field 'mBrightnessPlusAmbientIv'", AppCompatImageButton.class);
    view7f0a0050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The night-mode minus and plus buttons follow the same steps as the ambient pair. Each is
    // found untyped, cast, kept and given its own debouncing listener that calls onClick.
    view = Utils.findRequiredView(source, R.id.brightnessMinusNightModeIb, "field 'mBrightnessMinusNightModeIb' and method 'onClick'");
    target.mBrightnessMinusNightModeIb = Utils.castView(view, R.id.brightnessMinusNightModeIb, "field 'mBrightnessMinusNightModeIb'", AppCompatImageButton.class);
    view7f0a004f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.brightnessPlusNightModeIb, "field 'mBrightnessPlusNightModeIb' and method 'onClick'");
    target.mBrightnessPlusNightModeIb = Utils.castView(view, R.id.brightnessPlusNightModeIb, "field 'mBrightnessPlusNightModeIb'", AppCompatImageButton.class);
    view7f0a0052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each ambient night-mode seek bar is bound between the buttons it sits beside. The binding
    // order does not depend on screen layout; it only sets which field stays unset if an earlier
    // lookup fails.
    target.mNightModeBrightnessAmbientSeekBar = Utils.findRequiredViewAsType(source, R.id.nightModeBrightnessAmbientSeekBar, "field 'mNightModeBrightnessAmbientSeekBar'", AppCompatSeekBar.class);
    view = Utils.findRequiredView(source, R.id.brightnessMinusNightModeAmbientIb, "field 'mBrightnessMinusNightModeAmbientIb' and method 'onClick'");
    target.mBrightnessMinusNightModeAmbientIb = Utils.castView(view, R.id.brightnessMinusNightModeAmbientIb, "field 'mBrightnessMinusNightModeAmbientIb'", AppCompatImageButton.class);
    view7f0a004e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.brightnessPlusNightModeAmbientIb, "field 'mBrightnessPlusNightModeAmbientIb' and method 'onClick'");
    target.mBrightnessPlusNightModeAmbientIb = Utils.castView(view, R.id.brightnessPlusNightModeAmbientIb, "field 'mBrightnessPlusNightModeAmbientIb'", AppCompatImageButton.class);
    view7f0a0051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mNightModeBrightnessSeekBar = Utils.findRequiredViewAsType(source, R.id.nightModeBrightnessSeekBar, "field 'mNightModeBrightnessSeekBar'", AppCompatSeekBar.class);
    target.mTimeZoneSpinner = Utils.findRequiredViewAsType(source, R.id.timezoneSpinner, "field 'mTimeZoneSpinner'", Spinner.class);
    target.mTimezoneEnableForDigitalTimeSwitch = Utils.findRequiredViewAsType(source, R.id.timezoneEnableForDigitalTimeSwitch, "field 'mTimezoneEnableForDigitalTimeSwitch'", Switch.class);
    target.mTimezoneShowLabelSwitch = Utils.findRequiredViewAsType(source, R.id.timezoneShowLabelSwitch, "field 'mTimezoneShowLabelSwitch'", Switch.class);
    // The timezone label field is bound as a plain EditText. Its text is neither read nor watched
    // here, so reading the label and validating it happen entirely in the activity.
    target.mTimezoneLabelEdt = Utils.findRequiredViewAsType(source, R.id.timezoneLabelEdt, "field 'mTimezoneLabelEdt'", EditText.class);
    target.mShowTimezoneLabelLayout = Utils.findRequiredViewAsType(source, R.id.showTimezoneLabelLayout, "field 'mShowTimezoneLabelLayout'", LinearLayout.class);
    target.mShowTimezoneLayout = Utils.findRequiredViewAsType(source, R.id.showTimezoneLayout, "field 'mShowTimezoneLayout'", LinearLayout.class);
    target.mTimezoneIgnoreDstSwitch = Utils.findRequiredViewAsType(source, R.id.timezoneIgnoreDstSwitch, "field 'mTimezoneIgnoreDstSwitch'", Switch.class);
    target.mTimezoneEditLabelLayout = Utils.findRequiredViewAsType(source, R.id.timezoneEditLabelLayout, "field 'mTimezoneEditLabelLayout'", RelativeLayout.class);
    target.mTimezoneEditLabelSwitch = Utils.findRequiredViewAsType(source, R.id.timezoneEditLabelSwitch, "field 'mTimezoneEditLabelSwitch'", Switch.class);
    target.mTimezoneTv = Utils.findRequiredViewAsType(source, R.id.timezoneTv, "field 'mTimezoneTv'", TextView.class);
    // The side quick-action spinners continue the numbering of the first four. qaSpinner5 to
    // qaSpinner8 fill L1 to L4 in order, and qaSpinner9 to qaSpinner12 fill R1 to R4. For example,
    // qaSpinner10 becomes mQaShortcutSpinnerR2.
    target.mQaShortcutSpinnerL1 = Utils.findRequiredViewAsType(source, R.id.qaSpinner5, "field 'mQaShortcutSpinnerL1'", Spinner.class);
    target.mQaShortcutSpinnerL2 = Utils.findRequiredViewAsType(source, R.id.qaSpinner6, "field 'mQaShortcutSpinnerL2'", Spinner.class);
    target.mQaShortcutSpinnerL3 = Utils.findRequiredViewAsType(source, R.id.qaSpinner7, "field 'mQaShortcutSpinnerL3'", Spinner.class);
    target.mQaShortcutSpinnerL4 = Utils.findRequiredViewAsType(source, R.id.qaSpinner8, "field 'mQaShortcutSpinnerL4'", Spinner.class);
    target.mQaShortcutSpinnerR1 = Utils.findRequiredViewAsType(source, R.id.qaSpinner9, "field 'mQaShortcutSpinnerR1'", Spinner.class);
    target.mQaShortcutSpinnerR2 = Utils.findRequiredViewAsType(source, R.id.qaSpinner10, "field 'mQaShortcutSpinnerR2'", Spinner.class);
    target.mQaShortcutSpinnerR3 = Utils.findRequiredViewAsType(source, R.id.qaSpinner11, "field 'mQaShortcutSpinnerR3'", Spinner.class);
    target.mQaShortcutSpinnerR4 = Utils.findRequiredViewAsType(source, R.id.qaSpinner12, "field 'mQaShortcutSpinnerR4'", Spinner.class);
    target.mEnableQaRightSwitch = Utils.findRequiredViewAsType(source, R.id.enableQaRightSwitch, "field 'mEnableQaRightSwitch'", Switch.class);
    target.mEnableQaLeftSwitch = Utils.findRequiredViewAsType(source, R.id.enableQaLeftSwitch, "field 'mEnableQaLeftSwitch'", Switch.class);
    target.mRightQaLayout = Utils.findRequiredViewAsType(source, R.id.rightQaLayout, "field 'mRightQaLayout'", LinearLayout.class);
    target.mLeftQaLayout = Utils.findRequiredViewAsType(source, R.id.leftQaLayout, "field 'mLeftQaLayout'", LinearLayout.class);
    target.mRightQaIconLayout = Utils.findRequiredViewAsType(source, R.id.rightQaIconLayout, "field 'mRightQaIconLayout'", RelativeLayout.class);
    target.mLeftQaIconLayout = Utils.findRequiredViewAsType(source, R.id.leftQaIconLayout, "field 'mLeftQaIconLayout'", RelativeLayout.class);
    target.mFitDescTv = Utils.findRequiredViewAsType(source, R.id.fitDescTv, "field 'mFitDescTv'", TextView.class);
    target.mFitStatusTv = Utils.findRequiredViewAsType(source, R.id.fitStatusTv, "field 'mFitStatusTv'", TextView.class);
    // The Fit connect button is cast to the framework Button class and is both kept and listened
    // to. Its field name and its id word order differ, so the id argument is what links them.
    view = Utils.findRequiredView(source, R.id.connectFitButton, "field 'mFitConnectButton' and method 'onClick'");
    target.mFitConnectButton = Utils.castView(view, R.id.connectFitButton, "field 'mFitConnectButton'", Button.class);
    view7f0a0073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mDateFormatSpinner = Utils.findRequiredViewAsType(source, R.id.dateFormatSpinner, "field 'mDateFormatSpinner'", Spinner.class);
    target.mLanguageSpinner = Utils.findRequiredViewAsType(source, R.id.languageSpinner, "field 'mLanguageSpinner'", Spinner.class);
    target.mLanguageEnableTranslationSwitch = Utils.findRequiredViewAsType(source, R.id.languageEnableTranslationSwitch, "field 'mLanguageEnableTranslationSwitch'", Switch.class);
    target.mTranslationLayout = Utils.findRequiredViewAsType(source, R.id.translationLayout, "field 'mTranslationLayout'", RelativeLayout.class);
    target.mLanguageSupportedTv = Utils.findRequiredViewAsType(source, R.id.languageSupportedTv, "field 'mLanguageSupportedTv'", TextView.class);
    // The ad banner is a required lookup like every other view. A layout without an AdView under
    // this id makes binding throw before any later field is set.
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'mAdView'", AdView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mEnableAnimationSwitch = Utils.findRequiredViewAsType(source, R.id.enableAnimationSwitch, "field 'mEnableAnimationSwitch'", Switch.class);
    target.mEnableAnimationAlertTv = Utils.findRequiredViewAsType(source, R.id.enableAnimationAlertTv, "field 'mEnableAnimationAlertTv'", TextView.class);
    target.mDarkBgColorAmbientSwitch = Utils.findRequiredViewAsType(source, R.id.darkBgColorAmbientSwitch, "field 'mDarkBgColorAmbientSwitch'", Switch.class);
    target.mPresetParentLayout = Utils.findRequiredViewAsType(source, R.id.presetParentLayout, "field 'mPresetParentLayout'", LinearLayout.class);
    target.mShowSecondsHandSwitch = Utils.findRequiredViewAsType(source, R.id.showSecondsHandSwitch, "field 'mShowSecondsHandSwitch'", Switch.class);
    target.mMidSecondCircle = Utils.findRequiredViewAsType(source, R.id.midSecondCircle, "field 'mMidSecondCircle'", ImageView.class);
    target.mMidCircle = Utils.findRequiredViewAsType(source, R.id.midCircle, "field 'mMidCircle'", ImageView.class);
    target.mFullScreenBgSwitch = Utils.findRequiredViewAsType(source, R.id.fullscreenBgSwitch, "field 'mFullScreenBgSwitch'", Switch.class);
    target.mLeftIndicatorSpinner = Utils.findRequiredViewAsType(source, R.id.leftIndicatorSpinner, "field 'mLeftIndicatorSpinner'", Spinner.class);
    target.mMidIndicatorSpinner = Utils.findRequiredViewAsType(source, R.id.midIndicatorSpinner, "field 'mMidIndicatorSpinner'", Spinner.class);
    target.mRightIndicatorSpinner = Utils.findRequiredViewAsType(source, R.id.rightIndicatorSpinner, "field 'mRightIndicatorSpinner'", Spinner.class);
    target.mLeftTopLbSpinner = Utils.findRequiredViewAsType(source, R.id.leftTopLbSpinner, "field 'mLeftTopLbSpinner'", Spinner.class);
    target.mMiddleTopLbSpinner = Utils.findRequiredViewAsType(source, R.id.middleTopLbSpinner, "field 'mMiddleTopLbSpinner'", Spinner.class);
    target.mRightTopLbSpinner = Utils.findRequiredViewAsType(source, R.id.rightTopLbSpinner, "field 'mRightTopLbSpinner'", Spinner.class);
    target.mLeftBottomLbSpinner = Utils.findRequiredViewAsType(source, R.id.leftBottomLbSpinner, "field 'mLeftBottomLbSpinner'", Spinner.class);
    target.mRightBottomLbSpinner = Utils.findRequiredViewAsType(source, R.id.rightBottomLbSpinner, "field 'mRightBottomLbSpinner'", Spinner.class);
    target.mLeftTopLbIv = Utils.findRequiredViewAsType(source, R.id.leftTopLbIv, "field 'mLeftTopLbIv'", ImageView.class);
    target.mMiddleTopLbIv = Utils.findRequiredViewAsType(source, R.id.middleTopLbIv, "field 'mMiddleTopLbIv'", ImageView.class);
    target.mRightTopLbIv = Utils.findRequiredViewAsType(source, R.id.rightTopLbIv, "field 'mRightTopLbIv'", ImageView.class);
    target.mLeftBottomLbIv = Utils.findRequiredViewAsType(source, R.id.leftBottomLbIv, "field 'mLeftBottomLbIv'", ImageView.class);
    target.mRightBottomLbIv = Utils.findRequiredViewAsType(source, R.id.rightBottomLbIv, "field 'mRightBottomLbIv'", ImageView.class);
    target.mFitRoundingEnabledSwitch = Utils.findRequiredViewAsType(source, R.id.fitRoundingEnabledSwitch, "field 'mFitRoundingEnabledSwitch'", Switch.class);
    target.mNightModeBrightnessLayout = Utils.findRequiredViewAsType(source, R.id.nightModeBrightnessLayout, "field 'mNightModeBrightnessLayout'", LinearLayout.class);
    target.mPeekCardTranslucentAmbientSwitch = Utils.findRequiredViewAsType(source, R.id.peekCardTranslucentAmbientSwitch, "field 'mPeekCardTranslucentAmbientSwitch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.brightnessAppDownloadBtn, "field 'mBrightnessAppDownloadBtn' and method 'onClick'");
    target.mBrightnessAppDownloadBtn = Utils.castView(view, R.id.brightnessAppDownloadBtn, "field 'mBrightnessAppDownloadBtn'", Button.class);
    view7f0a0042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBrightnessControlAppStatus = Utils.findRequiredViewAsType(source, R.id.brightnessControlAppStatus, "field 'mBrightnessControlAppStatus'", TextView.class);
    target.mBrightnessControlWarningTv = Utils.findRequiredViewAsType(source, R.id.brightnessControlWarningTv, "field 'mBrightnessControlWarningTv'", TextView.class);
    target.mBrightnessControlLayout = Utils.findRequiredViewAsType(source, R.id.brightnessControlLayout, "field 'mBrightnessControlLayout'", RelativeLayout.class);
    target.mNightModeInteractiveLayout = Utils.findRequiredViewAsType(source, R.id.nightModeInteractiveLayout, "field 'mNightModeInteractiveLayout'", RelativeLayout.class);
    target.mNightModeAmbientLayout = Utils.findRequiredViewAsType(source, R.id.nightModeAmbientLayout, "field 'mNightModeAmbientLayout'", RelativeLayout.class);
    target.mBrightnessControlNightModeAppStatus = Utils.findRequiredViewAsType(source, R.id.brightnessControlNightModeAppStatus, "field 'mBrightnessControlNightModeAppStatus'", TextView.class);
    target.mBrightnessControlAmbientAppStatus = Utils.findRequiredViewAsType(source, R.id.brightnessControlAmbientAppStatus, "field 'mBrightnessControlAmbientAppStatus'", TextView.class);
    // The snackbar anchor must be a CoordinatorLayout. Only the field is set here; anything shown
    // inside the anchor is handled elsewhere.
    target.mSnackBarPosition = Utils.findRequiredViewAsType(source, R.id.snackbarPosition, "field 'mSnackBarPosition'", CoordinatorLayout.class);
    // The saturation/value bar and the color picker come from the holocolorpicker library, and the
    // surrounding layout is the app's own ColorPickerLinearLayout. All three casts require those
    // exact classes or their subclasses in the layout.
    target.mSVBar = Utils.findRequiredViewAsType(source, R.id.svbar, "field 'mSVBar'", SVBar.class);
    target.mColorPicker = Utils.findRequiredViewAsType(source, R.id.picker, "field 'mColorPicker'", ColorPicker.class);
    target.mColorPickerLayout = Utils.findRequiredViewAsType(source, R.id.colorPickerLayout, "field 'mColorPickerLayout'", ColorPickerLinearLayout.class);
    target.mWatchHandsAmbientContrastSwitch = Utils.findRequiredViewAsType(source, R.id.watchHandsAmbientContrastSwitch, "field 'mWatchHandsAmbientContrastSwitch'", Switch.class);
    target.mWatchHandsAmbientContrastLayout = Utils.findRequiredViewAsType(source, R.id.watchHandsAmbientContrastLayout, "field 'mWatchHandsAmbientContrastLayout'", LinearLayout.class);
    target.mRenderNoDataSwitch = Utils.findRequiredViewAsType(source, R.id.renderNoDataSwitch, "field 'mRenderNoDataSwitch'", Switch.class);
    target.mAppInfoUninstallSwitch = Utils.findRequiredViewAsType(source, R.id.appInfoUninstallSwitch, "field 'mAppInfoUninstallSwitch'", Switch.class);
    target.mPeekCardLayout = Utils.findRequiredViewAsType(source, R.id.peekCardLayout, "field 'mPeekCardLayout'", LinearLayout.class);
    target.mFullHourEnableSwitch = Utils.findRequiredViewAsType(source, R.id.enableFullHourSwitch, "field 'mFullHourEnableSwitch'", Switch.class);
    target.mFullHourVibrationSwitch = Utils.findRequiredViewAsType(source, R.id.fullHourVibrationSwitch, "field 'mFullHourVibrationSwitch'", Switch.class);
    target.mFullHourSoundSwitch = Utils.findRequiredViewAsType(source, R.id.fullHourSoundSwitch, "field 'mFullHourSoundSwitch'", Switch.class);
    // The full-hour test button and the lost-connection test button further down are the only
    // clickable controls among their settings. Their switches get no listener here.
    view = Utils.findRequiredView(source, R.id.fullHourTestBtn, "field 'mFullHourTestBtn' and method 'onClick'");
    target.mFullHourTestBtn = Utils.castView(view, R.id.fullHourTestBtn, "field 'mFullHourTestBtn'", Button.class);
    view7f0a00e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mFullHourSettingsLayout = Utils.findRequiredViewAsType(source, R.id.fullHourSettingsLayout, "field 'mFullHourSettingsLayout'", LinearLayout.class);
    target.mSoundDndLayout = Utils.findRequiredViewAsType(source, R.id.soundDndLayout, "field 'mSoundDndLayout'", LinearLayout.class);
    target.mVibrationDndLayout = Utils.findRequiredViewAsType(source, R.id.vibrationDndLayout, "field 'mVibrationDndLayout'", LinearLayout.class);
    target.mSoundDndSwitch = Utils.findRequiredViewAsType(source, R.id.soundDndSwitch, "field 'mSoundDndSwitch'", Switch.class);
    target.mSoundNmSwitch = Utils.findRequiredViewAsType(source, R.id.soundNmSwitch, "field 'mSoundNmSwitch'", Switch.class);
    target.mVibrationDndSwitch = Utils.findRequiredViewAsType(source, R.id.vibrationDndSwitch, "field 'mVibrationDndSwitch'", Switch.class);
    target.mVibrationNmSwitch = Utils.findRequiredViewAsType(source, R.id.vibrationNmSwitch, "field 'mVibrationNmSwitch'", Switch.class);
    target.mVibrationChargerSwitch = Utils.findRequiredViewAsType(source, R.id.vibrationChargerSwitch, "field 'mVibrationChargerSwitch'", Switch.class);
    target.mSoundChargerSwitch = Utils.findRequiredViewAsType(source, R.id.soundChargerSwitch, "field 'mSoundChargerSwitch'", Switch.class);
    target.mFitKeepMeDisconnectedSwitch = Utils.findRequiredViewAsType(source, R.id.fitKeepMeDisconnectedSwitch, "field 'mFitKeepMeDisconnectedSwitch'", Switch.class);
    target.mLostConnEnableSwitch = Utils.findRequiredViewAsType(source, R.id.enableLostConnSwitch, "field 'mLostConnEnableSwitch'", Switch.class);
    target.mLostConnVibrationSwitch = Utils.findRequiredViewAsType(source, R.id.lostConnVibrationSwitch, "field 'mLostConnVibrationSwitch'", Switch.class);
    target.mLostConnVibrationNmSwitch = Utils.findRequiredViewAsType(source, R.id.lostConnVibrationNmSwitch, "field 'mLostConnVibrationNmSwitch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.lostConnTestBtn, "field 'mLostConnTestBtn' and method 'onClick'");
    target.mLostConnTestBtn = Utils.castView(view, R.id.lostConnTestBtn, "field 'mLostConnTestBtn'", Button.class);
    view7f0a0145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLostConnSettingsLayout = Utils.findRequiredViewAsType(source, R.id.lostConnSettingsLayout, "field 'mLostConnSettingsLayout'", LinearLayout.class);
    target.mLostConnVibrationNmLayout = Utils.findRequiredViewAsType(source, R.id.lostConnVibrationNmLayout, "field 'mLostConnVibrationNmLayout'", LinearLayout.class);
    target.mLostConnWithNotificationSwitch = Utils.findRequiredViewAsType(source, R.id.lostConnWithNotificationSwitch, "field 'mLostConnWithNotificationSwitch'", Switch.class);
    target.mQaMiddleLayout = Utils.findRequiredViewAsType(source, R.id.qaMiddleLayout, "field 'mQaMiddleLayout'", LinearLayout.class);
    target.mEnableQaMiddleSwitch = Utils.findRequiredViewAsType(source, R.id.enableQaMiddleSwitch, "field 'mEnableQaMiddleSwitch'", Switch.class);
    target.mTopShortcutLayout = Utils.findRequiredViewAsType(source, R.id.topShortcutLayout, "field 'mTopShortcutLayout'", LinearLayout.class);
    target.mEnableTopShortcutSwitch = Utils.findRequiredViewAsType(source, R.id.enableTopShortcutSwitch, "field 'mEnableTopShortcutSwitch'", Switch.class);
    target.mDonateParentLayout = Utils.findRequiredViewAsType(source, R.id.donateParentLayout, "field 'mDonateParentLayout'", RelativeLayout.class);
    target.mEnableAutoLockSwitch = Utils.findRequiredViewAsType(source, R.id.enableAutoLockSwitch, "field 'mEnableAutoLockSwitch'", Switch.class);
    target.mAutoLockIconIv = Utils.findRequiredViewAsType(source, R.id.autoLockIconIv, "field 'mAutoLockIconIv'", ImageView.class);
    // The hex color input is cast to MaterialEditText. A plain EditText under this id would fail
    // the cast, because the requested class is the library's subclass.
    target.mHexColorEdt = Utils.findRequiredViewAsType(source, R.id.hexColorEdt, "field 'mHexColorEdt'", MaterialEditText.class);
    target.mShowAutoLockIconSwitch = Utils.findRequiredViewAsType(source, R.id.showAutoLockIconSwitch, "field 'mShowAutoLockIconSwitch'", Switch.class);
    target.mShowMenuIconAmbientSwitch = Utils.findRequiredViewAsType(source, R.id.showMenuIconAmbientSwitch, "field 'mShowMenuIconAmbientSwitch'", Switch.class);
    target.mShowLeftSideQaIconAmbientSwitch = Utils.findRequiredViewAsType(source, R.id.showLeftSideQaIconAmbientSwitch, "field 'mShowLeftSideQaIconAmbientSwitch'", Switch.class);
    target.mShowRightSideQaIconAmbientSwitch = Utils.findRequiredViewAsType(source, R.id.showRightSideQaIconAmbientSwitch, "field 'mShowRightSideQaIconAmbientSwitch'", Switch.class);
    // Bound untyped, like the second-hand view, so any view class is accepted for this id.
    target.mFocusThiefView = Utils.findRequiredView(source, R.id.focusThiefView, "field 'mFocusThiefView'");
    target.mSmoothSecondSwitch = Utils.findRequiredViewAsType(source, R.id.smoothSecondSwitch, "field 'mSmoothSecondSwitch'", Switch.class);
    target.mShowNumbersAmbientSwitch = Utils.findRequiredViewAsType(source, R.id.showNumbersAmbientSwitch, "field 'mShowNumbersAmbientSwitch'", Switch.class);
    target.mShowMarkersAmbientSwitch = Utils.findRequiredViewAsType(source, R.id.showMarkersAmbientSwitch, "field 'mShowMarkersAmbientSwitch'", Switch.class);
    // From here on, views are bound only for their clicks. The description names just the method,
    // no activity field receives the view, and the kept view field is its only reference in this
    // object.
    view = Utils.findRequiredView(source, R.id.refreshButton, "method 'onClick'");
    view7f0a01ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reconnectButton, "method 'onClick'");
    view7f0a01cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.moreAppBtn, "method 'onClick'");
    view7f0a0173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The logo layout is a click target even though it is a layout. findRequiredView returns a
    // plain View and no cast is made, so any view type can take the listener.
    view = Utils.findRequiredView(source, R.id.logoLayout, "method 'onClick'");
    view7f0a0142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rateAppBtn, "method 'onClick'");
    view7f0a01cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clearSearchBtn, "method 'onClick'");
    view7f0a006e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.openChangeLogBtn, "method 'onClick'");
    view7f0a019b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendLogBtn, "method 'onClick'");
    view7f0a020b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.translationMoreInfoBtn, "method 'onClick'");
    view7f0a028f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The save and reset preset buttons are separate views with separate listeners, but both reach
    // the same onClick. Any difference between saving and resetting has to be decided inside
    // onClick from the tapped view.
    view = Utils.findRequiredView(source, R.id.savePresetButton, "method 'onClick'");
    view7f0a01e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.resetPresetButton, "method 'onClick'");
    view7f0a01d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.brightnessAppReadMoreBtn, "method 'onClick'");
    view7f0a0043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.restorePurchaseBtn, "method 'onClick'");
    view7f0a01d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The donate button is the last view bound. If any earlier lookup throws, this listener is
    // never attached, and the partly built binding is not returned to the caller.
    view = Utils.findRequiredView(source, R.id.donateBtn, "method 'onClick'");
    view7f0a00a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases everything the constructor set up and may be called only once; a second call throws
   * IllegalStateException. Each listener captures the activity, so detaching the listeners means
   * the views stop reaching the activity through them.
   */
  @Override
  public void unbind() {
    // Reads the field into a local variable so that the rest of the method can keep using the
    // activity after the field has been cleared.
    ConfigActivity target = this.target;
    // For example, the first call finds the activity and continues. A second call reads null here
    // and throws before it touches any view, so nothing is cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work. If a later step throws, any further call still
    // reports the bindings as cleared instead of running the clearing again.
    this.target = null;

    // Every field the constructor assigned, clickable or not, is set back to null so the activity
    // no longer refers to the views. Activity code that uses these fields after unbind will find
    // null.
    target.mNotConnectedContainer = null;
    target.mConnectedContainer = null;
    target.mLauncherType32Rb = null;
    target.mLauncherType22Rb = null;
    target.mHandBlackRb = null;
    target.mHandWhiteRb = null;
    target.mHandAccentRb = null;
    target.mCelsiusRb = null;
    target.mFahrenheitRb = null;
    target.mMetricRb = null;
    target.mImperialRb = null;
    target.mTheme1Icon = null;
    target.mTheme2Icon = null;
    target.mTheme3Icon = null;
    target.mTheme4Icon = null;
    target.mTheme5Icon = null;
    target.mTheme6Icon = null;
    target.mTheme7Icon = null;
    target.mTheme8Icon = null;
    target.mDayTv = null;
    target.mTimeTv = null;
    target.mSecondTv = null;
    target.mRefreshTv = null;
    target.mUpdateTv = null;
    target.mAmPmTv = null;
    target.mVersionTv = null;
    target.mIntervalSpinner = null;
    target.mScreenTimeSpinner = null;
    target.mConnectedToTv = null;
    target.mScreenTimeAlertTv = null;
    target.mWeatherIntervalAlertTv = null;
    target.mShowLeftIndicatorSwitch = null;
    target.mShowMidIndicatorSwitch = null;
    target.mShowRightIndicatorSwitch = null;
    target.mShowTouchFeedbackSwitch = null;
    target.mPreviewFakeImageView = null;
    target.mLeftIndicatorIv = null;
    target.mRightIndicatorIv = null;
    target.mMidIndicatorIv = null;
    target.mShowGrayScaleColorBgSwitch = null;
    target.mGrayScaleAlerttTv = null;
    target.mPremiumContentTv = null;
    target.mPremiumContentButton = null;
    target.mShorcutSpinner1 = null;
    target.mShorcutSpinner2 = null;
    target.mShortcut1ImageView = null;
    target.mShortcut2ImageView = null;
    target.mPremiumContentLayout = null;
    target.mWeatherProviderLayout = null;
    target.mWeatherUpdateInvervalLayout = null;
    target.mHandIv = null;
    target.mHandAccentIv = null;
    // The untyped second-hand view is cleared like every other field. Here the field's declared
    // type makes no difference.
    target.mSecondHandView = null;
    target.mFitIndicatorWarning = null;
    target.mWeatherIndicatorWarning = null;
    target.mBatteryIndicatorWarning = null;
    target.mQueryAutoCompleteTv = null;
    target.mSearchProgressbar = null;
    target.mSearchPanelLayout = null;
    target.mSearchErrorTv = null;
    target.mLocationManualRb = null;
    target.mLocationAutomaticRb = null;
    target.mLocationLayout = null;
    target.mEnableHandsShadowSwitch = null;
    target.mShowDigitalTimeSwitch = null;
    target.mTimeTextSizeSpinner = null;
    target.mNumbersImageView = null;
    target.mMarkersImageView = null;
    target.mNumbersWhiteRb = null;
    target.mNumbersAccentRb = null;
    target.mMarkerWhiteRb = null;
    target.mMarkerAccentRb = null;
    target.mPeekCardAmbientSwitch = null;
    target.mNumbersHourRb = null;
    target.mNumbersMinuteRb = null;
    target.mNumbersPureRb = null;
    target.mQaShortcutSpinner1 = null;
    target.mQaShortcutSpinner2 = null;
    target.mQaShortcutSpinner3 = null;
    target.mQaShortcutSpinner4 = null;
    target.mShowDigitalDateSwitch = null;
    target.mLogTagLayout = null;
    target.mLogTextTv = null;
    target.mSecondsWhiteRb = null;
    target.mSecondsAccentRb = null;
    target.mPeekCardShortSwitch = null;
    target.mPeekCardTranslucentSwitch = null;
    target.mShortcutSizeSpinner = null;
    target.mIndicatorSizeSpinner = null;
    target.mHandOuterDKGrayRb = null;
    target.mHandOuterLTGrayRb = null;
    target.mHandOuterWhiteRb = null;
    target.mShowWatchHandsSwitch = null;
    target.mTimeCenterRb = null;
    target.mTimeTopRb = null;
    target.mSecondHandLayout = null;
    target.mHandInnerColorLayout = null;
    target.mHandOuterColorLayout = null;
    target.mShowWatchHandsAmbientSwitch = null;
    target.mShowDigitalTimeAmbientSwitch = null;
    target.mShowDigitalDateAmbientSwitch = null;
    target.mShowLeftIndicatorAmbientSwitch = null;
    target.mShowMidIndicatorAmbientSwitch = null;
    target.mShowRightIndicatorAmbientSwitch = null;
    target.mShowShortcutsAmbientSwitch = null;
    target.mTimeTopAmbientRb = null;
    target.mTimeCenterAmbientRb = null;
    target.mTimeTextSizeAmbientSpinner = null;
    target.mAutomaticNightModeSwitch = null;
    target.mBlinkSlowRb = null;
    target.mBlinkNormalRb = null;
    target.mBlinkFastRb = null;
    target.mAutomaticNightModeLayout = null;
    target.mNightModeFromBtn = null;
    target.mNightModeToBtn = null;
    target.mBrightnessSwitch = null;
    target.mPreviewImage = null;
    target.mMarkerStyle1Rb = null;
    target.mMarkerStyle2Rb = null;
    target.mMarkerStyle3Rb = null;
    target.mMarkerStyle4Rb = null;
    target.mMarkerStyleHideRb = null;
    target.mAmbientBrightnessSeekBar = null;
    target.mBrightnessMinusAmbientIv = null;
    target.mBrightnessPlusAmbientIv = null;
    target.mBrightnessMinusNightModeIb = null;
    target.mBrightnessPlusNightModeIb = null;
    target.mNightModeBrightnessAmbientSeekBar = null;
    target.mBrightnessMinusNightModeAmbientIb = null;
    target.mBrightnessPlusNightModeAmbientIb = null;
    target.mNightModeBrightnessSeekBar = null;
    target.mTimeZoneSpinner = null;
    target.mTimezoneEnableForDigitalTimeSwitch = null;
    target.mTimezoneShowLabelSwitch = null;
    target.mTimezoneLabelEdt = null;
    target.mShowTimezoneLabelLayout = null;
    target.mShowTimezoneLayout = null;
    target.mTimezoneIgnoreDstSwitch = null;
    target.mTimezoneEditLabelLayout = null;
    target.mTimezoneEditLabelSwitch = null;
    target.mTimezoneTv = null;
    target.mQaShortcutSpinnerL1 = null;
    target.mQaShortcutSpinnerL2 = null;
    target.mQaShortcutSpinnerL3 = null;
    target.mQaShortcutSpinnerL4 = null;
    target.mQaShortcutSpinnerR1 = null;
    target.mQaShortcutSpinnerR2 = null;
    target.mQaShortcutSpinnerR3 = null;
    target.mQaShortcutSpinnerR4 = null;
    target.mEnableQaRightSwitch = null;
    target.mEnableQaLeftSwitch = null;
    target.mRightQaLayout = null;
    target.mLeftQaLayout = null;
    target.mRightQaIconLayout = null;
    target.mLeftQaIconLayout = null;
    target.mFitDescTv = null;
    target.mFitStatusTv = null;
    target.mFitConnectButton = null;
    target.mDateFormatSpinner = null;
    target.mLanguageSpinner = null;
    target.mLanguageEnableTranslationSwitch = null;
    target.mTranslationLayout = null;
    target.mLanguageSupportedTv = null;
    // The ad view field is only set to null. Nothing in this method pauses or destroys the ad.
    target.mAdView = null;
    target.mScrollView = null;
    target.mEnableAnimationSwitch = null;
    target.mEnableAnimationAlertTv = null;
    target.mDarkBgColorAmbientSwitch = null;
    target.mPresetParentLayout = null;
    target.mShowSecondsHandSwitch = null;
    target.mMidSecondCircle = null;
    target.mMidCircle = null;
    target.mFullScreenBgSwitch = null;
    target.mLeftIndicatorSpinner = null;
    target.mMidIndicatorSpinner = null;
    target.mRightIndicatorSpinner = null;
    target.mLeftTopLbSpinner = null;
    target.mMiddleTopLbSpinner = null;
    target.mRightTopLbSpinner = null;
    target.mLeftBottomLbSpinner = null;
    target.mRightBottomLbSpinner = null;
    target.mLeftTopLbIv = null;
    target.mMiddleTopLbIv = null;
    target.mRightTopLbIv = null;
    target.mLeftBottomLbIv = null;
    target.mRightBottomLbIv = null;
    target.mFitRoundingEnabledSwitch = null;
    target.mNightModeBrightnessLayout = null;
    target.mPeekCardTranslucentAmbientSwitch = null;
    target.mBrightnessAppDownloadBtn = null;
    target.mBrightnessControlAppStatus = null;
    target.mBrightnessControlWarningTv = null;
    target.mBrightnessControlLayout = null;
    target.mNightModeInteractiveLayout = null;
    target.mNightModeAmbientLayout = null;
    target.mBrightnessControlNightModeAppStatus = null;
    target.mBrightnessControlAmbientAppStatus = null;
    target.mSnackBarPosition = null;
    target.mSVBar = null;
    target.mColorPicker = null;
    target.mColorPickerLayout = null;
    target.mWatchHandsAmbientContrastSwitch = null;
    target.mWatchHandsAmbientContrastLayout = null;
    target.mRenderNoDataSwitch = null;
    target.mAppInfoUninstallSwitch = null;
    target.mPeekCardLayout = null;
    target.mFullHourEnableSwitch = null;
    target.mFullHourVibrationSwitch = null;
    target.mFullHourSoundSwitch = null;
    target.mFullHourTestBtn = null;
    target.mFullHourSettingsLayout = null;
    target.mSoundDndLayout = null;
    target.mVibrationDndLayout = null;
    target.mSoundDndSwitch = null;
    target.mSoundNmSwitch = null;
    target.mVibrationDndSwitch = null;
    target.mVibrationNmSwitch = null;
    target.mVibrationChargerSwitch = null;
    target.mSoundChargerSwitch = null;
    target.mFitKeepMeDisconnectedSwitch = null;
    target.mLostConnEnableSwitch = null;
    target.mLostConnVibrationSwitch = null;
    target.mLostConnVibrationNmSwitch = null;
    target.mLostConnTestBtn = null;
    target.mLostConnSettingsLayout = null;
    target.mLostConnVibrationNmLayout = null;
    target.mLostConnWithNotificationSwitch = null;
    target.mQaMiddleLayout = null;
    target.mEnableQaMiddleSwitch = null;
    target.mTopShortcutLayout = null;
    target.mEnableTopShortcutSwitch = null;
    target.mDonateParentLayout = null;
    target.mEnableAutoLockSwitch = null;
    target.mAutoLockIconIv = null;
    target.mHexColorEdt = null;
    target.mShowAutoLockIconSwitch = null;
    target.mShowMenuIconAmbientSwitch = null;
    target.mShowLeftSideQaIconAmbientSwitch = null;
    target.mShowRightSideQaIconAmbientSwitch = null;
    // The untyped focus view is cleared the same way as the typed fields, so no field set in the
    // constructor keeps a view after unbind.
    target.mFocusThiefView = null;
    target.mSmoothSecondSwitch = null;
    target.mShowNumbersAmbientSwitch = null;
    target.mShowMarkersAmbientSwitch = null;

    // Each kept view has its listener removed before its reference is dropped. These calls assume
    // every kept field is non-null. That holds because the constructor either set all of them or
    // threw before the binding object was returned.
    view7f0a0268.setOnClickListener(null);
    view7f0a0268 = null;
    view7f0a0269.setOnClickListener(null);
    view7f0a0269 = null;
    view7f0a026a.setOnClickListener(null);
    view7f0a026a = null;
    view7f0a026b.setOnClickListener(null);
    view7f0a026b = null;
    view7f0a026c.setOnClickListener(null);
    view7f0a026c = null;
    view7f0a026d.setOnClickListener(null);
    view7f0a026d = null;
    view7f0a026e.setOnClickListener(null);
    view7f0a026e = null;
    view7f0a026f.setOnClickListener(null);
    view7f0a026f = null;
    // The premium button and the night-mode buttons are detached next. This follows the order in
    // which the constructor attached them, although the order has no effect on the result.
    view7f0a02af.setOnClickListener(null);
    view7f0a02af = null;
    view7f0a0186.setOnClickListener(null);
    view7f0a0186 = null;
    view7f0a0188.setOnClickListener(null);
    view7f0a0188 = null;
    view7f0a004d.setOnClickListener(null);
    view7f0a004d = null;
    view7f0a0050.setOnClickListener(null);
    view7f0a0050 = null;
    view7f0a004f.setOnClickListener(null);
    view7f0a004f = null;
    view7f0a0052.setOnClickListener(null);
    view7f0a0052 = null;
    view7f0a004e.setOnClickListener(null);
    view7f0a004e = null;
    view7f0a0051.setOnClickListener(null);
    view7f0a0051 = null;
    view7f0a0073.setOnClickListener(null);
    view7f0a0073 = null;
    view7f0a0042.setOnClickListener(null);
    view7f0a0042 = null;
    view7f0a00e4.setOnClickListener(null);
    view7f0a00e4 = null;
    view7f0a0145.setOnClickListener(null);
    view7f0a0145 = null;
    // The click-only views are detached last. After this, nothing in this object refers to any of
    // them.
    view7f0a01ce.setOnClickListener(null);
    view7f0a01ce = null;
    view7f0a01cc.setOnClickListener(null);
    view7f0a01cc = null;
    view7f0a0173.setOnClickListener(null);
    view7f0a0173 = null;
    view7f0a0142.setOnClickListener(null);
    view7f0a0142 = null;
    view7f0a01cb.setOnClickListener(null);
    view7f0a01cb = null;
    view7f0a006e.setOnClickListener(null);
    view7f0a006e = null;
    view7f0a019b.setOnClickListener(null);
    view7f0a019b = null;
    view7f0a020b.setOnClickListener(null);
    view7f0a020b = null;
    view7f0a028f.setOnClickListener(null);
    view7f0a028f = null;
    view7f0a01e8.setOnClickListener(null);
    view7f0a01e8 = null;
    view7f0a01d3.setOnClickListener(null);
    view7f0a01d3 = null;
    view7f0a0043.setOnClickListener(null);
    view7f0a0043 = null;
    view7f0a01d6.setOnClickListener(null);
    view7f0a01d6 = null;
    view7f0a00a5.setOnClickListener(null);
    view7f0a00a5 = null;

    // The parent binding is released last, mirroring the constructor, which bound the parent
    // first.
    super.unbind();
  }
}
