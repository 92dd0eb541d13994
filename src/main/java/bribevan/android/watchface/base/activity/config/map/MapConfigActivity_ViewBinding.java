/*
 * Binds MapConfigActivity's marker switch and map type item by resource id, searching the
 * activity's decor view or a given root. Clicks on the map type item go to target.onClick through
 * a debouncing listener. unbind clears both fields and detaches that listener, and it may be
 * called only once.
 */
package bribevan.android.watchface.base.activity.config.map;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.ui.TwoLineConfigItemLayout;

public class MapConfigActivity_ViewBinding implements Unbinder {
  private MapConfigActivity target;

  /**
   * Keeps the clickable view so unbind can remove the listener it set.
   */
  private View view2131362067;

  @UiThread
  public MapConfigActivity_ViewBinding(MapConfigActivity target) {
    // The activity's whole decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapConfigActivity_ViewBinding(final MapConfigActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequired helpers throw if the id is absent from the layout or the view
    // has the wrong type.
    target.mShowMapMarkerSwitch = Utils.findRequiredViewAsType(source, R.id.showMapMarkerSwitch, "field 'mShowMapMarkerSwitch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.mapTypeConfig, "field 'mMapTypeConfig' and method 'onClick'");
    target.mMapTypeConfig = Utils.castView(view, R.id.mapTypeConfig, "field 'mMapTypeConfig'", TwoLineConfigItemLayout.class);
    view2131362067 = view;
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
    MapConfigActivity target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowMapMarkerSwitch = null;
    target.mMapTypeConfig = null;

    view2131362067.setOnClickListener(null);
    view2131362067 = null;
  }
}
