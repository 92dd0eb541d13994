/*
 * Wires the customPhotoConfig view's clicks to the activity's onClick and removes that listener on
 * unbind. It uses a debouncing listener, which filters rapid repeat clicks before they reach the
 * activity.
 */
package bribevan.android.watchface.base.activity.config.photo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bribevan.android.watchface.base.R;

public class CustomPhotoConfigActivity_ViewBinding implements Unbinder {
  private CustomPhotoConfigActivity target;

  /**
   * Kept so unbind can detach the listener from the same view it was set on.
   */
  private View view2131361956;

  @UiThread
  public CustomPhotoConfigActivity_ViewBinding(CustomPhotoConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomPhotoConfigActivity_ViewBinding(final CustomPhotoConfigActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.customPhotoConfig, "method 'onClick'");
    view2131361956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131361956.setOnClickListener(null);
    view2131361956 = null;
  }
}
