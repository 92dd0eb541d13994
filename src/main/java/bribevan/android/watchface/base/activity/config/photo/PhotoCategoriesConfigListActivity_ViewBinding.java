/*
 * Binds the category screen's list, no-data panel, error text and title layout from the window,
 * and sends the action button's clicks to onClick. Each lookup throws if its view is missing or of
 * another type. unbind clears all four fields and the button's listener, and it throws if called
 * twice.
 */
package bribevan.android.watchface.base.activity.config.photo;

import android.support.wearable.view.WearableRecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.ui.ActivityTitleLayout;

public class PhotoCategoriesConfigListActivity_ViewBinding implements Unbinder {
  private PhotoCategoriesConfigListActivity target;

  /**
   * Held so that unbind can remove the listener from the action button.
   */
  private View view2131361835;

  @UiThread
  public PhotoCategoriesConfigListActivity_ViewBinding(PhotoCategoriesConfigListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoCategoriesConfigListActivity_ViewBinding(final PhotoCategoriesConfigListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mWearableRecyclerView = Utils.findRequiredViewAsType(source, R.id.listRecyclerView, "field 'mWearableRecyclerView'", WearableRecyclerView.class);
    target.mNoDataScrollLayout = Utils.findRequiredViewAsType(source, R.id.noDataScrollLayout, "field 'mNoDataScrollLayout'", ScrollView.class);
    target.mErrorTv = Utils.findRequiredViewAsType(source, R.id.errorTv, "field 'mErrorTv'", TextView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'mTitleLayout'", ActivityTitleLayout.class);
    view = Utils.findRequiredView(source, R.id.actionButton, "method 'onClick'");
    view2131361835 = view;
    // The debouncing listener filters rapid repeat taps before they reach onClick and
    // runMediation.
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
    // Copied to a local so the field can be nulled first while the views are still cleared through
    // the local.
    PhotoCategoriesConfigListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWearableRecyclerView = null;
    target.mNoDataScrollLayout = null;
    target.mErrorTv = null;
    target.mTitleLayout = null;

    view2131361835.setOnClickListener(null);
    view2131361835 = null;
  }
}
