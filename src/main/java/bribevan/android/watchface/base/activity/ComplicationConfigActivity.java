/*
 * Lets the user choose what one complication slot of the watch face shows. The slot number arrives
 * as an int intent extra and selects both the header text and the config key to write. A
 * WearableRecyclerView lists launcher items from LauncherManager, scaling each row by its distance
 * from the centre and snapping rows to the centre. Tapping an ordinary item saves its identifier
 * under the slot key right away. Tapping a complication-provider item opens the system provider
 * chooser instead, and on success saves the external-provider item's identifier. Either way the
 * value goes to updateConfigData and ConfigManager, and then the activity finishes.
 */
package bribevan.android.watchface.base.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.wearable.complications.ComplicationHelperActivity;
import android.support.wearable.complications.ComplicationProviderInfo;
import android.support.wearable.view.DefaultOffsettingHelper;
import android.support.wearable.view.WearableRecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.wearable.DataMap;

import bribevan.android.watchface.base.ConfigManager;
import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.util.LauncherManager;
import bribevan.android.watchface.shared.Const;
import bribevan.android.watchface.shared.TapAction;
import bribevan.android.watchface.shared.model.LauncherItem;

import java.util.List;

public class ComplicationConfigActivity extends BaseWearConfigActivity implements AdapterView.OnItemClickListener {

    private static final String TAG = "H_WFCompConfAct";
    /**
     * Request code for the provider chooser; onActivityResult matches results against it.
     */
    private static final int PROVIDER_CHOOSER_REQUEST_CODE = 0x1;

    private ConfigurationAdapter mAdapter;
    private Handler mHandler;
    private int mComplicationId;
    private String mComplicationKey;
    private WearableRecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ConfigManager must hold the application context before it is used below and in the click
        // handlers.
        ConfigManager.getInstance().setContext(getApplicationContext());
        setContentView(R.layout.activity_complication_config);

        mHandler = new Handler(Looper.getMainLooper());
        String headerText = null;

        // Default used when no extra is given; it matches no case below, so the header stays unset
        // and mComplicationKey stays null.
        mComplicationId = -258561174;
        if (getIntent().hasExtra("INTENT_EXTRA_INT")) {
            mComplicationId = getIntent().getIntExtra("INTENT_EXTRA_INT", -258561174);
        }

        // With more complications, the three bottom slots get labels that name their bottom
        // position; with fewer they get plain left/bottom/right labels.
        boolean hasMoreComplications = Const.hasMoreComplications(getContextId());

        // Slots 0 to 6 each map to one config key; slots 3 to 6 have one fixed label each,
        // whatever hasMoreComplications returns.
        switch (mComplicationId) {
            case 0:
                headerText = getString(hasMoreComplications ? R.string.complication_left_bottom : R.string.complication_left);
                mComplicationKey = "KEY_CONFIG_INDICATOR_SHORTCUT_LEFT";
                break;
            case 1:
                headerText = getString(hasMoreComplications ? R.string.complication_bottom_middle : R.string.complication_bottom);
                mComplicationKey = "KEY_CONFIG_INDICATOR_SHORTCUT_MID";
                break;
            case 2:
                headerText = getString(hasMoreComplications ? R.string.complication_right_bottom : R.string.complication_right);
                mComplicationKey = "KEY_CONFIG_INDICATOR_SHORTCUT_RIGHT";
                break;
            case 3:
                headerText = getString(R.string.complication_right_top);
                mComplicationKey = "KEY_CONFIG_INDICATOR_SHORTCUT_1";
                break;
            case 4:
                headerText = getString(R.string.complication_right_middle);
                mComplicationKey = "KEY_CONFIG_INDICATOR_SHORTCUT_3";
                break;
            case 5:
                headerText = getString(R.string.complication_left_middle);
                mComplicationKey = "KEY_CONFIG_INDICATOR_SHORTCUT_9";
                break;
            case 6:
                headerText = getString(R.string.complication_left_top);
                mComplicationKey = "KEY_CONFIG_INDICATOR_SHORTCUT_11";
                break;
        }

        // The adapter keeps the indicator list and sends row taps back to this activity's
        // onItemClick.
        mAdapter = new ConfigurationAdapter(getApplicationContext(), LauncherManager.getInstance().getIndicatorData(), this);

        mRecyclerView = findViewById(R.id.listRecyclerView);
        // Edge items are not padded to the centre, so the first and last rows sit at the list's
        // edges.
        mRecyclerView.setCenterEdgeItems(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mRecyclerView.setAdapter(mAdapter);

        TextView headerTextView = findViewById(R.id.header);
        // When no slot matched, the header keeps its text from the layout.
        if (headerTextView != null && !TextUtils.isEmpty(headerText)) {
            headerTextView.setText(headerText);
        }

        // Scales rows while scrolling; the snap helper settles the nearest row at the centre.
        mRecyclerView.setOffsettingHelper(new MyOffsettingHelper());
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and other request codes are ignored, and the activity stays open.
        if (requestCode == PROVIDER_CHOOSER_REQUEST_CODE
                && resultCode == RESULT_OK) {

            // Retrieves information for selected Complication provider.
            ComplicationProviderInfo complicationProviderInfo =
                    data.getParcelableExtra("android.support.wearable.complications.EXTRA_PROVIDER_INFO");

            Log.d(TAG, "Selected Provider: " + complicationProviderInfo);
            // The provider info is only logged. The value saved is the identifier of the
            // WATCH_ACTION_EXTERNAL_PROVIDER item, not of the chosen provider.
            LauncherItem item = TapAction.getItem(getApplicationContext(), "WATCH_ACTION_EXTERNAL_PROVIDER");

            // Same save sequence as a plain item tap: store the pair locally, send it to
            // ConfigManager as a one-entry DataMap, then finish.
            DataMap config = new DataMap();
            config.putString(mComplicationKey, item.getIdentifier());
            updateConfigData(mComplicationKey, item.getIdentifier());
            ConfigManager.getInstance().setConfigUpdate(config);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LauncherItem item = mAdapter.getItem(position);
        Log.d(TAG, "onClick()");
        if (item != null) {
            if (item.isComplicationsProvider()) {
                // The complication provider chooser needs API 24 or higher; on older watches a
                // message is shown and nothing is saved.
                if (Build.VERSION.SDK_INT >= 24) {
                    // The slot number is passed as the watch face's complication id, and the
                    // chooser is limited to the types from getComplicationSupportedTypes(false).
                    startActivityForResult(
                            ComplicationHelperActivity.createProviderChooserHelperIntent(
                                    getApplicationContext(),
                                    ConfigManager.getInstance().getWatchFaceComponent(),
                                    mComplicationId,
                                    getComplicationSupportedTypes(false)),
                            PROVIDER_CHOOSER_REQUEST_CODE);
                } else {
                    showMessage(getString(R.string.complication_low_api));
                    Log.w(TAG, "onClick() complications are not present on the watches API < 24 API = " + Build.VERSION.SDK_INT);
                }
            } else {
                Log.d(TAG, "onClick() set the complications to: " + item.getTapAction());
                DataMap config = new DataMap();
                config.putString(mComplicationKey, item.getIdentifier());
                updateConfigData(mComplicationKey, item.getIdentifier());
                ConfigManager.getInstance().setConfigUpdate(config);
                finish();
            }
        }
    }

    /**
     * Shrinks each row by how far its vertical centre is from the centre of the list. Example: in
     * a 400 px list, a 100 px row at y=0 has centerOffset 0.125 and progress |0.5 - 0.125| =
     * 0.375, so it is drawn at scale 0.625. The same row at y=150 sits at 0.5, has progress 0, and
     * keeps scale 1.
     */
    private class MyOffsettingHelper extends DefaultOffsettingHelper {
        /**
         * Caps the shrink, so no row is ever drawn smaller than 0.35 of its size.
         */
        private static final float MAX_ICON_PROGRESS = 0.65f;

        private float mProgressToCenter;

        @Override
        public void updateChild(View child, WearableRecyclerView parent) {
            super.updateChild(child, parent);

            // Figure out % progress from top to bottom.
            float centerOffset = ((float) child.getHeight() / 2.0f) / (float) parent.getHeight();
            float yRelativeToCenterOffset = (child.getY() / parent.getHeight()) + centerOffset;

            // Normalize for center.
            mProgressToCenter = Math.abs(0.5f - yRelativeToCenterOffset);
            // Adjust to the maximum scale.
            mProgressToCenter = Math.min(mProgressToCenter, MAX_ICON_PROGRESS);

            child.setScaleX(1 - mProgressToCenter);
            child.setScaleY(1 - mProgressToCenter);
        }
    }

    /**
     * Inflates one row per LauncherItem, binds its icon and app name, and passes row clicks to the
     * listener it was given.
     */
    private static class ConfigurationAdapter extends RecyclerView.Adapter {

        private AdapterView.OnItemClickListener onItemClickListener;

        private Context mContext;
        private List<LauncherItem> mData;

        private final LayoutInflater mInflater;

        public ConfigurationAdapter(android.content.Context context, List<LauncherItem> data, AdapterView.OnItemClickListener listener) {
            mContext = context;
            mInflater = LayoutInflater.from(mContext);
            mData = data;
            onItemClickListener = listener;
        }

        /**
         * Converts dp to whole pixels using the system density relative to 160 dpi. Example: 80 dp
         * at 320 dpi is 80 × 2 = 160 px.
         */
        protected float convertDpToPixel(float dp) {
            return (float) Math.round(dp * (Resources.getSystem().getDisplayMetrics().densityDpi / 160f));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated without a parent, so the RecyclerView layout params are set by
            // hand to fill the list's width.
            View row = mInflater.inflate(R.layout.inc_simple_list_item, null);
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT);
            row.setLayoutParams(layoutParams);
            return new ItemViewHolder(row);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int listPosition) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            // Each icon is rendered as an 80 dp bitmap, using the icon prefix from ConfigManager.
            Bitmap myImage = mData.get(listPosition).getBitmapToActivity(convertDpToPixel(80), false, mContext, false, ConfigManager.getInstance().getDefaultIconPrefix());

            viewHolder.iconImageView.setImageBitmap(myImage);
            viewHolder.textView.setText(mData.get(listPosition).getAppName());
            holder.itemView.setTag(listPosition);
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        public LauncherItem getItem(int i) {
            return mData.get(i);
        }

        /**
         * The click listener is set on the rowItem child view, not on the whole item view, so only
         * that view reports taps.
         */
        public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private ImageView iconImageView;
            private TextView textView;
            private View row;

            public ItemViewHolder(View itemView) {
                super(itemView);
                this.iconImageView = itemView.findViewById(R.id.icon);
                this.textView = itemView.findViewById(R.id.title);
                this.row = itemView.findViewById(R.id.rowItem);
                row.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // Sends the clicked view's id as the id argument and leaves parent null.
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(null, view, getAdapterPosition(), view.getId());
            }
        }
    }
}
