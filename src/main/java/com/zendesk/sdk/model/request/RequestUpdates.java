package com.zendesk.sdk.model.request;

import java.util.Collections;
import java.util.Map;

/** Requests with new comments, each with its count of updates. */
public class RequestUpdates {
    private final Map<String, Long> requestsWithUpdates;

    public RequestUpdates(Map<String, Long> requestsWithUpdates) {
        this.requestsWithUpdates = requestsWithUpdates;
    }

    public Map<String, Long> getRequestsWithUpdates() {
        return requestsWithUpdates == null ? Collections.<String, Long>emptyMap() : requestsWithUpdates;
    }
}
