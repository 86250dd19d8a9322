package com.solrerio;

import java.util.List;
import java.util.Map;

/** The measurement service the copies' tasks and callbacks work on: it takes network responses and runs work in sequences. */
public interface ServiceContext {
    void handleResponse(String url, int status, Throwable error, byte[] body, Map<String, List<String>> headers);

    void beginSequence();

    void execute(Runnable task);

    void endSequence();
}
