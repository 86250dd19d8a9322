// Stands in for play-services-fitness's ConfigApi (not served by any registry): disables Google Fit
// for the app through a GoogleApiClient built with Fitness.CONFIG_API. The call is queued on the
// client; it fails with the client's status when the client cannot connect, and with an internal
// error when the connected service's protocol is not at hand here.
package com.google.android.gms.fitness;

import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

public final class ConfigApi {
    ConfigApi() {
    }

    public PendingResult<Status> disableFit(GoogleApiClient client) {
        return client.enqueue(new BaseImplementation.ApiMethodImpl<Status, FitnessServiceClient>(Fitness.CONFIG_API, client) {
            @Override
            protected void doExecute(FitnessServiceClient serviceClient) throws RemoteException {
                throw new RemoteException("Google Fit config service protocol is not available");
            }

            @Override
            protected Status createFailedResult(Status status) {
                return status;
            }
        });
    }
}
