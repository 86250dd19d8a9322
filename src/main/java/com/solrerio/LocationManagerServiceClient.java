package com.solrerio;

import android.os.DeadObjectException;

/**
 * Gives the location manager service of a LocationManagerClient: connect() checks the client is connected,
 * getService() returns its service interface.
 */
public final class LocationManagerServiceClient implements LocationServiceClient<LocationServiceInterface> {
    public final LocationManagerClient client;

    public LocationManagerServiceClient(LocationManagerClient client) {
        this.client = client;
    }

    @Override
    public final void connect() {
        LocationManagerClient.checkConnected(this.client);
    }

    @Override
    public final LocationServiceInterface getService() throws DeadObjectException {
        return (LocationServiceInterface) this.client.getService();
    }
}
