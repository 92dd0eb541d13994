/*
 * Finds the burn-in switch in the activity's layout and stores it in mEnableBurninSwitch. unbind
 * clears that field and marks the binding as used up.
 */
package bribevan.android.watchface.base.activity.config.pixelburnin;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bribevan.android.watchface.base.R;

public class PixelBurnInConfigActivity_ViewBinding implements Unbinder {

  private PixelBurnInConfigActivity target;

  @UiThread
  public PixelBurnInConfigActivity_ViewBinding(PixelBurnInConfigActivity target) {
    // Searches the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow()
        .getDecorView());
  }

  @UiThread
  public PixelBurnInConfigActivity_ViewBinding(PixelBurnInConfigActivity target, View source) {
    this.target = target;

    // Fails if the id is missing or if the view it names is not a Switch.
    target.mEnableBurninSwitch =
        Utils.findRequiredViewAsType(source, R.id.enableBurninSwitch, "field 'mEnableBurninSwitch'",
            Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PixelBurnInConfigActivity target = this.target;
    // Calling unbind a second time throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEnableBurninSwitch = null;
  }
}
