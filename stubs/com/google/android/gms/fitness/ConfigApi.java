/*
 * Stand-in for com.google.android.gms.fitness.ConfigApi (Google Fit): disableFit stops every
 * recording and deletes the recorded samples (see Fitness).
 */
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public interface ConfigApi {
    PendingResult<Status> disableFit(GoogleApiClient client);
}
