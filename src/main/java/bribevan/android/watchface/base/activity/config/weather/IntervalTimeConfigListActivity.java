/*
 * Shows a scrollable list of weather update intervals and returns the chosen one to the caller as
 * an int result. onInitViews builds the adapter from getDataToPopulateAdapter, which holds a
 * header followed by one row per interval whose id is the number of hours. onInitListeners then
 * hooks clicks so that the tapped row's id is handed to setResultInt inside postDelayedAnimation.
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

public class IntervalTimeConfigListActivity extends BaseWearConfigActivity {

    /**
     * Created in onInitViews and dereferenced in onInitListeners, so views must be initialised
     * before listeners or the click hookup throws a NullPointerException.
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
                        // The id is an hour count such as 4, not milliseconds;
                        // WeatherConfigActivity multiplies it out when the result comes back.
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

        // The header shows the inherited mTitle field, which is assigned here as a side effect of
        // building the list.
        mTitle = getString(R.string.config_weather_interval_short);

        ArrayList<BaseConfigAdapter.ConfigItemType> tempList = new ArrayList<>();

        // Header
        tempList.add(new ActivityHeaderConfigItem(mTitle, null));

        addToConfig(1, getString(R.string.hour_1), tempList);

        addToConfig(2, getString(R.string.hour_2), tempList);

        addToConfig(4, getString(R.string.hour_4), tempList);

        addToConfig(8, getString(R.string.hour_8), tempList);

        addToConfig(12, getString(R.string.hour_12), tempList);

        addToConfig(24, getString(R.string.hour_24), tempList);

        return tempList;

    }

    /**
     * Wraps one interval as a single-line row with the hands icon and stores the hour count as its
     * id, so addToConfig(12, ...) yields a row whose click returns 12.
     */
    private void addToConfig(int id, String desc, ArrayList<BaseConfigAdapter.ConfigItemType> tempList) {
        OneLineConfigItem oneLineConfigItem = new OneLineConfigItem(desc, R.drawable.ic_menu_w_hands);
        oneLineConfigItem.setId(id);
        tempList.add(oneLineConfigItem);
    }
}
