/*
 * Connects GrantWriteSettingsPermissionActivity to its layout. It assigns the title, permission
 * title, notice and connect button fields, and makes clicks on the connect and skip buttons reach
 * the activity's onClick through debounced listeners. The connect button is looked up once and
 * serves both as the mConnectBtn field and as a click source. unbind clears every field and
 * listener and may be called only once.
 */
package bribevan.android.watchface.base.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bribevan.android.watchface.base.R;

public class GrantWriteSettingsPermissionActivity_ViewBinding implements Unbinder {
  private GrantWriteSettingsPermissionActivity target;

  private View view7f0b004f;

  private View view7f0b00ad;

  @UiThread
  public GrantWriteSettingsPermissionActivity_ViewBinding(
      GrantWriteSettingsPermissionActivity target) {
    // Binds from the window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrantWriteSettingsPermissionActivity_ViewBinding(
      final GrantWriteSettingsPermissionActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mPermTitleTv = Utils.findRequiredViewAsType(source, R.id.permTitleTv, "field 'mPermTitleTv'", TextView.class);
    target.mNoticeTv = Utils.findRequiredViewAsType(source, R.id.noticeTv, "field 'mNoticeTv'", TextView.class);
    // One lookup feeds both the cast to Button and the click listener; castView throws if the view
    // is not a Button.
    view = Utils.findRequiredView(source, R.id.connectFitButton, "field 'mConnectBtn' and method 'onClick'");
    target.mConnectBtn = Utils.castView(view, R.id.connectFitButton, "field 'mConnectBtn'", Button.class);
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
    GrantWriteSettingsPermissionActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mPermTitleTv = null;
    target.mNoticeTv = null;
    target.mConnectBtn = null;

    // Removing the listeners stops the views from keeping the activity reachable.
    view7f0b00ad.setOnClickListener(null);
    view7f0b00ad = null;
    view7f0b004f.setOnClickListener(null);
    view7f0b004f = null;
  }
}
