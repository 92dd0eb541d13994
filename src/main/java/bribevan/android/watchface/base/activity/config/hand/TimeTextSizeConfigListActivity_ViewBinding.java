/*
 * Gives TimeTextSizeConfigListActivity its list view by finding the view with id listRecyclerView
 * under a root and assigning it to mWearableRecyclerView, and unbind() reverses that. When only
 * the activity is passed, the root is the window decor view, so the lookup works only after
 * setContentView.
 */
package bribevan.android.watchface.base.activity.config.hand;

import android.support.wearable.view.WearableRecyclerView;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bribevan.android.watchface.base.R;

public class TimeTextSizeConfigListActivity_ViewBinding implements Unbinder {
  private TimeTextSizeConfigListActivity target;

  @UiThread
  public TimeTextSizeConfigListActivity_ViewBinding(
      TimeTextSizeConfigListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeTextSizeConfigListActivity_ViewBinding(TimeTextSizeConfigListActivity target,
      View source) {
    this.target = target;

    target.mWearableRecyclerView = Utils.findRequiredViewAsType(source, R.id.listRecyclerView, "field 'mWearableRecyclerView'", WearableRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeTextSizeConfigListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind() throw at the check above.
    this.target = null;

    target.mWearableRecyclerView = null;
  }
}
