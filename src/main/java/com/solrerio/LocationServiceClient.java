package com.solrerio;

import android.os.DeadObjectException;
import android.os.IInterface;

/**
 * Gives the location service of a connected client: connect() makes sure the client is connected,
 * getService() returns the service interface.
 */
public interface LocationServiceClient<T extends IInterface> {
    void connect();

    T getService() throws DeadObjectException;
}
