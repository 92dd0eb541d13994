/*
 * Builds one row per theme colour plus a header, and an automatic-change toggle when isAccentColor
 * holds. getDataToPopulateAdapter both returns the rows and sets mTitle from mId; it runs once in
 * onInitViews and again after each toggle. A tap is routed by the row's key: the toggle key flips
 * the preference, any other non-empty key is treated as a colour pick, and rows with an empty or
 * null key are ignored.
 */
package bribevan.android.watchface.base.activity.config.color;

import android.os.Bundle;
import android.support.wearable.view.WearableRecyclerView;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.pixplicity.easyprefs.library.Prefs;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.activity.BaseWearConfigActivity;
import bribevan.android.watchface.base.list.adapter.BaseConfigAdapter;
import bribevan.android.watchface.base.list.configItem.ActivityHeaderConfigItem;
import bribevan.android.watchface.base.list.configItem.OneLineConfigItem;
import bribevan.android.watchface.base.list.configItem.TwoLineConfigItem;
import bribevan.android.watchface.shared.Const;

import java.util.ArrayList;

/**
 * Lists the theme colours (colour resources theme_1 to theme_size, the phone's accent swatches).
 * Opened from the main menu it sets the accent colour (CONFIG_ACCENT_COLOR) and the automatic
 * colour change. Opened for a result with a colour id (Const.ID_COLOR_*) it returns the picked
 * colour as the INT extra instead.
 */
public class ColorConfigActivity extends BaseWearConfigActivity {

    /**
     * Filled by ColorConfigActivity_ViewBinding from listRecyclerView and nulled again by its
     * unbind.
     */
    @BindView(R.id.listRecyclerView)
    WearableRecyclerView mWearableRecyclerView;

    /**
     * Created in onInitViews. onInitListeners dereferences it, so the views step must run before
     * the listeners step.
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
            @Override
            public void onRecyclerViewItemClicked(int position, final int id, String key) {
                // Writes the negated stored value, then rebuilds every row so the toggle's on/off
                // line is read from Prefs again.
                if ("KEY_CONFIG_AUTOMATIC_COLOR_CHANGE".equals(key)) {
                    propagateConfigChange(key, !Prefs.getBoolean(key, Const.DEFAULT_AUTOMATIC_COLOR_CHANGE));
                    mAdapter.updateList(getDataToPopulateAdapter());
                } else if (!TextUtils.isEmpty(key)) {
                    // The row's id is the colour itself.
                    postDelayedAnimation(new Runnable() {
                        @Override
                        public void run() {
                            // mId is read when the Runnable runs, not when the row is tapped;
                            // nothing in this class changes mId, so both give the same answer.
                            if (isAccentColor()) {
                                propagateConfigChange("CONFIG_ACCENT_COLOR", id);
                                finish();
                            } else {
                                setResultInt(id);
                            }
                        }
                    });
                }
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

    /**
     * True for the literal id and for Const.ID_COLOR_ALL. Both add the automatic-change row to the
     * list and make a tap save CONFIG_ACCENT_COLOR.
     */
    private boolean isAccentColor() {
        return mId == -258561174 || mId == Const.ID_COLOR_ALL;
    }

    private ArrayList<BaseConfigAdapter.ConfigItemType> getDataToPopulateAdapter() {
        // Any mId outside the four Const.ID_COLOR_UN_* cases, including both accent ids, falls
        // through to the accent-colour title.
        switch (mId) {
            case Const.ID_COLOR_UN_ACCENT_COLOR:
                mTitle = getString(R.string.config_un_accent_color);
                break;
            case Const.ID_COLOR_UN_TEXT_COLOR:
                mTitle = getString(R.string.config_un_text_color);
                break;
            case Const.ID_COLOR_UN_MID_COLOR:
                mTitle = getString(R.string.config_un_mid_color);
                break;
            case Const.ID_COLOR_UN_INNER_COLOR:
                mTitle = getString(R.string.config_un_inner_color);
                break;
            default:
                mTitle = getString(R.string.config_accent_color);
                break;
        }

        ArrayList<BaseConfigAdapter.ConfigItemType> dataset = new ArrayList<>();
        dataset.add(new ActivityHeaderConfigItem(mTitle, null));

        // The toggle row exists only in accent mode, and its key is the one string the click
        // listener matches to toggle instead of picking.
        if (isAccentColor()) {
            boolean automatic = Prefs.getBoolean("KEY_CONFIG_AUTOMATIC_COLOR_CHANGE", Const.DEFAULT_AUTOMATIC_COLOR_CHANGE);
            TwoLineConfigItem automaticItem = new TwoLineConfigItem(getString(R.string.config_automatic_color_change),
                    getString(automatic ? R.string.state_on : R.string.state_off), R.drawable.ic_menu_w_color);
            automaticItem.setKey("KEY_CONFIG_AUTOMATIC_COLOR_CHANGE");
            dataset.add(automaticItem);
        }

        // Same palette and order as the phone's swatches.
        int themeColorSize = getResources().getInteger(R.integer.theme_size);
        // Resource names are 1-based and inclusive. With theme_size 3 the loop reads theme_1,
        // theme_2 and theme_3; with 0 only the header (and the toggle in accent mode) remain.
        for (int i = 1; i <= themeColorSize; i++) {
            // getIdentifier returns 0 for a missing theme_i name, and getColor then throws
            // Resources.NotFoundException, so every index up to theme_size needs a colour.
            int color = getResources().getColor(getResources().getIdentifier("theme_" + i, "color", getPackageName()));
            // Masking drops the alpha byte so the label always has six hex digits: 0xFF3366CC
            // becomes 0x3366CC, shown as #3366CC.
            String hex = String.format("#%06X", 0xFFFFFF & color);
            OneLineConfigItem item = new OneLineConfigItem(hex, R.drawable.ic_menu_w_color);
            // The id keeps alpha, so the value saved or returned is the full int, for example
            // 0xFF3366CC rather than the 0x3366CC in the label.
            item.setId(color);
            // The hex key is never empty, which is what sends a tap on this row down the
            // colour-pick branch.
            item.setKey(hex);
            setFgColor(item, color);
            dataset.add(item);
        }

        return dataset;
    }
}
