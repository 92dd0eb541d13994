/*
 * Binds NmConfigActivity's two switches, two panels and four clickable config items by resource
 * id, searching the decor view or a given root. Each of the four items gets a debouncing click
 * listener that forwards to target.onClick, where the view id decides what happens. Each of those
 * items is also kept in a field of this class so unbind can remove its listener. unbind nulls all
 * eight target fields, and it throws if it is called a second time.
 */
package bribevan.android.watchface.base.activity.config.nm;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.ui.TwoLineConfigItemLayout;

public class NmConfigActivity_ViewBinding implements Unbinder {
  private NmConfigActivity target;

  /**
   * Holds the interactive level item so unbind can detach its click listener.
   */
  private View view2131362039;

  /**
   * Holds the ambient level item for the same reason.
   */
  private View view2131361869;

  /**
   * Holds the end time item for the same reason.
   */
  private View view2131361995;

  /**
   * Holds the start time item for the same reason.
   */
  private View view2131362217;

  @UiThread
  public NmConfigActivity_ViewBinding(NmConfigActivity target) {
    // The activity's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NmConfigActivity_ViewBinding(final NmConfigActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing from the layout or the view has the wrong
    // type.
    target.mAutomaticNmSwitch = Utils.findRequiredViewAsType(source, R.id.automaticNmSwitch, "field 'mAutomaticNmSwitch'", Switch.class);
    target.mBrightnessNmSwitch = Utils.findRequiredViewAsType(source, R.id.brightnessNmSwitch, "field 'mBrightnessNmSwitch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.interactiveNmLevelConfig, "field 'mInteractiveNmLevelConfig' and method 'onClick'");
    target.mInteractiveNmLevelConfig = Utils.castView(view, R.id.interactiveNmLevelConfig, "field 'mInteractiveNmLevelConfig'", TwoLineConfigItemLayout.class);
    view2131362039 = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ambientNmLevelConfig, "field 'mAmbientNmLevelConfig' and method 'onClick'");
    target.mAmbientNmLevelConfig = Utils.castView(view, R.id.ambientNmLevelConfig, "field 'mAmbientNmLevelConfig'", TwoLineConfigItemLayout.class);
    view2131361869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.endNmConfig, "field 'mEndNmConfig' and method 'onClick'");
    target.mEndNmConfig = Utils.castView(view, R.id.endNmConfig, "field 'mEndNmConfig'", TwoLineConfigItemLayout.class);
    view2131361995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.startNmConfig, "field 'mStartNmConfig' and method 'onClick'");
    target.mStartNmConfig = Utils.castView(view, R.id.startNmConfig, "field 'mStartNmConfig'", TwoLineConfigItemLayout.class);
    view2131362217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The panels are bound for visibility changes only and get no click listeners.
    target.mPanelLayout = Utils.findRequiredViewAsType(source, R.id.panelLayout, "field 'mPanelLayout'", LinearLayout.class);
    target.mPanel2Layout = Utils.findRequiredViewAsType(source, R.id.panel2Layout, "field 'mPanel2Layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NmConfigActivity target = this.target;
    // This guard stops a second unbind from running.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAutomaticNmSwitch = null;
    target.mBrightnessNmSwitch = null;
    target.mInteractiveNmLevelConfig = null;
    target.mAmbientNmLevelConfig = null;
    target.mEndNmConfig = null;
    target.mStartNmConfig = null;
    target.mPanelLayout = null;
    target.mPanel2Layout = null;

    // Each stored item has its listener removed and its reference dropped.
    view2131362039.setOnClickListener(null);
    view2131362039 = null;
    view2131361869.setOnClickListener(null);
    view2131361869 = null;
    view2131361995.setOnClickListener(null);
    view2131361995 = null;
    view2131362217.setOnClickListener(null);
    view2131362217 = null;
  }
}
