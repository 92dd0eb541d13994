package bribevan.android.watchface.base.activity.config.calendar;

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

public class TextColorConfigListActivity extends BaseWearConfigActivity {

    @BindView(R.id.listRecyclerView)
    WearableRecyclerView mWearableRecyclerView;

    /**
     * Null until onInitViews assigns it; onInitListeners dereferences it without a check.
     */
    private BaseConfigAdapter mAdapter;


    /*************************************
     ****** Lifecycle
     *************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_config);
    }

    @Override
    protected void onInitListeners() {
        super.onInitListeners();

        // Item selection logic
        mAdapter.setOnItemClickListener(new BaseConfigAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClicked(int position, final int id, String data) {
                // Position and data are unused; only the id decides the result, captured final for
                // the Runnable.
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

        // The item list is built before the layout manager and adapter are attached, so the
        // adapter holds all rows from the start.
        mAdapter = new BaseConfigAdapter(getDataToPopulateAdapter());
        mWearableRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mWearableRecyclerView.setHasFixedSize(true);
        mWearableRecyclerView.setAdapter(mAdapter);
    }


    /*************************************
     ****** Class Specific (Set / Get)
     *************************************/
    private ArrayList<BaseConfigAdapter.ConfigItemType> getDataToPopulateAdapter() {
        // Assigned before the header is built, since the header is created from mTitle.
        mTitle = getString(R.string.config_calendar_text_color);

        // Setup the 'top' settings
        ArrayList<BaseConfigAdapter.ConfigItemType> settings = new ArrayList<>();
        settings.add(new ActivityHeaderConfigItem(mTitle, null));

        // No icon is given; the row shows only a small circle filled with its foreground color.
        OneLineConfigItem black = new OneLineConfigItem(getString(R.string.color_black), null);
        black.setId(1);
        black.setFgColor(Color.BLACK);
        black.setCircleOnly(true);
        black.setSmallCircle(true);
        settings.add(black);

        // White gets id 2, so the caller tells the two choices apart by 1 and 2, not by list
        // position.
        OneLineConfigItem white = new OneLineConfigItem(getString(R.string.color_white), null);
        white.setFgColor(Color.WHITE);
        white.setId(2);
        white.setCircleOnly(true);
        white.setSmallCircle(true);
        settings.add(white);

        return settings;
    }
}
