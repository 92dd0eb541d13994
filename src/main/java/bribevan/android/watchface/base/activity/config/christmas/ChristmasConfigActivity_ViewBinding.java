/*
 * Wires the Christmas settings layout to its activity. The two-argument constructor looks up nine
 * Switch views and one TwoLineConfigItemLayout under a root view, writes them straight into the
 * activity's fields, and hooks the speed row's clicks to the activity's onClick. Construct it only
 * after the layout is inflated, and call unbind once.
 */
package bribevan.android.watchface.base.activity.config.christmas;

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
 * Binds the views of ChristmasConfigActivity to its fields and routes the clicks of its @OnClick
 * ids to its single onClick. unbind reverses every assignment made here.
 */
public class ChristmasConfigActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, so a null here is what makes a second unbind fail.
   */
  private ChristmasConfigActivity target;

  /**
   * Held apart from target.mAnimationSpeedConfig so unbind can still remove the listener after
   * that field has been nulled.
   */
  private View animationSpeedConfigView;

  @UiThread
  public ChristmasConfigActivity_ViewBinding(ChristmasConfigActivity target) {
    // Searches from the window's decor view, so setContentView must already have run or every
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChristmasConfigActivity_ViewBinding(final ChristmasConfigActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not a Switch; the quoted
    // string only names the field in that error.
    target.mShowStarsSwitch = Utils.findRequiredViewAsType(source, R.id.showStarsSwitch, "field 'mShowStarsSwitch'", Switch.class);
    target.mColorfulAmbientSwitch = Utils.findRequiredViewAsType(source, R.id.colorfulAmbientSwitch, "field 'mColorfulAmbientSwitch'", Switch.class);
    target.mReindeerCounterSwitch = Utils.findRequiredViewAsType(source, R.id.reindeerCounterSwitch, "field 'mReindeerCounterSwitch'", Switch.class);
    target.mAnimCometSwitch = Utils.findRequiredViewAsType(source, R.id.animCometSwitch, "field 'mAnimCometSwitch'", Switch.class);
    target.mAnimSmokeSwitch = Utils.findRequiredViewAsType(source, R.id.animSmokeSwitch, "field 'mAnimSmokeSwitch'", Switch.class);
    target.mAnimSnowmanSwitch = Utils.findRequiredViewAsType(source, R.id.animSnowmanSwitch, "field 'mAnimSnowmanSwitch'", Switch.class);
    target.mAnimStarSwitch = Utils.findRequiredViewAsType(source, R.id.animStarSwitch, "field 'mAnimStarSwitch'", Switch.class);
    target.mAnimTreeLightSwitch = Utils.findRequiredViewAsType(source, R.id.animTreeLightSwitch, "field 'mAnimTreeLightSwitch'", Switch.class);
    target.mAnimWaterSwitch = Utils.findRequiredViewAsType(source, R.id.animWaterSwitch, "field 'mAnimWaterSwitch'", Switch.class);
    // This view is both a field and a click source, so it is fetched once, then cast, kept and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.animationSpeedConfig, "field 'mAnimationSpeedConfig' and method 'onClick'");
    target.mAnimationSpeedConfig = Utils.castView(view, R.id.animationSpeedConfig, "field 'mAnimationSpeedConfig'", TwoLineConfigItemLayout.class);
    animationSpeedConfigView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap reaches onClick once.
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
    ChristmasConfigActivity target = this.target;
    // A second call finds target already null and throws instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowStarsSwitch = null;
    target.mColorfulAmbientSwitch = null;
    target.mReindeerCounterSwitch = null;
    target.mAnimCometSwitch = null;
    target.mAnimSmokeSwitch = null;
    target.mAnimSnowmanSwitch = null;
    target.mAnimStarSwitch = null;
    target.mAnimTreeLightSwitch = null;
    target.mAnimWaterSwitch = null;
    target.mAnimationSpeedConfig = null;

    // Clearing the listener also drops the anonymous class's hold on the activity through this
    // view.
    animationSpeedConfigView.setOnClickListener(null);
    animationSpeedConfigView = null;
  }
}
