/*
 * Offers postal-code suggestions for an autocomplete field by querying a web API as the user
 * types. The filter's performFiltering runs on a worker thread and calls getData, which waits for
 * the request, turns each postal code into a GeoNameResult, and posts error-view updates to the
 * main thread through a Handler. publishResults then swaps resultList on the UI thread, and
 * getCount, getItem and getView read from it. Failures show a message in the supplied error view,
 * and Retrofit errors also reach the OnSearchErrorListener.
 */
package bribevan.android.watchface.base.list.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.model.geo.GeoNameResult;
import bribevan.android.watchface.shared.api.ApiConfig;
import bribevan.android.watchface.shared.api.ApiDefinitionClient;
import bribevan.android.watchface.shared.model.geo.GeoNamesResponse;
import bribevan.android.watchface.shared.model.geo.PostalCode;

import java.util.ArrayList;
import java.util.List;

import retrofit.RestAdapter;
import retrofit.RetrofitError;

public class GeoNameAutoCompleteAdpater extends BaseAdapter implements Filterable {

    private Context mContext;
    /**
     * Starts empty and is replaced as a whole, never changed in place, each time a filter pass
     * returns at least one result.
     */
    private List<GeoNameResult> resultList = new ArrayList<GeoNameResult>();
    private static final int MAX_RESULTS = 10;

    private OnSearchErrorListener mListener;
    /**
     * Belongs to the caller's layout and is changed only from the main thread through posted
     * runnables.
     */
    private final TextView mErrorView;

    public GeoNameAutoCompleteAdpater(Context context, OnSearchErrorListener listener, TextView errorView) {
        mContext = context;
        mListener = listener;
        mErrorView = errorView;
    }

    @Override
    public int getCount() {
        return resultList.size();
    }

    @Override
    public GeoNameResult getItem(int position) {
        return resultList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay stable across filter passes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are inflated once and then reused through convertView. Each row shows two lines
        // from a GeoNameResult.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        GeoNameResult item = getItem(position);
        if (item != null) {
            ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.getRow1());
            ((TextView) convertView.findViewById(android.R.id.text2)).setText(item.getRow2());
        }

        return convertView;
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // A null constraint gives a count of 0, which publishResults treats as no results.
                if (constraint != null) {
                    List<GeoNameResult> data = getData(constraint.toString());
                    // Assign the data to the FilterResults
                    filterResults.values = data;
                    filterResults.count = data.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // When there are zero results, the previous resultList stays in place while
                // observers are told that the data set is invalid.
                if (results != null && results.count > 0) {
                    resultList = (List<GeoNameResult>) results.values;
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
        return filter;
    }

    private List<GeoNameResult> getData(String str) {
        List<GeoNameResult> data = new ArrayList<GeoNameResult>();
        // Empty input returns an empty list without making a request and without touching the
        // error view.
        if (TextUtils.isEmpty(str)) {
            return data;
        }
        // Posting through a main-looper Handler is needed because this method runs on the filter's
        // worker thread, where views must not be changed.
        final Handler mHandler = new Handler(mContext.getMainLooper());

        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(ApiConfig.getUrl("http://api.geonames.org"))
                .build();
        ApiDefinitionClient mWebClient = restAdapter.create(ApiDefinitionClient.class);

        try {
            // This call blocks until the response arrives, which is acceptable only because
            // getData runs off the main thread.
            GeoNamesResponse jSearchResult = mWebClient.getGeoData(ApiConfig.getRandomGeoNameLogin(), str, false, 8);
            // A null postal-code list gives an empty result but still counts as success, so the
            // error view is cleared.
            if (jSearchResult.getPostalCodes() != null) {
                for (int i = 0; i < jSearchResult.getPostalCodes().size(); i++) {
                    PostalCode item = (PostalCode) jSearchResult.getPostalCodes().get(i);
                    GeoNameResult item2 = new GeoNameResult();
                    item2.zip = item.getPostalCode();
                    item2.lat = item.getLat();
                    item2.lon = item.getLng();
                    item2.city = item.getAdminName2();
                    item2.countryCode = item.getCountryCode();
                    item2.placeName = item.getPlaceName();
                    data.add(item2);
                }

            }
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mErrorView.setVisibility(View.GONE);
                    mErrorView.setText("");
                }
            });

        } catch (RetrofitError error) {
            String errorMessage = mContext.getString(R.string.location_error);
            // Network failures get their own message. Every other kind of RetrofitError keeps the
            // general location message.
            if (error.getKind() == RetrofitError.Kind.NETWORK) {
                errorMessage = mContext.getString(R.string.location_error_network);
            }
            if (!TextUtils.isEmpty(errorMessage)) {

                final String finalError = errorMessage;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mErrorView.setVisibility(View.VISIBLE);
                        mErrorView.setText(finalError);
                    }
                });
            }
            // Only Retrofit errors reach the listener. The generic catch below shows the message
            // and logs it without calling the listener.
            if (mListener != null) {
                mListener.onError(error);
            }

            Log.e("H_WF", "GeoNameAutoCompleteAdpater - getData Task Fail retrofit error: " + error.getMessage());
        } catch (Exception error) {

            final String finalError = mContext.getString(R.string.location_error);
            if (!TextUtils.isEmpty(finalError)) {

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mErrorView.setVisibility(View.VISIBLE);
                        mErrorView.setText(finalError);
                    }
                });
            }

            Log.e("H_WF", "GeoNameAutoCompleteAdpater getData Task Fail: " + error.getMessage());
        }

        return data;
    }


    public interface OnSearchErrorListener {
        void onError(RetrofitError error);
    }

}
