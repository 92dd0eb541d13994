/*
 * Reverse-geocodes a location on the IntentService worker thread. Each intent carries a location,
 * a ResultReceiver and a request code. The first address found is reduced to '#'-joined parts
 * chosen by the request code. The result goes back through that receiver as code 0 with the string
 * or code 1 with an error message, tagged with the request code so callers can match replies.
 */
package bribevan.android.watchface.shared.service;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FetchAddressIntentService extends IntentService {
    private static final String TAG = "H_WF";
    protected ResultReceiver mReceiver;

    public FetchAddressIntentService() {
        super("FetchAddressIntentService");
    }

    public FetchAddressIntentService(String name) {
        super(name);
    }

    /**
     * Depends on onHandleIntent having stored the current intent's receiver first; when the intent
     * carried no receiver, the result is dropped.
     */
    private void deliverResultToReceiver(int resultCode, String message, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("bribevan.android.watchface.base.utils.LocationApiHelperNew.RESULT_DATA_KEY", message);
        bundle.putInt("REQUEST_CODE", requestCode);

        if (mReceiver != null) {
            mReceiver.send(resultCode, bundle);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The English locale keeps the returned names in English whatever the device language,
        // which the "canada" comparison below relies on.
        Geocoder geocoder = new Geocoder(this, Locale.ENGLISH);
        String errorMessage = "";
        Location location = intent.getParcelableExtra("bribevan.android.watchface.base.utils.LocationApiHelperNew.LOCATION_DATA_EXTRA");
        mReceiver = intent.getParcelableExtra("bribevan.android.watchface.base.utils.LocationApiHelperNew.RECEIVER");
        // When the code is absent it is -1, which matches neither branch below, so a successful
        // lookup then sends an empty string.
        int whichRequest = intent.getIntExtra("REQUEST_CODE", -1);

        List<Address> addresses = null;

        try {
            // Asks for at most one result. A null location makes this throw inside the try, and it
            // ends up in the generic catch.
            addresses = geocoder.getFromLocation(
                    location.getLatitude(),
                    location.getLongitude(),
                    1);
        } catch (IOException ioException) {
            // Catch network or other I/O problems.
            errorMessage = "Geocodder Service not available";
            Log.e(TAG, errorMessage, ioException);
        } catch (IllegalArgumentException illegalArgumentException) {
            // Catch invalid latitude or longitude values.
            errorMessage = "Invalid Lat long Used";
            Log.e(TAG, "Invalid Lat long Used. Latitude = " + location.getLatitude() +
                    ", Longitude = " +
                    location.getLongitude(), illegalArgumentException);
        } catch (Exception e) {
            errorMessage = "Error ";
            Log.e(TAG, "Error " + e.getMessage());
        }

        // Handle case where no address was found.
        if (addresses == null || addresses.size() == 0) {
            // Keeps any message set by a catch; only an empty but successful lookup reports
            // "Address not found".
            if (errorMessage.isEmpty()) {
                errorMessage = "Address not found";
                Log.e(TAG, errorMessage);
            }
            deliverResultToReceiver(1, errorMessage, whichRequest);
        } else {
            // Use the first address returned by the geocoder.
            Address address = addresses.get(0);

            Log.d(TAG, "FetchAddressIntentService onHandleIntent returned address: " + address.toString());
            // Collect the parts needed by the request type and join them with '#'.

            ArrayList<String> locality = new ArrayList<>();

            // Request 100 gives country then place: "CAN" for Canada, otherwise the country code,
            // followed by the locality or, failing that, the admin area.
            if (whichRequest == 100) {
                if ("canada".equalsIgnoreCase(address.getCountryName()))
                    locality.add("CAN");
                else
                    locality.add(address.getCountryCode());
                if (!TextUtils.isEmpty(address.getLocality()))
                    locality.add(address.getLocality());
                else
                    locality.add(address.getAdminArea());
            } else if (whichRequest == 101) {
                // Request 101 gives one part: the first non-empty value among sub-admin area,
                // locality, admin area and the first address line. If none exists, the list stays
                // empty.
                if (!TextUtils.isEmpty(address.getSubAdminArea())) {
                    locality.add(address.getSubAdminArea());
                } else if (!TextUtils.isEmpty(address.getLocality())) {
                    locality.add(address.getLocality());
                } else if (!TextUtils.isEmpty(address.getAdminArea())) {
                    locality.add(address.getAdminArea());
                } else if (address.getMaxAddressLineIndex() > -1) {
                    locality.add(address.getAddressLine(0));
                }
            }

            Log.i(TAG, "Address found");
            // Success is reported with code 0 even when the joined string is empty.
            deliverResultToReceiver(0,
                    TextUtils.join("#", locality),
                    whichRequest);
        }
    }
}
