/*
 * Stand-in for com.google.android.gms.wearable.CapabilityApi (Wear data layer): which nodes offer
 * a capability. Both apps of this project are always installed together here, so every capability
 * asked for is offered by the other device (see Wearable); the set never changes, so capability
 * listeners are kept but never called.
 */
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

public interface CapabilityApi {
    int FILTER_ALL = 0;

    interface CapabilityListener {
        void onCapabilityChanged(CapabilityInfo capabilityInfo);
    }

    interface GetCapabilityResult extends Result {
        CapabilityInfo getCapability();
    }

    PendingResult<GetCapabilityResult> getCapability(GoogleApiClient client, String capability, int nodeFilter);

    PendingResult<com.google.android.gms.common.api.Status> addCapabilityListener(GoogleApiClient client, CapabilityListener listener, String capability);

    PendingResult<com.google.android.gms.common.api.Status> removeCapabilityListener(GoogleApiClient client, CapabilityListener listener, String capability);
}
