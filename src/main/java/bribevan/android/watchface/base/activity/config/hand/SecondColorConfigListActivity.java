/*
 * Shows a list for choosing the second hand's color and returns the chosen item's id to the
 * caller. onInitViews builds the items and the adapter, and onInitListeners then hooks clicks on
 * that adapter, so the base class must call them in that order. The colors on offer depend on
 * getContextId(), and setResultInt receives each item's id rather than its list position.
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

public class SecondColorConfigListActivity extends BaseWearConfigActivity {

  @BindView(R.id.listRecyclerView)
  WearableRecyclerView mWearableRecyclerView;
  /**
   * Assigned only in onInitViews and null until then, so onInitListeners would fail if it ran
   * first.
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

    // Only id is used; position and key are ignored.
    mAdapter.setOnItemClickListener(new BaseConfigAdapter.OnRecyclerViewItemClickListener() {
      @Override
      public void onRecyclerViewItemClicked(final int position, final int id, final String key) {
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
    // Items are never added or removed after this point.
    mWearableRecyclerView.setHasFixedSize(true);
    mWearableRecyclerView.setAdapter(mAdapter);
  }

  /*
  Populate the adapter with views
   */
  private ArrayList<ConfigItemType> getDataToPopulateAdapter() {
    // Stores the title in the base activity's field mTitle as well as passing it to the header.
    mTitle = getString(R.string.config_hands_second_hand_color);

    ArrayList<ConfigItemType> items = new ArrayList<>();

    items.add(new ActivityHeaderConfigItem(mTitle, null));

    // Context id 3 offers black (0) and white (1), 2 adds accent (2), and any other value offers
    // only white (1) and accent (2). The ids stay the same across branches, so white is 1 even
    // when black is absent.
    if (getContextId() == 3) {
      OneLineConfigItem item = new OneLineConfigItem(getString(R.string.color_black), R.drawable.ic_menu_w_color);
      item.setId(0);
      setFgColor(item, 0xFF000000);
      items.add(item);
      item = new OneLineConfigItem(getString(R.string.color_white), R.drawable.ic_menu_w_color);
      item.setId(1);
      setFgColor(item, 0xFFFFFFFF);
      items.add(item);
    } else if (getContextId() == 2) {
      OneLineConfigItem item = new OneLineConfigItem(getString(R.string.color_black), R.drawable.ic_menu_w_color);
      item.setId(0);
      setFgColor(item, 0xFF000000);
      items.add(item);
      item = new OneLineConfigItem(getString(R.string.color_white), R.drawable.ic_menu_w_color);
      item.setId(1);
      setFgColor(item, 0xFFFFFFFF);
      items.add(item);
      // The accent item gets no setFgColor call, unlike black and white.
      item = new OneLineConfigItem(getString(R.string.color_accent), R.drawable.ic_menu_w_color);
      item.setId(2);
      items.add(item);
    } else {
      OneLineConfigItem item = new OneLineConfigItem(getString(R.string.color_white), R.drawable.ic_menu_w_color);
      item.setId(1);
      setFgColor(item, 0xFFFFFFFF);
      items.add(item);
      item = new OneLineConfigItem(getString(R.string.color_accent), R.drawable.ic_menu_w_color);
      item.setId(2);
      items.add(item);
    }

    return items;
  }

}
