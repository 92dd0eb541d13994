/*
 * Shows a list of marker styles and hands the tapped row's numeric id to setResultInt. onInitViews
 * builds the rows with getDataToPopulateAdapter, which also sets the inherited mTitle, and
 * attaches the adapter to the bound list. onInitListeners then registers the click handler on that
 * same adapter, so it relies on onInitViews having run first. Styles 1 to 4 are always listed, and
 * the value from getContextId decides whether style 5 and the hide option are added.
 */
package bribevan.android.watchface.base.activity.config.hand;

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

public class MarkerStyleConfigListActivity extends BaseWearConfigActivity {

    /**
     * Package-private so MarkerStyleConfigListActivity_ViewBinding, in the same package, can
     * assign it. It stays null until that binding runs.
     */
    @BindView(R.id.listRecyclerView)
    WearableRecyclerView mWearableRecyclerView;

    /**
     * Assigned in onInitViews and read in onInitListeners, so it is null before onInitViews.
     */
    private BaseConfigAdapter mAdapter;

    /*
     * ACTIVITY METHODS
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the list layout that contains R.id.listRecyclerView, which the binding looks up
        // in the window's views.
        setContentView(R.layout.activity_base_config);
    }

    /*
     * INIT METHODS
     */

    @Override
    protected void onInitListeners() {
        super.onInitListeners();

        // If this runs before onInitViews, mAdapter is still null and this call throws
        // NullPointerException.
        mAdapter.setOnItemClickListener(new BaseConfigAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClicked(int adapterPos, final int id, String label) {
                // The id is captured as final by the Runnable, so the result is set only when
                // postDelayedAnimation runs it, not at the moment of the tap. The adapter position
                // and the label are not used.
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

        // The dataset is built once here and is not changed later in this class, which is what
        // makes setHasFixedSize fit.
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
        // Sets the inherited title as a side effect, and the header row below reuses it.
        mTitle = getString(R.string.config_hands_markers_style);

        boolean showRichStyle5 = false;
        boolean showRichStyleHide = false;

        // Style 5 is offered only for contexts 2 and 3
        switch (getContextId()) {
            // Placing default first does not change matching: Java still checks the case labels
            // before falling back to default.
            default:
                // nothing to process
                break;
            case 2:
            case 3:
                showRichStyle5 = true;
                break;
        }

        // Hiding markers is offered only for contexts 3 and 8
        switch (getContextId()) {
            default:
                // nothing to process
                break;
            case 3:
            case 8:
                showRichStyleHide = true;
                break;
        }

        // The header is always at position 0, so style rows start at adapter position 1. Each
        // row's meaning is therefore carried by its explicit id, not by its position.
        ArrayList<BaseConfigAdapter.ConfigItemType> dataset = new ArrayList<>();
        dataset.add(new ActivityHeaderConfigItem(mTitle, null));

        OneLineConfigItem item;

        /** Style 1 */
        item = new OneLineConfigItem(getString(R.string.style_1), R.drawable.ic_menu_w_markers);
        // The click handler returns this id, not the row position. For example, context 3 yields
        // ids 1, 2, 3, 4, 5, 6 at positions 1 to 6.
        item.setId(1);
        dataset.add(item);

        /** Style 2 */
        item = new OneLineConfigItem(getString(R.string.style_2), R.drawable.ic_menu_w_markers);
        item.setId(2);
        dataset.add(item);

        /** Style 3 */
        item = new OneLineConfigItem(getString(R.string.style_3), R.drawable.ic_menu_w_markers);
        item.setId(3);
        dataset.add(item);

        /** Style 4 */
        item = new OneLineConfigItem(getString(R.string.style_4), R.drawable.ic_menu_w_markers);
        item.setId(4);
        dataset.add(item);

        /** Style 5 */
        if (showRichStyle5) {
            item = new OneLineConfigItem(getString(R.string.style_5), R.drawable.ic_menu_w_markers);
            item.setId(5);
            dataset.add(item);
        }

        /** Hide Markers */
        if (showRichStyleHide) {
            // Uses the ambient icon and keeps id 6 even when style 5 is missing. For example,
            // context 8 lists ids 1, 2, 3, 4 and then 6, so id 6 sits at position 5.
            item = new OneLineConfigItem(getString(R.string.style_hide_markers), R.drawable.ic_menu_w_ambient);
            item.setId(6);
            dataset.add(item);
        }

        return dataset;
    }
}
