package bribevan.android.watchface.base.list.viewholder;

import android.view.View;

/**
 * Holds the screen header row (inc_activity_title_section_list_item). BaseViewHolder finds and fills its views.
 */
public class ActivityHeaderViewHolder extends BaseViewHolder {

    public ActivityHeaderViewHolder(View itemView) {
        super(itemView);
    }
}
