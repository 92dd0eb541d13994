/*
 * Shows quick-action assets in a spinner, each row showing a name and, when present, a bitmap. Two
 * stores must stay in step: the data field, which getCustomView reads, and ArrayAdapter's own
 * list, which drives the item count. The constructor hands the same list to both, and setData
 * refreshes both together.
 */
package bribevan.android.watchface.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ustwo.clockwise.model.AssetItem;

import bribevan.android.watchface.base.R;

import java.util.ArrayList;
import java.util.List;

public class QuickActionAdapter extends ArrayAdapter<String> {

    private Context mCtx;
    private List data;
    private LayoutInflater inflater;
    private float mIconSize;
    private AssetItem currentItem = null;

    public QuickActionAdapter(Context context, int textViewResourceId, List data, final float iconSize) {
        super(context, textViewResourceId, data);
        this.mCtx = context;
        this.data = data;

        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mIconSize = iconSize;
    }

    /**
     * Null is ignored and the current items stay. Otherwise the held list, unless it is the one
     * passed in, is emptied in place, so a caller still holding it sees it cleared. Then the
     * adapter's own store is cleared and refilled from the new list.
     */
    public void setData(List data) {
        if (data != null) {
            // The snapshot is taken before any clearing. this.clear() empties the adapter's store,
            // and that store can be the very list passed in, for example when the constructor's
            // list is passed back, so items keeps the entries to re-add.
            List items = new ArrayList(data);
            if (this.data != null) {
                if (this.data != data) {
                    this.data.clear();
                }
                this.clear();
            }
            this.data = data;
            // Refills the adapter's store from the snapshot, then redraws. Replacing two items
            // with five moves the count from 2 to 5.
            this.addAll(items);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {

        View row = inflater.inflate(R.layout.inc_spinner_row_with_image,parent, false);
        // Rows are filled from the data field rather than from the adapter's store, so both must
        // hold the same items in the same order. A position beyond data leaves the row blank.
        if (data != null && data.size() > 0 && data.size() > position) {
            currentItem = (AssetItem) data.get(position);

            TextView tv = (TextView) row.findViewById(R.id.actionTv);
            ImageView img = (ImageView) row.findViewById(R.id.imageIv);
            // A null entry leaves the row blank. A missing bitmap leaves the image view as it was
            // inflated.
            if(currentItem != null) {
                tv.setText(currentItem.name);
                if (currentItem.bitmap != null) {
                    img.setImageBitmap(currentItem.bitmap);
                }
            }
        }
        return row;

    }
}
