package bribevan.android.watchface.base.activity.config.christmas;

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

public class AnimationSpeedConfigListActivity extends BaseWearConfigActivity {

    @BindView(R.id.listRecyclerView)
    WearableRecyclerView mWearableRecyclerView;

    /**
     * Assigned only in onInitViews, and read without a null check when listeners are registered.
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
                // The row position and data string are ignored; the result is the item's id alone.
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


    /*************************************
     ****** Class Specific (Set / Get)
     *************************************/
    private ArrayList<BaseConfigAdapter.ConfigItemType> getDataToPopulateAdapter() {
        // Set before the header item is created, because the header takes mTitle as its text.
        mTitle = getString(R.string.config_christmas_anim_speed_title);

        // Setup the 'top' settings
        ArrayList<BaseConfigAdapter.ConfigItemType> settings = new ArrayList<>();
        settings.add(new ActivityHeaderConfigItem(mTitle, null));

        // Ids follow list order: normal is 1, fast is 2 and slow is 3, so tapping slow returns 3.
        OneLineConfigItem item = new OneLineConfigItem(getString(R.string.rate_normal), R.drawable.ic_menu_w_anim_speed_normal);
        item.setId(1);
        settings.add(item);

        // Reusing the variable is harmless because the previous object is already stored in the
        // list.
        item = new OneLineConfigItem(getString(R.string.rate_fast), R.drawable.ic_menu_w_anim_speed_plus);
        item.setId(2);
        settings.add(item);

        item = new OneLineConfigItem(getString(R.string.rate_slow), R.drawable.ic_menu_w_anim_speed_minus);
        item.setId(3);
        settings.add(item);

        return settings;
    }
}
