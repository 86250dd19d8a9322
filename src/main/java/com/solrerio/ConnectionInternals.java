/*
 * Declares an abstract set of internal hooks over an HTTP client's header builders, connection
 * pool, addresses, routes and TLS setup. Callers reach the implementation through the static
 * instance field, which starts null and must be assigned before any call.
 */
package com.solrerio;

import java.io.IOException;
import java.net.Socket;

import javax.net.ssl.SSLSocket;

import okhttp3.Response;

public abstract class ConnectionInternals {
    public static ConnectionInternals instance;

    public abstract void addLine(xz4.a builder, String str);

    public abstract void addLineValue(xz4.a builder, String str, String str2);

    public abstract IOException addSuppressedIO(iz4 call, IOException iOException);

    public abstract void applyTls(oz4 connectionSpec, SSLSocket sSLSocket, boolean z);

    public abstract s05 acquireCodec(nz4 connectionPool, fz4 address, v05 streamAllocation, e05 route);

    public abstract ListenerRegistry routeDatabase(nz4 connectionPool);

    public abstract int getResponseCode(Response.Builder builder);

    public abstract boolean isEligible(nz4 connectionPool, s05 connection);

    public abstract boolean isSameAddress(fz4 address, fz4 address2);

    public abstract Socket openSocket(nz4 connectionPool, fz4 address, v05 streamAllocation);

    public abstract void putConnection(nz4 connectionPool, s05 connection);
}
