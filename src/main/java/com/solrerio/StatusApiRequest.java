/*
 * Inserts a fitness session by wrapping this object, the client and the request in a
 * ResultDispatchOperation, passing that to the client's a method and returning its value as is.
 */
package com.solrerio;

import com.google.android.gms.common.api.Status;

public final class StatusApiRequest implements SessionInsertApi {
    @Override
    public final lf0<Status> insertSession(jf0 apiClient, FitnessSessionInsertRequest request) {
        return apiClient.a(new ResultDispatchOperation(this, apiClient, request));
    }
}
