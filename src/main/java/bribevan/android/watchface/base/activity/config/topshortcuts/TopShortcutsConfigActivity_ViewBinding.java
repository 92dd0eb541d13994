/*
 * Runs on the UI thread: the constructor looks up each required view in the source tree, casts it
 * into a field of the activity, and for the three shortcut rows also keeps the raw view so its
 * listener can be removed later. All three rows forward to the same target.onClick, so that method
 * must tell them apart by the view it receives. unbind may run only once after construction; a
 * second call throws.
 */
package bribevan.android.watchface.base.activity.config.topshortcuts;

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
 * Binds the views of TopShortcutsConfigActivity to its fields and routes the clicks of its @OnClick
 * ids to its single onClick. unbind reverses every assignment made here.
 */
public class TopShortcutsConfigActivity_ViewBinding implements Unbinder {
  private TopShortcutsConfigActivity target;

  private View shortcut1ConfigView;

  private View shortcut2ConfigView;

  private View shortcutSizeConfigView;

  @UiThread
  public TopShortcutsConfigActivity_ViewBinding(TopShortcutsConfigActivity target) {
    // Using the decor view as root finds views anywhere in the activity's window, so
    // setContentView must already have run or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopShortcutsConfigActivity_ViewBinding(final TopShortcutsConfigActivity target, View source) {
    this.target = target;

    View view;
    target.mShowTopShortcutsSwitch = Utils.findRequiredViewAsType(source, R.id.showTopShortcutsSwitch, "field 'mShowTopShortcutsSwitch'", Switch.class);
    target.mPanelLayout = Utils.findRequiredViewAsType(source, R.id.panelLayout, "field 'mPanelLayout'", LinearLayout.class);
    // findRequiredView throws if the id is absent; the description string names both the field and
    // the method, so that error says which binding failed.
    view = Utils.findRequiredView(source, R.id.shortcut1Config, "field 'mShortcut1Config' and method 'onClick'");
    target.mShortcut1Config = Utils.castView(view, R.id.shortcut1Config, "field 'mShortcut1Config'", TwoLineConfigItemLayout.class);
    // Kept separately because unbind nulls the activity's fields before it detaches the listeners
    // and still needs the views then.
    shortcut1ConfigView = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // dispatched, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shortcut2Config, "field 'mShortcut2Config' and method 'onClick'");
    target.mShortcut2Config = Utils.castView(view, R.id.shortcut2Config, "field 'mShortcut2Config'", TwoLineConfigItemLayout.class);
    shortcut2ConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shortcutSizeConfig, "field 'mShortcutSizeConfig' and method 'onClick'");
    target.mShortcutSizeConfig = Utils.castView(view, R.id.shortcutSizeConfig, "field 'mShortcutSizeConfig'", TwoLineConfigItemLayout.class);
    shortcutSizeConfigView = view;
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
    TopShortcutsConfigActivity target = this.target;
    // Reading and nulling this.target before anything else makes a second unbind fail here instead
    // of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowTopShortcutsSwitch = null;
    target.mPanelLayout = null;
    target.mShortcut1Config = null;
    target.mShortcut2Config = null;
    target.mShortcutSizeConfig = null;

    // Removing the listener drops the anonymous class's captured reference to the activity, so a
    // view that outlives the activity does not keep it reachable.
    shortcut1ConfigView.setOnClickListener(null);
    shortcut1ConfigView = null;
    shortcut2ConfigView.setOnClickListener(null);
    shortcut2ConfigView = null;
    shortcutSizeConfigView.setOnClickListener(null);
    shortcutSizeConfigView = null;
  }
}
