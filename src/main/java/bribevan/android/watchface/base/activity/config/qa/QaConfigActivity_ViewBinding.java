/*
 * Connects QaConfigActivity to its layout. It fills the title and the left and right items into
 * the activity's fields and routes clicks from all three quick-action items to onClick. The middle
 * item gets a listener but no field, so it is kept only in middleQaConfigView for unbind. unbind
 * clears the fields and listeners and can be called only once.
 */
package bribevan.android.watchface.base.activity.config.qa;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.ui.ActivityTitleLayout;
import bribevan.android.watchface.base.ui.SingleLineConfigItemLayout;

public class QaConfigActivity_ViewBinding implements Unbinder {

  private QaConfigActivity target;

  private View leftQaConfigView;
  private View rightQaConfigView;
  private View middleQaConfigView;

  @UiThread
  public QaConfigActivity_ViewBinding(QaConfigActivity target) {
    // Searches the window's decor view, so setContentView must have run before binding.
    this(target, target.getWindow()
        .getDecorView());
  }

  @UiThread
  public QaConfigActivity_ViewBinding(final QaConfigActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleLayout =
        Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'mTitleLayout'",
            ActivityTitleLayout.class);
    view = Utils.findRequiredView(source, R.id.leftQaConfig,
        "field 'mLeftQaConfig' and method 'onClick'");
    // castView fails, naming the field in its message, if the view it finds is not a
    // SingleLineConfigItemLayout.
    target.mLeftQaConfig = Utils.castView(view, R.id.leftQaConfig, "field 'mLeftQaConfig'",
        SingleLineConfigItemLayout.class);
    leftQaConfigView = view;
    // Each listener ignores further clicks until the main thread re-enables it, then passes the
    // view to onClick, which dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightQaConfig,
        "field 'mRightQaConfig' and method 'onClick'");
    target.mRightQaConfig = Utils.castView(view, R.id.rightQaConfig, "field 'mRightQaConfig'",
        SingleLineConfigItemLayout.class);
    rightQaConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.middleQaConfig, "method 'onClick'");
    middleQaConfigView = view;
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
    QaConfigActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLayout = null;
    target.mLeftQaConfig = null;
    target.mRightQaConfig = null;

    // The listeners capture target, so detaching them stops these views from keeping the activity
    // reachable after unbind.
    leftQaConfigView.setOnClickListener(null);
    leftQaConfigView = null;
    rightQaConfigView.setOnClickListener(null);
    rightQaConfigView = null;
    middleQaConfigView.setOnClickListener(null);
    middleQaConfigView = null;
  }
}
