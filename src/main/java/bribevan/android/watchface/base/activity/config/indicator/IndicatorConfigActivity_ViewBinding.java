/*
 * Binds IndicatorConfigActivity's views from an inflated hierarchy using ButterKnife. Three
 * switches and a linear layout are only assigned to activity fields. Fifteen config rows are
 * assigned, cast to TwoLineConfigItemLayout and wired to the activity's single onClick method.
 * Each clickable row is also kept in a private field here so that unbind can later detach its
 * listener. Binding needs the activity's content view to be set first, because every lookup is
 * required and fails on a missing id; unbind reverses the work and may be called only once.
 */
package bribevan.android.watchface.base.activity.config.indicator;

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

public class IndicatorConfigActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and nulled by unbind, which uses the
   * null as its already-unbound marker.
   */
  private IndicatorConfigActivity target;

  /**
   * Each of these fields holds the same View object that is assigned to the matching activity
   * field. It is kept as a plain View so that unbind can remove the click listener even after the
   * activity field is nulled.
   */
  private View complication1ConfigView;

  private View complication2ConfigView;

  private View complication3ConfigView;

  private View complication4ConfigView;

  private View complication5ConfigView;

  private View complication6ConfigView;

  private View complication7ConfigView;

  private View complication8ConfigView;

  private View complication9ConfigView;

  private View complication10ConfigView;

  private View complication11ConfigView;

  private View complicationSizeConfigView;

  private View complicationBgConfigView;

  private View indicatorLevelConfigView;

  private View complicationSizeCountConfigView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. The window must already hold the inflated layout, or the required lookups throw.
   */
  @UiThread
  public IndicatorConfigActivity_ViewBinding(IndicatorConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view; the one-argument constructor delegates here.
   */
  @UiThread
  public IndicatorConfigActivity_ViewBinding(final IndicatorConfigActivity target, View source) {
    this.target = target;

    View view;
    // The switches are bound by id and type only, and no listener is attached to them here.
    target.mShowNoDataSwitch = Utils.findRequiredViewAsType(source, R.id.showNoDataSwitch, "field 'mShowNoDataSwitch'", Switch.class);
    target.mShowIndicatorOuterRingSwitch = Utils.findRequiredViewAsType(source, R.id.showIndicatorOuterRingSwitch, "field 'mShowIndicatorOuterRingSwitch'", Switch.class);
    target.mShowWhiteBgSwitch = Utils.findRequiredViewAsType(source, R.id.showWhiteBgSwitch, "field 'mShowWhiteBgSwitch'", Switch.class);
    // findRequiredView throws IllegalStateException when the id is absent. The quoted description
    // names the field and the method, and is used only to build that error message.
    view = Utils.findRequiredView(source, R.id.complication1Config, "field 'mComplication1Config' and method 'onClick'");
    // castView checks that the found view is a TwoLineConfigItemLayout and throws if it is not, so
    // changing this row's view type in the layout breaks binding as soon as the screen opens.
    target.mComplication1Config = Utils.castView(view, R.id.complication1Config, "field 'mComplication1Config'", TwoLineConfigItemLayout.class);
    // Kept so that unbind can clear the listener set next.
    complication1ConfigView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it
    // after a click, so a rapid double tap reaches onClick once. Its enabled flag is static and
    // shared by all such listeners, so a tap on one row also briefly blocks taps on the others.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row forwards to the same target.onClick with the clicked view, so the activity
        // must tell rows apart by the view it receives, for example by its id.
        target.onClick(p0);
      }
    });
    // Rows 2 to 11 repeat the sequence of row 1: find, cast, store the view, then attach a
    // listener that calls the same onClick.
    view = Utils.findRequiredView(source, R.id.complication2Config, "field 'mComplication2Config' and method 'onClick'");
    target.mComplication2Config = Utils.castView(view, R.id.complication2Config, "field 'mComplication2Config'", TwoLineConfigItemLayout.class);
    complication2ConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complication3Config, "field 'mComplication3Config' and method 'onClick'");
    target.mComplication3Config = Utils.castView(view, R.id.complication3Config, "field 'mComplication3Config'", TwoLineConfigItemLayout.class);
    complication3ConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complication4Config, "field 'mComplication4Config' and method 'onClick'");
    target.mComplication4Config = Utils.castView(view, R.id.complication4Config, "field 'mComplication4Config'", TwoLineConfigItemLayout.class);
    complication4ConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complication5Config, "field 'mComplication5Config' and method 'onClick'");
    target.mComplication5Config = Utils.castView(view, R.id.complication5Config, "field 'mComplication5Config'", TwoLineConfigItemLayout.class);
    complication5ConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complication6Config, "field 'mComplication6Config' and method 'onClick'");
    target.mComplication6Config = Utils.castView(view, R.id.complication6Config, "field 'mComplication6Config'", TwoLineConfigItemLayout.class);
    complication6ConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complication7Config, "field 'mComplication7Config' and method 'onClick'");
    target.mComplication7Config = Utils.castView(view, R.id.complication7Config, "field 'mComplication7Config'", TwoLineConfigItemLayout.class);
    complication7ConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complication8Config, "field 'mComplication8Config' and method 'onClick'");
    target.mComplication8Config = Utils.castView(view, R.id.complication8Config, "field 'mComplication8Config'", TwoLineConfigItemLayout.class);
    complication8ConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complication9Config, "field 'mComplication9Config' and method 'onClick'");
    target.mComplication9Config = Utils.castView(view, R.id.complication9Config, "field 'mComplication9Config'", TwoLineConfigItemLayout.class);
    complication9ConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complication10Config, "field 'mComplication10Config' and method 'onClick'");
    target.mComplication10Config = Utils.castView(view, R.id.complication10Config, "field 'mComplication10Config'", TwoLineConfigItemLayout.class);
    complication10ConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complication11Config, "field 'mComplication11Config' and method 'onClick'");
    target.mComplication11Config = Utils.castView(view, R.id.complication11Config, "field 'mComplication11Config'", TwoLineConfigItemLayout.class);
    complication11ConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The size, background, indicator level and size count rows follow the same find, cast, store
    // and listen sequence as the numbered rows.
    view = Utils.findRequiredView(source, R.id.complicationSizeConfig, "field 'mComplicationSizeConfig' and method 'onClick'");
    target.mComplicationSizeConfig = Utils.castView(view, R.id.complicationSizeConfig, "field 'mComplicationSizeConfig'", TwoLineConfigItemLayout.class);
    complicationSizeConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complicationBgConfig, "field 'mComplicationBgConfig' and method 'onClick'");
    target.mComplicationBgConfig = Utils.castView(view, R.id.complicationBgConfig, "field 'mComplicationBgConfig'", TwoLineConfigItemLayout.class);
    complicationBgConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.indicatorLevelConfig, "field 'mIndicatorLevelConfig' and method 'onClick'");
    target.mIndicatorLevelConfig = Utils.castView(view, R.id.indicatorLevelConfig, "field 'mIndicatorLevelConfig'", TwoLineConfigItemLayout.class);
    indicatorLevelConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The transparency layout is bound without a listener and has no stored view here, so unbind
    // only nulls the activity field.
    target.mIndicatorTransparencyLayout = Utils.findRequiredViewAsType(source, R.id.indicatorTransparencyLayout, "field 'mIndicatorTransparencyLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.complicationSizeCountConfig, "field 'mComplicationSizeCountConfig' and method 'onClick'");
    target.mComplicationSizeCountConfig = Utils.castView(view, R.id.complicationSizeCountConfig, "field 'mComplicationSizeCountConfig'", TwoLineConfigItemLayout.class);
    complicationSizeCountConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Undoes the binding in two steps: it nulls the activity fields first, then removes the
   * listeners from the stored views.
   */
  @Override
  @CallSuper
  public void unbind() {
    IndicatorConfigActivity target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the rest of the work makes any later call fail fast at the check
    // above.
    this.target = null;

    // Nulling these fields stops the activity from holding its views after unbinding. Activity
    // code that touches them afterwards will see null.
    target.mShowNoDataSwitch = null;
    target.mShowIndicatorOuterRingSwitch = null;
    target.mShowWhiteBgSwitch = null;
    target.mComplication1Config = null;
    target.mComplication2Config = null;
    target.mComplication3Config = null;
    target.mComplication4Config = null;
    target.mComplication5Config = null;
    target.mComplication6Config = null;
    target.mComplication7Config = null;
    target.mComplication8Config = null;
    target.mComplication9Config = null;
    target.mComplication10Config = null;
    target.mComplication11Config = null;
    target.mComplicationSizeConfig = null;
    target.mComplicationBgConfig = null;
    target.mIndicatorLevelConfig = null;
    target.mIndicatorTransparencyLayout = null;
    target.mComplicationSizeCountConfig = null;

    // Removing the listener drops the anonymous listener, which captured target, from the view.
    // The stored views are needed here because the activity fields were already nulled above.
    complication1ConfigView.setOnClickListener(null);
    complication1ConfigView = null;
    complication2ConfigView.setOnClickListener(null);
    complication2ConfigView = null;
    complication3ConfigView.setOnClickListener(null);
    complication3ConfigView = null;
    complication4ConfigView.setOnClickListener(null);
    complication4ConfigView = null;
    complication5ConfigView.setOnClickListener(null);
    complication5ConfigView = null;
    complication6ConfigView.setOnClickListener(null);
    complication6ConfigView = null;
    complication7ConfigView.setOnClickListener(null);
    complication7ConfigView = null;
    complication8ConfigView.setOnClickListener(null);
    complication8ConfigView = null;
    complication9ConfigView.setOnClickListener(null);
    complication9ConfigView = null;
    complication10ConfigView.setOnClickListener(null);
    complication10ConfigView = null;
    complication11ConfigView.setOnClickListener(null);
    complication11ConfigView = null;
    complicationSizeConfigView.setOnClickListener(null);
    complicationSizeConfigView = null;
    complicationBgConfigView.setOnClickListener(null);
    complicationBgConfigView = null;
    indicatorLevelConfigView.setOnClickListener(null);
    indicatorLevelConfigView = null;
    // This is the last stored view; after it the binder holds no references to views or to the
    // activity.
    complicationSizeCountConfigView.setOnClickListener(null);
    complicationSizeCountConfigView = null;
  }
}
