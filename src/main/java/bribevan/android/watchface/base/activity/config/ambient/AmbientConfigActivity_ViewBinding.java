/*
 * Connects AmbientConfigActivity's view fields to the views of its inflated layout and forwards
 * taps on three config rows to the activity. The constructor must run once the layout is set, and
 * it assigns all 35 fields. It also keeps a private reference to each of the three clickable rows.
 * unbind then nulls the same 35 fields, detaches the three row listeners and drops its target, so
 * a repeat call throws. The switches and text views get no listener here; only the rows looked up
 * with "and method 'onClick'" do.
 */
package bribevan.android.watchface.base.activity.config.ambient;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.ui.TwoLineConfigItemLayout;

/**
 * Binds the views of AmbientConfigActivity to its fields and routes the clicks of its @OnClick ids
 * to its single onClick. unbind reverses every assignment made here.
 */
public class AmbientConfigActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private AmbientConfigActivity target;

  /**
   * This and the next two fields are kept apart from the activity's typed fields, so unbind can
   * still reach each row and remove its click listener after those fields are nulled.
   */
  private View timeDateTextSizeConfigView;

  private View timeDatePositionConfigView;

  private View brightnessAmbientConfigView;

  @UiThread
  public AmbientConfigActivity_ViewBinding(AmbientConfigActivity target) {
    // The decor view is the root of the window, so ids are looked up across the whole inflated
    // content; before setContentView the lookups would find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AmbientConfigActivity_ViewBinding(final AmbientConfigActivity target, View source) {
    this.target = target;

    // Target is final so the anonymous click listeners below can capture it, and they keep calling
    // the activity through the row views until unbind removes them.
    View view;
    // Each findRequiredViewAsType call throws if the id is absent from the layout or the view has
    // a different class, so a layout change without matching ids fails here at bind time rather
    // than later as a null field.
    target.mPanelLayout = Utils.findRequiredViewAsType(source, R.id.panelLayout, "field 'mPanelLayout'", LinearLayout.class);
    target.mMoreIndicatorPanel = Utils.findRequiredViewAsType(source, R.id.infoPanel, "field 'mMoreIndicatorPanel'", LinearLayout.class);
    target.mShowHandsSwitch = Utils.findRequiredViewAsType(source, R.id.showHandsSwitch, "field 'mShowHandsSwitch'", Switch.class);
    target.mContrastingHandsSwitch = Utils.findRequiredViewAsType(source, R.id.contrastingHandsSwitch, "field 'mContrastingHandsSwitch'", Switch.class);
    target.mShowTimeSwitch = Utils.findRequiredViewAsType(source, R.id.showTimeSwitch, "field 'mShowTimeSwitch'", Switch.class);
    target.mShowDateSwitch = Utils.findRequiredViewAsType(source, R.id.showDateSwitch, "field 'mShowDateSwitch'", Switch.class);
    target.mFullAmbientSwitch = Utils.findRequiredViewAsType(source, R.id.fullAmbientSwitch, "field 'mFullAmbientSwitch'", Switch.class);
    target.mFullAmbientDesc = Utils.findRequiredViewAsType(source, R.id.fullAmbientDesc, "field 'mFullAmbientDesc'", TextView.class);
    target.mShowMenuSwitch = Utils.findRequiredViewAsType(source, R.id.showMenuSwitch, "field 'mShowMenuSwitch'", Switch.class);
    target.mShowShortcutsSwitch = Utils.findRequiredViewAsType(source, R.id.showShortcutsSwitch, "field 'mShowShortcutsSwitch'", Switch.class);
    target.mShowLeftQaSwitch = Utils.findRequiredViewAsType(source, R.id.showLeftQaSwitch, "field 'mShowLeftQaSwitch'", Switch.class);
    target.mShowRightQaSwitch = Utils.findRequiredViewAsType(source, R.id.showRightQaSwitch, "field 'mShowRightQaSwitch'", Switch.class);
    target.mShowIndicatorLeftSwitch = Utils.findRequiredViewAsType(source, R.id.showIndicatorLeftSwitch, "field 'mShowIndicatorLeftSwitch'", Switch.class);
    target.mShowIndicatorMiddleSwitch = Utils.findRequiredViewAsType(source, R.id.showIndicatorMiddleSwitch, "field 'mShowIndicatorMiddleSwitch'", Switch.class);
    target.mShowIndicatorRightSwitch = Utils.findRequiredViewAsType(source, R.id.showIndicatorRightSwitch, "field 'mShowIndicatorRightSwitch'", Switch.class);
    target.mShowBlackBgSwitch = Utils.findRequiredViewAsType(source, R.id.showBlackBgSwitch, "field 'mShowBlackBgSwitch'", Switch.class);
    target.mShowBlackBgIndicatorsSwitch = Utils.findRequiredViewAsType(source, R.id.showBlackBgIndicatorsSwitch, "field 'mShowBlackBgIndicatorsSwitch'", Switch.class);
    target.mShowGradientSwitch = Utils.findRequiredViewAsType(source, R.id.showGradientSwitch, "field 'mShowGradientSwitch'", Switch.class);
    target.mShowNumbersSwitch = Utils.findRequiredViewAsType(source, R.id.showNumbersSwitch, "field 'mShowNumbersSwitch'", Switch.class);
    target.mShowMarkersSwitch = Utils.findRequiredViewAsType(source, R.id.showMarkersSwitch, "field 'mShowMarkersSwitch'", Switch.class);
    target.mShow9Switch = Utils.findRequiredViewAsType(source, R.id.show9Switch, "field 'mShow9Switch'", Switch.class);
    target.mShow3Switch = Utils.findRequiredViewAsType(source, R.id.show3Switch, "field 'mShow3Switch'", Switch.class);
    target.mShow2Switch = Utils.findRequiredViewAsType(source, R.id.show2Switch, "field 'mShow2Switch'", Switch.class);
    target.mShow10Switch = Utils.findRequiredViewAsType(source, R.id.show10Switch, "field 'mShow10Switch'", Switch.class);
    target.mShow4Switch = Utils.findRequiredViewAsType(source, R.id.show4Switch, "field 'mShow4Switch'", Switch.class);
    target.mShow8Switch = Utils.findRequiredViewAsType(source, R.id.show8Switch, "field 'mShow8Switch'", Switch.class);
    target.mShow7Switch = Utils.findRequiredViewAsType(source, R.id.show7Switch, "field 'mShow7Switch'", Switch.class);
    target.mShow6Switch = Utils.findRequiredViewAsType(source, R.id.show6Switch, "field 'mShow6Switch'", Switch.class);
    target.mShow5Switch = Utils.findRequiredViewAsType(source, R.id.show5Switch, "field 'mShow5Switch'", Switch.class);
    target.mShowBlackBgInsteadImageSwitch = Utils.findRequiredViewAsType(source, R.id.showBlackBgInsteadImageSwitch, "field 'mShowBlackBgInsteadImageSwitch'", Switch.class);
    target.mShow1Switch = Utils.findRequiredViewAsType(source, R.id.show1Switch, "field 'mShow1Switch'", Switch.class);
    target.mShow11Switch = Utils.findRequiredViewAsType(source, R.id.show11Switch, "field 'mShow11Switch'", Switch.class);
    // Clickable rows are first looked up as plain View and then cast, because the same view
    // becomes the typed field, hosts the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.timeDateTextSizeConfig, "field 'mTimeDateTextSizeConfig' and method 'onClick'");
    target.mTimeDateTextSizeConfig = Utils.castView(view, R.id.timeDateTextSizeConfig, "field 'mTimeDateTextSizeConfig'", TwoLineConfigItemLayout.class);
    timeDateTextSizeConfigView = view;
    // DebouncingOnClickListener drops repeat taps that arrive before the first one has been
    // processed, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked row itself is passed on, so onClick receives one of the three row views.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.timeDatePositionConfig, "field 'mTimeDatePositionConfig' and method 'onClick'");
    target.mTimeDatePositionConfig = Utils.castView(view, R.id.timeDatePositionConfig, "field 'mTimeDatePositionConfig'", TwoLineConfigItemLayout.class);
    timeDatePositionConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last clickable row; its listener and its stored view are released at the end of unbind.
    view = Utils.findRequiredView(source, R.id.brightnessAmbientConfig, "field 'mBrightnessAmbientConfig' and method 'onClick'");
    target.mBrightnessAmbientConfig = Utils.castView(view, R.id.brightnessAmbientConfig, "field 'mBrightnessAmbientConfig'", TwoLineConfigItemLayout.class);
    brightnessAmbientConfigView = view;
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
    AmbientConfigActivity target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first; from this point the binding counts as spent, whatever happens below.
    this.target = null;

    // Nulls exactly the fields the constructor set. Activity code that touches these fields after
    // unbind gets a NullPointerException.
    target.mPanelLayout = null;
    target.mMoreIndicatorPanel = null;
    target.mShowHandsSwitch = null;
    target.mContrastingHandsSwitch = null;
    target.mShowTimeSwitch = null;
    target.mShowDateSwitch = null;
    target.mFullAmbientSwitch = null;
    target.mFullAmbientDesc = null;
    target.mShowMenuSwitch = null;
    target.mShowShortcutsSwitch = null;
    target.mShowLeftQaSwitch = null;
    target.mShowRightQaSwitch = null;
    target.mShowIndicatorLeftSwitch = null;
    target.mShowIndicatorMiddleSwitch = null;
    target.mShowIndicatorRightSwitch = null;
    target.mShowBlackBgSwitch = null;
    target.mShowBlackBgIndicatorsSwitch = null;
    target.mShowGradientSwitch = null;
    target.mShowNumbersSwitch = null;
    target.mShowMarkersSwitch = null;
    target.mShow9Switch = null;
    target.mShow3Switch = null;
    target.mShow2Switch = null;
    target.mShow10Switch = null;
    target.mShow4Switch = null;
    target.mShow8Switch = null;
    target.mShow7Switch = null;
    target.mShow6Switch = null;
    target.mShow5Switch = null;
    target.mShowBlackBgInsteadImageSwitch = null;
    target.mShow1Switch = null;
    target.mShow11Switch = null;
    target.mTimeDateTextSizeConfig = null;
    target.mTimeDatePositionConfig = null;
    target.mBrightnessAmbientConfig = null;

    // Removing each listener drops the reference from the row view to the captured activity, and
    // nulling the stored view leaves the binding holding no view at all.
    timeDateTextSizeConfigView.setOnClickListener(null);
    timeDateTextSizeConfigView = null;
    timeDatePositionConfigView.setOnClickListener(null);
    timeDatePositionConfigView = null;
    brightnessAmbientConfigView.setOnClickListener(null);
    brightnessAmbientConfigView = null;
  }
}
