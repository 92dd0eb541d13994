/*
 * Shows a header and three color rows in a recycler list and, when a row is tapped, passes that
 * row's numeric id to setResultInt through postDelayedAnimation. onInitViews builds the adapter
 * from getDataToPopulateAdapter, which also sets mTitle. onInitListeners then attaches the click
 * handler to that adapter, so onInitViews must have run first or mAdapter is still null.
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

/**
 * Lists the inner hand colors and hands the chosen color's id back as the result: 1 black, 2
 * white, 3 accent, stored by HandConfigActivity under KEY_CONFIG_HAND_TYPE.
 */
public class InnerColorConfigListActivity extends BaseWearConfigActivity {

    /**
     * The generated view binding assigns this field directly, and it is null again after unbind.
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
                // The id is final so the deferred runnable can capture it. Position and key are
                // ignored, so only the id set on each row decides the result.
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
        // The layout is a vertical linear list. setHasFixedSize tells RecyclerView that adapter
        // changes do not alter its own size, which lets it skip re-measuring.
        mWearableRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mWearableRecyclerView.setHasFixedSize(true);
        mWearableRecyclerView.setAdapter(mAdapter);
    }

    private ArrayList<BaseConfigAdapter.ConfigItemType> getDataToPopulateAdapter() {
        mTitle = getString(R.string.config_hands_inner_color);

        ArrayList<BaseConfigAdapter.ConfigItemType> dataset = new ArrayList<>();
        // The header row sits at position 0 and gets no setId call, so the color rows start at
        // position 1.
        dataset.add(new ActivityHeaderConfigItem(mTitle, null));
        OneLineConfigItem item;

        /** Black */
        item = new OneLineConfigItem(getString(R.string.color_black), R.drawable.ic_menu_w_color);
        // Ids 1 to 3 are the values handed to setResultInt, so renumbering them changes what the
        // caller receives.
        item.setId(1);
        setFgColor(item, Color.BLACK);
        dataset.add(item);

        /** White */
        item = new OneLineConfigItem(getString(R.string.color_white), R.drawable.ic_menu_w_color);
        item.setId(2);
        setFgColor(item, Color.WHITE);
        dataset.add(item);

        /** Accent */
        item = new OneLineConfigItem(getString(R.string.color_accent), R.drawable.ic_menu_w_color);
        // The accent row gets no setFgColor call, unlike the black and white rows.
        item.setId(3);
        dataset.add(item);

        return dataset;
    }
}
