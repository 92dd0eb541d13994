/*
 * Lists every launcher-bar app from LauncherManager under a header titled for slot mId, and
 * returns the tapped app's identifier as a string result. onInitViews builds the list and stores
 * each item's identifier as its key. onInitListeners attaches the click handler to the adapter
 * created there, so it needs onInitViews to have run first.
 */
package bribevan.android.watchface.base.activity.config.lb;

import android.os.Bundle;
import android.support.wearable.view.WearableRecyclerView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.activity.BaseWearConfigActivity;
import bribevan.android.watchface.base.list.adapter.BaseConfigAdapter;
import bribevan.android.watchface.base.list.configItem.ActivityHeaderConfigItem;
import bribevan.android.watchface.base.list.configItem.OneLineConfigItem;
import bribevan.android.watchface.base.util.LauncherManager;
import bribevan.android.watchface.shared.model.LauncherItem;

import java.util.ArrayList;
import java.util.List;

public class LbConfigListActivity extends BaseWearConfigActivity {

    @BindView(R.id.listRecyclerView) WearableRecyclerView mWearableRecyclerView;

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
            // Returns the key that getDataToPopulateAdapter set from getIdentifier, not the id or
            // position. The result is set inside postDelayedAnimation.
            @Override public void onRecyclerViewItemClicked(int position, int id, final String key) {
                postDelayedAnimation(new Runnable() {
                    @Override public void run() {
                        setResultString(key);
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
        // A fixed size lets the RecyclerView skip re-measuring itself when the adapter contents
        // change.
        mWearableRecyclerView.setHasFixedSize(true);
        mWearableRecyclerView.setAdapter(mAdapter);

    }

    private ArrayList<BaseConfigAdapter.ConfigItemType> getDataToPopulateAdapter() {
        // An mId outside 1 to 5 matches no case and leaves mTitle at its prior value.
        switch (mId) {
            case 1:
                mTitle = getString(R.string.config_launch_bar_1);
                break;
            case 2:
                mTitle = getString(R.string.config_launch_bar_2);
                break;
            case 3:
                mTitle = getString(R.string.config_launch_bar_3);
                break;
            case 4:
                mTitle = getString(R.string.config_launch_bar_4);
                break;
            case 5:
                mTitle = getString(R.string.config_launch_bar_5);
                break;
        }

        ArrayList<BaseConfigAdapter.ConfigItemType> configItems = new ArrayList<>();

        configItems.add(new ActivityHeaderConfigItem(mTitle, null));

        // A null or empty result yields a list with only the header, so nothing selectable
        // appears.
        List<LauncherItem> launcherApps = LauncherManager.getInstance().getLauncherBarData();

        // 40 dp converted to pixels for the current screen, passed to getBitmap as its radius
        // argument for every row's icon.
        float radius = convertDpToPixel(40.0F);

        if (launcherApps != null && launcherApps.size() > 0) {
            for (int i = 0; i < launcherApps.size(); i++) {
                LauncherItem item = launcherApps.get(i);
                OneLineConfigItem value = new OneLineConfigItem(item.getAppName(), item.getBitmap(radius, false, getApplicationContext()));
                // This key is exactly what the click listener later hands to setResultString.
                value.setKey(item.getIdentifier());
                value.setColored(true);
                configItems.add(value);
            }
        }

        return configItems;
    }
}
