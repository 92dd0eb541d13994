/*
 * Lists launchable apps in a spinner, each row showing a LauncherItem's app name beside its icon.
 * getView and getDropDownView both delegate to getCustomView, which inflates a new image-and-text
 * row on every call. Each icon is drawn at the size fixed when the adapter is built.
 */
package bribevan.android.watchface.base.adapter;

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
    private List data;
    private LayoutInflater inflater;
    /**
     * The size passed to LauncherItem.getBitmap for every row. It is set once in the constructor
     * and never changed.
     */
    private float mIconSize;
    private LauncherItem currentItem = null;

    public LauncherAdapter(Context context, int textViewResourceId, List data, float iconSize) {
        super(context, textViewResourceId, data);
        this.mCtx = context;
        this.data = data;

        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mIconSize = iconSize;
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
        // A null list, an empty list, or a position at or past the size returns the inflated row
        // without filling it, instead of throwing. With three items, position 3 gives a blank row.
        if (data != null && data.size() > 0 && data.size() > position) {
            // Elements must be non-null LauncherItem instances, because getAppName is called on
            // them without a null check.
            currentItem = (LauncherItem) data.get(position);

            TextView tv = (TextView) row.findViewById(R.id.actionTv);
            ImageView img = (ImageView) row.findViewById(R.id.imageIv);
            tv.setText(currentItem.getAppName());

            // Because rows are never reused, the item's bitmap is requested again each time a row
            // is built.
            img.setImageBitmap(currentItem.getBitmap(mIconSize, false, mCtx));
        }
        return row;

    }
}
