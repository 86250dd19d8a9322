package com.solrerio;

import android.os.DeadObjectException;

/**
 * Gives the location manager service of a LocationManagerClient: connect() checks the client is connected,
 * getService() returns its service interface.
 */
public final class p61 implements LocationServiceClient<r51> {
    public final LocationManagerClient client;

    public p61(LocationManagerClient client) {
        this.client = client;
    }

    @Override
    public final void connect() {
        LocationManagerClient.checkConnected(this.client);
    }

    @Override
    public final r51 getService() throws DeadObjectException {
        return (r51) this.client.getService();
    }
}
