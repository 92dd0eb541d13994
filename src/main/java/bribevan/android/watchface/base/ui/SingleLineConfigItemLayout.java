package bribevan.android.watchface.base.ui;

import android.content.Context;
import android.util.AttributeSet;

import bribevan.android.watchface.base.R;

/**
 * A settings row with an icon and a title.
 */
public class SingleLineConfigItemLayout extends BaseConfigItemLayout {

    public SingleLineConfigItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.inc_simple_list_item;
    }
}
