/*
 * Shows a two-option list for picking an indicator size and returns the chosen option's numeric id
 * as the result. onInitViews builds the adapter from getDataToPopulateAdapter. That method
 * switches the labels to the count-based wording when mId is 2. onInitListeners then attaches a
 * click handler to that same adapter. mAdapter is only assigned in onInitViews, so onInitListeners
 * depends on onInitViews having run first.
 */
package bribevan.android.watchface.base.activity.config.indicator;

import android.os.Bundle;
import android.support.wearable.view.WearableRecyclerView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.activity.BaseWearConfigActivity;
import bribevan.android.watchface.base.list.adapter.BaseConfigAdapter;
import bribevan.android.watchface.base.list.configItem.ActivityHeaderConfigItem;
import bribevan.android.watchface.base.list.configItem.OneLineConfigItem;

import java.util.ArrayList;

public class IndicatorSizeConfigListActivity extends BaseWearConfigActivity {

    @BindView(R.id.listRecyclerView) WearableRecyclerView mWearableRecyclerView;

    private BaseConfigAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_config);
    }

    @Override
    protected void onInitListeners() {
        super.onInitListeners();

        mAdapter.setOnItemClickListener(new BaseConfigAdapter.OnRecyclerViewItemClickListener() {
            // The result is the item's id, which is 1 or 2 as set in getDataToPopulateAdapter, not
            // its position. It is set inside postDelayedAnimation rather than immediately.
            @Override public void onRecyclerViewItemClicked(int position, final int id, String key) {
                postDelayedAnimation(new Runnable() {
                    @Override public void run() {
                        setResultInt(id);
                    }
                });
            }
        });
    }

    @Override
    protected void onInitViews() {
        super.onInitViews();

        mAdapter = new BaseConfigAdapter(getDataToPopulateAdapter());

        mWearableRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A fixed size lets the RecyclerView skip re-measuring itself when the adapter contents
        // change.
        mWearableRecyclerView.setHasFixedSize(true);
        mWearableRecyclerView.setAdapter(mAdapter);


    }

    /**
     * Also sets mTitle as a side effect. For mId 2 the list is the header plus size_count_small_7
     * (id 1) and size_count_large_5 (id 2). For any other mId, including 1, it is size_normal (id
     * 1) and size_large (id 2).
     */
    private ArrayList<BaseConfigAdapter.ConfigItemType> getDataToPopulateAdapter() {
        boolean isCount = false;

        // id 2 selects the count-based size options
        if (mId == 2) {
            isCount = true;
        }

        mTitle = getString(isCount ? R.string.config_indicator_size_count : R.string.config_indicator_size);
        ArrayList<BaseConfigAdapter.ConfigItemType> configItems = new ArrayList<>();

        configItems.add(new ActivityHeaderConfigItem(mTitle, null));

        OneLineConfigItem value1 = new OneLineConfigItem(getString(isCount ? R.string.size_count_small_7 : R.string.size_normal), R.drawable.ic_menu_w_shortcut_size_normal);
        value1.setId(1);
        configItems.add(value1);

        OneLineConfigItem value = new OneLineConfigItem(getString(isCount ? R.string.size_count_large_5 : R.string.size_large), R.drawable.ic_menu_w_shortcut_size);
        value.setId(2);
        configItems.add(value);

        return configItems;
    }
}
