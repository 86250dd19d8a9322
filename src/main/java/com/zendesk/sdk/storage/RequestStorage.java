/*
 * Declares per-user storage for request ids, per-request comment counts, read markers and one
 * request updates record whose timestamp is read separately as a long.
 */
package com.zendesk.sdk.storage;

import com.zendesk.sdk.model.request.RequestUpdates;

import java.util.List;

/**
 * Stores request ids, comment counts and request updates.
 */
public interface RequestStorage extends SdkStorage.UserStorage {

    void storeRequestId(String requestId);

    List<String> getStoredRequestIds();

    boolean hasStoredRequestUpdates();

    void setRequestUpdates(RequestUpdates requestUpdates);

    RequestUpdates getRequestUpdates();

    long getRequestUpdatesTimestamp();

    void markRequestAsRead(String requestId);

    void setCommentCount(String requestId, int commentsCount);

    Integer getCommentCount(String requestId);
}
