/*
 * Connects the weather settings screen's four two-line config rows and its test button to the
 * matching fields on WeatherConfigActivity, and sends every click from them to the activity's
 * single onClick. The constructor must run on the UI thread once the layout is in place, because
 * each view is looked up by id. unbind reverses the work and may be called only once.
 */
package bribevan.android.watchface.base.activity.config.weather;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.ui.TwoLineConfigItemLayout;

public class WeatherConfigActivity_ViewBinding implements Unbinder {
  private WeatherConfigActivity target;

  private View providerConfigView;

  private View intervalConfigView;

  private View tempConfigView;

  private View speedConfigView;

  private View testButtonView;

  @UiThread
  public WeatherConfigActivity_ViewBinding(WeatherConfigActivity target) {
    // The window's decor view is used as the search root, so the activity's content view must
    // already be set or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeatherConfigActivity_ViewBinding(final WeatherConfigActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout, and castView throws when the view
    // has the wrong class. The quoted text only feeds those error messages.
    view = Utils.findRequiredView(source, R.id.providerConfig, "field 'mProviderConfig' and method 'onClick'");
    target.mProviderConfig = Utils.castView(view, R.id.providerConfig, "field 'mProviderConfig'", TwoLineConfigItemLayout.class);
    // The view is also kept here so that unbind can detach its listener after the activity's field
    // has been cleared.
    providerConfigView = view;
    // All five listeners forward to the same target.onClick, so the activity must tell the rows
    // apart by the clicked view's id. The debouncing base class drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.intervalConfig, "field 'mIntervalConfig' and method 'onClick'");
    target.mIntervalConfig = Utils.castView(view, R.id.intervalConfig, "field 'mIntervalConfig'", TwoLineConfigItemLayout.class);
    intervalConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tempConfig, "field 'mTempConfig' and method 'onClick'");
    target.mTempConfig = Utils.castView(view, R.id.tempConfig, "field 'mTempConfig'", TwoLineConfigItemLayout.class);
    tempConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.speedConfig, "field 'mSpeedConfig' and method 'onClick'");
    target.mSpeedConfig = Utils.castView(view, R.id.speedConfig, "field 'mSpeedConfig'", TwoLineConfigItemLayout.class);
    speedConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.testButton, "field 'mTestButton' and method 'onClick'");
    target.mTestButton = Utils.castView(view, R.id.testButton, "field 'mTestButton'", Button.class);
    testButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherConfigActivity target = this.target;
    // A second unbind finds target already null and throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProviderConfig = null;
    target.mIntervalConfig = null;
    target.mTempConfig = null;
    target.mSpeedConfig = null;
    target.mTestButton = null;

    // Removing each listener drops the anonymous class, which holds the activity, from the view,
    // so the view no longer keeps the activity alive.
    providerConfigView.setOnClickListener(null);
    providerConfigView = null;
    intervalConfigView.setOnClickListener(null);
    intervalConfigView = null;
    tempConfigView.setOnClickListener(null);
    tempConfigView = null;
    speedConfigView.setOnClickListener(null);
    speedConfigView = null;
    testButtonView.setOnClickListener(null);
    testButtonView = null;
  }
}
