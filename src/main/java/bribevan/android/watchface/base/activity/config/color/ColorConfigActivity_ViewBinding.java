/*
 * Binds the colour list's RecyclerView into ColorConfigActivity and clears it on unbind. Construct
 * it after setContentView, because the lookup starts at the given root, and unbind only once.
 */
package bribevan.android.watchface.base.activity.config.color;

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
public class ColorConfigActivity_ViewBinding implements Unbinder {
    private ColorConfigActivity target;

    @UiThread
    public ColorConfigActivity_ViewBinding(ColorConfigActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ColorConfigActivity_ViewBinding(ColorConfigActivity target, View source) {
        this.target = target;

        // Throws with the field name in the message if listRecyclerView is missing or is not a
        // WearableRecyclerView.
        target.mWearableRecyclerView = Utils.findRequiredViewAsType(source, R.id.listRecyclerView, "field 'mWearableRecyclerView'", WearableRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ColorConfigActivity target = this.target;
        // A repeat call throws here because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWearableRecyclerView = null;
    }
}
