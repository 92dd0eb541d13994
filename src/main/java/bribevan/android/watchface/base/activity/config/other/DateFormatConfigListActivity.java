/*
 * Shows a scrollable list of date formats under a header and returns the chosen format's id to the
 * caller. onInitViews builds the rows with getDataToPopulateAdapter and attaches them to the
 * recycler view. onInitListeners then hooks the adapter's item clicks to setResultInt. Because the
 * listener is set on mAdapter, onInitViews must have run before onInitListeners.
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
import bribevan.android.watchface.shared.Const;
import bribevan.android.watchface.shared.model.DateFormatItem;

import java.util.ArrayList;
import java.util.List;

public class DateFormatConfigListActivity extends BaseWearConfigActivity {

    /**
     * Created in onInitViews and read in onInitListeners; if the listener setup ran first, this
     * field would still be null and setOnItemClickListener would throw.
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
            public void onRecyclerViewItemClicked(int position, final int id, String text) {
                postDelayedAnimation(new Runnable() {
                    @Override
                    public void run() {
                        // The result is set inside the runnable handed to postDelayedAnimation, so
                        // it happens whenever that method runs the runnable, not during the click
                        // itself.
                        setResultInt( id );
                    }
                });
            }
        });
    }

    @Override
    protected void onInitViews() {
        super.onInitViews();

        mAdapter = new BaseConfigAdapter(getDataToPopulateAdapter());

        // Set up the Wearable RecyclerView
        mWearableRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The row list is built once in getDataToPopulateAdapter and never changed afterwards, so
        // the view can be marked as fixed size.
        mWearableRecyclerView.setHasFixedSize(true);
        mWearableRecyclerView.setAdapter(mAdapter);
    }

    private ArrayList<BaseConfigAdapter.ConfigItemType> getDataToPopulateAdapter() {

        ArrayList<BaseConfigAdapter.ConfigItemType>  configItems = new ArrayList<>();

        // The header always comes first, at index 0, so the format rows start at index 1.
        configItems.add(
                new ActivityHeaderConfigItem(
                        getString(R.string.config_other_date_format),
                        null
                )
        );

        // A null or empty list from Const leaves just the header. For example, three formats give
        // four rows in all.
        List<DateFormatItem> dateFormats = Const.getDateFormatShortList();
        if (dateFormats != null && dateFormats.size() > 0) {
            for (int i = 0; i < dateFormats.size(); i++) {

                DateFormatItem item = dateFormats.get(i);

                OneLineConfigItem horizon = new OneLineConfigItem(
                        item.getDateExample(),
                        R.drawable.ic_menu_w_date_format
                );
                // Copying the DateFormatItem id onto the row is what makes a click return the
                // format's id rather than its list position.
                horizon.setId(item.getId());

                configItems.add(horizon);
            }
        }

        return configItems;
    }
}
