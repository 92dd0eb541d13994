/*
 * The constructor assigns each bound field of HourlySoundConfigActivity from the given source view
 * and wires the test button to the activity's onClick. It fails fast if a required view is missing
 * or has the wrong type. It keeps the activity and the test button view so that unbind can null
 * the fields and detach the listener later. Construct it once after the layout is set, and unbind
 * it at most once.
 */
package bribevan.android.watchface.base.activity.config.hourlysound;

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
 * Binds the views of HourlySoundConfigActivity to its fields and routes the clicks of its @OnClick
 * ids to its single onClick. unbind reverses every assignment made here.
 */
public class HourlySoundConfigActivity_ViewBinding implements Unbinder {
  private HourlySoundConfigActivity target;

  /**
   * Kept separately because unbind nulls the activity's mTestButton first and still needs the
   * button to remove its click listener.
   */
  private View testButtonView;

  @UiThread
  public HourlySoundConfigActivity_ViewBinding(HourlySoundConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HourlySoundConfigActivity_ViewBinding(final HourlySoundConfigActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException that quotes the field description
    // when the id is absent or the view has another type.
    target.mFullHourSwitch = Utils.findRequiredViewAsType(source, R.id.fullHourSwitch, "field 'mFullHourSwitch'", Switch.class);
    target.mPanelLayout = Utils.findRequiredViewAsType(source, R.id.panelLayout, "field 'mPanelLayout'", LinearLayout.class);
    target.mSoundSwitch = Utils.findRequiredViewAsType(source, R.id.soundSwitch, "field 'mSoundSwitch'", Switch.class);
    target.mSoundChargerSwitch = Utils.findRequiredViewAsType(source, R.id.soundChargerSwitch, "field 'mSoundChargerSwitch'", Switch.class);
    target.mSoundNmSwitch = Utils.findRequiredViewAsType(source, R.id.soundNmSwitch, "field 'mSoundNmSwitch'", Switch.class);
    target.mSoundDndSwitch = Utils.findRequiredViewAsType(source, R.id.soundDndSwitch, "field 'mSoundDndSwitch'", Switch.class);
    target.mVibrationSwitch = Utils.findRequiredViewAsType(source, R.id.vibrationSwitch, "field 'mVibrationSwitch'", Switch.class);
    target.mVibrationChargerSwitch = Utils.findRequiredViewAsType(source, R.id.vibrationChargerSwitch, "field 'mVibrationChargerSwitch'", Switch.class);
    target.mVibrationNmSwitch = Utils.findRequiredViewAsType(source, R.id.vibrationNmSwitch, "field 'mVibrationNmSwitch'", Switch.class);
    target.mVibrationDndSwitch = Utils.findRequiredViewAsType(source, R.id.vibrationDndSwitch, "field 'mVibrationDndSwitch'", Switch.class);
    // The button is fetched once as a plain View, and the same reference serves the field cast,
    // the stored testButtonView and the click listener.
    view = Utils.findRequiredView(source, R.id.testButton, "field 'mTestButton' and method 'onClick'");
    target.mTestButton = Utils.castView(view, R.id.testButton, "field 'mTestButton'", Button.class);
    testButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // sends a single test request.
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
    HourlySoundConfigActivity target = this.target;
    // Throws on a second call instead of touching an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFullHourSwitch = null;
    target.mPanelLayout = null;
    target.mSoundSwitch = null;
    target.mSoundChargerSwitch = null;
    target.mSoundNmSwitch = null;
    target.mSoundDndSwitch = null;
    target.mVibrationSwitch = null;
    target.mVibrationChargerSwitch = null;
    target.mVibrationNmSwitch = null;
    target.mVibrationDndSwitch = null;
    target.mTestButton = null;

    // Removing the listener drops the anonymous class's reference to the captured activity, and
    // then the view field is cleared too.
    testButtonView.setOnClickListener(null);
    testButtonView = null;
  }
}
