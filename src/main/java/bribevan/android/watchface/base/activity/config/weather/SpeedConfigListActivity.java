/*
 * Offers a choice between metric and imperial speed units and returns the picked row's id, 1 or 2,
 * as the activity's int result. The adapter is built in onInitViews from a header plus two
 * single-line rows. onInitListeners then attaches the click handler to it, so that order is
 * required.
 */
package bribevan.android.watchface.base.activity.config.weather;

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

public class SpeedConfigListActivity extends BaseWearConfigActivity {


    /**
     * Assigned only in onInitViews; onInitListeners uses it, so it is null until views are
     * initialised.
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
            public void onRecyclerViewItemClicked(int position, final int id, String title) {
                postDelayedAnimation(new Runnable() {
                    @Override
                    public void run() {
                        // The id is 1 or 2 from the rows below; the caller turns 1 into true for
                        // metric and any other id into false.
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

        mTitle = getString(R.string.config_weather_speed_unit);

        ArrayList<BaseConfigAdapter.ConfigItemType> tempList = new ArrayList<>();

        // Header
        tempList.add(new ActivityHeaderConfigItem(mTitle, null));

        // Id 1 is the metric row; the order of these adds is the order in which the rows appear
        // after the header.
        OneLineConfigItem oneLineConfigItem = new OneLineConfigItem(getString(R.string.unit_speed_metric), R.drawable.ic_menu_w_speed);
        oneLineConfigItem.setId(1);
        tempList.add(oneLineConfigItem);

        // The same variable is reused for the second row; the first item is already in tempList,
        // so reassigning the variable does not change it.
        oneLineConfigItem = new OneLineConfigItem(getString(R.string.unit_speed_imperial), R.drawable.ic_menu_w_speed);
        oneLineConfigItem.setId(2);
        tempList.add(oneLineConfigItem);

        return tempList;
    }

}
