/*
 * Fills TimeDatePositionConfigListActivity's mWearableRecyclerView with the view whose id is
 * listRecyclerView. It looks under a given root or, with the one-argument constructor, under the
 * window decor view, which needs the layout set first. unbind() nulls both its own target and the
 * field, and can be called only once.
 */
package bribevan.android.watchface.base.activity.config.hand;

import android.support.wearable.view.WearableRecyclerView;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bribevan.android.watchface.base.R;

public class TimeDatePositionConfigListActivity_ViewBinding implements Unbinder {
  private TimeDatePositionConfigListActivity target;

  @UiThread
  public TimeDatePositionConfigListActivity_ViewBinding(
      TimeDatePositionConfigListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeDatePositionConfigListActivity_ViewBinding(TimeDatePositionConfigListActivity target,
      View source) {
    this.target = target;

    // Fails with an exception if the id is missing or the view is not a WearableRecyclerView.
    target.mWearableRecyclerView = Utils.findRequiredViewAsType(source, R.id.listRecyclerView, "field 'mWearableRecyclerView'", WearableRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeDatePositionConfigListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWearableRecyclerView = null;
  }
}
