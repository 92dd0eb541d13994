/*
 * Looks up each field of LostConnConfigActivity in the source view with ButterKnife helpers. It
 * hooks the test button to the activity's onClick through a debouncing listener. The test button
 * view is kept after construction so that unbind can remove that listener. Construct it once the
 * layout is in place, and unbind it only once.
 */
package bribevan.android.watchface.base.activity.config.lostconn;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bribevan.android.watchface.base.R;

/**
 * Binds the views of LostConnConfigActivity to its fields and routes the clicks of its @OnClick ids
 * to its single onClick. unbind reverses every assignment made here.
 */
public class LostConnConfigActivity_ViewBinding implements Unbinder {
  private LostConnConfigActivity target;

  /**
   * Held so that unbind can detach the click listener after the activity's mTestButton has been
   * nulled.
   */
  private View testButtonView;

  @UiThread
  public LostConnConfigActivity_ViewBinding(LostConnConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LostConnConfigActivity_ViewBinding(final LostConnConfigActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException with the quoted field description if
    // the id is missing or the view has another type.
    target.mLostConnSwitch = Utils.findRequiredViewAsType(source, R.id.lostConnSwitch, "field 'mLostConnSwitch'", Switch.class);
    target.mPanelLayout = Utils.findRequiredViewAsType(source, R.id.panelLayout, "field 'mPanelLayout'", LinearLayout.class);
    target.mVibrationSwitch = Utils.findRequiredViewAsType(source, R.id.vibrationSwitch, "field 'mVibrationSwitch'", Switch.class);
    target.mVibrationNmSwitch = Utils.findRequiredViewAsType(source, R.id.vibrationNmSwitch, "field 'mVibrationNmSwitch'", Switch.class);
    target.mNotificationSwitch = Utils.findRequiredViewAsType(source, R.id.notificationSwitch, "field 'mNotificationSwitch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.testButton, "field 'mTestButton' and method 'onClick'");
    target.mTestButton = Utils.castView(view, R.id.testButton, "field 'mTestButton'", Button.class);
    testButtonView = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a quick double tap starts the
    // test once.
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
    LostConnConfigActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLostConnSwitch = null;
    target.mPanelLayout = null;
    target.mVibrationSwitch = null;
    target.mVibrationNmSwitch = null;
    target.mNotificationSwitch = null;
    target.mTestButton = null;

    // Detaching the listener releases the activity captured by the anonymous class.
    testButtonView.setOnClickListener(null);
    testButtonView = null;
  }
}
