/*
 * Connects TimezoneConfigActivity to its layout with ButterKnife. The constructor fills the zone
 * row and the three switches from required views under a root. It routes taps on the zone row to
 * the activity's onClick through a debouncing listener. unbind clears the fields, detaches that
 * listener and nulls the target, and it throws if called twice.
 */
package bribevan.android.watchface.base.activity.config.timezone;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.ui.TwoLineConfigItemLayout;

/**
 * Binds the views of TimezoneConfigActivity to its fields and routes the clicks of its @OnClick ids
 * to its single onClick. unbind reverses every assignment made here.
 */
public class TimezoneConfigActivity_ViewBinding implements Unbinder {
  private TimezoneConfigActivity target;

  /**
   * Kept only so unbind can remove the click listener from the zone row.
   */
  private View timezoneConfigView;

  @UiThread
  public TimezoneConfigActivity_ViewBinding(TimezoneConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimezoneConfigActivity_ViewBinding(final TimezoneConfigActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.timezoneConfig, "field 'mTimezoneConfig' and method 'onClick'");
    target.mTimezoneConfig = Utils.castView(view, R.id.timezoneConfig, "field 'mTimezoneConfig'", TwoLineConfigItemLayout.class);
    timezoneConfigView = view;
    // Debouncing suppresses quick repeat taps, so the picker is not started twice by one double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mShowLabelSwitch = Utils.findRequiredViewAsType(source, R.id.showLabelSwitch, "field 'mShowLabelSwitch'", Switch.class);
    target.mUseForDigiSwitch = Utils.findRequiredViewAsType(source, R.id.useForDigiSwitch, "field 'mUseForDigiSwitch'", Switch.class);
    target.mIgnoreDstSwitch = Utils.findRequiredViewAsType(source, R.id.ignoreDstSwitch, "field 'mIgnoreDstSwitch'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimezoneConfigActivity target = this.target;
    // A null target means this binding was already cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimezoneConfig = null;
    target.mShowLabelSwitch = null;
    target.mUseForDigiSwitch = null;
    target.mIgnoreDstSwitch = null;

    // Clearing the listener drops the anonymous class holding the activity, so the row no longer
    // refers to it after unbind.
    timezoneConfigView.setOnClickListener(null);
    timezoneConfigView = null;
  }
}
