package bribevan.android.watchface.base.activity.config.christmas;

import android.support.wearable.view.WearableRecyclerView;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bribevan.android.watchface.base.R;

public class AnimationSpeedConfigListActivity_ViewBinding implements Unbinder {
  private AnimationSpeedConfigListActivity target;

  @UiThread
  public AnimationSpeedConfigListActivity_ViewBinding(AnimationSpeedConfigListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnimationSpeedConfigListActivity_ViewBinding(AnimationSpeedConfigListActivity target,
      View source) {
    this.target = target;

    target.mWearableRecyclerView = Utils.findRequiredViewAsType(source, R.id.listRecyclerView, "field 'mWearableRecyclerView'", WearableRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnimationSpeedConfigListActivity target = this.target;
    // Nulling target on the first call makes any later unbind throw rather than repeat the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWearableRecyclerView = null;
  }
}
