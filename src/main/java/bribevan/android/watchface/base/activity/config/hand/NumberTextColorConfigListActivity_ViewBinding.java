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

public class NumberTextColorConfigListActivity_ViewBinding implements Unbinder {
    /**
     * Binds the list view of NumberTextColorConfigListActivity and releases it on unbind.
     */
    private NumberTextColorConfigListActivity target;

    @UiThread
    public NumberTextColorConfigListActivity_ViewBinding(NumberTextColorConfigListActivity target) {
        // Uses the window's decor view as the root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NumberTextColorConfigListActivity_ViewBinding(NumberTextColorConfigListActivity target,
            View source) {
        this.target = target;

        // Throws if the layout has no listRecyclerView or if that view is not a
        // WearableRecyclerView.
        target.mWearableRecyclerView = Utils.findRequiredViewAsType(source, R.id.listRecyclerView, "field 'mWearableRecyclerView'", WearableRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NumberTextColorConfigListActivity target = this.target;
        // A second unbind throws, since target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWearableRecyclerView = null;
    }
}
