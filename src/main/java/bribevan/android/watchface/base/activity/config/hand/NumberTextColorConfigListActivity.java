/*
 * Lists text colours for the numbers and passes the tapped row's id to setResultInt. onInitViews
 * builds the rows and sets mTitle, and onInitListeners then attaches the click handler to the
 * adapter made there. A single flag derived from getContextId selects both the title and the
 * colour set.
 */
package bribevan.android.watchface.base.activity.config.hand;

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

public class NumberTextColorConfigListActivity extends BaseWearConfigActivity {

    /**
     * Package-private so the _ViewBinding class in this package can fill it. It is null before
     * binding.
     */
    @BindView(R.id.listRecyclerView)
    WearableRecyclerView mWearableRecyclerView;

    /**
     * Created in onInitViews and null until then, while onInitListeners uses it.
     */
    private BaseConfigAdapter mAdapter;

    /*
     * ACTIVITY METHODS
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_config);
    }

    /*
     * INIT METHODS
     */

    @Override
    protected void onInitListeners() {
        super.onInitListeners();

        // Fails with NullPointerException if onInitViews has not run yet.
        mAdapter.setOnItemClickListener(new BaseConfigAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClicked(int adapterPos, final int id, String label) {
                // setResultInt runs only when postDelayedAnimation executes the Runnable, and it
                // receives the captured id. The position and label are unused.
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

        // The dataset is not modified afterwards, which matches setHasFixedSize.
        mAdapter = new BaseConfigAdapter(getDataToPopulateAdapter());
        mWearableRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mWearableRecyclerView.setHasFixedSize(true);
        mWearableRecyclerView.setAdapter(mAdapter);
    }

    /*
     * HELPER METHODS
     */

    /**
     * Populates dataset for adapter.
     *
     * @return Dataset for adapter
     */
    private ArrayList<BaseConfigAdapter.ConfigItemType> getDataToPopulateAdapter() {
        boolean isRichStyle = false;

        // Only context 3 turns on the rich variant. Every other value, including unexpected ones,
        // keeps the default.
        switch (getContextId()) {
            default:
                // nothing to process
                break;
            case 3:
                isRichStyle = true;
                break;
        }

        // The flag chooses the title resource: context 3 shows the classic title, and all other
        // contexts show the plain one.
        mTitle = getString(isRichStyle ?
                R.string.config_hands_numbers_text_color_classic :
                R.string.config_hands_numbers_text_color);

        // The header always takes position 0, so the colour rows start at position 1.
        ArrayList<BaseConfigAdapter.ConfigItemType> dataset = new ArrayList<>();
        dataset.add(new ActivityHeaderConfigItem(mTitle, null));
        OneLineConfigItem item;

        // The rich set gives black id 0 and white id 1, and the default set gives white id 1 and
        // accent id 2. White is 1 in both, so that result means the same colour in either mode.
        if (isRichStyle) {
            /** Black */
            item = new OneLineConfigItem(getString(R.string.color_black), R.drawable.ic_menu_w_color);
            item.setId(0);
            setFgColor(item, Color.BLACK);
            dataset.add(item);

            /** White */
            item = new OneLineConfigItem(getString(R.string.color_white), R.drawable.ic_menu_w_color);
            item.setId(1);
            setFgColor(item, Color.WHITE);
            dataset.add(item);
        } else {
            /** White */
            item = new OneLineConfigItem(getString(R.string.color_white), R.drawable.ic_menu_w_color);
            item.setId(1);
            setFgColor(item, Color.WHITE);
            dataset.add(item);

            /** Accent */
            item = new OneLineConfigItem(getString(R.string.color_accent), R.drawable.ic_menu_w_color);
            item.setId(2);
            dataset.add(item);
        }

        return dataset;
    }
}
