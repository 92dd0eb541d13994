/*
 * Connects UnreadNotificationConfigActivity to its layout with ButterKnife. The constructor looks
 * up seven required views under a root and casts them into the activity's fields. It gives each of
 * the five clickable rows a DebouncingOnClickListener that forwards to the activity's onClick. It
 * also keeps its own references to those five rows, so unbind can detach their listeners after
 * clearing the activity fields and the target. A second unbind throws.
 */
package bribevan.android.watchface.base.activity.config.notification;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.ui.TwoLineConfigItemLayout;

/**
 * Binds the views of UnreadNotificationConfigActivity to its fields and routes the clicks of its
 * @OnClick ids to its single onClick. unbind reverses every assignment made here.
 */
public class UnreadNotificationConfigActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; null means the bindings are already
   * cleared.
   */
  private UnreadNotificationConfigActivity target;

  /**
   * The five row views are held only so unbind can remove their click listeners; the activity's
   * own fields are cleared separately.
   */
  private View unStyleConfigView;

  private View unAccentColorConfigView;

  private View unTextColorConfigView;

  private View unMidColorConfigView;

  private View unInnerColorConfigView;

  @UiThread
  public UnreadNotificationConfigActivity_ViewBinding(UnreadNotificationConfigActivity target) {
    // Searches the whole decor view, so setContentView must already have run for the required
    // lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnreadNotificationConfigActivity_ViewBinding(final UnreadNotificationConfigActivity target, View source) {
    this.target = target;

    // Reused for each clickable row: a row is found as a plain View once, then cast into the field
    // and given the listener.
    View view;
    target.mUnEnabledSwitch = Utils.findRequiredViewAsType(source, R.id.unEnabledSwitch, "field 'mUnEnabledSwitch'", Switch.class);
    target.mPanelLayout = Utils.findRequiredViewAsType(source, R.id.panelLayout, "field 'mPanelLayout'", LinearLayout.class);
    // A missing view fails here with an exception whose message names both the field and the
    // onClick method, rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.unStyleConfig, "field 'mUnStyleConfig' and method 'onClick'");
    target.mUnStyleConfig = Utils.castView(view, R.id.unStyleConfig, "field 'mUnStyleConfig'", TwoLineConfigItemLayout.class);
    unStyleConfigView = view;
    // The debouncing listener suppresses rapid repeat taps, so a quick double tap does not start
    // the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view itself, so the switch on getId in onClick picks the right row.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unAccentColorConfig, "field 'mUnAccentColorConfig' and method 'onClick'");
    target.mUnAccentColorConfig = Utils.castView(view, R.id.unAccentColorConfig, "field 'mUnAccentColorConfig'", TwoLineConfigItemLayout.class);
    unAccentColorConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unTextColorConfig, "field 'mUnTextColorConfig' and method 'onClick'");
    target.mUnTextColorConfig = Utils.castView(view, R.id.unTextColorConfig, "field 'mUnTextColorConfig'", TwoLineConfigItemLayout.class);
    unTextColorConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unMidColorConfig, "field 'mUnMidColorConfig' and method 'onClick'");
    target.mUnMidColorConfig = Utils.castView(view, R.id.unMidColorConfig, "field 'mUnMidColorConfig'", TwoLineConfigItemLayout.class);
    unMidColorConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unInnerColorConfig, "field 'mUnInnerColorConfig' and method 'onClick'");
    target.mUnInnerColorConfig = Utils.castView(view, R.id.unInnerColorConfig, "field 'mUnInnerColorConfig'", TwoLineConfigItemLayout.class);
    unInnerColorConfigView = view;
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
    UnreadNotificationConfigActivity target = this.target;
    // After the first unbind the row references are null, so this check stops a second call before
    // it reaches them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUnEnabledSwitch = null;
    target.mPanelLayout = null;
    target.mUnStyleConfig = null;
    target.mUnAccentColorConfig = null;
    target.mUnTextColorConfig = null;
    target.mUnMidColorConfig = null;
    target.mUnInnerColorConfig = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reach it after unbind.
    unStyleConfigView.setOnClickListener(null);
    unStyleConfigView = null;
    unAccentColorConfigView.setOnClickListener(null);
    unAccentColorConfigView = null;
    unTextColorConfigView.setOnClickListener(null);
    unTextColorConfigView = null;
    unMidColorConfigView.setOnClickListener(null);
    unMidColorConfigView = null;
    unInnerColorConfigView.setOnClickListener(null);
    unInnerColorConfigView = null;
  }
}
