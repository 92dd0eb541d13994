/*
 * Binds ConnectFitActivity's title field and sends clicks on the connect and skip buttons to its
 * onClick. It keeps both button views so that unbind can detach their listeners. unbind clears the
 * activity's reference and both listeners, and may run only once.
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

public class ConnectFitActivity_ViewBinding implements Unbinder {
  private ConnectFitActivity target;

  private View view7f0a0073;

  private View view7f0a0233;

  @UiThread
  public ConnectFitActivity_ViewBinding(ConnectFitActivity target) {
    // With no root given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectFitActivity_ViewBinding(final ConnectFitActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.connectFitButton, "method 'onClick'");
    view7f0a0073 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap does not start two connections.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.skipButton, "method 'onClick'");
    view7f0a0233 = view;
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
    ConnectFitActivity target = this.target;
    // A second unbind throws because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;

    view7f0a0073.setOnClickListener(null);
    view7f0a0073 = null;
    view7f0a0233.setOnClickListener(null);
    view7f0a0233 = null;
  }
}
