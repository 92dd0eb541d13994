/*
 * Builds a list with a header followed by one two-line item per entry of Const.getTimeZoneList,
 * each tagged with the zone's id. A tap returns that id through setResultInt inside
 * postDelayedAnimation. mAdapter is created in onInitViews and gets its listener in
 * onInitListeners, so the views must be set up first.
 */
package bribevan.android.watchface.base.activity.config.timezone;

import android.os.Bundle;
import android.support.wearable.view.WearableRecyclerView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.activity.BaseWearConfigActivity;
import bribevan.android.watchface.base.list.adapter.BaseConfigAdapter;
import bribevan.android.watchface.base.list.configItem.ActivityHeaderConfigItem;
import bribevan.android.watchface.base.list.configItem.TwoLineConfigItem;
import bribevan.android.watchface.shared.Const;
import bribevan.android.watchface.shared.model.CustomTimeZone;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the time zones of Const.getTimeZoneList and hands the chosen zone's id back as the result.
 */
public class TimezoneConfigListActivity extends BaseWearConfigActivity {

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
        // mTitle is set here as a side effect, just before the header uses it.
        mTitle = getString(R.string.config_timezone_title);

        ArrayList<BaseConfigAdapter.ConfigItemType> dataset = new ArrayList<>();
        dataset.add(new ActivityHeaderConfigItem(mTitle, null));

        List<CustomTimeZone> timeZones = Const.getTimeZoneList();
        for (int i = 0; i < timeZones.size(); i++) {
            CustomTimeZone timeZone = timeZones.get(i);
            TwoLineConfigItem item = new TwoLineConfigItem(timeZone.getRow1(), timeZone.getRow2(), R.drawable.ic_menu_w_place);
            // Tagging each item with the zone id lets a tap return it. TimezoneConfigActivity then
            // matches that id again against the same list.
            item.setId(timeZone.getId());
            dataset.add(item);
        }

        return dataset;
    }
}
