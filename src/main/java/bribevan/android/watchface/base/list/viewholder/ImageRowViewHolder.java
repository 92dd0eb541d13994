package bribevan.android.watchface.base.list.viewholder;

import android.view.View;

/**
 * Holds an image row (inc_simple_list_image_item). BaseViewHolder finds and fills its views.
 */
public class ImageRowViewHolder extends BaseViewHolder {

    public ImageRowViewHolder(View itemView) {
        super(itemView);
    }
}
