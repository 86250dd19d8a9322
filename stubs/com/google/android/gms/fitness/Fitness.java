// Stands in for play-services-fitness's Fitness (not served by any registry): the Google Fit APIs
// a GoogleApiClient is built with, the history and config APIs and the sessions client. Their clients bind to
// the Fit services of Google Play services (FitnessServiceClient).
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Api;

public final class Fitness {
    public static final Api<Api.ApiOptions.NoOptions> SESSIONS_API = FitnessServiceClient.api("Fitness.SESSIONS_API",
            "com.google.android.gms.fitness.SessionsApi", "com.google.android.gms.fitness.internal.IGoogleFitSessionsApi");
    public static final Api<Api.ApiOptions.NoOptions> HISTORY_API = FitnessServiceClient.api("Fitness.HISTORY_API",
            "com.google.android.gms.fitness.HistoryApi", "com.google.android.gms.fitness.internal.IGoogleFitHistoryApi");
    public static final Api<Api.ApiOptions.NoOptions> RECORDING_API = FitnessServiceClient.api("Fitness.RECORDING_API",
            "com.google.android.gms.fitness.RecordingApi", "com.google.android.gms.fitness.internal.IGoogleFitRecordingApi");

    public static final Api<Api.ApiOptions.NoOptions> CONFIG_API = FitnessServiceClient.api("Fitness.CONFIG_API",
            "com.google.android.gms.fitness.ConfigApi", "com.google.android.gms.fitness.internal.IGoogleFitConfigApi");

    public static final HistoryApi HistoryApi = new HistoryApi();
    public static final ConfigApi ConfigApi = new ConfigApi();

    private Fitness() {
    }

    public static SessionsClient getSessionsClient(Context context, GoogleSignInAccount account) {
        if (account == null) {
            throw new NullPointerException("GoogleSignInAccount must not be null");
        }
        return new SessionsClient(context);
    }
}
