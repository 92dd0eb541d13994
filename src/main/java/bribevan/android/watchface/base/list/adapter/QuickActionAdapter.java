/*
 * Lists quick actions as icon-and-name rows built from AssetItem objects and lets the caller
 * replace the list through setData. Rows are drawn from the data field, while setData also refills
 * the ArrayAdapter's own item store and notifies observers.
 */
package bribevan.android.watchface.base.list.adapter;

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
    private LayoutInflater inflater;
    private AssetItem val = null;
    private List data;
    private float mIconSize;

    public QuickActionAdapter(Context context, int textViewResourceId, List data, float iconSize) {
        super(context, textViewResourceId, data);
        this.mCtx = context;
        this.data = data;
        this.inflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mIconSize = iconSize;
    }

    /**
     * A null list is ignored and the current contents stay. Otherwise a different previous list object is
     * cleared in place, so a caller still holding it sees it emptied.
     */
    public void setData(List data){
        if(data != null) {
            // The snapshot is taken before any clearing, so the items re-added below survive the
            // clearing steps that follow.
            List items = new ArrayList(data);
            if (this.data != null) {
                if (this.data != data) {
                    this.data.clear();
                }
                // Empties the adapter's stored items so that addAll does not append to the old
                // entries.
                this.clear();
            }
            // From here on, getCustomView reads the caller's list itself, not the copy.
            this.data = (List) data;
            addAll(items);
            notifyDataSetChanged();
        }

    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int pos, View cnvtView, ViewGroup prnt) {
        return getCustomView(pos, cnvtView, prnt);
    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {

        View mView = inflater.inflate(R.layout.inc_spinner_row_with_image, parent, false);
        // An out-of-range position, or an empty or null list, gives a bare row. With two items,
        // position 2 is skipped.
        if (data != null && data.size() > 0 && data.size() > position) {
            val = (AssetItem) data.get(position);

            TextView mTextView = (TextView) mView
                    .findViewById(R.id.actionTv);
            ImageView mImg = (ImageView) mView.findViewById(R.id.imageIv);


            // A null entry or a missing bitmap leaves the layout's default text or image in place.
            if(val != null) {
                mTextView.setText(val.name);
                if (val.bitmap != null)
                    mImg.setImageBitmap(val.bitmap);
            }

        }

        return mView;
    }

}
