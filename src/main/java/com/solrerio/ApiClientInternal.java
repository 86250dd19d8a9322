package com.solrerio;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * Client connection contract. Both enqueue and submit return the same call type they were given.
 */
public interface ApiClientInternal {
    <A extends ApiClient.ClientCallback, T extends ApiCall<? extends StatusResult, A>> T enqueue(T call);

    boolean isConnected();

    void reconnect();

    ConnectionResult getConnectionResult();

    boolean hasPendingCallback(ConnectionListener listener);

    void connect();

    void disconnect();

    void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter writer, String[] args);

    <A extends ApiClient.ClientCallback, R extends StatusResult, T extends ApiCall<R, A>> T submit(T call);

    void stopAutoManage();
}
