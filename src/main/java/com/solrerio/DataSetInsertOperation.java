/*
 * A fitness API call that, when executed, builds an insert request from its data set and a result
 * handler bound to this call, then sends it to the fitness service.
 */
package com.solrerio;

import android.os.RemoteException;

import com.google.android.gms.fitness.data.DataSet;

public final class DataSetInsertOperation extends FitnessApiCall {
    public final DataSet dataSet;
    public final boolean includeAll;

    public DataSetInsertOperation(InsertDataSetApiImpl insertDataSetApiImpl, jf0 apiClient, DataSet dataSet, boolean includeAllRequested) {
        super(apiClient);
        this.dataSet = dataSet;
        this.includeAll = false;
    }

    @Override
    public final void doExecute(ApiDefinition.Client client) throws RemoteException {
        // Any client type other than FitnessClient throws ClassCastException here.
        FitnessClient fitnessClient = (FitnessClient) client;
        xr0 insertRequest = new xr0(this.dataSet, (c31) new ResultHandler3(this), this.includeAll);
        ((FitnessService) fitnessClient.getService()).insertData(insertRequest);
    }
}
