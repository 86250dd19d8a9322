package com.solrerio;

import java.util.concurrent.ExecutorService;

/**
 * A call the Dispatcher tracks; forWebSocket marks calls that do not count against the per-host limit.
 */
public class RealCall {
    public final boolean forWebSocket;

    public RealCall(boolean forWebSocket) {
        this.forWebSocket = forWebSocket;
    }

    /**
     * The asynchronous form of a call, queued by the Dispatcher until it may run on its executor.
     */
    public interface AsyncCall {
        RealCall get();

        String host();

        void executeOn(ExecutorService executorService);
    }
}
