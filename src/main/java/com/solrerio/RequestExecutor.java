/*
 * When its a hook runs, it casts the client to ProxyClient and passes it the stored
 * GeofenceRequest, the listener and a FusedLocationClient.TaskResultCallback built from the task
 * source.
 */
package com.solrerio;

import android.os.RemoteException;

public final class RequestExecutor extends ig0 {
    public final GeofenceRequest request;
    public final fg0 listener;

    public RequestExecutor(FusedLocationClient fusedLocationClient, fg0 holder, GeofenceRequest geofenceRequest, fg0 listener) {
        // holder goes to the superclass, and listener is kept here.
        super(holder);
        this.request = geofenceRequest;
        this.listener = listener;
    }

    @Override // com.solrerio.ig0
    public final void a(ApiClient.b client, CancellableTaskCompletionSource taskResult) throws RemoteException {
        ProxyClient proxyClient = (ProxyClient) client;
        proxyClient.a(this.request, this.listener, new FusedLocationClient.TaskResultCallback(taskResult));
    }
}
