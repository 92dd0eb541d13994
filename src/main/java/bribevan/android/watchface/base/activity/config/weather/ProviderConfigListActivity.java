/*
 * Lists the available weather providers under a header and returns the chosen provider's id to the
 * caller. onInitViews must run before onInitListeners, because the click listener is attached to
 * the adapter that onInitViews builds. A tap posts setResultInt with the row's id through
 * postDelayedAnimation.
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
import bribevan.android.watchface.base.list.configItem.TwoLineConfigItem;

import java.util.ArrayList;

public class ProviderConfigListActivity extends BaseWearConfigActivity {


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
                        // The id is 101 or 100, as set in getDataToPopulateAdapter;
                        // WeatherConfigActivity stores it unchanged and maps the same two values
                        // back to a label in setProvider.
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

        mTitle = getString(R.string.config_weather_provider_short);

        ArrayList<BaseConfigAdapter.ConfigItemType> tempList = new ArrayList<>();

        // Header
        tempList.add(new ActivityHeaderConfigItem(mTitle, null));

        // The 101 row uses a two-line item, so it shows a first and a second text line; 101 is
        // also the fallback WeatherConfigActivity reads when no provider is stored.
        TwoLineConfigItem twoLineConfigItem = new TwoLineConfigItem(getString(R.string.provider_yr_first_line), getString(R.string.provider_yr_sec_line), R.drawable.ic_menu_w_weather);
        twoLineConfigItem.setId(101);
        tempList.add(twoLineConfigItem);

        // Only ids 100 and 101 have labels in setProvider, so a provider added here needs a
        // matching case there, or its name never appears on the settings screen.
        OneLineConfigItem oneLineConfigItem = new OneLineConfigItem(getString(R.string.provider_open_weather), R.drawable.ic_menu_w_weather);
        oneLineConfigItem.setId(100);
        tempList.add(oneLineConfigItem);

        return tempList;
    }

}
