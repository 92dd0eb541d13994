/*
 * Binds one list row. The constructor looks up optional child views from the row layout, and the
 * setters fill in the image, icon, title and description. setLocked then applies the enabled or
 * read-only look and decides which icon views show. It reads the display flags (image row,
 * colored, circle-only, small circle, foreground color), so those must be set before it is called;
 * setImage sets the image-row flag itself. A row handles its own clicks only while active, through
 * onClick.
 */
package bribevan.android.watchface.base.list.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import bribevan.android.watchface.base.App;
import bribevan.android.watchface.base.R;

public class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    protected ImageView imageImageView;
    protected View lockedLayout;
    protected ImageView iconImageView, iconBgImageView, iconCircleImageView;
    protected TextView title;
    protected TextView desc;
    protected View row;
    /**
     * isLockable and isUnlocked together decide the locked state. isColored stops setLocked from
     * tinting and re-showing the plain icon.
     */
    protected boolean isUnlocked, isLockable, isColored;
    private boolean isCircleOnly, isSmallCircle, isImageRow;
    private int fgColor;
    private int id;
    private String key;

    /**
     * Any view missing from the layout leaves its field null, which is why the setters check for
     * null. rowItem is the exception, because setLocked uses row without a check.
     */
    public BaseViewHolder(final View itemView) {
        super(itemView);
        imageImageView = (ImageView) itemView.findViewById(R.id.image);
        lockedLayout = itemView.findViewById(R.id.lockedLayout);
        iconImageView = (ImageView) itemView.findViewById(R.id.icon);
        iconBgImageView = (ImageView) itemView.findViewById(R.id.iconBg);
        iconCircleImageView = (ImageView) itemView.findViewById(R.id.iconFg);
        title = (TextView) itemView.findViewById(R.id.title);
        desc = (TextView) itemView.findViewById(R.id.desc);
        row = itemView.findViewById(R.id.rowItem);
        isLockable = false;
    }

    /**
     * Empty here, so clicking an active row has an effect only in a subclass that overrides this
     * method.
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * A null or empty url skips loading but still marks the row as an image row. That later makes
     * setLocked show the image and the lock overlay instead of the icon views.
     */
    public void setImage(String url, Context ctx) {
        if (imageImageView != null) {
            if (!TextUtils.isEmpty(url)) {
                RequestCreator c = Picasso.with(ctx).load(url);
                c.into(imageImageView);
            }
            isImageRow = true;
        }
    }

    /**
     * A resource id of 0 is ignored, leaving whatever icon the view already showed.
     */
    public void setIcon(int iconRes) {
        if (iconImageView != null && iconRes != 0) {
            iconImageView.setImageResource(iconRes);
        }
    }

    public void setCircleIvGone() {
        if (iconCircleImageView != null) {
            iconCircleImageView.setVisibility(View.GONE);
        }
    }

    public void setBitmap(Bitmap bmp) {
        if (iconImageView != null && bmp != null) {
            iconImageView.setImageBitmap(bmp);
        }
    }

    public void setTitle(String t) {
        if (title != null) {
            title.setText(t);
        }
    }

    public void setDesc(String t) {
        if (desc != null) {
            // A null or empty description collapses the view so it takes no space in the row.
            desc.setVisibility(TextUtils.isEmpty(t) ? View.GONE : View.VISIBLE);
            desc.setText(t);
        }
    }

    /**
     * A row that is not lockable is never locked, whatever isUnlocked holds.
     */
    public boolean isLocked() {
        return isLockable && !isUnlocked;
    }

    public void setLocked(boolean isLocked, boolean isLockable) {
        this.isLockable = isLockable;
        isUnlocked = !isLocked;
        // Active when not lockable or when unlocked; for example setLocked(true, false) still
        // gives an active row.
        boolean isActive = !this.isLockable || isUnlocked;
        // -1 is the color int for opaque white. It stays in use for active rows and for inactive
        // image rows.
        int textColor = -1;
        int iconColor =
                ContextCompat.getColor(App.getInstance().getApplicationContext(), isActive ? R.color.teal_65 :
                        R.color.read_only_icon);
        if (!isActive && !isImageRow) {
            textColor =
                    ContextCompat.getColor(App.getInstance().getApplicationContext(), R.color.read_only_text);
        }
        if (iconImageView != null) {
            iconImageView.setEnabled(isActive);
        }
        if (iconBgImageView != null) {
            iconBgImageView.setEnabled(isActive);
        }
        if (isActive) {
            // Only active rows get a listener. The inactive branch clears it explicitly because
            // RecyclerView reuses holders for other items, and a stale listener would otherwise
            // remain.
            row.setOnClickListener(this);
        } else {
            row.setOnClickListener(null);
        }
        if (iconBgImageView != null) {
            setTintToImageView(iconColor, iconBgImageView);
        }
        // A colored icon keeps its own colors and its current visibility.
        if (iconImageView != null && !isColored) {
            iconImageView.setVisibility(View.VISIBLE);
            setTintToImageView(textColor, iconImageView);
        }
        if (title != null) {
            title.setTextColor(textColor);
        }
        if (desc != null) {
            desc.setTextColor(textColor);
        }
        // Circle-only rows do one of two things. With the small circle, the foreground circle is
        // tinted with fgColor. Without it, both icon views are hidden and the background image is
        // tinted with fgColor instead.
        if (isCircleOnly) {
            if (isSmallCircle) {
                if (iconCircleImageView != null) {
                    iconCircleImageView.setVisibility(View.VISIBLE);
                    setTintToImageView(fgColor, iconCircleImageView);
                }
            } else {
                if (iconImageView != null) {
                    iconImageView.setVisibility(View.GONE);
                }
                setCircleIvGone();
                if (iconBgImageView != null) {
                    iconBgImageView.setVisibility(View.VISIBLE);
                    setTintToImageView(fgColor, iconBgImageView);
                }

            }
        } else if (isImageRow) {
            if (imageImageView != null) {
                imageImageView.setVisibility(View.VISIBLE);
            }
            if (iconImageView != null) {
                iconImageView.setVisibility(View.GONE);
            }
            setCircleIvGone();
            if (lockedLayout != null) {
                if (isActive) {
                    lockedLayout.setVisibility(View.GONE);
                } else {
                    lockedLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            setCircleIvGone();
        }
    }

    /**
     * Tints a wrapped copy of the view's current drawable and puts it back on the view, so the
     * drawable must already be set when this is called.
     */
    protected void setTintToImageView(int color, ImageView img) {
        Drawable res = DrawableCompat.wrap(img.getDrawable());
        // mutate() is needed because we manually set the tint color programatically
        // this will prevent it from modifying the source drawable itself
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //API  level <23 cant support
            DrawableCompat.setTint(res.mutate(), color);
        } else {
            //use older version
            res.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
        img.setImageDrawable(res);
        img.invalidate();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isColored() {
        return isColored;
    }

    public void setColored(boolean colored) {
        isColored = colored;
    }

    public boolean isCircleOnly() {
        return isCircleOnly;
    }

    public void setCircleOnly(boolean circleOnly) {
        isCircleOnly = circleOnly;
    }

    public int getFgColor() {
        return fgColor;
    }

    public void setFgColor(int fgColor) {
        this.fgColor = fgColor;
    }

    public boolean isSmallCircle() {
        return isSmallCircle;
    }

    public void setSmallCircle(boolean isSmallCircle) {
        this.isSmallCircle = isSmallCircle;
    }
}
