/*
 * Binds mWearableRecyclerView in NumbersShownConfigListActivity. The constructor finds
 * R.id.listRecyclerView under the given view, or under the decor view if none is given, and unbind
 * clears the field and forgets the target.
 */
package bribevan.android.watchface.base.activity.config.hand;

import android.support.wearable.view.WearableRecyclerView;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bribevan.android.watchface.base.R;

/**
 * Defines view binding for Butterknife.
 */

public class NumbersShownConfigListActivity_ViewBinding implements Unbinder {
    private NumbersShownConfigListActivity target;

    @UiThread
    public NumbersShownConfigListActivity_ViewBinding(NumbersShownConfigListActivity target) {
        // Works only after the activity has set its content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NumbersShownConfigListActivity_ViewBinding(NumbersShownConfigListActivity target,
            View source) {
        this.target = target;

        // Throws if the view is missing or is not a WearableRecyclerView.
        target.mWearableRecyclerView = Utils.findRequiredViewAsType(source, R.id.listRecyclerView, "field 'mWearableRecyclerView'", WearableRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NumbersShownConfigListActivity target = this.target;
        // Calling unbind a second time throws here, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWearableRecyclerView = null;
    }
}
