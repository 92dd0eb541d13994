/*
 * Offers a fixed two-item choice of date text size under a titled header and returns the picked
 * item's id. onInitViews builds the rows and attaches them to the recycler view. onInitListeners
 * sends a click's id to setResultInt, and it relies on mAdapter already having been created by
 * onInitViews.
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

public class DateTextSizeConfigListActivity extends BaseWearConfigActivity {

    /**
     * Set in onInitViews; onInitListeners dereferences it, so the views must be set up before the
     * listeners are.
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
                // The result is set only when postDelayedAnimation runs this runnable, not at the
                // moment of the click. The position and text arguments play no part.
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

        // mTitle is an inherited field. It is stored here before being used as the header text, so
        // the base class can also read the same title.
        mTitle = getString(R.string.config_other_date_text_size);

        ArrayList<BaseConfigAdapter.ConfigItemType>  configItems = new ArrayList<>();

        configItems.add(
                new ActivityHeaderConfigItem(
                        mTitle,
                        null
                )
        );

        OneLineConfigItem normal = new OneLineConfigItem(
                getString(R.string.size_normal),
                R.drawable.ic_menu_w_text_size_normal
        );
        // These ids, 1 for normal and 2 for large, are the values setResultInt receives. Changing
        // them changes what the caller gets back for each row.
        normal.setId(1);
        configItems.add(normal);

        OneLineConfigItem large = new OneLineConfigItem(
                getString(R.string.size_large),
                R.drawable.ic_menu_w_text_size_large
        );
        large.setId(2);
        configItems.add(large);

        return configItems;
    }
}
