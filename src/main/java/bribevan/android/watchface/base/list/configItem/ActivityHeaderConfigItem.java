package bribevan.android.watchface.base.list.configItem;

import bribevan.android.watchface.base.list.adapter.BaseConfigAdapter;

/**
 * The screen title shown as the first row of a list. Either text may be null; a null or empty
 * description hides its line.
 */
public class ActivityHeaderConfigItem extends BaseConfigItem {

    public ActivityHeaderConfigItem(String title, String desc) {
        super(title, desc);
    }

    @Override
    public int getConfigType() {
        return BaseConfigAdapter.TYPE_ACTIVITY_HEADER;
    }
}
