/*
 * Reports a finished connection attempt to the API connection registered under the callback's key
 * in the host's connection map. If no connection is registered for that key, the result is
 * dropped.
 */
package com.solrerio;

import android.util.Log;

public final class ApiConnectRunnable implements Runnable {
    public final xe0 result;
    public final ServiceHost.ConnectionCallback callback;

    public ApiConnectRunnable(ServiceHost.ConnectionCallback callback, xe0 connectionResult) {
        this.callback = callback;
        this.result = connectionResult;
    }

    @Override
    public final void run() {
        ServiceHost.ApiConnection connection = (ServiceHost.ApiConnection) ServiceHost.getConnections(this.callback.host).get(((ServiceHost.ConnectionCallback) null).getApiKey(this.callback));
        if (connection == null) {
            return;
        }
        // On success the broker is marked bound first. A client that needs sign-in then finishes
        // sign-in and stops here, and any other client requests its remote service with its own
        // scopes.
        if (this.result.isSuccess()) {
            ((ServiceHost.ConnectionCallback) null).setServiceBrokerBound(this.callback, true);
            if (((ServiceHost.ConnectionCallback) null).getClient(this.callback).requiresSignIn()) {
                ((ServiceHost.ConnectionCallback) null).completeSignIn(this.callback);
                return;
            }
            try {
                ((ServiceHost.ConnectionCallback) null).getClient(this.callback).getRemoteService(null, ((ServiceHost.ConnectionCallback) null).getClient(this.callback).getScopes());
            } catch (SecurityException e) {
                Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                // A SecurityException from the service request becomes a failure result built with
                // code 10 instead of propagating.
                connection.onConnectionFailed(new xe0(10));
            }
        } else {
            connection.onConnectionFailed(this.result);
        }
    }
}
