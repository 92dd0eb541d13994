/*
 * Attaches the detail screen's listRecyclerView field to its view and detaches it on unbind.
 * Without an explicit source view, the window's decor view is searched.
 */
package bribevan.android.watchface.base.activity.config.photo;

import android.support.wearable.view.WearableRecyclerView;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bribevan.android.watchface.base.R;

public class PhotoCategoryDetailConfigListActivity_ViewBinding implements Unbinder {
  private PhotoCategoryDetailConfigListActivity target;

  @UiThread
  public PhotoCategoryDetailConfigListActivity_ViewBinding(
      PhotoCategoryDetailConfigListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoCategoryDetailConfigListActivity_ViewBinding(
      PhotoCategoryDetailConfigListActivity target, View source) {
    this.target = target;

    // Throws when the layout lacks a WearableRecyclerView with this id, so the content view must
    // be set first.
    target.mWearableRecyclerView = Utils.findRequiredViewAsType(source, R.id.listRecyclerView, "field 'mWearableRecyclerView'", WearableRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoCategoryDetailConfigListActivity target = this.target;
    // Stops a second unbind, which would otherwise act on a target that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWearableRecyclerView = null;
  }
}
