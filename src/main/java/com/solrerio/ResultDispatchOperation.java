/*
 * Runs an API call on a connected client, handing the stored fitness session request to the
 * service's result callback.
 */
package com.solrerio;

import android.os.RemoteException;

public final class ResultDispatchOperation extends BaseApiCall {
    public final FitnessSessionInsertRequest resultCallback;

    public ResultDispatchOperation(StatusApiRequest statusApiRequest, jf0 apiClient, FitnessSessionInsertRequest fitnessSessionInsertRequest) {
        super(apiClient);
        this.resultCallback = fitnessSessionInsertRequest;
    }

    /**
     * The callback must be a FitnessClientConnection whose service is a CommonResultCallback, or
     * the casts throw ClassCastException. The stored request is wrapped again with a
     * ResultHandler3 bound to this call.
     */
    @Override // com.solrerio.BaseApiCall
    public final void doExecute(ApiClient.ClientCallback clientCallback) throws RemoteException {
        ((CommonResultCallback) ((FitnessClientConnection) clientCallback).getService()).onResult(new FitnessSessionInsertRequest(this.resultCallback, new ResultHandler3(this)));
    }
}
