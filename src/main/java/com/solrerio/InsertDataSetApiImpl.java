/*
 * Checks a DataSet, then enqueues a DataSetInsertOperation for it on the client and returns the
 * pending Status. Three preconditions must pass: the set is non-null, dataSet.C() is non-empty,
 * and dataSet.D().K() is non-null. Any failure throws before anything is enqueued.
 */
package com.solrerio;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.fitness.data.DataSet;

public final class InsertDataSetApiImpl implements FitnessDataApi {
    @Override
    public final PendingResult<Status> insert(GoogleApiClient googleApiClient, DataSet dataSet) {
        Preconditions.checkNotNull(dataSet, "Must set the data set");
        Preconditions.checkArgument(!dataSet.C().isEmpty(), "Cannot use an empty data set");
        Preconditions.checkNotNull(dataSet.D().K(), "Must set the app package name for the data source");
        return googleApiClient.enqueue(new DataSetInsertOperation(this, googleApiClient, dataSet, false));
    }
}
