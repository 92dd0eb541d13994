/*
 * Shows the photos of one category and returns the id of the photo the user taps. The category id
 * and title come from the starting intent. getDataToPopulateAdapter looks that category up in
 * PhotoApiManager's shared list and turns each photo into an image row, locking rows past the
 * first three unless premium is unlocked. onInitListeners needs the adapter made in onInitViews,
 * and it sends the tapped id back with setResultInt.
 */
package bribevan.android.watchface.base.activity.config.photo;

import android.os.Bundle;
import android.support.wearable.view.WearableRecyclerView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.activity.BaseWearConfigActivity;
import bribevan.android.watchface.base.list.adapter.BaseConfigAdapter;
import bribevan.android.watchface.base.list.configItem.ActivityHeaderConfigItem;
import bribevan.android.watchface.base.list.configItem.ImageRowConfigItem;
import bribevan.android.watchface.shared.model.photoapi.CategoryPhoto;
import bribevan.android.watchface.shared.model.photoapi.Photo;
import bribevan.android.watchface.shared.util.PhotoApiManager;

import java.util.ArrayList;
import java.util.List;

public class PhotoCategoryDetailConfigListActivity extends BaseWearConfigActivity {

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
            public void onRecyclerViewItemClicked(int position, final int id, String key) {
                postDelayedAnimation(new Runnable() {
                    @Override
                    public void run() {
                        // Returns the photo id, not the row position; the calling category list
                        // reads it in onActivityResult.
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
        mWearableRecyclerView.setHasFixedSize(true);
        mWearableRecyclerView.setAdapter(mAdapter);
    }

    private ArrayList<BaseConfigAdapter.ConfigItemType> getDataToPopulateAdapter() {
        // mTitle and mId must be set before the header row and the category lookup below use them.
        mTitle = getKeyFromIntent(getIntent());
        mId = getIdFromIntent(getIntent());
        ArrayList<BaseConfigAdapter.ConfigItemType> configItems = new ArrayList<>();

        configItems.add(new ActivityHeaderConfigItem(mTitle, getString(R.string.config_photo_categories_tap_info)));

        PhotoApiManager.getInstance().setContext(getApplicationContext(), false);

        List<CategoryPhoto> allPhotos = PhotoApiManager.getInstance().getCategoryPhotoList();
        if (allPhotos != null && allPhotos.size() > 0) {
            List<Photo> photos = null;
            for (int i = 0; i < allPhotos.size(); i++) {
                CategoryPhoto c = allPhotos.get(i);
                // The first category whose id matches is used. If none matches, photos stays null
                // and only the header row is shown.
                if (c.getCategory().getId() == mId) {
                    photos = c.getPhotoList();
                    break;
                }
            }
            if (photos != null && photos.size() > 0) {
                for (int j = 0; j < photos.size(); j++) {
                    Photo photo = photos.get(j);

                    ImageRowConfigItem item = new ImageRowConfigItem(photo.getAuthor());
                    // Appends query parameters that ask for a 180 by 180 cropped JPEG instead of
                    // the full image, to suit the small row.
                    item.setCustomImageLink(photo.getLink() + "?fm=jpg&w=180&h=180&fit=crop");
                    item.setId(photo.getId());

                    // only the first three photos are free
                    if (j >= 3 && !isPremiumUnlocked()) {
                        // With six photos and no premium, the rows at j = 3, 4 and 5 are locked
                        // and rows 0 to 2 stay open.
                        item.setLocked(true);
                    }

                    configItems.add(item);
                }
            }
        }
        return configItems;
    }
}
