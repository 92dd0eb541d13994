/*
 * Wires LbConfigActivity's five slot layouts through ButterKnife. Each is looked up, cast to
 * TwoLineConfigItemLayout, stored in the activity and given a click listener that forwards to the
 * activity's onClick. The views are also kept in this binding's own fields, so unbind can remove
 * those listeners and drop every reference. Unbind may be called only once per binding.
 */
package bribevan.android.watchface.base.activity.config.lb;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.ui.TwoLineConfigItemLayout;

public class LbConfigActivity_ViewBinding implements Unbinder {
    private LbConfigActivity target;

    /**
     * Held only so unbind can detach the click listeners; the activity's fields are cleared
     * separately.
     */
    private View lb1ConfigView;
    private View lb2ConfigView;
    private View lb3ConfigView;
    private View lb4ConfigView;
    private View lb5ConfigView;

    @UiThread
    public LbConfigActivity_ViewBinding(LbConfigActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LbConfigActivity_ViewBinding(final LbConfigActivity target, View source) {
        this.target = target;

        View view;
        // Lookup and cast fail immediately when the view is missing or has the wrong type, so a
        // layout mismatch surfaces at bind time. The same four steps repeat for slots 2 to 5.
        view = Utils.findRequiredView(source, R.id.lb1Config, "field 'mLb1Config' and method 'onClick'");
        target.mLb1Config = Utils.castView(view, R.id.lb1Config, "field 'mLb1Config'", TwoLineConfigItemLayout.class);
        lb1ConfigView = view;
        // The debouncing listener ignores clicks that arrive while an earlier click is still being
        // handled, so one quick double tap does not open the picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.lb2Config, "field 'mLb2Config' and method 'onClick'");
        target.mLb2Config = Utils.castView(view, R.id.lb2Config, "field 'mLb2Config'", TwoLineConfigItemLayout.class);
        lb2ConfigView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.lb3Config, "field 'mLb3Config' and method 'onClick'");
        target.mLb3Config = Utils.castView(view, R.id.lb3Config, "field 'mLb3Config'", TwoLineConfigItemLayout.class);
        lb3ConfigView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.lb4Config, "field 'mLb4Config' and method 'onClick'");
        target.mLb4Config = Utils.castView(view, R.id.lb4Config, "field 'mLb4Config'", TwoLineConfigItemLayout.class);
        lb4ConfigView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.lb5Config, "field 'mLb5Config' and method 'onClick'");
        target.mLb5Config = Utils.castView(view, R.id.lb5Config, "field 'mLb5Config'", TwoLineConfigItemLayout.class);
        lb5ConfigView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LbConfigActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mLb1Config = null;
        target.mLb2Config = null;
        target.mLb3Config = null;
        target.mLb4Config = null;
        target.mLb5Config = null;

        // Clearing the listeners drops the anonymous classes' references to the activity, so the
        // views no longer route clicks to it.
        lb1ConfigView.setOnClickListener(null);
        lb1ConfigView = null;
        lb2ConfigView.setOnClickListener(null);
        lb2ConfigView = null;
        lb3ConfigView.setOnClickListener(null);
        lb3ConfigView = null;
        lb4ConfigView.setOnClickListener(null);
        lb4ConfigView = null;
        lb5ConfigView.setOnClickListener(null);
        lb5ConfigView = null;
    }
}
