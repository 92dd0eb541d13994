/*
 * Builds a language list with a header, an off row that has no key, and one row per LocaleItem
 * keyed by its locale code. A tap is handled after postDelayedAnimation. An empty key sends only
 * the disable flag, while a non-empty key sends the locale code and then the enable flag. In both
 * cases the activity finishes, and changes leave through propagateConfigChange, not through an
 * activity result.
 */
package bribevan.android.watchface.base.activity.config.localization;

import android.os.Bundle;
import android.support.wearable.view.WearableRecyclerView;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.activity.BaseWearConfigActivity;
import bribevan.android.watchface.base.list.adapter.BaseConfigAdapter;
import bribevan.android.watchface.base.list.configItem.ActivityHeaderConfigItem;
import bribevan.android.watchface.base.list.configItem.OneLineConfigItem;
import bribevan.android.watchface.shared.Const;
import bribevan.android.watchface.shared.model.LocaleItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the watch face language: the first row turns translation off (the face shows English),
 * every other row turns it on with that language's locale code. The watch face applies the change
 * (KEY_CONFIG_ENABLE_LOCALIZATION, KEY_CONFIG_SELECTED_LOCALIZATION).
 */
public class LocalizationConfigActivity extends BaseWearConfigActivity {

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
            public void onRecyclerViewItemClicked(int position, int id, final String key) {
                postDelayedAnimation(new Runnable() {
                    @Override
                    public void run() {
                        // TextUtils.isEmpty is true for a null or zero-length key, so the off row,
                        // which never gets setKey, always takes this branch.
                        if (TextUtils.isEmpty(key)) {
                            // Turning translation off leaves the stored selected locale unchanged,
                            // because that key is not sent.
                            propagateConfigChange("KEY_CONFIG_ENABLE_LOCALIZATION", false);
                        } else {
                            // For example, tapping a row keyed fr sends
                            // KEY_CONFIG_SELECTED_LOCALIZATION as fr, then
                            // KEY_CONFIG_ENABLE_LOCALIZATION as true.
                            propagateConfigChange("KEY_CONFIG_SELECTED_LOCALIZATION", key);
                            propagateConfigChange("KEY_CONFIG_ENABLE_LOCALIZATION", true);
                        }
                        // finish runs inside the deferred runnable after the propagation calls, so
                        // the screen closes only after the change has been passed on.
                        finish();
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
        mTitle = getString(R.string.config_localization_title);

        ArrayList<BaseConfigAdapter.ConfigItemType> dataset = new ArrayList<>();
        dataset.add(new ActivityHeaderConfigItem(mTitle, null));

        // No key: translation off.
        dataset.add(new OneLineConfigItem(getString(R.string.config_localization_off), R.drawable.ic_menu_w_language));

        // A null list is allowed, and the screen then shows only the header and the off row.
        List<LocaleItem> languages = Const.getAvailableLanguagesForApp(getContextId());
        if (languages != null) {
            for (int i = 0; i < languages.size(); i++) {
                LocaleItem language = languages.get(i);
                // The row label comes from getLabel and the row key from getLocaleCode. Rows get
                // no id, so only the key tells them apart.
                OneLineConfigItem item = new OneLineConfigItem(language.getLabel(), R.drawable.ic_menu_w_language);
                item.setKey(language.getLocaleCode());
                dataset.add(item);
            }
        }

        return dataset;
    }
}
