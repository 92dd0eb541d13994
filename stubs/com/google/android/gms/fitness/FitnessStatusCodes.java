/*
 * Stand-in for com.google.android.gms.fitness.FitnessStatusCodes (Google Fit): the status a
 * repeated RecordingApi.subscribe answers with (a success code).
 */
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.CommonStatusCodes;

public class FitnessStatusCodes extends CommonStatusCodes {
    public static final int SUCCESS_ALREADY_SUBSCRIBED = -5001;
}
