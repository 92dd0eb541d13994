/*
 * Lists photo categories from PhotoApiManager, opens a chosen category's photos, and applies the
 * photo picked there. Category data is read in onInitViews and again whenever the manager reports
 * a finished download, and readData shows either the list or a no-data panel. Tapping a category
 * starts PhotoCategoryDetailConfigListActivity with the category id and name. An OK result carries
 * a photo id, which setImage pushes to the config and asks the manager to load. The action button
 * starts a new fetch, and the shared manager is paused and resumed with this screen.
 */
package bribevan.android.watchface.base.activity.config.photo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.wearable.view.WearableRecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.activity.BaseWearConfigActivity;
import bribevan.android.watchface.base.list.adapter.BaseConfigAdapter;
import bribevan.android.watchface.base.list.configItem.ActivityHeaderConfigItem;
import bribevan.android.watchface.base.list.configItem.OneLineConfigItem;
import bribevan.android.watchface.base.ui.ActivityTitleLayout;
import bribevan.android.watchface.shared.Const;
import bribevan.android.watchface.shared.model.photoapi.CategoryPhoto;
import bribevan.android.watchface.shared.model.photoapi.Photo;
import bribevan.android.watchface.shared.util.PhotoApiManager;

import java.util.ArrayList;
import java.util.List;

public class PhotoCategoriesConfigListActivity extends BaseWearConfigActivity implements View.OnClickListener {

    @BindView(R.id.listRecyclerView)
    WearableRecyclerView mWearableRecyclerView;

    @BindView(R.id.noDataScrollLayout)
    ScrollView mNoDataScrollLayout;

    @BindView(R.id.errorTv)
    TextView mErrorTv;

    @BindView(R.id.titleLayout)
    ActivityTitleLayout mTitleLayout;

    /**
     * Created empty in onInitViews and refilled by readData; onInitListeners needs it to be
     * non-null.
     */
    private BaseConfigAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The manager is configured and the download listener attached before super.onCreate, so a
        // download that finishes during setup still reaches this screen.
        PhotoApiManager.getInstance().setContext(getApplicationContext(), false);
        PhotoApiManager.getInstance().setOnDataDownloadedListener(new PhotoApiManager.OnDataDownloadedListener() {
            @Override
            public void onPhotoDataDownloaded() {
                // The listener may be called off the UI thread. runOnUiThread moves readData,
                // which changes views, onto the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        List<CategoryPhoto> photoList = PhotoApiManager.getInstance().getCategoryPhotoList();
                        readData(photoList);
                    }
                });
            }
        });

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_config);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled and requestCode is not checked, so any such result is treated
        // as a chosen photo id.
        if (resultCode == Activity.RESULT_OK) {
            int id = getIdFromIntent(data);
            setImage(id, true);
        }
    }

    private void setImage(final int id, boolean changeConfig) {
        // When changeConfig is false, the config update is skipped and only the image is
        // requested.
        if (changeConfig) {
            // The custom-photo flag is turned off first and the photo id follows 150 ms later,
            // which keeps the two config changes in that order.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    propagateConfigChange("KEY_CONFIG_USE_CUSTOM_PHOTO", false);
                }
            }, 0);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    propagateConfigChange("KEY_CONFIG_SELECTED_PHOTO_ID", id);
                }
            }, 150);
        }

        Const.logPhotoPush("ConfigActivity setImage:" + id);
        // An id the manager does not know yields null. Then no image is requested, but the config
        // changes above still go out.
        Photo photo = PhotoApiManager.getInstance().getPhotoById(id);
        if (photo != null) {
            PhotoApiManager.getInstance().requestImage(photo);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (PhotoApiManager.getInstance() != null) {
            PhotoApiManager.getInstance().onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (PhotoApiManager.getInstance() != null) {
            PhotoApiManager.getInstance().onResume();
        }
    }

    @Override
    @OnClick(R.id.actionButton)
    public void onClick(View v) {
        if (v.getId() == R.id.actionButton) {
            if (PhotoApiManager.getInstance() != null) {
                // Starts a new fetch and shows the reading message meanwhile. The new list arrives
                // later through the download listener registered in onCreate.
                PhotoApiManager.getInstance().runMediation();
                showMessage(getString(R.string.config_photo_categories_reading));
            }
        }
    }

    @Override
    protected void onInitListeners() {
        super.onInitListeners();

        mAdapter.setOnItemClickListener(new BaseConfigAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClicked(int position, final int id, final String key) {
                postDelayedAnimation(new Runnable() {
                    @Override
                    public void run() {
                        Intent i = new Intent(getApplicationContext(), PhotoCategoryDetailConfigListActivity.class);
                        i.putExtra("INTENT_EXTRA_INT", id);
                        i.putExtra("INTENT_EXTRA_STRING", key);

                        // The detail screen returns the tapped photo's id, which onActivityResult
                        // passes to setImage.
                        startActivityForResult(i, 4521);
                    }
                });
            }
        });
    }

    @Override
    protected void onInitViews() {
        super.onInitViews();

        mAdapter = new BaseConfigAdapter();

        // The list can be null or empty before anything has been downloaded, and readData then
        // shows the no-data panel.
        List<CategoryPhoto> allPhotos = PhotoApiManager.getInstance().getCategoryPhotoList();
        readData(allPhotos);
    }

    private void readData(List<CategoryPhoto> data) {
        // The title depends on standalone mode and is reused by the header row in
        // getDataToPopulateAdapter, so it must be set before that call.
        mTitle = getString(isStandalone() ? R.string.config_title_photo : R.string.config_photo_categories_title);

        // Both panels are hidden first so that exactly one becomes visible below, even on a repeat
        // call after a download.
        mNoDataScrollLayout.setVisibility(View.GONE);
        mWearableRecyclerView.setVisibility(View.GONE);

        if (data == null || (data != null && data.size() == 0)) {
            mNoDataScrollLayout.setVisibility(View.VISIBLE);

            mTitleLayout.setTitle(mTitle);
            mTitleLayout.setDesc(getString(R.string.config_photo_categories_info));

            mErrorTv.setText(R.string.config_photo_categories_no_category);
        } else {
            mAdapter.updateList(getDataToPopulateAdapter(data));
            // On every non-empty read the layout manager and adapter are set again, reusing the
            // same adapter instance.
            mWearableRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mWearableRecyclerView.setHasFixedSize(true);
            mWearableRecyclerView.setAdapter(mAdapter);
            mWearableRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    private ArrayList<BaseConfigAdapter.ConfigItemType> getDataToPopulateAdapter(List<CategoryPhoto> allPhotos) {
        ArrayList<BaseConfigAdapter.ConfigItemType> configItems = new ArrayList<>();

        // The header row comes first, so the categories start at the second position.
        configItems.add(new ActivityHeaderConfigItem(mTitle, getString(R.string.config_photo_categories_info)));

        if (allPhotos != null && allPhotos.size() > 0) {
            for (int j = 0; j < allPhotos.size(); j++) {
                CategoryPhoto c = allPhotos.get(j);

                // getIdentifier returns 0 when no drawable has the category's icon name, and then
                // the custom-photo icon is used instead.
                int resourceId = getResources().getIdentifier(c.getCategory().getIcon(), "drawable", getPackageName());
                if (resourceId == 0) {
                    resourceId = R.drawable.ic_menu_w_custom_photo;
                }
                OneLineConfigItem item = new OneLineConfigItem(c.getCategory().getName(), resourceId);
                // The category id and name become the click's id and key, which the click handler
                // forwards to the detail screen.
                item.setId(c.getCategory().getId());
                item.setKey(c.getCategory().getName());
                configItems.add(item);
            }
        }

        return configItems;
    }
}
