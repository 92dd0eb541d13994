/*
 * Connects a QaConfigListActivity to its list view through ButterKnife's Unbinder contract. The
 * constructor stores the required listRecyclerView found under a root view. unbind clears that
 * field and the target, and it can succeed only once.
 */
package bribevan.android.watchface.base.activity.config.qa;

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
public class QaConfigListActivity_ViewBinding implements Unbinder {
    private QaConfigListActivity target;

    @UiThread
    public QaConfigListActivity_ViewBinding(QaConfigListActivity target) {
        // Searching from the decor view requires the content view to be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QaConfigListActivity_ViewBinding(QaConfigListActivity target, View source) {
        this.target = target;

        target.mWearableRecyclerView = Utils.findRequiredViewAsType(source, R.id.listRecyclerView, "field 'mWearableRecyclerView'", WearableRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QaConfigListActivity target = this.target;
        // The target is nulled on the first unbind, so a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWearableRecyclerView = null;
    }
}
