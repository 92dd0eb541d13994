/*
 * Lists marker colours and passes the tapped row's id to setResultInt. onInitViews builds the rows
 * and sets mTitle, then onInitListeners attaches the click handler to the adapter created there,
 * so that order is required. The value from getContextId picks the colour set: context 3 offers
 * black and white, context 2 offers black, white and accent, and every other context offers white
 * and accent.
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

public class MarkersColorConfigListActivity extends BaseWearConfigActivity {

    /**
     * Package-private so the matching _ViewBinding class in this package can assign it. It is null
     * until bound.
     */
    @BindView(R.id.listRecyclerView)
    WearableRecyclerView mWearableRecyclerView;

    /**
     * Null until onInitViews runs, and onInitListeners dereferences it.
     */
    private BaseConfigAdapter mAdapter;

    /*
     * ACTIVITY METHODS
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_config);
    }

    /*
     * INIT METHODS
     */

    @Override
    protected void onInitListeners() {
        super.onInitListeners();

        // Throws NullPointerException if onInitViews has not yet created mAdapter.
        mAdapter.setOnItemClickListener(new BaseConfigAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClicked(int adapterPos, final int id, String label) {
                // The chosen id reaches setResultInt only when postDelayedAnimation runs the
                // Runnable. The position and label arguments are ignored.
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

        // The rows are fixed after this call, which is why setHasFixedSize is applied.
        mAdapter = new BaseConfigAdapter(getDataToPopulateAdapter());
        mWearableRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mWearableRecyclerView.setHasFixedSize(true);
        mWearableRecyclerView.setAdapter(mAdapter);
    }

    /*
     * HELPER METHODS
     */

    /**
     * Populates dataset for adapter.
     *
     * @return Dataset for adapter
     */
    private ArrayList<BaseConfigAdapter.ConfigItemType> getDataToPopulateAdapter() {
        // Also sets the inherited title, which the header row at position 0 then shows.
        mTitle = getString(R.string.config_hands_markers_color);

        ArrayList<BaseConfigAdapter.ConfigItemType> dataset = new ArrayList<>();
        dataset.add(new ActivityHeaderConfigItem(mTitle, null));
        OneLineConfigItem item;

        // Each colour keeps the same id in every branch: 0 is black, 1 is white and 2 is accent. A
        // returned id therefore means the same colour in every context.
        switch (getContextId()) {
            case 3:
                /** Black */
                item = new OneLineConfigItem(getString(R.string.color_black), R.drawable.ic_menu_w_color);
                item.setId(0);
                // Passes the colour the row stands for. The accent rows below never get a
                // setFgColor call.
                setFgColor(item, Color.BLACK);
                dataset.add(item);

                /** White */
                item = new OneLineConfigItem(getString(R.string.color_white), R.drawable.ic_menu_w_color);
                item.setId(1);
                setFgColor(item, Color.WHITE);
                dataset.add(item);
                break;
            // Context 2 is the only branch that offers all three colours, giving ids 0, 1 and 2 at
            // positions 1 to 3.
            case 2:
                /** Black */
                item = new OneLineConfigItem(getString(R.string.color_black), R.drawable.ic_menu_w_color);
                item.setId(0);
                setFgColor(item, Color.BLACK);
                dataset.add(item);

                /** White */
                item = new OneLineConfigItem(getString(R.string.color_white), R.drawable.ic_menu_w_color);
                item.setId(1);
                setFgColor(item, Color.WHITE);
                dataset.add(item);

                /** Accent */
                item = new OneLineConfigItem(getString(R.string.color_accent), R.drawable.ic_menu_w_color);
                item.setId(2);
                dataset.add(item);
                break;
            // Any context other than 2 or 3 ends up here, with no black row. For example, context
            // 8 lists white (id 1) at position 1 and accent (id 2) at position 2.
            default:
                /** White */
                item = new OneLineConfigItem(getString(R.string.color_white), R.drawable.ic_menu_w_color);
                item.setId(1);
                setFgColor(item, Color.WHITE);
                dataset.add(item);

                /** Accent */
                item = new OneLineConfigItem(getString(R.string.color_accent), R.drawable.ic_menu_w_color);
                item.setId(2);
                dataset.add(item);
                break;
        }

        return dataset;
    }
}
