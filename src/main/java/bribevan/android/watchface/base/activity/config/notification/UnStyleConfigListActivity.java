/*
 * Offers a header and two unread-notification style rows whose ids come from Const. A tap passes
 * the row's id to setResultInt via postDelayedAnimation. getDataToPopulateAdapter, called from
 * onInitViews, builds the rows and sets mTitle. onInitListeners attaches the click handler to
 * mAdapter, which is only non-null after onInitViews.
 */
package bribevan.android.watchface.base.activity.config.notification;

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

import java.util.ArrayList;

/**
 * Lists the unread notification styles and hands the chosen style back as the result: 1 dot, 2
 * counter (Const.UN_STYLE_*).
 */
public class UnStyleConfigListActivity extends BaseWearConfigActivity {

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
                // Position and key are unused, so the id taken from Const is the whole answer.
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
        // The dataset is not changed after construction, which fits setHasFixedSize.
        mWearableRecyclerView.setHasFixedSize(true);
        mWearableRecyclerView.setAdapter(mAdapter);
    }

    private ArrayList<BaseConfigAdapter.ConfigItemType> getDataToPopulateAdapter() {
        mTitle = getString(R.string.config_un_style);

        ArrayList<BaseConfigAdapter.ConfigItemType> dataset = new ArrayList<>();
        dataset.add(new ActivityHeaderConfigItem(mTitle, null));

        OneLineConfigItem item = new OneLineConfigItem(getString(R.string.un_style_dot), R.drawable.ic_menu_w_markers);
        // The result values are the Const constants themselves, so changing them in Const changes
        // what this screen returns.
        item.setId(Const.UN_STYLE_DOT_SHAPED);
        dataset.add(item);

        item = new OneLineConfigItem(getString(R.string.un_style_counter), R.drawable.ic_menu_w_numbers);
        item.setId(Const.UN_STYLE_NUMERIC_COUNTER);
        dataset.add(item);

        return dataset;
    }
}
