/*
 * Connects BrightnessConfigActivity's title and seek bar fields to views found by id, and empties
 * them again. The constructor fills both fields, and unbind nulls them. The activity must not use
 * either field after unbind.
 */
package bribevan.android.watchface.base.activity.config;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.ui.ActivityTitleLayout;

/**
 * Binds and releases mTitleLayout and mSeekBar for BrightnessConfigActivity.
 */
public class BrightnessConfigActivity_ViewBinding implements Unbinder {
  private BrightnessConfigActivity target;

  @UiThread
  public BrightnessConfigActivity_ViewBinding(BrightnessConfigActivity target) {
    // Searches from the window's decor view, which is the root of the whole window, so this only
    // finds the ids after setContentView has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrightnessConfigActivity_ViewBinding(BrightnessConfigActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class, and the
    // quoted text names the field in that error.
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'mTitleLayout'", ActivityTitleLayout.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.brightnessSeekBar, "field 'mSeekBar'", AppCompatSeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrightnessConfigActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    target.mTitleLayout = null;
    target.mSeekBar = null;
  }
}
