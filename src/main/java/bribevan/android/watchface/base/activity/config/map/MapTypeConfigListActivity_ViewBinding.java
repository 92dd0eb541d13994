/*
 * Binds MapTypeConfigListActivity's recycler view by resource id, searching the decor view or a
 * given root, and clears it again in unbind. No click listeners are attached here. unbind throws
 * if it is called a second time.
 */
package bribevan.android.watchface.base.activity.config.map;

import android.support.wearable.view.WearableRecyclerView;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bribevan.android.watchface.base.R;

public class MapTypeConfigListActivity_ViewBinding implements Unbinder {
  private MapTypeConfigListActivity target;

  @UiThread
  public MapTypeConfigListActivity_ViewBinding(MapTypeConfigListActivity target) {
    // The activity's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapTypeConfigListActivity_ViewBinding(MapTypeConfigListActivity target, View source) {
    this.target = target;

    // This throws if listRecyclerView is missing or is not a WearableRecyclerView.
    target.mWearableRecyclerView = Utils.findRequiredViewAsType(source, R.id.listRecyclerView, "field 'mWearableRecyclerView'", WearableRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapTypeConfigListActivity target = this.target;
    // This guard stops a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWearableRecyclerView = null;
  }
}
