package bribevan.android.watchface.base.list.configItem;

import bribevan.android.watchface.base.list.adapter.BaseConfigAdapter;

/**
 * A title row that splits a list into sections. It reports no clicks.
 */
public class SectionHeaderConfigItem extends BaseConfigItem {

    public SectionHeaderConfigItem(String title) {
        super(title, null);
    }

    @Override
    public int getConfigType() {
        return BaseConfigAdapter.TYPE_SECTION_HEADER;
    }
}
