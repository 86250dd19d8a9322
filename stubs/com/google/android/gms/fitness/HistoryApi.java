// Stands in for play-services-fitness's HistoryApi (not served by any registry): inserts a data set
// into the Fit history through a GoogleApiClient built with Fitness.HISTORY_API. The call is queued
// on the client; it fails with the client's status when the client cannot connect, and with an
// internal error when the connected service's protocol is not at hand here.
package com.google.android.gms.fitness;

import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.fitness.data.DataSet;

public final class HistoryApi {
    HistoryApi() {
    }

    public PendingResult<Status> insertData(GoogleApiClient client, final DataSet dataSet) {
        if (dataSet == null) {
            throw new NullPointerException("Must set the data set");
        }
        if (dataSet.isEmpty()) {
            throw new IllegalArgumentException("Cannot use an empty data set");
        }
        if (dataSet.getDataSource().getAppPackageName() == null) {
            throw new NullPointerException("Must set the app package name for the data source");
        }
        return client.enqueue(new BaseImplementation.ApiMethodImpl<Status, FitnessServiceClient>(Fitness.HISTORY_API, client) {
            @Override
            protected void doExecute(FitnessServiceClient serviceClient) throws RemoteException {
                throw new RemoteException("Google Fit history service protocol is not available: " + dataSet);
            }

            @Override
            protected Status createFailedResult(Status status) {
                return status;
            }
        });
    }
}
