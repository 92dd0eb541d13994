/*
 * Binds the activity's list view. The constructor finds R.id.listRecyclerView under the given
 * view, which defaults to the window's decor view, and stores it in mWearableRecyclerView. unbind
 * clears both that field and the stored target.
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

public class MarkerStyleConfigListActivity_ViewBinding implements Unbinder {
    private MarkerStyleConfigListActivity target;

    @UiThread
    public MarkerStyleConfigListActivity_ViewBinding(MarkerStyleConfigListActivity target) {
        // Needs the content view to be set already, otherwise the decor view holds no list to
        // find.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MarkerStyleConfigListActivity_ViewBinding(MarkerStyleConfigListActivity target,
            View source) {
        this.target = target;

        // Throws if the view is missing or is not a WearableRecyclerView; the quoted field name
        // appears in that error.
        target.mWearableRecyclerView = Utils.findRequiredViewAsType(source, R.id.listRecyclerView, "field 'mWearableRecyclerView'", WearableRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MarkerStyleConfigListActivity target = this.target;
        // A second unbind fails here because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWearableRecyclerView = null;
    }
}
