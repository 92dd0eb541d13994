/*
 * Binds the recycler view field of DateFormatConfigListActivity to the view with id
 * listRecyclerView and clears it again on unbind. The one-argument constructor searches the
 * activity window's decor view. The two-argument constructor can search any other root view.
 */
package bribevan.android.watchface.base.activity.config.other;

import android.support.wearable.view.WearableRecyclerView;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bribevan.android.watchface.base.R;

public class DateFormatConfigListActivity_ViewBinding implements Unbinder {
    private DateFormatConfigListActivity target;

    @UiThread
    public DateFormatConfigListActivity_ViewBinding(DateFormatConfigListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DateFormatConfigListActivity_ViewBinding(DateFormatConfigListActivity target, View source) {
        this.target = target;

        // Butter Knife fails here if no matching view of that type exists. The quoted field name
        // is used in that error message.
        target.mWearableRecyclerView = Utils.findRequiredViewAsType(source, R.id.listRecyclerView, "field 'mWearableRecyclerView'", WearableRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DateFormatConfigListActivity target = this.target;
        // A second unbind throws, because target was set to null by the first one. Clearing target
        // before the field is what makes this check work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWearableRecyclerView = null;
    }
}
