/*
 * Wires TransparencyLevelConfigActivity to its seek bar: the view with id brightnessSeekBar is
 * looked up under the root view and stored in mSeekBar, and unbind() clears the field. The
 * one-argument constructor roots the lookup at the window decor view.
 */
package bribevan.android.watchface.base.activity.config.hand;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bribevan.android.watchface.base.R;

public class TransparencyLevelConfigActivity_ViewBinding implements Unbinder {
  private TransparencyLevelConfigActivity target;

  @UiThread
  public TransparencyLevelConfigActivity_ViewBinding(TransparencyLevelConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransparencyLevelConfigActivity_ViewBinding(TransparencyLevelConfigActivity target,
      View source) {
    this.target = target;

    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.brightnessSeekBar, "field 'mSeekBar'", AppCompatSeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransparencyLevelConfigActivity target = this.target;
    // Unbinding twice fails here, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSeekBar = null;
  }
}
