/*
 * Shows a list of five calendar event marker styles under a header. Each style is a one-line item
 * with an icon. onInitViews builds the items, wraps them in an adapter and attaches it to the
 * recycler view. onInitListeners then reads that adapter to hook taps, so it relies on onInitViews
 * having run first. A tap reports the chosen item's id, 1 to 5, through setResultInt from inside
 * postDelayedAnimation.
 */
package bribevan.android.watchface.base.activity.config.calendar;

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

public class EventMarkerStyleConfigListActivity extends BaseWearConfigActivity {

    @BindView(R.id.listRecyclerView)
    WearableRecyclerView mWearableRecyclerView;

    /**
     * Created in onInitViews. It stays null until then, so setting the click listener any earlier
     * would throw.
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
                // Only the item id is passed on; position and data are ignored. The id is final so
                // the deferred Runnable can capture it.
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
        // The list is built once and never resized, so fixed size spares the view from
        // re-measuring itself when adapter content changes.
        mWearableRecyclerView.setHasFixedSize(true);
        mWearableRecyclerView.setAdapter(mAdapter);
    }


    /*************************************
     ****** Class Specific (Set / Get)
     *************************************/
    private ArrayList<BaseConfigAdapter.ConfigItemType> getDataToPopulateAdapter() {
        // mTitle must be set before the header item is created, because the header reads its text
        // from it.
        mTitle = getString(R.string.config_calendar_marker_style);

        ArrayList<BaseConfigAdapter.ConfigItemType> settings = new ArrayList<>();
        settings.add(new ActivityHeaderConfigItem(mTitle, null));

        // The id, not the row position, is what a tap reports: tapping the colored dashed row
        // returns 2, though the header makes it position 2 as well only by coincidence of order.
        settings.add(addToConfig(1, getString(R.string.marker_style_colored_solid), R.drawable.ic_menu_w_event_marker_color_solid));
        settings.add(addToConfig(2, getString(R.string.marker_style_colored_dashed), R.drawable.ic_menu_w_event_marker_color_dashed));
        settings.add(addToConfig(3, getString(R.string.marker_style_solid_dashed), R.drawable.ic_menu_w_event_marker_solid_dashed));
        settings.add(addToConfig(4, getString(R.string.marker_style_solid), R.drawable.ic_menu_w_event_marker_solid));
        settings.add(addToConfig(5, getString(R.string.marker_style_colored), R.drawable.ic_menu_w_event_marker_color));

        return settings;
    }

    /**
     * Every marker style row is marked colored and tagged with the id a tap later returns.
     */
    private OneLineConfigItem addToConfig(int id, String string, int drawableRes) {
        OneLineConfigItem settingConfig = new OneLineConfigItem(string, drawableRes);
        settingConfig.setColored(true);
        settingConfig.setId(id);
        return settingConfig;
    }
}
