package bribevan.android.watchface.base.list.viewholder;

import android.view.View;

/**
 * Holds a one-line config row (inc_simple_list_item). BaseViewHolder finds and fills its views.
 */
public class ConfigOneLineViewHolder extends BaseViewHolder {

    public ConfigOneLineViewHolder(View itemView) {
        super(itemView);
    }
}
