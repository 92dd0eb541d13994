/*
 * Supplies place suggestions to an autocomplete field by looking up postal codes on the GeoNames
 * web service. The Filter's performFiltering runs on a worker thread and calls getData
 * synchronously. getData builds a Retrofit client, turns each returned postal code into a
 * GeoNameResult, and posts error-view updates to the main thread. publishResults then replaces
 * resultList on the UI thread and notifies the widget, and getView draws each result in the
 * platform two-line row. Retrofit failures are also passed to an optional OnSearchErrorListener.
 */
package bribevan.android.watchface.base.adapter;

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

    private static final int MAX_RESULTS = 10;
    private Context mContext;
    /**
     * Starts empty and is only replaced as a whole by publishResults, never edited in place.
     * getCount, getItem and getView all read it.
     */
    private List<GeoNameResult> resultList = new ArrayList<GeoNameResult>();
    private OnSearchErrorListener mListener;
    /**
     * Supplied by the host screen. It is hidden and emptied after a lookup returns, and shown with
     * a message after a failure.
     */
    private final TextView mErrorView;

    public GeoNameAutoCompleteAdpater(Context mContext, OnSearchErrorListener listener, TextView errorView) {
        this.mContext = mContext;
        this.mListener = listener;
        this.mErrorView = errorView;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when the list provides one, and inflates the two-line platform
        // layout only when convertView is null.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
                // A null constraint leaves count at 0 and values null, so publishResults takes its
                // invalidate branch.
                if (constraint != null) {
                    List<GeoNameResult> newData = getData(constraint.toString());
                    filterResults.values = newData;
                    filterResults.count = newData.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Only a non-empty result replaces resultList. An empty or failed lookup keeps the
                // previous list but calls notifyDataSetInvalidated to mark the shown data as no
                // longer valid.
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

    // Runs on the filter's worker thread; error view updates are posted to the main looper.
    private List<GeoNameResult> getData(String query) {
        List<GeoNameResult> resList = new ArrayList<GeoNameResult>();
        if (!TextUtils.isEmpty(query)) {
            // Bound to the main looper so the error view, a UI widget, is only changed on the UI
            // thread and never from this worker thread.
            final Handler handler = new Handler(mContext.getMainLooper());

            // A new RestAdapter and client are built for every query, with the base URL passed
            // through ApiConfig.getUrl first.
            RestAdapter restAdapter = new RestAdapter.Builder()
                    .setEndpoint(ApiConfig.getUrl("http://api.geonames.org")).build();

            ApiDefinitionClient geoNameClient = restAdapter
                    .create(ApiDefinitionClient.class);
            try {
                // Blocks the filter's thread until the service answers. Each postal code in the
                // response becomes one GeoNameResult, in response order, so three codes give three
                // suggestions. A null response throws a NullPointerException, which falls to the
                // generic catch below.
                GeoNamesResponse response = geoNameClient.getGeoData(ApiConfig.getRandomGeoNameLogin(), query, false, 8);

                if (response.getPostalCodes() != null) {
                    for (int i = 0; i < response.getPostalCodes().size(); i++) {
                        PostalCode code = response.getPostalCodes().get(i);
                        GeoNameResult result = new GeoNameResult();
                        result.zip = code.getPostalCode();
                        result.lat = code.getLat();
                        result.lon = code.getLng();
                        // The city comes from the second-level administrative name, while
                        // placeName keeps the finer place name alongside it.
                        result.city = code.getAdminName2();
                        result.countryCode = code.getCountryCode();
                        result.placeName = code.getPlaceName();

                        resList.add(result);
                    }
                }
                // Clears any earlier error once the call returns, even when the service sent back
                // no postal codes.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mErrorView.setVisibility(View.GONE);
                        mErrorView.setText("");
                    }
                });


            } catch(RetrofitError e){
                final String error;
                // Network failures get their own message. All other Retrofit kinds share the
                // general location error.
                if (e.getKind() == RetrofitError.Kind.NETWORK) {
                    error = mContext.getString(R.string.location_error_network);
                }  else {
                    error = mContext.getString(R.string.location_error);
                }
                if (!TextUtils.isEmpty(error)) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mErrorView.setVisibility(View.VISIBLE);
                            mErrorView.setText(error);
                        }
                    });
                }
                // Only Retrofit failures reach the listener. The generic catch below updates the
                // error view and logs but does not notify it. Both paths return the empty list.
                if (mListener != null) {
                    mListener.onError(e);
                }
                Log.e("H_WF", "GeoNameAutoCompleteAdpater - getData Task Fail retrofit error: " + e.getMessage());

            } catch (Exception e) {
                final String error2 = mContext.getString(R.string.location_error);
                if (!TextUtils.isEmpty(error2)) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mErrorView.setVisibility(View.VISIBLE);
                            mErrorView.setText(error2);
                        }
                    });
                }
                Log.e("H_WF", "GeoNameAutoCompleteAdpater getData Task Fail: " + e.getMessage());
            }
        }

        // An empty query or any failure returns an empty list, so performFiltering always receives
        // a non-null list.
        return resList;
    }

    /**
     * onError is called from getData, so it runs on the filter's worker thread and not on the UI
     * thread.
     */
    public interface OnSearchErrorListener {
        public void onError(RetrofitError e);
    }

}
