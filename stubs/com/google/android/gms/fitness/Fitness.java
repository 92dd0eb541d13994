/*
 * Stand-in for com.google.android.gms.fitness.Fitness (Google Fit). The Fit service of the Play
 * services app is not on this host; FitnessStore stands for it: a small in-memory store of step,
 * calorie and distance samples, shared by the phone and the watch of this process (as Fit shares
 * an account's history). RecordingApi.subscribe records: steps from the device's step counter
 * sensor (Sensor.TYPE_STEP_COUNTER), and, while subscribed, distance and calories estimated from
 * those steps. HistoryApi answers today's totals and day buckets from the store; ConfigApi.
 * disableFit clears it. A client that is not connected gets a failure status; every answer and
 * its status are non-null.
 */
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.Api;

public final class Fitness {
    public static final Api<Api.ApiOptions.NoOptions> HISTORY_API = new Api<>("Fitness.HISTORY_API");
    public static final Api<Api.ApiOptions.NoOptions> RECORDING_API = new Api<>("Fitness.RECORDING_API");
    public static final Api<Api.ApiOptions.NoOptions> CONFIG_API = new Api<>("Fitness.CONFIG_API");

    public static final HistoryApi HistoryApi = FitnessStore.INSTANCE;
    public static final RecordingApi RecordingApi = FitnessStore.INSTANCE;
    public static final ConfigApi ConfigApi = FitnessStore.INSTANCE;

    private Fitness() {
    }
}
