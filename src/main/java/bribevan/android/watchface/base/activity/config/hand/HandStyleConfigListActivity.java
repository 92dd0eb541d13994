/*
 * Shows a header and two fixed rows, and returns the tapped row's id. The list is built once in
 * onInitViews, and onInitListeners attaches its click handler to the adapter created there, so the
 * views step must come first.
 */
package bribevan.android.watchface.base.activity.config.hand;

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

/**
 * Lists the hand styles and hands the chosen style's id back as the result: 1 or 2, stored by
 * HandConfigActivity under KEY_CONFIG_CLOCK_HAND_STYLE.
 */
public class HandStyleConfigListActivity extends BaseWearConfigActivity {

    /**
     * Set by HandStyleConfigListActivity_ViewBinding from listRecyclerView and nulled again on
     * unbind.
     */
    @BindView(R.id.listRecyclerView)
    WearableRecyclerView mWearableRecyclerView;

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
            @Override
            public void onRecyclerViewItemClicked(int position, final int id, String key) {
                // Every tap is treated as a choice. Position and key are ignored, and only id
                // reaches setResultInt from inside the posted Runnable; id is final so the
                // Runnable can capture it.
                postDelayedAnimation(new Runnable() {
                    @Override
                    public void run() {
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
        mWearableRecyclerView.setHasFixedSize(true);
        mWearableRecyclerView.setAdapter(mAdapter);
    }

    private ArrayList<BaseConfigAdapter.ConfigItemType> getDataToPopulateAdapter() {
        // Also sets mTitle as a side effect, and the header row then shows that title.
        mTitle = getString(R.string.config_hands_hand_style);

        ArrayList<BaseConfigAdapter.ConfigItemType> dataset = new ArrayList<>();
        dataset.add(new ActivityHeaderConfigItem(mTitle, null));
        OneLineConfigItem item;

        /** Style 1 */
        item = new OneLineConfigItem(getString(R.string.style_1), R.drawable.ic_menu_w_hands);
        // The id is the value handed back, so 1 here and 2 below are the style numbers the caller
        // receives.
        item.setId(1);
        dataset.add(item);

        /** Style 2 */
        item = new OneLineConfigItem(getString(R.string.style_2), R.drawable.ic_menu_w_hands);
        item.setId(2);
        dataset.add(item);

        return dataset;
    }
}
