/*
 * Lists which numbers to show (minutes, hours or none) and passes the tapped row's id to
 * setResultInt. onInitViews builds the rows and sets mTitle, then onInitListeners attaches the
 * click handler to the adapter created there. The list is the same for every context.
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

public class NumbersShownConfigListActivity extends BaseWearConfigActivity {

    /**
     * Package-private so the _ViewBinding class in this package can assign it.
     */
    @BindView(R.id.listRecyclerView)
    WearableRecyclerView mWearableRecyclerView;

    /**
     * Set in onInitViews, and onInitListeners requires it to be non-null.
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
                // The id reaches setResultInt only when postDelayedAnimation runs the Runnable.
                // The position and label are ignored.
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

        // The three rows never change after this call, so setHasFixedSize applies.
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
        mTitle = getString(R.string.config_hands_numbers_shown);

        ArrayList<BaseConfigAdapter.ConfigItemType> dataset = new ArrayList<>();
        // The header sits at position 0, so each option's id is its position minus one. For
        // example, Hours is at position 2 with id 1.
        dataset.add(new ActivityHeaderConfigItem(mTitle, null));

        OneLineConfigItem item;

        /** Minutes */
        item = new OneLineConfigItem(getString(R.string.numbers_minutes), R.drawable.ic_menu_w_numbers_minutes);
        // Ids are 0 for minutes, 1 for hours and 2 for none, and the handler returns these ids
        // unchanged.
        item.setId(0);
        dataset.add(item);

        /** Hours */
        item = new OneLineConfigItem(getString(R.string.numbers_hours), R.drawable.ic_menu_w_numbers);
        item.setId(1);
        dataset.add(item);

        /** None */
        item = new OneLineConfigItem(getString(R.string.numbers_nothing), R.drawable.ic_menu_w_ambient);
        item.setId(2);
        dataset.add(item);

        return dataset;
    }
}
