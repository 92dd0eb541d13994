package bribevan.android.watchface.base.activity.config.calendar;

import android.support.wearable.view.WearableRecyclerView;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bribevan.android.watchface.base.R;

public class EventMarkerStyleConfigListActivity_ViewBinding implements Unbinder {
  private EventMarkerStyleConfigListActivity target;

  @UiThread
  public EventMarkerStyleConfigListActivity_ViewBinding(EventMarkerStyleConfigListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventMarkerStyleConfigListActivity_ViewBinding(EventMarkerStyleConfigListActivity target,
      View source) {
    this.target = target;

    target.mWearableRecyclerView = Utils.findRequiredViewAsType(source, R.id.listRecyclerView, "field 'mWearableRecyclerView'", WearableRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventMarkerStyleConfigListActivity target = this.target;
    // Clearing target on the first call makes a second unbind throw instead of silently nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWearableRecyclerView = null;
  }
}
