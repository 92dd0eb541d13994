/*
 * Base activity that tells the user whether the watch face is installed on each connected Wear
 * device and lets them open its Play Store listing on the devices that lack it. A GoogleApiClient
 * is connected in onResume and disconnected in onPause. Each connection registers a capability
 * listener and starts two asynchronous queries: one for the nodes that advertise the capability
 * and one for all connected nodes. Each answer stores its collection and calls
 * verifyNodeAndUpdateUI, which acts only once both collections are known and then picks a message
 * and the button's visibility. The button, wired in onNestedActivityInflated, sends a remote Play
 * Store intent to each node missing the app, and mResultReceiver reports each outcome in a
 * snackbar.
 */
package bribevan.android.watchface.base.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;
import com.google.android.wearable.intent.RemoteIntent;

import bribevan.android.watchface.base.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Checks whether the app is installed on the connected Wear devices and offers to open the
 * Play Store listing on the devices that miss it.
 */
public abstract class BaseWearAppReadyActivity extends BaseAdActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, CapabilityApi.CapabilityListener {
    /**
     * Capability name the Wear side has to advertise; a node counts as having the app only when it
     * is listed under this name.
     */
    private static final String CAPABILITY_WEAR_APP = "verify_remote_watch_face_installed_on_wear";

    private GoogleApiClient mGoogleApiClient;
    /**
     * Both node collections stay null until their first successful result, which is how
     * verifyNodeAndUpdateUI tells that a query is still pending.
     */
    private List<Node> mAllConnectedNodes; // All of the devices that we can send messages to.
    private Set<Node> mWearNodesWithApp; // All of the devices that have the Wear app installed.

    /**
     * Read from resources in onCreate; the two INSTALLED_ formats each take the node set as their
     * one argument.
     */
    private String CHECKING_MESSAGE;
    private String NO_DEVICES;
    private String MISSING_ALL_MESSAGE;
    private String INSTALLED_SOME_DEVICES_MESSAGE;
    private String INSTALLED_ALL_DEVICES_MESSAGE;

    // UI elements.
    protected TextView mInformationTextView;
    /**
     * Neither view is assigned in this class, and while either one is null every UI update here is
     * skipped, although the messages are still logged.
     */
    protected Button mRemoteOpenButton;

    /**
     * Handler() binds to the looper of the thread that constructs the activity, so RemoteIntent
     * results are delivered there. Any result code other than OK or FAILED throws
     * IllegalStateException.
     */
    private final ResultReceiver mResultReceiver = new ResultReceiver(new Handler()) {
        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            Log.d("H_WF", "onReceiveResult: " + resultCode);
            switch (resultCode) {
                // We do not know whether the on-phone app store opens successfully or not
                case RemoteIntent.RESULT_OK:
                    showSnackBarDialog(getString(R.string.app_install_play_store_opened), "Ok", new Runnable() {
                        @Override
                        public void run() {
                            hideSnackBarDialog();
                        }
                    });
                    return;
                // No Play Store app to open app install
                case RemoteIntent.RESULT_FAILED:
                    showSnackBarDialog(getString(R.string.app_install_no_play_store), "Ok", new Runnable() {
                        @Override
                        public void run() {
                            hideSnackBarDialog();
                        }
                    });
                    return;
                default:
                    throw new IllegalStateException("Unexpected result " + resultCode);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CHECKING_MESSAGE = getString(R.string.checking_wear_device);
        NO_DEVICES = getString(R.string.no_device_linked);
        MISSING_ALL_MESSAGE = getString(R.string.app_install_missing_all);
        INSTALLED_SOME_DEVICES_MESSAGE = getString(R.string.app_install_some_devices);
        INSTALLED_ALL_DEVICES_MESSAGE = getString(R.string.app_install_all_devices);

        /* Initialize the googleAPI for Wear devices. */
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(Wearable.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
    }

    @Override
    protected void onPause() {
        super.onPause();

        //Google checks for app availability
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            // The listener is removed before disconnecting, which undoes the registration made in
            // onConnected on each pause.
            Wearable.CapabilityApi.removeCapabilityListener(mGoogleApiClient, this, CAPABILITY_WEAR_APP);
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        //Google checks for app availability
        if (mGoogleApiClient != null) {
            // Connecting on every resume means onConnected re-registers the listener and repeats
            // both node queries, so the message is refreshed each time the user returns.
            mGoogleApiClient.connect();
        }
    }

    //-------------------------------- Google checks for app availability -------------------------------- START

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // The listener is added before the queries start, so that capability changes arriving
        // meanwhile are still caught; the two queries may complete in either order.
        Wearable.CapabilityApi.addCapabilityListener(mGoogleApiClient, this, CAPABILITY_WEAR_APP);
        findWearDevicesWithApp();
        findAllWearDevices();
    }

    @Override
    public void onConnectionSuspended(int cause) {
        Log.d("H_WF", "onConnectionSuspended(): connection to location client suspended: " + cause);
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {
        Log.e("H_WF", "onConnectionFailed(): " + result);
    }

    @Override
    public void onCapabilityChanged(CapabilityInfo capabilityInfo) {
        Log.d("H_WF", "onCapabilityChanged(): " + capabilityInfo);
        // Replaces the node set with the one from the event and asks for the connected nodes
        // again. The immediate UI update uses the current connected list, and the refetch updates
        // the UI again when it arrives.
        mWearNodesWithApp = capabilityInfo.getNodes();
        findAllWearDevices();
        verifyNodeAndUpdateUI();
    }

    private void findWearDevicesWithApp() {
        // FILTER_ALL asks for every node that advertises the capability, reachable or not.
        PendingResult<CapabilityApi.GetCapabilityResult> pendingResult = Wearable.CapabilityApi.getCapability(
                mGoogleApiClient, CAPABILITY_WEAR_APP,
                CapabilityApi.FILTER_ALL);

        pendingResult.setResultCallback(new ResultCallback<CapabilityApi.GetCapabilityResult>() {
            @Override
            public void onResult(@NonNull CapabilityApi.GetCapabilityResult result) {
                Log.d("H_WF", "onResult(): " + result);
                if (result.getStatus().isSuccess()) {
                    CapabilityInfo capabilityInfo = result.getCapability();
                    mWearNodesWithApp = capabilityInfo.getNodes();
                    verifyNodeAndUpdateUI();
                } else {
                    // On failure the set keeps its previous value, possibly null, so the UI waits
                    // for a later result or a capability change.
                    Log.d("H_WF", "Failed CapabilityApi: " + result.getStatus());
                }
            }
        });
    }

    private void findAllWearDevices() {
        PendingResult<NodeApi.GetConnectedNodesResult> pendingResult = Wearable.NodeApi.getConnectedNodes(mGoogleApiClient);

        pendingResult.setResultCallback(new ResultCallback<NodeApi.GetConnectedNodesResult>() {
            @Override
            public void onResult(@NonNull NodeApi.GetConnectedNodesResult result) {
                if (result.getStatus().isSuccess()) {
                    mAllConnectedNodes = result.getNodes();
                    verifyNodeAndUpdateUI();
                } else {
                    Log.d("H_WF", "Failed CapabilityApi: " + result.getStatus());
                }
            }
        });
    }

    /**
     * Updates UI once both the connected nodes and the nodes with the app are known
     */
    private void verifyNodeAndUpdateUI() {
        // Four outcomes are checked in order. Example: with connected {A, B} and the app on {A},
        // containsAll fails, so the some-devices message shows with the button visible; with the
        // app on {A, B}, the all-devices message shows and the button is hidden; with no connected
        // nodes the button is hidden whatever the app set holds.
        if ((mWearNodesWithApp != null) && (mAllConnectedNodes != null)) {
            if (mAllConnectedNodes.isEmpty()) {
                Log.d("H_WF", NO_DEVICES);
                if (mInformationTextView != null && mRemoteOpenButton != null) {
                    mInformationTextView.setText(NO_DEVICES);
                    mRemoteOpenButton.setVisibility(View.GONE);
                }
            } else if (mWearNodesWithApp.isEmpty()) {
                Log.d("H_WF", MISSING_ALL_MESSAGE);
                if (mInformationTextView != null && mRemoteOpenButton != null) {
                    mInformationTextView.setText(MISSING_ALL_MESSAGE);
                    mRemoteOpenButton.setVisibility(View.VISIBLE);
                }
            } else if (!mWearNodesWithApp.containsAll(mAllConnectedNodes)) {
                // The set is formatted through its toString, so the message lists the Node objects
                // the way the set renders them.
                String informationText = String.format(INSTALLED_SOME_DEVICES_MESSAGE, mWearNodesWithApp);
                Log.d("H_WF", informationText);
                if (mInformationTextView != null && mRemoteOpenButton != null) {
                    mInformationTextView.setText(informationText);
                    mRemoteOpenButton.setVisibility(View.VISIBLE);
                }
            } else {
                String informationText = String.format(INSTALLED_ALL_DEVICES_MESSAGE, mWearNodesWithApp);
                Log.d("H_WF", informationText);
                if (mInformationTextView != null && mRemoteOpenButton != null) {
                    mInformationTextView.setText(informationText);
                    mRemoteOpenButton.setVisibility(View.GONE);
                }
            }
        } else {
            Log.d("H_WF", "Waiting on Results for both connected nodes and nodes with app");
        }
    }

    /**
     * Opens the Play Store listing of the app on all connected Wear devices without the app installed
     */
    private void openPlayStoreOnWearDevicesWithoutApp() {
        // Determine which nodes are missing the wear app.
        List<Node> nodesWithoutWearApp = new ArrayList<>();
        // Expects both collections to be filled; verifyNodeAndUpdateUI makes the button visible
        // only once both are non-null.
        for (Node node : mAllConnectedNodes) {
            if (!mWearNodesWithApp.contains(node)) {
                nodesWithoutWearApp.add(node);
            }
        }

        // When every connected node already has the app, no remote intent is sent.
        if (nodesWithoutWearApp.isEmpty()) {
            return;
        }

        Log.d("H_WF", "Number of nodes without app: " + nodesWithoutWearApp.size());

        // Create Remote Intent to open Play Store listing of app on remote devices.
        Intent intent =
                new Intent(Intent.ACTION_VIEW)
                        .addCategory(Intent.CATEGORY_BROWSABLE)
                        .setData(Uri.parse("market://details?id=" + getApplication().getPackageName()));

        // Iterate through the nodes and open Play Store on each.
        for (Node node : nodesWithoutWearApp) {
            // The market URI uses this app's own package name. One remote start is issued per
            // node, and each start reports to mResultReceiver on its own, so several snackbars can
            // follow one click.
            RemoteIntent.startRemoteActivity(
                    getApplicationContext(),
                    intent,
                    mResultReceiver,
                    node.getId());
        }
    }
    //-------------------------------- Google checks for app availability -------------------------------- END

    @Override
    protected void onNestedActivityInflated() {
        super.onNestedActivityInflated();

        if (mInformationTextView != null && mRemoteOpenButton != null) {
            // Stays shown until verifyNodeAndUpdateUI replaces it; if either view is still null
            // here, the button never gets a click listener.
            mInformationTextView.setText(CHECKING_MESSAGE);
            mRemoteOpenButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The installing message appears at once, and the result for each node follows
                    // through mResultReceiver.
                    showSnackBarDialog(getString(R.string.app_install_installing));

                    //Send remote open intent on all wear devices
                    openPlayStoreOnWearDevicesWithoutApp();
                }
            });
        }
    }
}
