/*
 * Lists three grey-to-white outer colours and passes the tapped row's id to setResultInt.
 * onInitViews builds the rows and sets mTitle, then onInitListeners attaches the click handler to
 * the adapter made there. Unlike the other colour lists, this one does not depend on getContextId.
 */
package bribevan.android.watchface.base.activity.config.hand;

import android.graphics.Color;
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

public class OuterColorConfigListActivity extends BaseWearConfigActivity {

    /**
     * Package-private so a binding class in this package can assign it. It is null until bound.
     */
    @BindView(R.id.listRecyclerView)
    WearableRecyclerView mWearableRecyclerView;

    /**
     * Assigned in onInitViews, and onInitListeners throws if that has not happened yet.
     */
    private BaseConfigAdapter mAdapter;

    /*
     * ACTIVITY METHODS
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_config);
    }

    /*
     * INIT METHODS
     */

    @Override
    protected void onInitListeners() {
        super.onInitListeners();

        mAdapter.setOnItemClickListener(new BaseConfigAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClicked(int adapterPos, final int id, String label) {
                // setResultInt receives the captured id only when postDelayedAnimation runs the
                // Runnable. The position and label are unused.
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

        // The rows are fixed once built, which suits setHasFixedSize.
        mAdapter = new BaseConfigAdapter(getDataToPopulateAdapter());
        mWearableRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mWearableRecyclerView.setHasFixedSize(true);
        mWearableRecyclerView.setAdapter(mAdapter);
    }

    /*
     * HELPER METHODS
     */

    /**
     * Populates dataset for adapter.
     *
     * @return Dataset for adapter
     */
    private ArrayList<BaseConfigAdapter.ConfigItemType> getDataToPopulateAdapter() {
        mTitle = getString(R.string.config_hands_outer_color);

        ArrayList<BaseConfigAdapter.ConfigItemType> dataset = new ArrayList<>();
        // The header occupies position 0, so the colours fill positions 1 to 3.
        dataset.add(new ActivityHeaderConfigItem(mTitle, null));
        OneLineConfigItem item;

        /** Dark Gray */
        item = new OneLineConfigItem(getString(R.string.color_dg), R.drawable.ic_menu_w_color);
        // Ids start at 1: dark grey is 1, light grey is 2 and white is 3. Each id equals its row
        // position, and no row uses id 0.
        item.setId(1);
        // Each row receives the android.graphics.Color constant that it names.
        setFgColor(item, Color.DKGRAY);
        dataset.add(item);

        /** Light Gray */
        item = new OneLineConfigItem(getString(R.string.color_lg), R.drawable.ic_menu_w_color);
        item.setId(2);
        setFgColor(item, Color.LTGRAY);
        dataset.add(item);

        /** White */
        item = new OneLineConfigItem(getString(R.string.color_white), R.drawable.ic_menu_w_color);
        item.setId(3);
        setFgColor(item, Color.WHITE);
        dataset.add(item);

        return dataset;
    }
}
