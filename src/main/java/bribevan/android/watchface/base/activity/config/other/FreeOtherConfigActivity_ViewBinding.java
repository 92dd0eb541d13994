/*
 * Binds the eight switch fields of FreeOtherConfigActivity to their views by id and clears them
 * all on unbind. The one-argument constructor searches the activity window's decor view; the
 * two-argument form takes any root view. Every field used by FreeOtherConfigActivity's listeners
 * and preference loading is filled here. Adding a switch to that activity therefore needs a
 * matching lookup here and a matching null in unbind.
 */
package bribevan.android.watchface.base.activity.config.other;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bribevan.android.watchface.base.R;

public class FreeOtherConfigActivity_ViewBinding implements Unbinder {
    private FreeOtherConfigActivity target;

    @UiThread
    public FreeOtherConfigActivity_ViewBinding(FreeOtherConfigActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FreeOtherConfigActivity_ViewBinding(FreeOtherConfigActivity target, View source) {
        this.target = target;

        // Each lookup fails if its id is missing from the layout or is not a Switch. The quoted
        // field name shows which binding failed.
        target.mEnableTouchFeedbackSwitch = Utils.findRequiredViewAsType(source, R.id.enableTouchFeedbackSwitch, "field 'mEnableTouchFeedbackSwitch'", Switch.class);
        target.mShowShadowSwitch = Utils.findRequiredViewAsType(source, R.id.showShadowSwitch, "field 'mShowShadowSwitch'", Switch.class);
        target.mShowTimeSwitch = Utils.findRequiredViewAsType(source, R.id.showTimeSwitch, "field 'mShowTimeSwitch'", Switch.class);
        target.mShowDateSwitch = Utils.findRequiredViewAsType(source, R.id.showDateSwitch, "field 'mShowDateSwitch'", Switch.class);
        target.mShowIndicatorLeftSwitch = Utils.findRequiredViewAsType(source, R.id.showIndicatorLeftSwitch, "field 'mShowIndicatorLeftSwitch'", Switch.class);
        target.mShowIndicatorMiddleSwitch = Utils.findRequiredViewAsType(source, R.id.showIndicatorMiddleSwitch, "field 'mShowIndicatorMiddleSwitch'", Switch.class);
        target.mShowIndicatorRightSwitch = Utils.findRequiredViewAsType(source, R.id.showIndicatorRightSwitch, "field 'mShowIndicatorRightSwitch'", Switch.class);
        target.mShowGradientSwitch = Utils.findRequiredViewAsType(source, R.id.showGradientSwitch, "field 'mShowGradientSwitch'", Switch.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FreeOtherConfigActivity target = this.target;
        // Unbinding twice throws, because the first call nulls target before clearing the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All eight fields are nulled so the activity holds no view references after unbind.
        // Reading any switch after this point throws a NullPointerException.
        target.mEnableTouchFeedbackSwitch = null;
        target.mShowShadowSwitch = null;
        target.mShowTimeSwitch = null;
        target.mShowDateSwitch = null;
        target.mShowIndicatorLeftSwitch = null;
        target.mShowIndicatorMiddleSwitch = null;
        target.mShowIndicatorRightSwitch = null;
        target.mShowGradientSwitch = null;
    }
}
