package bribevan.android.watchface.base.activity.config.calendar;

import android.support.wearable.view.WearableRecyclerView;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bribevan.android.watchface.base.R;

public class TextColorConfigListActivity_ViewBinding implements Unbinder {
  private TextColorConfigListActivity target;

  @UiThread
  public TextColorConfigListActivity_ViewBinding(TextColorConfigListActivity target) {
    // Uses the window's decor view, so setContentView must have run first or the required view
    // lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextColorConfigListActivity_ViewBinding(TextColorConfigListActivity target,
      View source) {
    this.target = target;

    // Throws if listRecyclerView is absent or is not a WearableRecyclerView.
    target.mWearableRecyclerView = Utils.findRequiredViewAsType(source, R.id.listRecyclerView, "field 'mWearableRecyclerView'", WearableRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextColorConfigListActivity target = this.target;
    // Unbinding twice throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWearableRecyclerView = null;
  }
}
