package bribevan.android.watchface.base.list.configItem;

import bribevan.android.watchface.base.list.adapter.BaseConfigAdapter;

/**
 * A row with an icon, a title and a description under it.
 */
public class TwoLineConfigItem extends BaseConfigItem {

    public TwoLineConfigItem(String title, String desc, int iconRes) {
        super(title, desc);
        setIconId(iconRes);
    }

    @Override
    public int getConfigType() {
        return BaseConfigAdapter.TYPE_CONFIG_ITEM_TWO_ROWS;
    }
}
