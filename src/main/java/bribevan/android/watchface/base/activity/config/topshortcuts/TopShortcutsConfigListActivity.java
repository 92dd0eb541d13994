/*
 * Builds a list whose first row is a header naming the edited shortcut, followed by one coloured
 * row per default action with its icon drawn at a 40 dp radius. onInitListeners depends on
 * onInitViews having run first, because it attaches the click listener to mAdapter, which stays
 * null until onInitViews creates it. A tap hands the row's key to setResultString from a posted
 * runnable, not from the click itself.
 */
package bribevan.android.watchface.base.activity.config.topshortcuts;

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
import bribevan.android.watchface.shared.model.LauncherItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the actions a top shortcut can start (Const.getDefaultActionList, as on the phone) for
 * shortcut mId (1 left, 2 right); choosing one returns its tap action as the activity result.
 */
public class TopShortcutsConfigListActivity extends BaseWearConfigActivity {

    /**
     * Filled by the generated binding, so it is null before binding and again after unbind.
     */
    @BindView(R.id.listRecyclerView) WearableRecyclerView mWearableRecyclerView;

    private BaseConfigAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared layout must contain listRecyclerView, or the binding throws.
        setContentView(R.layout.activity_base_config);
    }

    @Override
    protected void onInitListeners() {
        super.onInitListeners();

        mAdapter.setOnItemClickListener(new BaseConfigAdapter.OnRecyclerViewItemClickListener() {
            // key is final because the Runnable below captures it; it holds the tap action set on
            // the row.
            @Override public void onRecyclerViewItemClicked(int position, int id, final String key) {
                // The result is set only when this runnable runs, so the caller sees nothing until
                // then.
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

        // Building the data here also sets mTitle as a side effect.
        mAdapter = new BaseConfigAdapter(getDataToPopulateAdapter());

        mWearableRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Fixed size holds because the rows are built once and never added or removed here.
        mWearableRecyclerView.setHasFixedSize(true);
        mWearableRecyclerView.setAdapter(mAdapter);
    }

    private ArrayList<BaseConfigAdapter.ConfigItemType> getDataToPopulateAdapter() {
        // Any mId other than TOP_SHORTCUT_ID_RIGHT gets the left title.
        mTitle = getString(mId == Const.TOP_SHORTCUT_ID_RIGHT ? R.string.config_top_shortcut_right : R.string.config_top_shortcut_left);

        ArrayList<BaseConfigAdapter.ConfigItemType> configItems = new ArrayList<>();

        // The header has no description, so its second line is hidden.
        configItems.add(new ActivityHeaderConfigItem(mTitle, null));

        List<LauncherItem> actions = Const.getDefaultActionList("ic_g_", getApplicationContext());

        // Converted once and reused for every icon.
        float radius = convertDpToPixel(40.0F);

        // A null action list leaves only the header row.
        if (actions != null) {
            for (int i = 0; i < actions.size(); i++) {
                LauncherItem item = actions.get(i);
                OneLineConfigItem value = new OneLineConfigItem(item.getAppName(), item.getBitmap(radius, false, getApplicationContext()));
                // The tap action is what the face stores and getShortcutItemByKey matches.
                value.setKey(item.getTapAction());
                // Coloured rows keep the app icon's own colours instead of being tinted.
                value.setColored(true);
                configItems.add(value);
            }
        }

        return configItems;
    }
}
