package com.solrerio;

import java.util.List;
import java.util.Map;

/** Callback of the measurement service's network requests: url, status, error, body and headers of one response. */
public interface NetworkResponseCallback {
    void onResponse(String url, int status, Throwable error, byte[] body, Map<String, List<String>> headers);
}
