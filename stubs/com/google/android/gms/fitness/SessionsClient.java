// Stands in for play-services-fitness's SessionsClient (not served by any registry): inserts a
// session and its data sets through the Fit sessions service of Google Play services. The task
// fails with the connection's status when the service cannot be reached, and with an internal error
// when the connected service's protocol is not at hand here.
package com.google.android.gms.fitness;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.fitness.request.SessionInsertRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class SessionsClient extends GoogleApi<Api.ApiOptions.NoOptions> {
    SessionsClient(Context context) {
        super(context, Fitness.SESSIONS_API, null, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    public Task<Void> insertSession(final SessionInsertRequest request) {
        return doWrite(new TaskApiCall<FitnessServiceClient, Void>() {
            @Override
            protected void doExecute(FitnessServiceClient serviceClient, TaskCompletionSource<Void> source) throws RemoteException {
                throw new RemoteException("Google Fit sessions service protocol is not available: " + request);
            }
        });
    }
}
