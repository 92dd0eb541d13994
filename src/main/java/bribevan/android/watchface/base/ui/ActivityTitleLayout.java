package bribevan.android.watchface.base.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import bribevan.android.watchface.base.R;

/**
 * The title block at the top of a config screen: the same view as the header row of the config
 * lists, filled from the configTitle and configDesc attributes.
 */
public class ActivityTitleLayout extends FrameLayout {

    private TextView mTitleTv, mDescTv;

    public ActivityTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.inc_activity_title_section_list_item, this, true);
        mTitleTv = (TextView) findViewById(R.id.title);
        mDescTv = (TextView) findViewById(R.id.desc);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ActivityTitleLayout);
        setTitle(a.getString(R.styleable.ActivityTitleLayout_configTitle));
        setDesc(a.getString(R.styleable.ActivityTitleLayout_configDesc));
        a.recycle();
    }

    public void setTitle(String title) {
        if (mTitleTv != null) {
            mTitleTv.setText(title);
        }
    }

    /**
     * Null or empty text hides the description line.
     */
    public void setDesc(String desc) {
        if (mDescTv != null) {
            mDescTv.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
            mDescTv.setText(desc);
        }
    }
}
