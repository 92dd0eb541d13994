/*
 * Binds QaConfigDetailActivity's title, enable switch, four shortcut slots and shortcut container
 * into the activity's fields, and fails if any id is missing or has the wrong type. The four slots
 * also get debounced click listeners that forward to onClick. Their views are kept so that unbind
 * can detach those listeners before clearing all seven fields.
 */
package bribevan.android.watchface.base.activity.config.qa;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.ui.ActivityTitleLayout;
import bribevan.android.watchface.base.ui.TwoLineConfigItemLayout;

public class QaConfigDetailActivity_ViewBinding implements Unbinder {

  private QaConfigDetailActivity target;

  private View ltQaConfigView;
  private View rtQaConfigView;
  private View lbQaConfigView;
  private View rbQaConfigView;

  @UiThread
  public QaConfigDetailActivity_ViewBinding(QaConfigDetailActivity target) {
    // The decor view is searched, so the layout must be set before this constructor runs.
    this(target, target.getWindow()
        .getDecorView());
  }

  @UiThread
  public QaConfigDetailActivity_ViewBinding(final QaConfigDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleLayout =
        Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'mTitleLayout'",
            ActivityTitleLayout.class);
    // The switch gets no listener here; the activity attaches one in onInitListeners.
    target.mEnableQaSwitch =
        Utils.findRequiredViewAsType(source, R.id.enableQaSwitch, "field 'mEnableQaSwitch'",
            Switch.class);
    // The view found here serves both as the field value and as the click source, so a slot's
    // field and its click handling always refer to the same view.
    view = Utils.findRequiredView(source, R.id.ltQaConfig,
        "field 'mLtQaConfig' and method 'onClick'");
    target.mLtQaConfig = Utils.castView(view, R.id.ltQaConfig, "field 'mLtQaConfig'",
        TwoLineConfigItemLayout.class);
    ltQaConfigView = view;
    // Passes the clicked view on so onClick can switch on its id; rapid repeat clicks are dropped
    // until the main thread re-enables the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtQaConfig,
        "field 'mRtQaConfig' and method 'onClick'");
    target.mRtQaConfig = Utils.castView(view, R.id.rtQaConfig, "field 'mRtQaConfig'",
        TwoLineConfigItemLayout.class);
    rtQaConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lbQaConfig,
        "field 'mLbQaConfig' and method 'onClick'");
    target.mLbQaConfig = Utils.castView(view, R.id.lbQaConfig, "field 'mLbQaConfig'",
        TwoLineConfigItemLayout.class);
    lbQaConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbQaConfig,
        "field 'mRbQaConfig' and method 'onClick'");
    target.mRbQaConfig = Utils.castView(view, R.id.rbQaConfig, "field 'mRbQaConfig'",
        TwoLineConfigItemLayout.class);
    rbQaConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The container has no listener; the activity shows or hides it according to the switch state.
    target.mQaLayout = Utils.findRequiredViewAsType(source, R.id.qaLayout, "field 'mQaLayout'",
        LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QaConfigDetailActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLayout = null;
    target.mEnableQaSwitch = null;
    target.mLtQaConfig = null;
    target.mRtQaConfig = null;
    target.mLbQaConfig = null;
    target.mRbQaConfig = null;
    target.mQaLayout = null;

    // The listeners capture target, so detaching them stops the slot views from keeping the
    // activity reachable.
    ltQaConfigView.setOnClickListener(null);
    ltQaConfigView = null;
    rtQaConfigView.setOnClickListener(null);
    rtQaConfigView = null;
    lbQaConfigView.setOnClickListener(null);
    lbQaConfigView = null;
    rbQaConfigView.setOnClickListener(null);
    rbQaConfigView = null;
  }
}
