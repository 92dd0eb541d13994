/*
 * Connects HandConfigActivity's layout to its fields. Under one root view it finds three Switches,
 * twelve TwoLineConfigItemLayout rows, three LinearLayout panels and an ActivityTitleLayout, and
 * writes them into the activity. Each of the twelve rows gets its own debouncing listener, and all
 * of them call the same target.onClick with the clicked view, so that method can only tell rows
 * apart by the view it receives. The binder keeps every clickable view in a private field, so
 * unbind can null the activity's fields first and still detach each listener afterwards.
 */
package bribevan.android.watchface.base.activity.config.hand;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.ui.ActivityTitleLayout;
import bribevan.android.watchface.base.ui.TwoLineConfigItemLayout;

/**
 * Binds the views of HandConfigActivity to its fields and routes the clicks of its @OnClick ids to
 * its single onClick. unbind reverses every assignment made here.
 */
public class HandConfigActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is the guard against unbinding twice.
   */
  private HandConfigActivity target;

  /**
   * This and the eleven fields below mirror the twelve clickable rows. They exist only so unbind
   * can still reach those views after the activity's fields are cleared.
   */
  private View outerColorConfigView;

  private View innerColorConfigView;

  private View secondsColorConfigView;

  private View handStyleConfigView;

  private View transparencyLevelConfigView;

  private View indicatorColorConfigView;

  private View markersColorConfigView;

  private View markersStyleConfigView;

  private View timeTextSizeConfigView;

  private View timeDatePositionConfigView;

  private View numbersShownConfigView;

  private View numbersTextColorConfigView;

  @UiThread
  public HandConfigActivity_ViewBinding(HandConfigActivity target) {
    // Looks views up from the window's decor view, so the activity's layout must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HandConfigActivity_ViewBinding(final HandConfigActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable row: the row is fetched into it, cast into the
    // activity field, copied into a binder field, then given a listener.
    View view;
    // Required lookups throw if the id is absent from the layout or the view has another type, and
    // the message names the field.
    target.mShowHandsSwitch = Utils.findRequiredViewAsType(source, R.id.showHandsSwitch, "field 'mShowHandsSwitch'", Switch.class);
    target.mShowSecondsSwitch = Utils.findRequiredViewAsType(source, R.id.showSecondsSwitch, "field 'mShowSecondsSwitch'", Switch.class);
    // findRequiredView and castView are split so the same View object can be stored both as the
    // typed field and as the untyped holder for the listener.
    view = Utils.findRequiredView(source, R.id.outerColorConfig, "field 'mOuterColorConfig' and method 'onClick'");
    target.mOuterColorConfig = Utils.castView(view, R.id.outerColorConfig, "field 'mOuterColorConfig'", TwoLineConfigItemLayout.class);
    outerColorConfigView = view;
    // The debouncing listener ignores a click that arrives before the previous one has finished,
    // so one tap cannot fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as the outer colour row; each anonymous listener captures the final target
    // parameter, not the binder's field.
    view = Utils.findRequiredView(source, R.id.innerColorConfig, "field 'mInnerColorConfig' and method 'onClick'");
    target.mInnerColorConfig = Utils.castView(view, R.id.innerColorConfig, "field 'mInnerColorConfig'", TwoLineConfigItemLayout.class);
    innerColorConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Seconds colour row. It is bound whatever the state of mShowSecondsSwitch, since binding
    // never reads view state.
    view = Utils.findRequiredView(source, R.id.secondsColorConfig, "field 'mSecondsColorConfig' and method 'onClick'");
    target.mSecondsColorConfig = Utils.castView(view, R.id.secondsColorConfig, "field 'mSecondsColorConfig'", TwoLineConfigItemLayout.class);
    secondsColorConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Hand style row; like every row here, its listener forwards p0 unchanged to the shared
    // onClick.
    view = Utils.findRequiredView(source, R.id.handStyleConfig, "field 'mHandStyleConfig' and method 'onClick'");
    target.mHandStyleConfig = Utils.castView(view, R.id.handStyleConfig, "field 'mHandStyleConfig'", TwoLineConfigItemLayout.class);
    handStyleConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Transparency row. If any id or type here fails, the constructor throws partway, and the
    // fields already assigned stay set on the activity.
    view = Utils.findRequiredView(source, R.id.transparencyLevelConfig, "field 'mTransparencyLevelConfig' and method 'onClick'");
    target.mTransparencyLevelConfig = Utils.castView(view, R.id.transparencyLevelConfig, "field 'mTransparencyLevelConfig'", TwoLineConfigItemLayout.class);
    transparencyLevelConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Indicator colour row, the last clickable row before the bolt date switch.
    view = Utils.findRequiredView(source, R.id.indicatorColorConfig, "field 'mIndicatorColorConfig' and method 'onClick'");
    target.mIndicatorColorConfig = Utils.castView(view, R.id.indicatorColorConfig, "field 'mIndicatorColorConfig'", TwoLineConfigItemLayout.class);
    indicatorColorConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A plain Switch with no listener attached here, so any reaction to toggling it must be set up
    // by the activity itself.
    target.mBoltDateSwitch = Utils.findRequiredViewAsType(source, R.id.boltDateSwitch, "field 'mBoltDateSwitch'", Switch.class);
    // Markers colour row, the first of the five clickable rows that follow the bolt date switch.
    view = Utils.findRequiredView(source, R.id.markersColorConfig, "field 'mMarkersColorConfig' and method 'onClick'");
    target.mMarkersColorConfig = Utils.castView(view, R.id.markersColorConfig, "field 'mMarkersColorConfig'", TwoLineConfigItemLayout.class);
    markersColorConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Markers style row, bound with the same fetch, cast, keep and listen sequence.
    view = Utils.findRequiredView(source, R.id.markersStyleConfig, "field 'mMarkersStyleConfig' and method 'onClick'");
    target.mMarkersStyleConfig = Utils.castView(view, R.id.markersStyleConfig, "field 'mMarkersStyleConfig'", TwoLineConfigItemLayout.class);
    markersStyleConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Time text size row; its listener goes to the same onClick as all the others.
    view = Utils.findRequiredView(source, R.id.timeTextSizeConfig, "field 'mTimeTextSizeConfig' and method 'onClick'");
    target.mTimeTextSizeConfig = Utils.castView(view, R.id.timeTextSizeConfig, "field 'mTimeTextSizeConfig'", TwoLineConfigItemLayout.class);
    timeTextSizeConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Time and date position row.
    view = Utils.findRequiredView(source, R.id.timeDatePositionConfig, "field 'mTimeDatePositionConfig' and method 'onClick'");
    target.mTimeDatePositionConfig = Utils.castView(view, R.id.timeDatePositionConfig, "field 'mTimeDatePositionConfig'", TwoLineConfigItemLayout.class);
    timeDatePositionConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Numbers shown row.
    view = Utils.findRequiredView(source, R.id.numbersShownConfig, "field 'mNumbersShownConfig' and method 'onClick'");
    target.mNumbersShownConfig = Utils.castView(view, R.id.numbersShownConfig, "field 'mNumbersShownConfig'", TwoLineConfigItemLayout.class);
    numbersShownConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Numbers text colour row, the last of the twelve clickable rows.
    view = Utils.findRequiredView(source, R.id.numbersTextColorConfig, "field 'mNumbersTextColorConfig' and method 'onClick'");
    target.mNumbersTextColorConfig = Utils.castView(view, R.id.numbersTextColorConfig, "field 'mNumbersTextColorConfig'", TwoLineConfigItemLayout.class);
    numbersTextColorConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three panels and the title layout get no listener, so they are reachable only through
    // the activity's fields.
    target.mHandPanel = Utils.findRequiredViewAsType(source, R.id.handPanel, "field 'mHandPanel'", LinearLayout.class);
    target.mSecondPanel = Utils.findRequiredViewAsType(source, R.id.secondPanel, "field 'mSecondPanel'", LinearLayout.class);
    target.mMarkersNumbersPanel = Utils.findRequiredViewAsType(source, R.id.markersNumbersPanel, "field 'mMarkersNumbersPanel'", LinearLayout.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'mTitleLayout'", ActivityTitleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HandConfigActivity target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nineteen fields the constructor assigned are nulled, so the activity holds no bound
    // views after unbind.
    target.mShowHandsSwitch = null;
    target.mShowSecondsSwitch = null;
    target.mOuterColorConfig = null;
    target.mInnerColorConfig = null;
    target.mSecondsColorConfig = null;
    target.mHandStyleConfig = null;
    target.mTransparencyLevelConfig = null;
    target.mIndicatorColorConfig = null;
    target.mBoltDateSwitch = null;
    target.mMarkersColorConfig = null;
    target.mMarkersStyleConfig = null;
    target.mTimeTextSizeConfig = null;
    target.mTimeDatePositionConfig = null;
    target.mNumbersShownConfig = null;
    target.mNumbersTextColorConfig = null;
    target.mHandPanel = null;
    target.mSecondPanel = null;
    target.mMarkersNumbersPanel = null;
    target.mTitleLayout = null;

    // Each of the twelve stored rows loses its listener, which also drops that listener's
    // reference to the activity, and then the binder field itself is nulled.
    outerColorConfigView.setOnClickListener(null);
    outerColorConfigView = null;
    innerColorConfigView.setOnClickListener(null);
    innerColorConfigView = null;
    secondsColorConfigView.setOnClickListener(null);
    secondsColorConfigView = null;
    handStyleConfigView.setOnClickListener(null);
    handStyleConfigView = null;
    transparencyLevelConfigView.setOnClickListener(null);
    transparencyLevelConfigView = null;
    indicatorColorConfigView.setOnClickListener(null);
    indicatorColorConfigView = null;
    markersColorConfigView.setOnClickListener(null);
    markersColorConfigView = null;
    markersStyleConfigView.setOnClickListener(null);
    markersStyleConfigView = null;
    timeTextSizeConfigView.setOnClickListener(null);
    timeTextSizeConfigView = null;
    timeDatePositionConfigView.setOnClickListener(null);
    timeDatePositionConfigView = null;
    numbersShownConfigView.setOnClickListener(null);
    numbersShownConfigView = null;
    numbersTextColorConfigView.setOnClickListener(null);
    numbersTextColorConfigView = null;
  }
}
