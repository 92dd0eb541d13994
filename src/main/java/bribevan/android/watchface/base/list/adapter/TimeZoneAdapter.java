/*
 * Shows time zones as two-line rows taken from CustomTimeZone's getRow1 and getRow2. The closed
 * view and the drop-down are built by the same method.
 */
package bribevan.android.watchface.base.list.adapter;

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
    private LayoutInflater inflater;
    /**
     * Holds the entry of the last row built and is overwritten on each call.
     */
    private CustomTimeZone val = null;
    private List data;

    /**
     * Every element of data must be a CustomTimeZone, because getCustomView casts each one.
     */
    public TimeZoneAdapter(Context context, int textViewResourceId, List data) {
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

        // A fresh two-line row is inflated on every call, so convertView is not used.
        View mView = inflater.inflate(android.R.layout.simple_list_item_2, parent, false);

        val = (CustomTimeZone) data.get(position);

        // A null entry returns the row with both lines left without text.
        if (val != null) {
            TextView mTextView = (TextView) mView
                    .findViewById(android.R.id.text1);

            TextView mTextView2 = ((TextView) mView
                    .findViewById(android.R.id.text2));

            mTextView.setText(val.getRow1());
            mTextView2.setText(val.getRow2());
        }

        return mView;
    }

}
