/*
 * Shows date-format choices in a spinner or list, rendering each DateFormatItem as its example
 * date string in the platform one-line row. getView and getDropDownView both delegate to
 * getCustomView, so the selected view and the drop-down rows match.
 */
package bribevan.android.watchface.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import bribevan.android.watchface.shared.model.DateFormatItem;

import java.util.List;

public class DateFormatAdapter extends ArrayAdapter<String> {

    private Context mCtx;
    private List data;
    private LayoutInflater inflater;
    private DateFormatItem currentItem = null;

    public DateFormatAdapter(Context context, int textViewResourceId, List data) {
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

        // A new row is inflated on every call, since convertView is never reused.
        View row = inflater.inflate(android.R.layout.simple_list_item_1,parent, false);

        // Elements must be DateFormatItem or the cast throws, and a position outside the list
        // throws from List.get. A null element gives a row with no text. The currentItem field is
        // overwritten on each call.
        currentItem = (DateFormatItem) data.get(position);

        if (currentItem != null) {
            TextView tv = (TextView) row.findViewById(android.R.id.text1);
            tv.setText(currentItem.getDateExample());
        }

        return row;

    }
}
