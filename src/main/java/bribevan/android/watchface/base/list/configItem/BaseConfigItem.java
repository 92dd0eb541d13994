package bribevan.android.watchface.base.list.configItem;

import android.graphics.Bitmap;

import bribevan.android.watchface.base.list.adapter.BaseConfigAdapter;

/**
 * One row of a config list. BaseConfigAdapter copies these values into the row's view holder on
 * every bind. A bitmap, when set, is shown instead of the icon resource.
 */
public abstract class BaseConfigItem implements BaseConfigAdapter.ConfigItemType {

    private String mTitle;
    private String mDesc;
    private int mId;
    private String mKey;
    private boolean mIsColored;
    private boolean mIsCircleOnly;
    private boolean mIsSmallCircle;
    private int mFgColor;
    private int mIconId;
    private Bitmap mBitmap;
    private boolean mIsLocked;
    private boolean mIsLockable;

    protected BaseConfigItem(String title, String desc) {
        mTitle = title;
        mDesc = desc;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDesc() {
        return mDesc;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        mKey = key;
    }

    /**
     * A colored row keeps the colours of its own icon; other icons are tinted with the text colour.
     */
    public boolean isColored() {
        return mIsColored;
    }

    public void setColored(boolean colored) {
        mIsColored = colored;
    }

    public boolean isCircleOnly() {
        return mIsCircleOnly;
    }

    public void setCircleOnly(boolean circleOnly) {
        mIsCircleOnly = circleOnly;
    }

    public boolean isSmallCircle() {
        return mIsSmallCircle;
    }

    public void setSmallCircle(boolean smallCircle) {
        mIsSmallCircle = smallCircle;
    }

    public int getFgColor() {
        return mFgColor;
    }

    public void setFgColor(int fgColor) {
        mFgColor = fgColor;
    }

    public int getIconId() {
        return mIconId;
    }

    public void setIconId(int iconId) {
        mIconId = iconId;
    }

    public boolean hasBitmap() {
        return mBitmap != null;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    protected void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    /**
     * Locking a row also makes it lockable, so the lock shows and, on image rows, blocks clicks.
     * Unlocking keeps whatever lockable state the row had.
     */
    public void setLocked(boolean locked) {
        mIsLocked = locked;
        if (locked) {
            mIsLockable = true;
        }
    }

    public boolean isLocked() {
        return mIsLocked;
    }

    public boolean isLockable() {
        return mIsLockable;
    }
}
