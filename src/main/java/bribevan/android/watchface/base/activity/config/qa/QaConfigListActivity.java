/*
 * Shows a list of quick-action launcher items for the slot given by mId and returns the tapped
 * item's key to the caller. onInitViews builds mAdapter from getDataToPopulateAdapter, which also
 * sets mTitle. onInitListeners then attaches the click handler, so it needs onInitViews to have
 * run first. A tap returns its result through setResultString inside postDelayedAnimation rather
 * than at once.
 */
package bribevan.android.watchface.base.activity.config.qa;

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

/**
 * Lists every quick action for the corner mId (1 left-top, 2 right-top, 3 left-bottom, 4
 * right-bottom); choosing one returns that action's identifier string as the activity result,
 * which QaConfigDetailActivity checks with LauncherManager.getQAItem.
 */
public class QaConfigListActivity extends BaseWearConfigActivity {

    @BindView(R.id.listRecyclerView) WearableRecyclerView mWearableRecyclerView;

    /**
     * Created in onInitViews and null until then, so onInitListeners cannot run earlier.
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
            // Only key is used. Each item carries its launcher identifier as its key, so position
            // and id are not needed.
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
        mWearableRecyclerView.setHasFixedSize(true);
        mWearableRecyclerView.setAdapter(mAdapter);
    }

    private ArrayList<BaseConfigAdapter.ConfigItemType> getDataToPopulateAdapter() {
        // Any mId outside 1 to 4 leaves mTitle unchanged, and the header shows whatever it held
        // before.
        switch (mId) {
            case 1:
                mTitle = getString(R.string.config_qa_corner_1);
                break;
            case 2:
                mTitle = getString(R.string.config_qa_corner_2);
                break;
            case 3:
                mTitle = getString(R.string.config_qa_corner_3);
                break;
            case 4:
                mTitle = getString(R.string.config_qa_corner_4);
                break;
        }

        ArrayList<BaseConfigAdapter.ConfigItemType> configItems = new ArrayList<>();

        // The header takes adapter position 0, so launcher item i sits at position i + 1.
        configItems.add(new ActivityHeaderConfigItem(mTitle, null));

        List<LauncherItem> qaItems = LauncherManager.getInstance().getQAData();

        // 40 dp converted to pixels for the screen is passed to getBitmap as the icon radius.
        float radius = convertDpToPixel(40.0F);

        // A null or empty list from LauncherManager gives a list with only the header, and nothing
        // to pick.
        if (qaItems != null && qaItems.size() > 0) {
            for (int i = 0; i < qaItems.size(); i++) {
                LauncherItem item = qaItems.get(i);
                OneLineConfigItem value = new OneLineConfigItem(item.getAppName(), item.getBitmap(radius, false, getApplicationContext()));
                // The identifier is what QaConfigDetailActivity stores and looks up again.
                value.setKey(item.getIdentifier());
                value.setColored(true);
                configItems.add(value);
            }
        }

        return configItems;
    }
}
