/*
 * Offers a choice between top and center placement for the time and date, and returns the picked
 * id to the caller through setResultInt after the click animation. onInitViews builds a header
 * plus two items into a BaseConfigAdapter and attaches it to the list. onInitListeners needs that
 * adapter, so it must run afterwards.
 */
package bribevan.android.watchface.base.activity.config.hand;

import android.os.Bundle;
import android.support.wearable.view.WearableRecyclerView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.activity.BaseWearConfigActivity;
import bribevan.android.watchface.base.list.adapter.BaseConfigAdapter;
import bribevan.android.watchface.base.list.adapter.BaseConfigAdapter.ConfigItemType;
import bribevan.android.watchface.base.list.configItem.ActivityHeaderConfigItem;
import bribevan.android.watchface.base.list.configItem.OneLineConfigItem;

import java.util.ArrayList;

public class TimeDatePositionConfigListActivity extends BaseWearConfigActivity {

  @BindView(R.id.listRecyclerView)
  WearableRecyclerView mWearableRecyclerView;
  /**
   * Set in onInitViews and read in onInitListeners.
   */
  private BaseConfigAdapter mAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_base_config);
  }

  /*
   Return the clicked item's id as the result after the click animation.
    */
  @Override
  protected void onInitListeners() {
    super.onInitListeners();

    mAdapter.setOnItemClickListener(new BaseConfigAdapter.OnRecyclerViewItemClickListener() {
      @Override
      public void onRecyclerViewItemClicked(final int position, final int id, final String key) {
        postDelayedAnimation(new Runnable() {
          @Override
          public void run() {
            // Runs only when the delayed animation fires, so the result is set some time after the
            // tap.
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

    // The default vertical LinearLayoutManager lays the header and items out as one scrolling
    // column.
    mWearableRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mWearableRecyclerView.setHasFixedSize(true);
    mWearableRecyclerView.setAdapter(mAdapter);
  }

  /*
  Populate the adapter with views
   */
  private ArrayList<ConfigItemType> getDataToPopulateAdapter() {
    // The title is kept in the base class field mTitle as well as shown in the header.
    mTitle = getString(R.string.config_hands_time_date_position);

    ArrayList<ConfigItemType> items = new ArrayList<>();

    items.add(new ActivityHeaderConfigItem(mTitle, null));

    // Ids start at 1: top gives 1 and center gives 2, and no item uses 0.
    OneLineConfigItem item = new OneLineConfigItem(getString(R.string.position_top), R.drawable.ic_menu_w_date_position);
    item.setId(1);
    items.add(item);

    item = new OneLineConfigItem(getString(R.string.position_center), R.drawable.ic_menu_w_date_position);
    item.setId(2);
    items.add(item);

    return items;
  }

}
