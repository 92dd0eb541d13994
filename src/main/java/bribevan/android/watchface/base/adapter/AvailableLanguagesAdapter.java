/*
 * Shows language choices in a spinner or list. getView and getDropDownView both hand off to
 * getCustomView, so the closed view and the open list look the same. Each row is a fresh platform
 * one-line layout showing the item's label followed by its locale code in parentheses.
 */
package bribevan.android.watchface.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import bribevan.android.watchface.shared.model.LocaleItem;

import java.util.List;

public class AvailableLanguagesAdapter extends ArrayAdapter<String> {

    private Context mCtx;
    private List data;
    private LayoutInflater inflater;
    private LocaleItem currentItem = null;

    public AvailableLanguagesAdapter(Context context, int textViewResourceId, List data) {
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

        // convertView is ignored, so every call inflates a new row instead of reusing a recycled
        // one.
        View row = inflater.inflate(android.R.layout.simple_list_item_1,parent, false);

        // The list must hold LocaleItem objects even though the adapter is typed for String, or
        // the cast throws. A null entry leaves the row's text empty. A label "English" with code
        // "en" shows as "English (en)".
        currentItem = (LocaleItem) data.get(position);

        if (currentItem != null) {
            TextView tv = (TextView) row.findViewById(android.R.id.text1);
            tv.setText(currentItem.getLabel() + " (" + currentItem.getLocaleCode() + ")");
        }

        return row;

    }
}
