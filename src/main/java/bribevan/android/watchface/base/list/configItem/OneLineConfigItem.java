package bribevan.android.watchface.base.list.configItem;

import android.graphics.Bitmap;

import bribevan.android.watchface.base.list.adapter.BaseConfigAdapter;

/**
 * A row with an icon and a title. The icon is a drawable resource or, for launcher items, a
 * bitmap drawn from the app's icon.
 */
public class OneLineConfigItem extends BaseConfigItem {

    public OneLineConfigItem(String title, int iconRes) {
        super(title, null);
        setIconId(iconRes);
    }

    public OneLineConfigItem(String title, Bitmap bitmap) {
        super(title, null);
        setBitmap(bitmap);
    }

    @Override
    public int getConfigType() {
        return BaseConfigAdapter.TYPE_CONFIG_ITEM_ONE_ROW;
    }
}
