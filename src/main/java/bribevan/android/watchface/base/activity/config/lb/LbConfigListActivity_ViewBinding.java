/*
 * Binds the list RecyclerView into LbConfigListActivity through ButterKnife and nulls the field
 * again on unbind.
 */
package bribevan.android.watchface.base.activity.config.lb;

import android.support.wearable.view.WearableRecyclerView;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bribevan.android.watchface.base.R;

public class LbConfigListActivity_ViewBinding implements Unbinder {

    private LbConfigListActivity target;

    @UiThread
    public LbConfigListActivity_ViewBinding(LbConfigListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LbConfigListActivity_ViewBinding(LbConfigListActivity target, View source) {
        this.target = target;

        // Throws at bind time if the view is missing or is not a WearableRecyclerView.
        target.mWearableRecyclerView = Utils.findRequiredViewAsType(source, R.id.listRecyclerView, "field 'mWearableRecyclerView'", WearableRecyclerView.class);
    }

    @CallSuper @Override
    public void unbind() {
        LbConfigListActivity target = this.target;
        // Unbind works once. target is cleared before the field, so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWearableRecyclerView = null;
    }
}
