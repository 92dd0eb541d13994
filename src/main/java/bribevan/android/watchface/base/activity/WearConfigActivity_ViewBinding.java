/*
 * Binds the views of WearConfigActivity's layout to the activity's fields and sends clicks on the
 * tappable config items to its single onClick. The constructor looks up every id under one root
 * view: it stores typed views in the activity's fields, and for each clickable id it also keeps
 * the raw view here and attaches a debouncing listener that forwards to target.onClick. Some ids
 * are bound to a field with no listener, and some get a listener but no field in the activity.
 * unbind undoes both halves, nulling the activity's fields and then detaching and dropping each
 * stored listener view; it may run only once per binding.
 */
package bribevan.android.watchface.base.activity;

import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.ui.SingleLineConfigItemLayout;
import bribevan.android.watchface.base.ui.TwoLineConfigItemLayout;

/**
 * Binds the views of WearConfigActivity to its fields and routes the clicks of its @OnClick ids to
 * its single onClick. unbind reverses every assignment made here.
 */
public class WearConfigActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, and that null is also the marker unbind checks to
   * refuse a second call.
   */
  private WearConfigActivity target;

  /**
   * Private copy of each clickable view, kept because unbind nulls the activity's fields before it
   * detaches listeners, and some clickable ids have no activity field at all.
   */
  private View remoteOpenButtonView;

  private View remotePremiumButtonView;

  private View mapConfigView;

  private View photoConfigView;

  private View pixelConfigView;

  private View qaConfigView;

  private View lostConnConfigView;

  private View localizationConfigView;

  private View indicatorConfigView;

  private View lbConfigView;

  private View nightModeConfigView;

  private View timezoneConfigView;

  private View topShortcutConfigView;

  private View unreadNotificationConfigView;

  private View handsConfigView;

  private View autolockConfigView;

  private View settingsPhoneConfigView;

  private View calendarConfigView;

  private View christmasConfigView;

  private View openChangeLogConfigView;

  private View hourlyConfigView;

  private View sendLogConfigView;

  private View premiumOtherSettingsConfigView;

  private View rateAppConfigView;

  private View donationConfigView;

  private View restoreInappConfigView;

  private View colorConfigView;

  /**
   * Like freeOtherSettingsConfigView and ambientConfigView, this view has no counterpart field in
   * the activity, so this reference is the only handle unbind has for removing its listener.
   */
  private View weatherConfigView;

  private View freeOtherSettingsConfigView;

  private View ambientConfigView;

  /**
   * Uses the window's decor view as the lookup root, so every id in the content layout is
   * reachable; the activity must already have called setContentView, otherwise the required
   * lookups below find nothing and throw.
   */
  @UiThread
  public WearConfigActivity_ViewBinding(WearConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WearConfigActivity_ViewBinding(final WearConfigActivity target, View source) {
    // Stored first so unbind can later reach the same activity whose fields are filled below.
    this.target = target;

    // Reused for each clickable id: it holds the raw view between the lookup, the typed cast and
    // the listener setup.
    View view;
    // ButterKnife's findRequiredViewAsType throws IllegalStateException if the id is absent or the
    // view has another type; the quoted description becomes part of that message, so a wrong
    // layout fails here at bind time rather than later as a null field.
    target.mInformationTextView = Utils.findRequiredViewAsType(source, R.id.information_text_view, "field 'mInformationTextView'", TextView.class);
    target.mConfigOnPhoneTitleTv = Utils.findRequiredViewAsType(source, R.id.configTitleTv, "field 'mConfigOnPhoneTitleTv'", TextView.class);
    // The description names both the field and the method, so a missing id reports every binding
    // that depended on it.
    view = Utils.findRequiredView(source, R.id.remote_open_button, "field 'mRemoteOpenButton' and method 'onClick'");
    // Lookup and cast are split because the untyped view is still needed for the listener and for
    // the private copy, while the activity field needs the typed Button.
    target.mRemoteOpenButton = Utils.castView(view, R.id.remote_open_button, "field 'mRemoteOpenButton'", Button.class);
    // Saved so unbind can clear this listener even after the activity's field has been set to
    // null.
    remoteOpenButtonView = view;
    // ButterKnife's debouncing listener keeps one enabled flag shared by all such listeners and
    // re-enables it by posting to the main thread, so a second tap on this or any other bound item
    // before that post runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, which is how one onClick receives the item
        // that was tapped for every id routed here.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remotePremiumButton, "field 'mRemotePremiumButton' and method 'onClick'");
    target.mRemotePremiumButton = Utils.castView(view, R.id.remotePremiumButton, "field 'mRemotePremiumButton'", Button.class);
    remotePremiumButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mapConfig, "field 'mMapConfig' and method 'onClick'");
    target.mMapConfig = Utils.castView(view, R.id.mapConfig, "field 'mMapConfig'", SingleLineConfigItemLayout.class);
    mapConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photoConfig, "field 'mPhotoConfig' and method 'onClick'");
    target.mPhotoConfig = Utils.castView(view, R.id.photoConfig, "field 'mPhotoConfig'", SingleLineConfigItemLayout.class);
    photoConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pixelConfig, "field 'mPixelConfig' and method 'onClick'");
    target.mPixelConfig = Utils.castView(view, R.id.pixelConfig, "field 'mPixelConfig'", SingleLineConfigItemLayout.class);
    pixelConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qaConfig, "field 'mQaConfig' and method 'onClick'");
    target.mQaConfig = Utils.castView(view, R.id.qaConfig, "field 'mQaConfig'", SingleLineConfigItemLayout.class);
    qaConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lostConnConfig, "field 'mLostConnConfig' and method 'onClick'");
    target.mLostConnConfig = Utils.castView(view, R.id.lostConnConfig, "field 'mLostConnConfig'", SingleLineConfigItemLayout.class);
    lostConnConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.localizationConfig, "field 'mLocalizationConfig' and method 'onClick'");
    target.mLocalizationConfig = Utils.castView(view, R.id.localizationConfig, "field 'mLocalizationConfig'", SingleLineConfigItemLayout.class);
    localizationConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.indicatorConfig, "field 'mIndicatorConfig' and method 'onClick'");
    target.mIndicatorConfig = Utils.castView(view, R.id.indicatorConfig, "field 'mIndicatorConfig'", SingleLineConfigItemLayout.class);
    indicatorConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lbConfig, "field 'mLbConfig' and method 'onClick'");
    target.mLbConfig = Utils.castView(view, R.id.lbConfig, "field 'mLbConfig'", SingleLineConfigItemLayout.class);
    lbConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nightModeConfig, "field 'mNightModeConfig' and method 'onClick'");
    target.mNightModeConfig = Utils.castView(view, R.id.nightModeConfig, "field 'mNightModeConfig'", SingleLineConfigItemLayout.class);
    nightModeConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.timezoneConfig, "field 'mTimezoneConfig' and method 'onClick'");
    target.mTimezoneConfig = Utils.castView(view, R.id.timezoneConfig, "field 'mTimezoneConfig'", SingleLineConfigItemLayout.class);
    timezoneConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topShortcutConfig, "field 'mTopShortcutConfig' and method 'onClick'");
    target.mTopShortcutConfig = Utils.castView(view, R.id.topShortcutConfig, "field 'mTopShortcutConfig'", SingleLineConfigItemLayout.class);
    topShortcutConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unreadNotificationConfig, "field 'mUnreadNotificationConfig' and method 'onClick'");
    target.mUnreadNotificationConfig = Utils.castView(view, R.id.unreadNotificationConfig, "field 'mUnreadNotificationConfig'", SingleLineConfigItemLayout.class);
    unreadNotificationConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.handsConfig, "field 'mHandsConfig' and method 'onClick'");
    target.mHandsConfig = Utils.castView(view, R.id.handsConfig, "field 'mHandsConfig'", SingleLineConfigItemLayout.class);
    handsConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.autolockConfig, "field 'mAutolockConfig' and method 'onClick'");
    target.mAutolockConfig = Utils.castView(view, R.id.autolockConfig, "field 'mAutolockConfig'", SingleLineConfigItemLayout.class);
    autolockConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingsPhoneConfig, "field 'mPhoneSettingsConfig' and method 'onClick'");
    target.mPhoneSettingsConfig = Utils.castView(view, R.id.settingsPhoneConfig, "field 'mPhoneSettingsConfig'", SingleLineConfigItemLayout.class);
    settingsPhoneConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.calendarConfig, "field 'mCalendarConfig' and method 'onClick'");
    target.mCalendarConfig = Utils.castView(view, R.id.calendarConfig, "field 'mCalendarConfig'", SingleLineConfigItemLayout.class);
    calendarConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.christmasConfig, "field 'mChristmasConfig' and method 'onClick'");
    target.mChristmasConfig = Utils.castView(view, R.id.christmasConfig, "field 'mChristmasConfig'", SingleLineConfigItemLayout.class);
    christmasConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.openChangeLogConfig, "field 'mOpenChangeLogConfig' and method 'onClick'");
    target.mOpenChangeLogConfig = Utils.castView(view, R.id.openChangeLogConfig, "field 'mOpenChangeLogConfig'", SingleLineConfigItemLayout.class);
    openChangeLogConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hourlyConfig, "field 'mHourlyConfig' and method 'onClick'");
    target.mHourlyConfig = Utils.castView(view, R.id.hourlyConfig, "field 'mHourlyConfig'", SingleLineConfigItemLayout.class);
    hourlyConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendLogConfig, "field 'mSendLogConfig' and method 'onClick'");
    // This item and the ones from rateAppConfig to restoreInappConfig are cast to
    // TwoLineConfigItemLayout, not the single-line type; the class must match the element declared
    // in the layout, or castView throws at bind time.
    target.mSendLogConfig = Utils.castView(view, R.id.sendLogConfig, "field 'mSendLogConfig'", TwoLineConfigItemLayout.class);
    sendLogConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound with no listener, so taps on the about item are not routed to onClick by this binding;
    // unbind only nulls the field.
    target.mAboutConfig = Utils.findRequiredViewAsType(source, R.id.aboutConfig, "field 'mAboutConfig'", SingleLineConfigItemLayout.class);
    view = Utils.findRequiredView(source, R.id.premiumOtherSettingsConfig, "field 'mPremiumOtherSettingsConfig' and method 'onClick'");
    target.mPremiumOtherSettingsConfig = Utils.castView(view, R.id.premiumOtherSettingsConfig, "field 'mPremiumOtherSettingsConfig'", SingleLineConfigItemLayout.class);
    premiumOtherSettingsConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both of these are bound as fields only; this binding sets no click listener on them.
    target.mTranslationHelpConfig = Utils.findRequiredViewAsType(source, R.id.translationHelpConfig, "field 'mTranslationHelpConfig'", TwoLineConfigItemLayout.class);
    target.mMoreAppConfig = Utils.findRequiredViewAsType(source, R.id.moreAppConfig, "field 'mMoreAppConfig'", TwoLineConfigItemLayout.class);
    view = Utils.findRequiredView(source, R.id.rateAppConfig, "field 'mRateAppConfig' and method 'onClick'");
    target.mRateAppConfig = Utils.castView(view, R.id.rateAppConfig, "field 'mRateAppConfig'", TwoLineConfigItemLayout.class);
    rateAppConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.donationConfig, "field 'mDonationConfig' and method 'onClick'");
    target.mDonationConfig = Utils.castView(view, R.id.donationConfig, "field 'mDonationConfig'", TwoLineConfigItemLayout.class);
    donationConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.restoreInappConfig, "field 'mRestoreInAppConfig' and method 'onClick'");
    target.mRestoreInAppConfig = Utils.castView(view, R.id.restoreInappConfig, "field 'mRestoreInAppConfig'", TwoLineConfigItemLayout.class);
    restoreInappConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The switch is bound without a click listener, so unbind just drops the field and leaves the
    // view itself untouched.
    target.mRemoveFromCrossPromoSwitch = Utils.findRequiredViewAsType(source, R.id.removeFromCrossPromoSwitch, "field 'mRemoveFromCrossPromoSwitch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.colorConfig, "field 'mColorConfig' and method 'onClick'");
    target.mColorConfig = Utils.castView(view, R.id.colorConfig, "field 'mColorConfig'", SingleLineConfigItemLayout.class);
    colorConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names only the method: this id has a listener but no field in the activity,
    // so the view is reachable afterwards only through weatherConfigView.
    view = Utils.findRequiredView(source, R.id.weatherConfig, "method 'onClick'");
    weatherConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.freeOtherSettingsConfig, "method 'onClick'");
    freeOtherSettingsConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ambientConfig, "method 'onClick'");
    ambientConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before the field is cleared, so the field nulling below can still go
    // through the activity.
    WearConfigActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a later call hits the check above and throws even if this
    // call fails part way.
    this.target = null;

    // Every activity field assigned in the constructor is reset to null here, so the activity no
    // longer refers to views from this layout; fields it assigns elsewhere are left alone.
    target.mInformationTextView = null;
    target.mConfigOnPhoneTitleTv = null;
    target.mRemoteOpenButton = null;
    target.mRemotePremiumButton = null;
    target.mMapConfig = null;
    target.mPhotoConfig = null;
    target.mPixelConfig = null;
    target.mQaConfig = null;
    target.mLostConnConfig = null;
    target.mLocalizationConfig = null;
    target.mIndicatorConfig = null;
    target.mLbConfig = null;
    target.mNightModeConfig = null;
    target.mTimezoneConfig = null;
    target.mTopShortcutConfig = null;
    target.mUnreadNotificationConfig = null;
    target.mHandsConfig = null;
    target.mAutolockConfig = null;
    target.mPhoneSettingsConfig = null;
    target.mCalendarConfig = null;
    target.mChristmasConfig = null;
    target.mOpenChangeLogConfig = null;
    target.mHourlyConfig = null;
    target.mSendLogConfig = null;
    target.mAboutConfig = null;
    target.mPremiumOtherSettingsConfig = null;
    target.mTranslationHelpConfig = null;
    target.mMoreAppConfig = null;
    target.mRateAppConfig = null;
    target.mDonationConfig = null;
    target.mRestoreInAppConfig = null;
    target.mRemoveFromCrossPromoSwitch = null;
    target.mColorConfig = null;

    // Each anonymous listener holds the final target, so a view that kept its listener would still
    // reach the activity; the listener is removed first, then the stored reference is dropped.
    remoteOpenButtonView.setOnClickListener(null);
    remoteOpenButtonView = null;
    remotePremiumButtonView.setOnClickListener(null);
    remotePremiumButtonView = null;
    mapConfigView.setOnClickListener(null);
    mapConfigView = null;
    photoConfigView.setOnClickListener(null);
    photoConfigView = null;
    pixelConfigView.setOnClickListener(null);
    pixelConfigView = null;
    qaConfigView.setOnClickListener(null);
    qaConfigView = null;
    lostConnConfigView.setOnClickListener(null);
    lostConnConfigView = null;
    localizationConfigView.setOnClickListener(null);
    localizationConfigView = null;
    indicatorConfigView.setOnClickListener(null);
    indicatorConfigView = null;
    lbConfigView.setOnClickListener(null);
    lbConfigView = null;
    nightModeConfigView.setOnClickListener(null);
    nightModeConfigView = null;
    timezoneConfigView.setOnClickListener(null);
    timezoneConfigView = null;
    topShortcutConfigView.setOnClickListener(null);
    topShortcutConfigView = null;
    unreadNotificationConfigView.setOnClickListener(null);
    unreadNotificationConfigView = null;
    handsConfigView.setOnClickListener(null);
    handsConfigView = null;
    autolockConfigView.setOnClickListener(null);
    autolockConfigView = null;
    settingsPhoneConfigView.setOnClickListener(null);
    settingsPhoneConfigView = null;
    calendarConfigView.setOnClickListener(null);
    calendarConfigView = null;
    christmasConfigView.setOnClickListener(null);
    christmasConfigView = null;
    openChangeLogConfigView.setOnClickListener(null);
    openChangeLogConfigView = null;
    hourlyConfigView.setOnClickListener(null);
    hourlyConfigView = null;
    sendLogConfigView.setOnClickListener(null);
    sendLogConfigView = null;
    premiumOtherSettingsConfigView.setOnClickListener(null);
    premiumOtherSettingsConfigView = null;
    rateAppConfigView.setOnClickListener(null);
    rateAppConfigView = null;
    donationConfigView.setOnClickListener(null);
    donationConfigView = null;
    restoreInappConfigView.setOnClickListener(null);
    restoreInappConfigView = null;
    colorConfigView.setOnClickListener(null);
    colorConfigView = null;
    // These three views are detached only through the private references, since the activity never
    // held them.
    weatherConfigView.setOnClickListener(null);
    weatherConfigView = null;
    freeOtherSettingsConfigView.setOnClickListener(null);
    freeOtherSettingsConfigView = null;
    ambientConfigView.setOnClickListener(null);
    ambientConfigView = null;
  }
}
