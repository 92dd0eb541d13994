/*
 * Fills a spinner or list with locale entries as single text rows. The closed view and the
 * drop-down share one row builder.
 */
package bribevan.android.watchface.base.list.adapter;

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
    private LayoutInflater inflater;
    /**
     * Holds the item of the most recently built row and is overwritten on every getCustomView
     * call.
     */
    private LocaleItem val = null;
    private List data;

    /**
     * Every element of data must be a LocaleItem, because getCustomView casts each one.
     */
    public AvailableLanguagesAdapter(Context context, int textViewResourceId, List data) {
        super(context, textViewResourceId, data);
        this.mCtx = context;
        this.data = data;
        this.inflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        return getCustomView(position, cnvtView, prnt);
    }

    @Override
    public View getView(int pos, View cnvtView, ViewGroup prnt) {
        return getCustomView(pos, cnvtView, prnt);
    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on each call, so convertView is not used.
        View mView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);

        val = (LocaleItem) data.get(position);

        if (val != null) {
            TextView mTextView = (TextView) mView
                    .findViewById(android.R.id.text1);

            // For a label "English" and the code "en", the row reads "English (en)". A null entry
            // leaves the row without text.
            mTextView.setText(val.getLabel() + " (" + val.getLocaleCode() + ")");

        }

        return mView;
    }

}
