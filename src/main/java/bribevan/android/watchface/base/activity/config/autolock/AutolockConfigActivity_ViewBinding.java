/*
 * Assigns AutolockConfigActivity's two switch fields from views found by id and nulls them on
 * unbind. No listeners are set here, because the activity attaches its own in onInitListeners.
 */
package bribevan.android.watchface.base.activity.config.autolock;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bribevan.android.watchface.base.R;

/**
 * Binds the views of AutolockConfigActivity to its fields. unbind clears them again.
 */
public class AutolockConfigActivity_ViewBinding implements Unbinder {
  private AutolockConfigActivity target;

  @UiThread
  public AutolockConfigActivity_ViewBinding(AutolockConfigActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutolockConfigActivity_ViewBinding(AutolockConfigActivity target, View source) {
    this.target = target;

    target.mAutoLockEnabledSwitch = Utils.findRequiredViewAsType(source, R.id.autoLockEnabledSwitch, "field 'mAutoLockEnabledSwitch'", Switch.class);
    target.mAutoLockIconShownSwitch = Utils.findRequiredViewAsType(source, R.id.autoLockIconShownSwitch, "field 'mAutoLockIconShownSwitch'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutolockConfigActivity target = this.target;
    // A second unbind throws here, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAutoLockEnabledSwitch = null;
    target.mAutoLockIconShownSwitch = null;
  }
}
