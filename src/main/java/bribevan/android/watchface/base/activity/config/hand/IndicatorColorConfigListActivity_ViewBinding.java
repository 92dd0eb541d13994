/*
 * Links IndicatorColorConfigListActivity to its layout. The constructor looks up one required view
 * and stores it in the activity, and unbind undoes that. The binding has to be built after the
 * activity's content view is set, or the required lookup fails.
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
 * Fills mWearableRecyclerView from the listRecyclerView view, and clears it again on unbind.
 */
public class IndicatorColorConfigListActivity_ViewBinding implements Unbinder {
    private IndicatorColorConfigListActivity target;

    @UiThread
    public IndicatorColorConfigListActivity_ViewBinding(IndicatorColorConfigListActivity target) {
        // The window's decor view is the search root, so the whole view tree of the activity is
        // searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IndicatorColorConfigListActivity_ViewBinding(IndicatorColorConfigListActivity target, View source) {
        this.target = target;

        target.mWearableRecyclerView = Utils.findRequiredViewAsType(source, R.id.listRecyclerView, "field 'mWearableRecyclerView'", WearableRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IndicatorColorConfigListActivity target = this.target;
        // A second unbind throws here instead of clearing the field again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWearableRecyclerView = null;
    }
}
