/*
 * Attaches SecondColorConfigListActivity's list view: given a root view, the view with id
 * listRecyclerView is found, type-checked and put in mWearableRecyclerView, and unbind() later
 * nulls the field. The one-argument constructor takes the window decor view as root, so the
 * content view must be set before it runs.
 */
package bribevan.android.watchface.base.activity.config.hand;

import android.support.wearable.view.WearableRecyclerView;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bribevan.android.watchface.base.R;

public class SecondColorConfigListActivity_ViewBinding implements Unbinder {
  private SecondColorConfigListActivity target;

  @UiThread
  public SecondColorConfigListActivity_ViewBinding(SecondColorConfigListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondColorConfigListActivity_ViewBinding(SecondColorConfigListActivity target,
      View source) {
    this.target = target;

    target.mWearableRecyclerView = Utils.findRequiredViewAsType(source, R.id.listRecyclerView, "field 'mWearableRecyclerView'", WearableRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondColorConfigListActivity target = this.target;
    // Guards against a second unbind(), since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWearableRecyclerView = null;
  }
}
