/*
 * Declares a client contract in which the two generic methods take an ApiMethodImpl call and
 * return that same call type, while the other methods cover connection control, connection state
 * and result, listener lookup, stopping auto management, and dumping state to a PrintWriter.
 */
package com.solrerio;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.BaseImplementation;

public interface ApiClientInternal {
    <A extends Api.AnyClient, T extends BaseImplementation.ApiMethodImpl<? extends StatusResult, A>> T enqueue(T call);

    boolean isConnected();

    void reconnect();

    ConnectionResult getConnectionResult();

    boolean hasPendingCallback(ConnectionListener listener);

    void connect();

    void disconnect();

    void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter writer, String[] args);

    <A extends Api.AnyClient, R extends StatusResult, T extends BaseImplementation.ApiMethodImpl<R, A>> T submit(T call);

    void stopAutoManage();
}
