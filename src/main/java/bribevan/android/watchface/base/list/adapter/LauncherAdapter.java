/*
 * Shows launcher entries as rows with an app icon and name, taken from LauncherItem objects. The
 * closed view and the drop-down both use getCustomView.
 */
package bribevan.android.watchface.base.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.shared.model.LauncherItem;

import java.util.List;

public class LauncherAdapter extends ArrayAdapter<String> {

    private Context mCtx;
    private LayoutInflater inflater;
    private LauncherItem val = null;
    private List data;
    /**
     * This size is passed to each item's getBitmap when a row is built.
     */
    private float mIconSize;

    public LauncherAdapter(Context context, int textViewResourceId, List data, float iconSize) {
        super(context, textViewResourceId, data);
        this.mCtx = context;
        this.data = data;
        this.inflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mIconSize = iconSize;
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

        // Each call inflates a new image-and-text row from inc_spinner_row_with_image.
        View mView = inflater.inflate(R.layout.inc_spinner_row_with_image, parent, false);
        // A position outside data, or a null or empty list, returns the row with its layout
        // defaults instead of throwing. With three items, position 3 fails the size check.
        if (data != null && data.size() > 0 && data.size() > position) {
            val = (LauncherItem) data.get(position);

            TextView mTextView = (TextView) mView
                    .findViewById(R.id.actionTv);
            ImageView mImg = (ImageView) mView.findViewById(R.id.imageIv);

            // Elements must be LauncherItem. The name fills actionTv and the bitmap fills imageIv.
            mTextView.setText(val.getAppName());

            mImg.setImageBitmap(val.getBitmap(mIconSize, false, mCtx));

        }

        return mView;
    }

}
