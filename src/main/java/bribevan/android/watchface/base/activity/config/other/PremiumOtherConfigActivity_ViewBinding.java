/*
 * Binds the settings activity's five description rows and five switches from a root view. It also
 * gives each row a click listener that forwards to the activity's onClick. The row views are kept
 * in their own fields so that unbind can remove those listeners and drop every reference. If no
 * root is given, the window's decor view is searched.
 */
package bribevan.android.watchface.base.activity.config.other;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.ui.TwoLineConfigItemLayout;

public class PremiumOtherConfigActivity_ViewBinding implements Unbinder {
  private PremiumOtherConfigActivity target;

  /**
   * Keeps the keepScreenAwakeConfig row so that unbind can clear its click listener; the four
   * fields below do the same for the other rows.
   */
  private View view7f0a00fb;

  private View view7f0a00a7;

  private View view7f0a00fc;

  private View view7f0a00d6;

  private View view7f0a00a8;

  @UiThread
  public PremiumOtherConfigActivity_ViewBinding(PremiumOtherConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PremiumOtherConfigActivity_ViewBinding(final PremiumOtherConfigActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source. The castView call then checks that
    // the view is a TwoLineConfigItemLayout before it is assigned.
    view = Utils.findRequiredView(source, R.id.keepScreenAwakeConfig, "field 'mKeepScreenAwakeConfig' and method 'onClick'");
    target.mKeepScreenAwakeConfig = Utils.castView(view, R.id.keepScreenAwakeConfig, "field 'mKeepScreenAwakeConfig'", TwoLineConfigItemLayout.class);
    view7f0a00fb = view;
    // Butter Knife's DebouncingOnClickListener drops clicks that come in rapid succession, so a
    // double tap starts the picker activity only once. It hands the view on, and onClick tells the
    // rows apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dateFormatConfig, "field 'mDateFormatConfig' and method 'onClick'");
    target.mDateFormatConfig = Utils.castView(view, R.id.dateFormatConfig, "field 'mDateFormatConfig'", TwoLineConfigItemLayout.class);
    view7f0a00a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.launcherModeConfig, "field 'mLauncherModeConfig' and method 'onClick'");
    target.mLauncherModeConfig = Utils.castView(view, R.id.launcherModeConfig, "field 'mLauncherModeConfig'", TwoLineConfigItemLayout.class);
    view7f0a00fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flashLightConfig, "field 'mFlashLightConfig' and method 'onClick'");
    target.mFlashLightConfig = Utils.castView(view, R.id.flashLightConfig, "field 'mFlashLightConfig'", TwoLineConfigItemLayout.class);
    view7f0a00d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dateTextSizeConfig, "field 'mDateTextSizeConfig' and method 'onClick'");
    target.mDateTextSizeConfig = Utils.castView(view, R.id.dateTextSizeConfig, "field 'mDateTextSizeConfig'", TwoLineConfigItemLayout.class);
    view7f0a00a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The switches get only field bindings here. Their change listeners are set separately in the
    // activity's onInitListeners.
    target.mFitRoundingSwitch = Utils.findRequiredViewAsType(source, R.id.fitRoundingSwitch, "field 'mFitRoundingSwitch'", Switch.class);
    target.mAppInfoSwitch = Utils.findRequiredViewAsType(source, R.id.appInfoSwitch, "field 'mAppInfoSwitch'", Switch.class);
    target.mSmoothSecondSwitch = Utils.findRequiredViewAsType(source, R.id.smoothSecondSwitch, "field 'mSmoothSecondSwitch'", Switch.class);
    target.mAnimationEnabledSwitch = Utils.findRequiredViewAsType(source, R.id.animationEnabledSwitch, "field 'mAnimationEnabledSwitch'", Switch.class);
    target.mBlackOuterRingSwitch = Utils.findRequiredViewAsType(source, R.id.blackOuterRingSwitch, "field 'mBlackOuterRingSwitch'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PremiumOtherConfigActivity target = this.target;
    // A second unbind finds target already cleared and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mKeepScreenAwakeConfig = null;
    target.mDateFormatConfig = null;
    target.mLauncherModeConfig = null;
    target.mFlashLightConfig = null;
    target.mDateTextSizeConfig = null;
    target.mFitRoundingSwitch = null;
    target.mAppInfoSwitch = null;
    target.mSmoothSecondSwitch = null;
    target.mAnimationEnabledSwitch = null;
    target.mBlackOuterRingSwitch = null;

    // Listeners are removed through the saved view fields, because the activity's own fields were
    // nulled just above.
    view7f0a00fb.setOnClickListener(null);
    view7f0a00fb = null;
    view7f0a00a7.setOnClickListener(null);
    view7f0a00a7 = null;
    view7f0a00fc.setOnClickListener(null);
    view7f0a00fc = null;
    view7f0a00d6.setOnClickListener(null);
    view7f0a00d6 = null;
    view7f0a00a8.setOnClickListener(null);
    view7f0a00a8 = null;
  }
}
