package com.solrerio;

import java.util.concurrent.ExecutorService;

/**
 * A call the Dispatcher tracks; forWebSocket marks calls that do not count against the per-host limit.
 */
public class Request2 {
    public final boolean forWebSocket;

    public Request2(boolean forWebSocket) {
        this.forWebSocket = forWebSocket;
    }

    /**
     * The asynchronous form of a call, queued by the Dispatcher until it may run on its executor.
     */
    public interface Call2 {
        Request2 get();

        String host();

        void executeOn(ExecutorService executorService);
    }
}
