package bribevan.android.watchface.base.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import bribevan.android.watchface.base.R;

/**
 * A clickable settings row placed in the config screen layouts. It shows the row layout of the
 * config lists, filled from the configTitle, configDesc and configIcon attributes. A premium row
 * (one told isPremiumUnlocked) that is not unlocked is drawn read-only and reports isDisabled, so
 * the screens ignore its taps. Colours follow BaseViewHolder.setLocked.
 */
public abstract class BaseConfigItemLayout extends FrameLayout {

    protected ImageView mIconIv, mIconBgIv, mIconFgIv;
    protected TextView mTitleTv, mDescTv;

    private boolean mIsPremium;
    private boolean mIsUnlocked;
    private boolean mIsCircleOnly, mIsSmallCircle;
    private int mFgColor;

    public BaseConfigItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This layout is the click target, so the inflated row root must not take the touch itself;
        // it only shows this layout's pressed state.
        View row = LayoutInflater.from(context).inflate(getLayoutId(), this, false);
        row.setClickable(false);
        row.setDuplicateParentStateEnabled(true);
        addView(row);
        setClickable(true);

        mIconIv = (ImageView) findViewById(R.id.icon);
        mIconBgIv = (ImageView) findViewById(R.id.iconBg);
        mIconFgIv = (ImageView) findViewById(R.id.iconFg);
        mTitleTv = (TextView) findViewById(R.id.title);
        mDescTv = (TextView) findViewById(R.id.desc);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseConfigItemLayout);
        setTitle(a.getString(R.styleable.BaseConfigItemLayout_configTitle));
        onDescAttribute(a.getString(R.styleable.BaseConfigItemLayout_configDesc));
        int iconRes = a.getResourceId(R.styleable.BaseConfigItemLayout_configIcon, 0);
        a.recycle();
        if (iconRes != 0 && mIconIv != null) {
            mIconIv.setImageResource(iconRes);
        }
        applyState();
    }

    /**
     * The row layout this item shows.
     */
    protected abstract int getLayoutId();

    protected void onDescAttribute(String desc) {
    }

    public void setTitle(String title) {
        if (mTitleTv != null) {
            mTitleTv.setText(title);
        }
    }

    /**
     * A zero resource id is ignored, like BaseViewHolder.setIcon.
     */
    public void setIcon(int iconRes) {
        if (mIconIv != null && iconRes != 0) {
            mIconIv.setImageResource(iconRes);
            applyState();
        }
    }

    public void setCircleOnly(boolean circleOnly) {
        mIsCircleOnly = circleOnly;
        applyState();
    }

    public void setSmallCircle(boolean smallCircle) {
        mIsSmallCircle = smallCircle;
        applyState();
    }

    public void setFgColor(int fgColor) {
        mFgColor = fgColor;
        applyState();
    }

    /**
     * Marks this as a premium row and sets whether premium is unlocked.
     */
    public void isPremiumUnlocked(boolean unlocked) {
        mIsPremium = true;
        mIsUnlocked = unlocked;
        applyState();
    }

    /**
     * True only for a premium row that is not unlocked. Rows never told isPremiumUnlocked stay
     * enabled.
     */
    public boolean isDisabled() {
        return mIsPremium && !mIsUnlocked;
    }

    private void applyState() {
        boolean isActive = !isDisabled();
        // -1 is opaque white, the text colour of active rows.
        int textColor = isActive ? -1 : ContextCompat.getColor(getContext(), R.color.read_only_text);
        int iconColor = ContextCompat.getColor(getContext(), isActive ? R.color.teal_65 : R.color.read_only_icon);
        if (mIconBgIv != null) {
            setTint(mIconBgIv, iconColor);
        }
        if (mIconIv != null) {
            mIconIv.setVisibility(View.VISIBLE);
            setTint(mIconIv, textColor);
        }
        if (mTitleTv != null) {
            mTitleTv.setTextColor(textColor);
        }
        if (mDescTv != null) {
            mDescTv.setTextColor(textColor);
        }
        if (mIconFgIv != null) {
            mIconFgIv.setVisibility(View.GONE);
        }
        if (mIsCircleOnly) {
            if (mIsSmallCircle) {
                if (mIconFgIv != null) {
                    mIconFgIv.setVisibility(View.VISIBLE);
                    setTint(mIconFgIv, mFgColor);
                }
            } else {
                if (mIconIv != null) {
                    mIconIv.setVisibility(View.GONE);
                }
                if (mIconBgIv != null) {
                    setTint(mIconBgIv, mFgColor);
                }
            }
        }
    }

    private void setTint(ImageView img, int color) {
        Drawable drawable = img.getDrawable();
        if (drawable != null) {
            // mutate() keeps the tint off the shared drawable of other rows.
            Drawable wrapped = DrawableCompat.wrap(drawable).mutate();
            DrawableCompat.setTint(wrapped, color);
            img.setImageDrawable(wrapped);
        }
    }
}
