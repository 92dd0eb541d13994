/*
 * Connects SpeedConfigListActivity to its list view by looking up listRecyclerView under the
 * supplied root, by default the decor view, and storing it in mWearableRecyclerView; unbind drops
 * the reference.
 */
package bribevan.android.watchface.base.activity.config.weather;

import android.support.wearable.view.WearableRecyclerView;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bribevan.android.watchface.base.R;

public class SpeedConfigListActivity_ViewBinding implements Unbinder {
    private SpeedConfigListActivity target;

    @UiThread
    public SpeedConfigListActivity_ViewBinding(SpeedConfigListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpeedConfigListActivity_ViewBinding(SpeedConfigListActivity target, View source) {
        this.target = target;

        target.mWearableRecyclerView = Utils.findRequiredViewAsType(source, R.id.listRecyclerView, "field 'mWearableRecyclerView'", WearableRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpeedConfigListActivity target = this.target;
        // Once target is nulled, any further unbind throws, which makes clearing a one-time step.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWearableRecyclerView = null;
    }
}
