/*
 * Lists three rate choices for the flashlight under a titled header and returns the chosen row's
 * id. onInitViews builds the rows with getDataToPopulateAdapter and sets them on the recycler
 * view. onInitListeners forwards the clicked id through postDelayedAnimation to setResultInt.
 * mAdapter must therefore be created by onInitViews before onInitListeners runs.
 */
package bribevan.android.watchface.base.activity.config.other;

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

public class FlashlightRateConfigListActivity extends BaseWearConfigActivity {

    /**
     * Assigned in onInitViews and used in onInitListeners; the order of those two calls decides
     * whether this field is ready.
     */
    private BaseConfigAdapter mAdapter;

    @BindView(R.id.listRecyclerView)
    WearableRecyclerView mWearableRecyclerView;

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
            public void onRecyclerViewItemClicked(int position, final int id, String text) {
                // Only id reaches the result. The row's position is not used, so reordering rows
                // does not change what each one returns.
                postDelayedAnimation(new Runnable() {
                    @Override
                    public void run() {
                        setResultInt( id );
                    }
                });
            }
        });
    }

    @Override
    protected void onInitViews() {
        super.onInitViews();

        mAdapter = new BaseConfigAdapter(getDataToPopulateAdapter());

        // Set up the Wearable RecyclerView
        mWearableRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mWearableRecyclerView.setHasFixedSize(true);
        mWearableRecyclerView.setAdapter(mAdapter);
    }

    private ArrayList<BaseConfigAdapter.ConfigItemType> getDataToPopulateAdapter() {

        // Sets the inherited mTitle field, then uses it as the header text.
        mTitle = getString(R.string.config_other_flashlight_blink);

        ArrayList<BaseConfigAdapter.ConfigItemType>  configItems = new ArrayList<>();

        configItems.add(
                new ActivityHeaderConfigItem(
                        mTitle,
                        null
                )
        );

        OneLineConfigItem normal = new OneLineConfigItem(
                getString(R.string.rate_normal),
                R.drawable.ic_menu_w_flashlight
        );
        // The ids 500, 250 and 1000 are the exact values passed to setResultInt. The rows appear
        // in the order normal, fast, slow, which is not the order of their ids.
        normal.setId(500);
        configItems.add(normal);

        OneLineConfigItem fast = new OneLineConfigItem(
                getString(R.string.rate_fast),
                R.drawable.ic_menu_w_flashlight
        );
        // The fast row carries the smallest id, 250.
        fast.setId(250);
        configItems.add(fast);

        OneLineConfigItem slow = new OneLineConfigItem(
                getString(R.string.rate_slow),
                R.drawable.ic_menu_w_flashlight
        );
        // The slow row carries the largest id, 1000.
        slow.setId(1000);
        configItems.add(slow);

        return configItems;
    }
}
