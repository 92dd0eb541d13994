/*
 * Binds the activity's recycler view field from a root view and clears it again on unbind. If no
 * source is given, the window's decor view is searched.
 */
package bribevan.android.watchface.base.activity.config.other;

import android.support.wearable.view.WearableRecyclerView;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bribevan.android.watchface.base.R;

public class LauncherModeConfigListActivity_ViewBinding implements Unbinder {
  private LauncherModeConfigListActivity target;

  @UiThread
  public LauncherModeConfigListActivity_ViewBinding(LauncherModeConfigListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LauncherModeConfigListActivity_ViewBinding(LauncherModeConfigListActivity target,
      View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view is not a
    // WearableRecyclerView.
    target.mWearableRecyclerView = Utils.findRequiredViewAsType(source, R.id.listRecyclerView, "field 'mWearableRecyclerView'", WearableRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LauncherModeConfigListActivity target = this.target;
    // Only one unbind is allowed; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWearableRecyclerView = null;
  }
}
