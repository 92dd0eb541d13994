package bribevan.android.watchface.base.list.viewholder;

import android.view.View;

/**
 * Holds a two-line config row (inc_two_line_list_item). BaseViewHolder finds and fills its views.
 */
public class ConfigTwoLineViewHolder extends BaseViewHolder {

    public ConfigTwoLineViewHolder(View itemView) {
        super(itemView);
    }
}
