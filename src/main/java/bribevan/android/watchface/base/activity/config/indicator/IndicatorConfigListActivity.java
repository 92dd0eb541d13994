/*
 * Shows a scrollable list of indicator choices for one watch face slot and returns the chosen one
 * to the caller as a result string. The list is built once in onInitViews: a header titled from
 * the slot id and the context id, then one coloured row per LauncherItem from LauncherManager's
 * indicator data, each keyed by its identifier. Tapping a plain item returns its key. Tapping a
 * complications provider item opens the system provider chooser for this slot on API 24 and up,
 * and onActivityResult turns the chosen provider into the external-provider action identifier plus
 * the provider name. onInitListeners reads mAdapter, so it depends on onInitViews having run
 * first.
 */
package bribevan.android.watchface.base.activity.config.indicator;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.wearable.complications.ComplicationHelperActivity;
import android.support.wearable.complications.ComplicationProviderInfo;
import android.support.wearable.view.WearableRecyclerView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import bribevan.android.watchface.base.ConfigManager;
import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.activity.BaseWearConfigActivity;
import bribevan.android.watchface.base.list.adapter.BaseConfigAdapter;
import bribevan.android.watchface.base.list.configItem.ActivityHeaderConfigItem;
import bribevan.android.watchface.base.list.configItem.OneLineConfigItem;
import bribevan.android.watchface.base.util.LauncherManager;
import bribevan.android.watchface.shared.TapAction;
import bribevan.android.watchface.shared.model.LauncherItem;

import java.util.ArrayList;
import java.util.List;

public class IndicatorConfigListActivity extends BaseWearConfigActivity {

    @BindView(R.id.listRecyclerView)
    WearableRecyclerView mWearableRecyclerView;

    /**
     * Created in onInitViews and read by onInitListeners; it is null until the views are
     * initialised.
     */
    private BaseConfigAdapter mAdapter;
    /**
     * onActivityResult matches this request code to recognise the provider chooser's answer; other
     * request codes go only to the superclass.
     */
    private static final int PROVIDER_CHOOSER_REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_config);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled chooser, or any result code other than OK, leaves the activity open, and no
        // result is set here.
        if (requestCode == PROVIDER_CHOOSER_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Any exception while reading the result, such as a null data Intent or a null
                // TapAction lookup, becomes a cancelled result and closes the activity.
                try {
                    ComplicationProviderInfo providerInfo = data.getParcelableExtra("android.support.wearable.complications.EXTRA_PROVIDER_INFO");
                    logMessage("Selected Provider: " + providerInfo);

                    // A null provider info still returns the external-provider identifier, with
                    // the provider_empty string in place of a provider name.
                    setResultString(TapAction.getItem(getApplicationContext(), "WATCH_ACTION_EXTERNAL_PROVIDER").getIdentifier(),
                            (providerInfo != null? providerInfo.providerName: getString(R.string.provider_empty)));
                } catch (Exception e) {
                    setResult(Activity.RESULT_CANCELED);
                    finish();
                }
            }
        }
    }

    @Override
    protected void onInitListeners() {
        super.onInitListeners();
        mAdapter.setOnItemClickListener(new BaseConfigAdapter.OnRecyclerViewItemClickListener() {

            @Override
            public void onRecyclerViewItemClicked(int position, int id, final String data) {
                // The clicked row's data is resolved back to a LauncherItem. A null lookup makes
                // the click do nothing.
                LauncherItem item = LauncherManager.getInstance().getIndicatorItem(data);
                if (item != null) {
                    if (item.isComplicationsProvider()) {
                        // Build.VERSION_CODES.N is API 24. Below it the chooser is not launched,
                        // and the user gets a message instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            postDelayedAnimation(new Runnable() {
                                @Override
                                public void run() {
                                    // The chooser targets this watch face's component and slot
                                    // mId. getComplicationSupportedTypes is passed true only when
                                    // mId is 13, in every context.
                                    startActivityForResult(
                                            ComplicationHelperActivity.createProviderChooserHelperIntent(
                                                    getApplicationContext(),
                                                    ConfigManager.getInstance().getWatchFaceComponent(),
                                                    mId,
                                                    getComplicationSupportedTypes(mId == 13)),
                                            PROVIDER_CHOOSER_REQUEST_CODE);
                                }
                            });
                        } else {
                            showMessage(getString(R.string.complication_low_api));
                            logWarning("onClick() complications are not present on the watches API < 24 API = " + Build.VERSION.SDK_INT);
                        }
                    } else {
                        // Items that are not providers return the clicked row's data unchanged
                        // through the one-argument setResultString.
                        postDelayedAnimation(new Runnable() {
                            @Override
                            public void run() {
                                setResultString(data);
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    protected void onInitViews() {
        super.onInitViews();

        // The rows are built before the adapter exists, so the title and the list content are
        // fixed for this activity instance.
        mAdapter = new BaseConfigAdapter(getDataToPopulateAdapter());
        mWearableRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The shown code never changes the row set after this point, and the size is declared
        // fixed on that basis.
        mWearableRecyclerView.setHasFixedSize(true);
        mWearableRecyclerView.setAdapter(mAdapter);
    }

    private ArrayList<BaseConfigAdapter.ConfigItemType> getDataToPopulateAdapter() {
        // Sets mTitle as a side effect. For a slot with no mapping below, the title is null.
        mTitle = getIndicatorTitle(mId);
        ArrayList<BaseConfigAdapter.ConfigItemType> list = new ArrayList<>();
        // The header takes position 0, so launcher items occupy positions 1 through n.
        list.add(new ActivityHeaderConfigItem(mTitle, null));

        List<LauncherItem> launcherData = LauncherManager.getInstance().getIndicatorData();
        // Icons are requested at 40 dp converted to pixels, so their physical size is the same on
        // any screen density.
        float iconSize = convertDpToPixel(40);

        // A null or empty indicator list leaves only the header row.
        if (launcherData != null && launcherData.size() > 0) {
            for (int counter = 0; counter < launcherData.size(); counter++) {
                LauncherItem item = launcherData.get(counter);
                OneLineConfigItem oneLineConfigItem = new OneLineConfigItem(
                        item.getAppName(),
                        item.getBitmap(iconSize, false, getApplicationContext()));
                // The row is keyed by the item's identifier, the same kind of value that the click
                // handler resolves with getIndicatorItem.
                oneLineConfigItem.setKey(item.getIdentifier());
                oneLineConfigItem.setColored(true);
                list.add(oneLineConfigItem);
            }
        }

        return list;
    }

    // The slot position label depends on which watch face layout (context id) is being configured.
    private String getIndicatorTitle(int watchElement) {
        // The title stays null when no case below matches the pair of context id and slot; for
        // example, context 14 with slot 3 returns null.
        String title = null;

        // Although default is written first, Java still matches the explicit cases 12, 13, 10 and
        // 14 before it. Default covers only other context ids, and for those only slots 0 to 2
        // have a label.
        switch (getContextId()) {
            default: {
                switch (watchElement) {
                    case 0: {
                        title = getString(R.string.config_complication_left);
                    } break;
                    case 1: {
                        title = getString(R.string.config_complication_bottom);
                    } break;
                    case 2: {
                        title = getString(R.string.config_complication_right);
                    } break;
                }
            } break;
            case 12: {
                switch (watchElement) {
                    case 3: {
                        title = getString(R.string.config_complication_right_top);
                    } break;
                    case 4: {
                        title = getString(R.string.config_complication_right_bottom);
                    } break;
                    case 5: {
                        title = getString(R.string.config_complication_left_bottom);
                    } break;
                    case 6: {
                        title = getString(R.string.config_complication_left_top);
                    } break;
                    case 7: {
                        title = getString(R.string.config_complication_left_middle);
                    } break;
                    case 8: {
                        title = getString(R.string.config_complication_right_middle);
                    } break;
                }
            } break;
            // Context 13 uses slots 3, 6 and 9 to 13; slot 13 gets the bottom middle label.
            case 13: {
                switch (watchElement) {
                    case 3: {
                        title = getString(R.string.config_complication_right_top);
                    } break;
                    case 6: {
                        title = getString(R.string.config_complication_left_top);
                    } break;
                    case 9: {
                        title = getString(R.string.config_complication_left_middle);
                    } break;
                    case 10: {
                        title = getString(R.string.config_complication_right_middle);
                    } break;
                    case 11: {
                        title = getString(R.string.config_complication_left_bottom);
                    } break;
                    case 12: {
                        title = getString(R.string.config_complication_right_bottom);
                    } break;
                    case 13: {
                        title = getString(R.string.config_complication_bottom_middle);
                    } break;
                }
            } break;
            // Context 10 maps slots 0 to 6; for example, slot 4 gives the right middle label.
            case 10: {
                switch (watchElement) {
                    case 0: {
                        title = getString(R.string.config_complication_left_bottom);
                    } break;
                    case 1: {
                        title = getString(R.string.config_complication_bottom_middle);
                    } break;
                    case 2: {
                        title = getString(R.string.config_complication_right_bottom);
                    } break;
                    case 3: {
                        title = getString(R.string.config_complication_right_top);
                    } break;
                    case 4: {
                        title = getString(R.string.config_complication_right_middle);
                    } break;
                    case 5: {
                        title = getString(R.string.config_complication_left_middle);
                    } break;
                    case 6: {
                        title = getString(R.string.config_complication_left_top);
                    } break;
                }
            } break;
            // Context 14 has no case for slots 3 to 6. Slot 7 is labelled left top here but left
            // middle in context 12.
            case 14: {
                switch (watchElement) {
                    case 0: {
                        title = getString(R.string.config_complication_left_bottom);
                    } break;
                    case 1: {
                        title = getString(R.string.config_complication_bottom_middle);
                    } break;
                    case 2: {
                        title = getString(R.string.config_complication_right_bottom);
                    } break;
                    case 7: {
                        title = getString(R.string.config_complication_left_top);
                    } break;
                    case 8: {
                        title = getString(R.string.config_complication_right_top);
                    } break;
                }
            } break;
        }
        return title;
    }
}
