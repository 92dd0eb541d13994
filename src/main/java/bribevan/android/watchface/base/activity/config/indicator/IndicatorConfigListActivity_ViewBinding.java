/*
 * Binds the list activity's single WearableRecyclerView from the listRecyclerView id, throwing if
 * the view is missing or has another type, and nulls it again on unbind. The one-argument
 * constructor searches the window's decor view, so the content view must be set before binding.
 */
package bribevan.android.watchface.base.activity.config.indicator;

import android.support.wearable.view.WearableRecyclerView;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bribevan.android.watchface.base.R;

public class IndicatorConfigListActivity_ViewBinding implements Unbinder {
  private IndicatorConfigListActivity target;

  @UiThread
  public IndicatorConfigListActivity_ViewBinding(IndicatorConfigListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndicatorConfigListActivity_ViewBinding(IndicatorConfigListActivity target,
      View source) {
    this.target = target;

    target.mWearableRecyclerView = Utils.findRequiredViewAsType(source, R.id.listRecyclerView, "field 'mWearableRecyclerView'", WearableRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndicatorConfigListActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWearableRecyclerView = null;
  }
}
