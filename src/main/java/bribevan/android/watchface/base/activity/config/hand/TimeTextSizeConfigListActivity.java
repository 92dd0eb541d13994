/*
 * Lets the user pick a time text size of normal, large or extra large, and hands the picked id
 * back through setResultInt after the click animation. onInitViews fills the adapter with a header
 * and the three sizes and binds it to the list. onInitListeners then attaches the click handler
 * and relies on that adapter already existing.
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

public class TimeTextSizeConfigListActivity extends BaseWearConfigActivity {

  @BindView(R.id.listRecyclerView)
  WearableRecyclerView mWearableRecyclerView;
  /**
   * Null until onInitViews runs.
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
        // Only id is forwarded; position and key are ignored.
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
    // The list contents never change after this point.
    mWearableRecyclerView.setHasFixedSize(true);
    mWearableRecyclerView.setAdapter(mAdapter);
  }

  /*
  Populate the adapter with views
   */
  private ArrayList<ConfigItemType> getDataToPopulateAdapter() {
    // The title is saved in the base class field mTitle and also used for the header.
    mTitle = getString(R.string.config_hands_time_text_size);

    ArrayList<ConfigItemType> items = new ArrayList<>();

    items.add(new ActivityHeaderConfigItem(mTitle, null));

    OneLineConfigItem item = new OneLineConfigItem(getString(R.string.size_normal), R.drawable.ic_menu_w_text_size_normal);
    // Size ids run 1, 2 and 3 from normal to extra large, so a larger id stands for larger text.
    item.setId(1);
    items.add(item);

    item = new OneLineConfigItem(getString(R.string.size_large), R.drawable.ic_menu_w_text_size_large);
    item.setId(2);
    items.add(item);

    // Each size has its own icon drawable, so the three rows look different apart from their
    // labels.
    item = new OneLineConfigItem(getString(R.string.size_extra_large), R.drawable.ic_menu_w_text_size_extra_large);
    item.setId(3);
    items.add(item);

    return items;
  }

}
