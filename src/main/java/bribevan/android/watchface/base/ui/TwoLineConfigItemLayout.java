package bribevan.android.watchface.base.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import bribevan.android.watchface.base.R;

/**
 * A settings row with an icon, a title and a description, which mostly shows the current value.
 */
public class TwoLineConfigItemLayout extends BaseConfigItemLayout {

    public TwoLineConfigItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.inc_two_line_list_item;
    }

    @Override
    protected void onDescAttribute(String desc) {
        setDesc(desc);
    }

    /**
     * Null or empty text hides the description line, like BaseViewHolder.setDesc.
     */
    public void setDesc(String desc) {
        if (mDescTv != null) {
            mDescTv.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
            mDescTv.setText(desc);
        }
    }
}
