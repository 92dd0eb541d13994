/*
 * Lets the user pick a map type from a list and returns the choice to the screen that opened it.
 * onInitViews builds an adapter with a header and three one-line items whose ids are 1, 2 and 3,
 * the same values MapConfigActivity.getMapType turns into labels. onInitListeners then registers
 * an item click listener on that adapter, so it needs onInitViews to have run first, or mAdapter
 * is still null. A click runs setResultInt with the clicked viewId inside postDelayedAnimation,
 * and MapConfigActivity reads that id in onActivityResult.
 */
package bribevan.android.watchface.base.activity.config.map;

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

public class MapTypeConfigListActivity extends BaseWearConfigActivity {

    /**
     * Created in onInitViews and null until then.
     */
    private BaseConfigAdapter mAdapter;
    @BindView(R.id.listRecyclerView) WearableRecyclerView mWearableRecyclerView;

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
            public void onRecyclerViewItemClicked(int position, final int viewId, String text) {
                postDelayedAnimation(new Runnable() {
                    @Override
                    public void run() {
                        // viewId is final so the Runnable can capture it, and it becomes the int
                        // result for the caller.
                        setResultInt(viewId);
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
        // The list is built once and never changes afterwards.
        mWearableRecyclerView.setHasFixedSize(true);
        mWearableRecyclerView.setAdapter(mAdapter);
    }


    private ArrayList<BaseConfigAdapter.ConfigItemType> getDataToPopulateAdapter(){

        // As a side effect this sets the inherited mTitle field, which the header item also uses.
        mTitle = getString(R.string.config_map_type);

        ArrayList<BaseConfigAdapter.ConfigItemType> configItems = new ArrayList<>();
        // The header takes adapter position 0, so each map type's id is set on the item itself
        // instead of coming from its position.
        configItems.add(new ActivityHeaderConfigItem(mTitle, null));

        OneLineConfigItem item = new OneLineConfigItem(getString(R.string.map_type_road), R.drawable.ic_menu_w_place);
        // Ids 1, 2 and 3 must match the cases in MapConfigActivity.getMapType, or the returned
        // choice shows no label.
        item.setId(1);
        configItems.add(item);

        item = new OneLineConfigItem(getString(R.string.map_type_satellite), R.drawable.ic_menu_w_place);
        item.setId(2);
        configItems.add(item);

        item = new OneLineConfigItem(getString(R.string.map_type_hybrid), R.drawable.ic_menu_w_place);
        item.setId(3);
        configItems.add(item);

        return configItems;
    }

}
