package bribevan.android.watchface.base.list.viewholder;

import android.view.View;

/**
 * Holds a section header row (inc_section_header_list_item). BaseViewHolder finds and fills its views.
 */
public class SectionHeaderViewHolder extends BaseViewHolder {

    public SectionHeaderViewHolder(View itemView) {
        super(itemView);
    }
}
