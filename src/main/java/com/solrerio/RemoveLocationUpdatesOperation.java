/*
 * Unregister step paired with a location listener registration. It asks the proxy client to remove
 * updates for the stored listener key and reports completion through an availability callback tied
 * to the task.
 */
package com.solrerio;

import android.os.RemoteException;

public final class RemoveLocationUpdatesOperation extends UnregisterOperation {
    public final FusedLocationClient client;

    public RemoveLocationUpdatesOperation(FusedLocationClient fusedLocationClient, ListenerHolder.ListenerKey listenerKey) {
        super(listenerKey);
        this.client = fusedLocationClient;
    }

    @Override
    public final void unregister(ApiClient.ClientCallback clientCallback, CancellableTaskCompletionSource taskResult) throws RemoteException {
        ProxyClient proxyClient = (ProxyClient) clientCallback;
        FusedLocationProviderCallback availabilityCallback = FusedLocationClient.toAvailabilityCallback(this.client, taskResult);
        try {
            proxyClient.removeLocationUpdates(getListenerKey(), availabilityCallback);
        } catch (RuntimeException e) {
            // Runtime failures fail the task instead of propagating, while RemoteException is
            // still thrown to the caller.
            taskResult.setException(e);
        }
    }
}
