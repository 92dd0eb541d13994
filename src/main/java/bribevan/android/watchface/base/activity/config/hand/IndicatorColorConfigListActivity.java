/*
 * Builds a header and two colour rows once in onInitViews, and returns the tapped row's id through
 * setResultInt from a posted Runnable. onInitListeners attaches its handler to the adapter created
 * in onInitViews, so the views step has to run first.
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
 * Lists the indicator icon colors and hands the chosen color's id back as the result: 0 dark, 1
 * light, stored by HandConfigActivity under KEY_CONFIG_ICON_COLOR.
 */
public class IndicatorColorConfigListActivity extends BaseWearConfigActivity {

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
                // Position and key are ignored; the result is only the row id, which is 0 or 1 for
                // the two colour rows.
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
        // Sets mTitle as a side effect before building the header row that displays it.
        mTitle = getString(R.string.config_hands_indicator_color);

        ArrayList<BaseConfigAdapter.ConfigItemType> dataset = new ArrayList<>();
        dataset.add(new ActivityHeaderConfigItem(mTitle, null));
        OneLineConfigItem item;

        /** Dark */
        item = new OneLineConfigItem(getString(R.string.color_dark), R.drawable.ic_menu_w_color);
        // The id, not the label or the tint, is what the caller receives.
        item.setId(0);
        // setFgColor gets the fixed Color.DKGRAY value, 0xFF444444, for this row's foreground.
        setFgColor(item, Color.DKGRAY);
        dataset.add(item);

        /** Light */
        item = new OneLineConfigItem(getString(R.string.color_light), R.drawable.ic_menu_w_color);
        item.setId(1);
        // Color.LTGRAY is 0xFFCCCCCC. The tint only affects the row's display and is not part of
        // the result.
        setFgColor(item, Color.LTGRAY);
        dataset.add(item);

        return dataset;
    }
}
