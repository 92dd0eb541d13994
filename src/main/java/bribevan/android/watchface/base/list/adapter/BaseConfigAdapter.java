/*
 * Shows a mixed list of watch-face settings rows in a RecyclerView. Each item reports one of five
 * type codes, which getItemViewType returns. onCreateViewHolder picks the layout and holder class
 * from that code, and onBindViewHolder casts both holder and item to the matching classes and
 * copies the item's fields across. Taps on clickable rows reach the optional listener as position,
 * id and key. A list must be supplied through the constructor or updateList before the adapter is
 * laid out, because getItemCount and getItemViewType read it directly.
 */
package bribevan.android.watchface.base.list.adapter;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.list.configItem.ActivityHeaderConfigItem;
import bribevan.android.watchface.base.list.configItem.ImageRowConfigItem;
import bribevan.android.watchface.base.list.configItem.OneLineConfigItem;
import bribevan.android.watchface.base.list.configItem.SectionHeaderConfigItem;
import bribevan.android.watchface.base.list.configItem.TwoLineConfigItem;
import bribevan.android.watchface.base.list.viewholder.ActivityHeaderViewHolder;
import bribevan.android.watchface.base.list.viewholder.ConfigOneLineViewHolder;
import bribevan.android.watchface.base.list.viewholder.ConfigTwoLineViewHolder;
import bribevan.android.watchface.base.list.viewholder.ImageRowViewHolder;
import bribevan.android.watchface.base.list.viewholder.SectionHeaderViewHolder;

import java.util.ArrayList;

public class BaseConfigAdapter extends RecyclerView.Adapter<ViewHolder> {
    /**
     * getConfigType must return one of the TYPE_ constants below and must match the item's class.
     * A TwoLineConfigItem reporting TYPE_CONFIG_ITEM_ONE_ROW would fail the OneLineConfigItem cast
     * in onBindViewHolder.
     */
    public interface ConfigItemType {
        int getConfigType();
    }

    /**
     * The position is the adapter position at bind time. id and key are the values copied from the
     * item into the holder.
     */
    public interface OnRecyclerViewItemClickListener {
        public void onRecyclerViewItemClicked(int position, int id, String key);
    }

    /**
     * May stay null. Every click handler checks it when the tap happens, so a listener set later
     * also applies to rows that are already bound.
     */
    private OnRecyclerViewItemClickListener listener;

    /**
     * These values double as RecyclerView view types, so they must stay distinct and must match
     * what the items return.
     */
    public static final int TYPE_CONFIG_ITEM_ONE_ROW = 0;
    public static final int TYPE_CONFIG_ITEM_TWO_ROWS = 1;
    public static final int TYPE_SECTION_HEADER = 2;
    public static final int TYPE_ACTIVITY_HEADER = 3;
    public static final int TYPE_IMAGE_ROW = 4;

    /**
     * The caller's list is held by reference and not copied. Changes made to it later are drawn
     * only after updateList or another notify call.
     */
    private ArrayList<ConfigItemType> mSettingsDataSet;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) { this.listener = listener; }

    // Provide a suitable constructor (depends on the kind of dataset)
    public BaseConfigAdapter(){}

    public BaseConfigAdapter(ArrayList<ConfigItemType> settingsDataSet) {
        mSettingsDataSet = settingsDataSet;
    }

    /**
     * notifyDataSetChanged rebinds every visible row without item animations. Passing the same
     * list again is a simple way to redraw after editing it in place.
     */
    public void updateList(ArrayList<ConfigItemType> settingsDataSet) {
        mSettingsDataSet = settingsDataSet;

        notifyDataSetChanged();
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the five TYPE_ values create a holder. Any other value matches no case and returns
        // null.
        ViewHolder holder = null;

        switch (viewType) {
            case TYPE_CONFIG_ITEM_ONE_ROW:
                // attachToRoot is false so the RecyclerView attaches the row itself, while the
                // parent still supplies the layout params.
                holder = new ConfigOneLineViewHolder(
                        LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.inc_simple_list_item, parent, false));
                break;
            case TYPE_CONFIG_ITEM_TWO_ROWS:
                holder = new ConfigTwoLineViewHolder(
                        LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.inc_two_line_list_item, parent, false));
                break;
            case TYPE_SECTION_HEADER:
                holder = new SectionHeaderViewHolder(
                        LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.inc_section_header_list_item, parent, false));
                break;
            case TYPE_ACTIVITY_HEADER:
                holder = new ActivityHeaderViewHolder(
                        LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.inc_activity_title_section_list_item, parent, false));
                break;
            case TYPE_IMAGE_ROW:
                holder = new ImageRowViewHolder(
                        LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.inc_simple_list_image_item, parent, false));
                break;
        }

        return holder;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        final ConfigItemType model = mSettingsDataSet.get(position);

        // The holder's type was fixed when it was created from the same item's getItemViewType.
        // The model cast therefore holds as long as the list has not changed since the last
        // notify.
        switch (holder.getItemViewType()) {
            case TYPE_CONFIG_ITEM_ONE_ROW:
                final ConfigOneLineViewHolder configHolderOneLineView = (ConfigOneLineViewHolder) holder;
                final OneLineConfigItem configItemOneLine = (OneLineConfigItem) model;

                configHolderOneLineView.setTitle(configItemOneLine.getTitle());
                configHolderOneLineView.setId(configItemOneLine.getId());
                configHolderOneLineView.setKey(configItemOneLine.getKey());
                configHolderOneLineView.setColored(configItemOneLine.isColored());
                configHolderOneLineView.setCircleOnly(configItemOneLine.isCircleOnly());
                configHolderOneLineView.setSmallCircle(configItemOneLine.isSmallCircle());
                configHolderOneLineView.setFgColor(configItemOneLine.getFgColor());
                // A bitmap takes precedence. The icon resource is used only when the item has no
                // bitmap.
                if (configItemOneLine.hasBitmap()) {
                    configHolderOneLineView.setBitmap(configItemOneLine.getBitmap());
                } else {
                    configHolderOneLineView.setIcon(configItemOneLine.getIconId());
                }
                // The lock state only affects how the row looks. The click handler below still
                // reports taps on locked one-line rows.
                configHolderOneLineView.setLocked(configItemOneLine.isLocked(), configItemOneLine.isLockable());

                // Each bind replaces the previous listener on the recycled view, so a tap reports
                // the row most recently bound to it.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener != null) listener.onRecyclerViewItemClicked(position, configHolderOneLineView.getId(), configHolderOneLineView.getKey());
                    }
                });
                break;
            case TYPE_CONFIG_ITEM_TWO_ROWS:
                final ConfigTwoLineViewHolder configHolderTwoLineView = (ConfigTwoLineViewHolder) holder;
                final TwoLineConfigItem configItemTwoLines = (TwoLineConfigItem) model;

                configHolderTwoLineView.setTitle(configItemTwoLines.getTitle());
                configHolderTwoLineView.setDesc(configItemTwoLines.getDesc());
                configHolderTwoLineView.setId(configItemTwoLines.getId());
                configHolderTwoLineView.setKey(configItemTwoLines.getKey());
                configHolderTwoLineView.setColored(configItemTwoLines.isColored());
                configHolderTwoLineView.setCircleOnly(configItemTwoLines.isCircleOnly());
                configHolderTwoLineView.setSmallCircle(configItemTwoLines.isSmallCircle());
                configHolderTwoLineView.setFgColor(configItemTwoLines.getFgColor());
                if (configItemTwoLines.hasBitmap()) {
                    configHolderTwoLineView.setBitmap(configItemTwoLines.getBitmap());
                } else {
                    configHolderTwoLineView.setIcon(configItemTwoLines.getIconId());
                }
                configHolderTwoLineView.setLocked(configItemTwoLines.isLocked(), configItemTwoLines.isLockable());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener != null) listener.onRecyclerViewItemClicked(position, configHolderTwoLineView.getId(), configHolderTwoLineView.getKey());
                    }
                });
                break;
            // Header rows get no click listener. Holders are reused only within the same view
            // type, so no listener from a clickable row type carries over to them.
            case TYPE_SECTION_HEADER:
                final SectionHeaderViewHolder headerView = (SectionHeaderViewHolder) holder;

                final SectionHeaderConfigItem headerItem = (SectionHeaderConfigItem) model;
                headerView.setTitle(headerItem.getTitle());
                headerView.setLocked(headerItem.isLocked(), headerItem.isLockable());
                break;
            case TYPE_ACTIVITY_HEADER:
                final ActivityHeaderViewHolder activityHeaderViewHolder = (ActivityHeaderViewHolder) holder;

                final ActivityHeaderConfigItem activityHeaderItem = (ActivityHeaderConfigItem) model;
                activityHeaderViewHolder.setTitle(activityHeaderItem.getTitle());
                activityHeaderViewHolder.setDesc(activityHeaderItem.getDesc());
                activityHeaderViewHolder.setLocked(activityHeaderItem.isLocked(), activityHeaderItem.isLockable());
                break;
            case TYPE_IMAGE_ROW:
                final ImageRowViewHolder imageRowViewHolder = (ImageRowViewHolder) holder;
                final ImageRowConfigItem imageRowConfigItem = (ImageRowConfigItem) model;

                imageRowViewHolder.setTitle(imageRowConfigItem.getTitle());
                imageRowViewHolder.setId(imageRowConfigItem.getId());
                imageRowViewHolder.setKey(imageRowConfigItem.getKey());
                // The image is loaded from a link using the row view's own context.
                imageRowViewHolder.setImage(imageRowConfigItem.getImageLink(), holder.itemView.getContext());
                imageRowViewHolder.setLocked(imageRowConfigItem.isLocked(), imageRowConfigItem.isLockable());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike the one-line and two-line rows, image rows stay silent while the
                        // holder reports itself locked.
                        if(listener != null  && !imageRowViewHolder.isLocked()) listener.onRecyclerViewItemClicked(position, imageRowViewHolder.getId(), imageRowViewHolder.getKey());
                    }
                });
                break;
        }
    }

    /**
     * The type comes straight from the item, so the order of the list alone decides which layout
     * each position uses.
     */
    @Override
    public int getItemViewType(int position) {
        ConfigItemType item = mSettingsDataSet.get(position);
        return item.getConfigType();
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mSettingsDataSet.size();
    }

    /**
     * Scales dp by densityDpi/160 using the system display metrics rather than a Context, then
     * rounds to whole pixels. For example, 8 dp at 320 dpi gives 8 × 2.0 = 16, and 10 dp at 240
     * dpi gives 15.
     */
    protected float convertDpToPixel(float dp) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float px = Math.round(dp * (metrics.densityDpi / 160f));
        return px;
    }
}
