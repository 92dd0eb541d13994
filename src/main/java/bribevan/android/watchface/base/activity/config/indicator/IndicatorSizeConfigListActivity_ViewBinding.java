/*
 * Binds the list RecyclerView into IndicatorSizeConfigListActivity through ButterKnife and clears
 * it again on unbind.
 */
package bribevan.android.watchface.base.activity.config.indicator;

import android.support.wearable.view.WearableRecyclerView;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bribevan.android.watchface.base.R;

public class IndicatorSizeConfigListActivity_ViewBinding implements Unbinder {

    private IndicatorSizeConfigListActivity target;

    @UiThread
    public IndicatorSizeConfigListActivity_ViewBinding(IndicatorSizeConfigListActivity target) {
        // Uses the window's decor view as the root, so the id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IndicatorSizeConfigListActivity_ViewBinding(IndicatorSizeConfigListActivity target, View source) {
        this.target = target;

        // Fails at bind time if the layout has no listRecyclerView or it is not a
        // WearableRecyclerView, instead of leaving the field null.
        target.mWearableRecyclerView = Utils.findRequiredViewAsType(source, R.id.listRecyclerView, "field 'mWearableRecyclerView'", WearableRecyclerView.class);
    }

    @CallSuper @Override
    public void unbind() {
        IndicatorSizeConfigListActivity target = this.target;
        // Unbinding works once. target is nulled first, so a second call throws here instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWearableRecyclerView = null;
    }
}
