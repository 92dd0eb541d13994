/*
 * Connects LocationResolutionActivity to its layout: it assigns the title and the coordinator
 * layout that hosts snackbars, and makes the connect and skip buttons forward debounced clicks to
 * the activity's onClick. unbind clears both fields and both listeners and can run only once.
 */
package bribevan.android.watchface.base.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bribevan.android.watchface.base.R;

public class LocationResolutionActivity_ViewBinding implements Unbinder {
  private LocationResolutionActivity target;

  private View view7f0b004f;

  private View view7f0b00ad;

  @UiThread
  public LocationResolutionActivity_ViewBinding(LocationResolutionActivity target) {
    // Binds from the decor view, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationResolutionActivity_ViewBinding(final LocationResolutionActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // Binding throws if the layout lacks this id or it is not a CoordinatorLayout.
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.cooLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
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
    LocationResolutionActivity target = this.target;
    // Throws on a second call rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mCoordinatorLayout = null;

    // Clearing the listeners releases the views' references to the activity.
    view7f0b00ad.setOnClickListener(null);
    view7f0b00ad = null;
    view7f0b004f.setOnClickListener(null);
    view7f0b004f = null;
  }
}
