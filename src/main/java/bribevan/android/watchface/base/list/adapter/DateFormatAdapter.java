/*
 * Lists date-format choices as single text rows that show each item's example date. The closed
 * view and the drop-down are built by the same method.
 */
package bribevan.android.watchface.base.list.adapter;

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
    private LayoutInflater inflater;
    /**
     * Holds the entry of the last row built and is replaced on each call.
     */
    private DateFormatItem val = null;
    private List data;

    /**
     * Every element of data must be a DateFormatItem, because getCustomView casts each one.
     */
    public DateFormatAdapter(Context context, int textViewResourceId, List data) {
        super(context, textViewResourceId, data);
        this.mCtx = context;
        this.data = data;
        this.inflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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

        // A fresh simple_list_item_1 row is inflated on every call, so convertView goes unused.
        View mView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);

        val = (DateFormatItem) data.get(position);

        if (val != null) {
            TextView mTextView = (TextView) mView
                    .findViewById(android.R.id.text1);

            // A null entry returns the row with its text left unset.
            mTextView.setText(val.getDateExample());

        }

        return mView;
    }

}
