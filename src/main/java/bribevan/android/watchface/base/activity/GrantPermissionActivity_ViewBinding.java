/*
 * Connects GrantPermissionActivity to its layout: the title view is assigned to mTitle, and both
 * the connect and skip buttons forward debounced clicks to the activity's onClick, which tells
 * them apart by view id. unbind reverses this and may run only once.
 */
package bribevan.android.watchface.base.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bribevan.android.watchface.base.R;

public class GrantPermissionActivity_ViewBinding implements Unbinder {
  private GrantPermissionActivity target;

  private View view7f0b004f;

  private View view7f0b00ad;

  @UiThread
  public GrantPermissionActivity_ViewBinding(GrantPermissionActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrantPermissionActivity_ViewBinding(final GrantPermissionActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or of the wrong type, so a layout without these
    // views fails at bind time.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.connectFitButton, "method 'onClick'");
    view7f0b00ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.skipButton, "method 'onClick'");
    view7f0b004f = view;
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
    GrantPermissionActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;

    // Detaching the listeners drops the views' references back to the activity.
    view7f0b00ad.setOnClickListener(null);
    view7f0b00ad = null;
    view7f0b004f.setOnClickListener(null);
    view7f0b004f = null;
  }
}
