/*
 * Shows CustomTimeZone entries in a spinner or list as two-line rows, taking the first and second
 * lines from the time zone object. The selected view and the drop-down rows are both built by
 * getCustomView. It inflates the platform two-line layout anew on each call.
 */
package bribevan.android.watchface.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import bribevan.android.watchface.shared.model.CustomTimeZone;

import java.util.List;

public class TimeZoneAdapter extends ArrayAdapter<String> {

    private Context mCtx;
    private List data;
    private LayoutInflater inflater;
    private CustomTimeZone currentItem = null;

    public TimeZoneAdapter(Context context, int textViewResourceId, List data) {
        super(context, textViewResourceId, data);
        this.mCtx = context;
        this.data = data;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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

        // convertView is ignored, so each call creates a new row.
        View row = inflater.inflate(android.R.layout.simple_list_item_2,parent, false);

        // Positions must lie inside the list and elements must be CustomTimeZone, or List.get or
        // the cast throws. A null element leaves both lines empty. currentItem is overwritten on
        // every call.
        currentItem = (CustomTimeZone) data.get(position);

        if (currentItem != null) {
            TextView tv1 = (TextView) row.findViewById(android.R.id.text1);
            tv1.setText(currentItem.getRow1());
            TextView tv2 = (TextView) row.findViewById(android.R.id.text2);
            tv2.setText(currentItem.getRow2());
        }

        return row;

    }
}
