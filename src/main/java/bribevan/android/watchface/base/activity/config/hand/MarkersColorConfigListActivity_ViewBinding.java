/*
 * Binds mWearableRecyclerView in MarkersColorConfigListActivity. The constructor looks up
 * R.id.listRecyclerView, by default in the window's decor view, and unbind clears the field and
 * forgets the target so it cannot be unbound twice.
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

public class MarkersColorConfigListActivity_ViewBinding implements Unbinder {
    private MarkersColorConfigListActivity target;

    @UiThread
    public MarkersColorConfigListActivity_ViewBinding(MarkersColorConfigListActivity target) {
        // The content view must already be set for the lookup to succeed.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MarkersColorConfigListActivity_ViewBinding(MarkersColorConfigListActivity target,
            View source) {
        this.target = target;

        // Throws if R.id.listRecyclerView is absent or has the wrong type, and names the field in
        // the message.
        target.mWearableRecyclerView = Utils.findRequiredViewAsType(source, R.id.listRecyclerView, "field 'mWearableRecyclerView'", WearableRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MarkersColorConfigListActivity target = this.target;
        // A repeated unbind throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWearableRecyclerView = null;
    }
}
