/*
 * Binds DateTextSizeConfigListActivity's recycler view field to the view with id listRecyclerView
 * and clears it on unbind. The one-argument form looks the view up in the activity window's decor
 * view.
 */
package bribevan.android.watchface.base.activity.config.other;

import android.support.wearable.view.WearableRecyclerView;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bribevan.android.watchface.base.R;

public class DateTextSizeConfigListActivity_ViewBinding implements Unbinder {
    private DateTextSizeConfigListActivity target;

    @UiThread
    public DateTextSizeConfigListActivity_ViewBinding(DateTextSizeConfigListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DateTextSizeConfigListActivity_ViewBinding(DateTextSizeConfigListActivity target, View source) {
        this.target = target;

        // Butter Knife fails if no view with this id and type exists; the quoted field name
        // identifies the field in that error.
        target.mWearableRecyclerView = Utils.findRequiredViewAsType(source, R.id.listRecyclerView, "field 'mWearableRecyclerView'", WearableRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DateTextSizeConfigListActivity target = this.target;
        // Calling unbind twice throws here, because the first call nulls target before it clears
        // the view field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWearableRecyclerView = null;
    }
}
