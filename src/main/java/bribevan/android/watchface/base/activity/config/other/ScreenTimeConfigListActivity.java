/*
 * Shows a fixed list of screen-keep durations and returns the one the user picks to the caller.
 * onInitViews builds the adapter from a header row plus seven options. onInitListeners makes each
 * click run setResultInt with that option's id, after the base class's delayed animation.
 * onInitListeners dereferences mAdapter, so it relies on onInitViews having run first.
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

public class ScreenTimeConfigListActivity extends BaseWearConfigActivity {

    @BindView(R.id.listRecyclerView)
    WearableRecyclerView mWearableRecyclerView;

    /**
     * Created in onInitViews and null until then; the click listener is attached to this instance.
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
        mAdapter.setOnItemClickListener(new BaseConfigAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClicked(int position, final int id, String key) {
                postDelayedAnimation(new Runnable() {
                    @Override
                    public void run() {
                        // The option's id is returned, not its list position, so tapping the
                        // time_10 row returns 10 whatever row it sits in.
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
        // mTitle is set here, before the header row is built from it, so the header and the
        // activity share this title.
        mTitle = getString(R.string.config_other_keep_screen);
        ArrayList<BaseConfigAdapter.ConfigItemType> configItems = new ArrayList<>();

        configItems.add(new ActivityHeaderConfigItem(mTitle, null));

        // The first argument becomes the item id and the value returned on click. The ids go 0, 5,
        // 7, 10 and so on, so they are not indexes. A new option needs only another call here with
        // its own id.
        addToConfig(0, getString(R.string.time_0), configItems);
        addToConfig(5, getString(R.string.time_5), configItems);
        addToConfig(7, getString(R.string.time_7), configItems);
        addToConfig(10, getString(R.string.time_10), configItems);
        addToConfig(15, getString(R.string.time_15), configItems);
        addToConfig(20, getString(R.string.time_20), configItems);
        addToConfig(25, getString(R.string.time_25), configItems);

        return configItems;
    }

    private void addToConfig(int id, String desc, ArrayList<BaseConfigAdapter.ConfigItemType> configItems) {
        // Every option uses the same icon; only the text and the id differ between rows.
        OneLineConfigItem item = new OneLineConfigItem(desc, R.drawable.ic_menu_w_hands);
        item.setId(id);
        configItems.add(item);
    }
}
