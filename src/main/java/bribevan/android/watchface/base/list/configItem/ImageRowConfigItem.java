package bribevan.android.watchface.base.list.configItem;

import bribevan.android.watchface.base.list.adapter.BaseConfigAdapter;

/**
 * A row showing a picture loaded from a link, with a title. A locked image row shows the lock
 * and reports no clicks.
 */
public class ImageRowConfigItem extends BaseConfigItem {

    private String mImageLink;

    public ImageRowConfigItem(String title) {
        super(title, null);
    }

    public void setCustomImageLink(String imageLink) {
        mImageLink = imageLink;
    }

    public String getImageLink() {
        return mImageLink;
    }

    @Override
    public int getConfigType() {
        return BaseConfigAdapter.TYPE_IMAGE_ROW;
    }
}
