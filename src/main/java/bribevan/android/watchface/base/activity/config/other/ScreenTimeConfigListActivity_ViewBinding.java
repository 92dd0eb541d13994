/*
 * Connects the activity's listRecyclerView field to its view and releases it again. The
 * one-argument constructor searches the window's decor view, and unbind clears the field and
 * refuses a second call.
 */
package bribevan.android.watchface.base.activity.config.other;

import android.support.wearable.view.WearableRecyclerView;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bribevan.android.watchface.base.R;

public class ScreenTimeConfigListActivity_ViewBinding implements Unbinder {
  private ScreenTimeConfigListActivity target;

  @UiThread
  public ScreenTimeConfigListActivity_ViewBinding(ScreenTimeConfigListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreenTimeConfigListActivity_ViewBinding(ScreenTimeConfigListActivity target, View source) {
    this.target = target;

    // Throws if the layout has no listRecyclerView or it is not a WearableRecyclerView, so the
    // content view must be set before binding.
    target.mWearableRecyclerView = Utils.findRequiredViewAsType(source, R.id.listRecyclerView, "field 'mWearableRecyclerView'", WearableRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenTimeConfigListActivity target = this.target;
    // A second unbind fails here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWearableRecyclerView = null;
  }
}
