/*
 * Fills the seven view fields of CalendarConfigActivity from the inflated layout and attaches
 * debounced click listeners to the two config rows, each forwarding to the activity's onClick. The
 * two row views are also kept here, so unbind can detach their listeners after nulling the
 * activity's fields. Switch listeners are not set here; the activity sets those itself.
 */
package bribevan.android.watchface.base.activity.config.calendar;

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
 * Binds the views of CalendarConfigActivity to its fields and routes the clicks of its @OnClick ids
 * to its single onClick. unbind reverses every assignment made here.
 */
public class CalendarConfigActivity_ViewBinding implements Unbinder {
  private CalendarConfigActivity target;

  private View eventMarkerStyleConfigView;

  private View textColorConfigView;

  @UiThread
  public CalendarConfigActivity_ViewBinding(CalendarConfigActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalendarConfigActivity_ViewBinding(final CalendarConfigActivity target, View source) {
    this.target = target;

    // Target is final so the anonymous listeners can call it, and they keep the activity reachable
    // from the row views until unbind removes them.
    View view;
    target.mShowEventMarkersSwitch = Utils.findRequiredViewAsType(source, R.id.showEventMarkersSwitch, "field 'mShowEventMarkersSwitch'", Switch.class);
    target.mShowAllDayEventsSwitch = Utils.findRequiredViewAsType(source, R.id.showAllDayEventsSwitch, "field 'mShowAllDayEventsSwitch'", Switch.class);
    target.mRandomColorSwitch = Utils.findRequiredViewAsType(source, R.id.randomColorSwitch, "field 'mRandomColorSwitch'", Switch.class);
    target.mAmbientHideEventMarkersSwitch = Utils.findRequiredViewAsType(source, R.id.ambientHideEventMarkersSwitch, "field 'mAmbientHideEventMarkersSwitch'", Switch.class);
    target.mAmbientHideEventsSwitch = Utils.findRequiredViewAsType(source, R.id.ambientHideEventsSwitch, "field 'mAmbientHideEventsSwitch'", Switch.class);
    // Looked up first as plain View because the same view is stored, cast to the field type and
    // given the listener; castView throws if the row is not a TwoLineConfigItemLayout.
    view = Utils.findRequiredView(source, R.id.eventMarkerStyleConfig, "field 'mEventMarkerStyleConfig' and method 'onClick'");
    target.mEventMarkerStyleConfig = Utils.castView(view, R.id.eventMarkerStyleConfig, "field 'mEventMarkerStyleConfig'", TwoLineConfigItemLayout.class);
    eventMarkerStyleConfigView = view;
    // Repeat taps that arrive before the first is processed are dropped, so onClick runs once per
    // quick burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textColorConfig, "field 'mTextColorConfig' and method 'onClick'");
    target.mTextColorConfig = Utils.castView(view, R.id.textColorConfig, "field 'mTextColorConfig'", TwoLineConfigItemLayout.class);
    textColorConfigView = view;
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
    CalendarConfigActivity target = this.target;
    // A second unbind throws, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowEventMarkersSwitch = null;
    target.mShowAllDayEventsSwitch = null;
    target.mRandomColorSwitch = null;
    target.mAmbientHideEventMarkersSwitch = null;
    target.mAmbientHideEventsSwitch = null;
    target.mEventMarkerStyleConfig = null;
    target.mTextColorConfig = null;

    // Listeners are removed after the fields are nulled, through the views kept in this binding.
    eventMarkerStyleConfigView.setOnClickListener(null);
    eventMarkerStyleConfigView = null;
    textColorConfigView.setOnClickListener(null);
    textColorConfigView = null;
  }
}
