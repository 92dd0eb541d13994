/*
 * Binds OuterColorConfigListActivity's list: the constructors find the view with id
 * listRecyclerView under a root view and store it in mWearableRecyclerView, and unbind() drops it
 * again. The one-argument form uses the window decor view as root, so the layout must already be
 * set.
 */
package bribevan.android.watchface.base.activity.config.hand;

import android.support.wearable.view.WearableRecyclerView;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bribevan.android.watchface.base.R;

public class OuterColorConfigListActivity_ViewBinding implements Unbinder {
  private OuterColorConfigListActivity target;

  @UiThread
  public OuterColorConfigListActivity_ViewBinding(OuterColorConfigListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OuterColorConfigListActivity_ViewBinding(OuterColorConfigListActivity target,
      View source) {
    this.target = target;

    // Throws if no view with that id exists or if it is not a WearableRecyclerView.
    target.mWearableRecyclerView = Utils.findRequiredViewAsType(source, R.id.listRecyclerView, "field 'mWearableRecyclerView'", WearableRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OuterColorConfigListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWearableRecyclerView = null;
  }
}
