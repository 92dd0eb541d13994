/*
 * Shows a list of launcher grid options and returns the chosen option's id. onInitViews builds a
 * header plus two items and attaches them to the recycler view. onInitListeners then wires a click
 * listener on the same adapter that hands the clicked item's id to setResultInt after a posted
 * animation.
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

public class LauncherModeConfigListActivity extends BaseWearConfigActivity {

    @BindView(R.id.listRecyclerView)
    WearableRecyclerView mWearableRecyclerView;

    /**
     * Created in onInitViews and used again in onInitListeners, so it is null until onInitViews
     * has run.
     */
    private BaseConfigAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_config);
    }

    @Override
    protected void onInitListeners() {
        super.onInitListeners();
        // Needs onInitViews to have run first; if mAdapter were still null this line would throw a
        // NullPointerException.
        mAdapter.setOnItemClickListener(new BaseConfigAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClicked(int position, final int id, String itemName) {
                postDelayedAnimation(new Runnable() {
                    @Override
                    public void run() {
                        // The id is the one set in getDataToPopulateAdapter (1 or 2), not the list
                        // position, because position 0 is taken by the header.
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
        // Besides building the list, this sets the inherited mTitle as a side effect and reuses it
        // for the header item.
        mTitle = getString(R.string.config_other_launcher_mode);
        ArrayList<BaseConfigAdapter.ConfigItemType> result = new ArrayList<>();
        result.add(new ActivityHeaderConfigItem(mTitle, null));

        OneLineConfigItem gridItem32 = new OneLineConfigItem(getString(R.string.config_other_launcher_grid_32), R.drawable.ic_menu_w_launcher_mode);
        // Ids 1 and 2 match the cases that PremiumOtherConfigActivity.setLMDesc turns back into
        // the same two label strings.
        gridItem32.setId(1);
        result.add(gridItem32);

        OneLineConfigItem gridItem22 = new OneLineConfigItem(getString(R.string.config_other_launcher_grid_22), R.drawable.ic_menu_w_launcher_mode22);
        gridItem22.setId(2);
        result.add(gridItem22);

        return result;
    }

}
