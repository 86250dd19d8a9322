/*
 * Persists support-request state in a private SharedPreferences file: the list of request ids as
 * one CSV string, a comment count per request under a key built from its id, and the last
 * RequestUpdates as Gson JSON plus the time it was stored. Readers rebuild values from those keys
 * and use sentinels for absence: an empty list, null for comment counts and updates, and -1 for
 * the timestamp. markRequestAsRead rewrites the stored updates without touching the timestamp,
 * while setRequestUpdates sets both. With a null Context every write is skipped.
 */
package com.zendesk.sdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.solrerio.ZendeskStringUtils;
import com.google.gson.Gson;
import com.zendesk.logger.Logger;
import com.zendesk.sdk.model.request.RequestUpdates;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Request storage to allow persisting of requests
 */
public class ZendeskRequestStorage implements RequestStorage {


    public static final String LOG_TAG = "ZendeskRequestStorage";
    public static final String PREFS_NAME = "zendesk-authorization";
    public static final String PREFS_COMMENT_COUNT_KEY_PREFIX = "request-id-cc";
    public static final String REQUEST_UPDATES_RESPONSE_KEY = "requestUpdatesIdentifier";
    public static final String REQUEST_UPDATES_TIMESTAMP_KEY = "requestUpdatesTimestamp";
    public static final String REQUEST_KEY = "stored_requests";
    public final SharedPreferences storage;
    public final Gson gson;

    public ZendeskRequestStorage(Context context, Gson gson) {
        this.storage = context == null ? null : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        if (storage == null) {
            Logger.d(LOG_TAG, "Storage was not initialised, requests will not be stored.");
        }

        this.gson = gson;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getCacheKey() {
        return PREFS_NAME;
    }

    @Override
    public void clearUserData() {
        if (storage != null) {
            storage.edit().clear().apply();
        }
    }

    @Override
    public void storeRequestId(String requestId) {
        if (storage != null && ZendeskStringUtils.hasLength(requestId)) {
            // Reads, appends to and rewrites the whole list, so a duplicate id is ignored and the
            // order in which ids were first stored is kept. For example, stored ids [a, b] plus c
            // give [a, b, c].
            List<String> requestIds = getStoredRequestIds();

            if (!requestIds.contains(requestId)) {
                requestIds.add(requestId);

                String serializedRequestIds = ZendeskStringUtils.toCsvString(requestIds);
                storage.edit().putString(REQUEST_KEY, serializedRequestIds).apply();
            }
        }
    }

    @Override
    public List<String> getStoredRequestIds() {
        // Returns a new mutable list on each call, which storeRequestId relies on when it appends
        // before writing back.
        List<String> retVal = new ArrayList<>();

        if (storage != null) {
            String requestIds = storage.getString(REQUEST_KEY, "");

            if (ZendeskStringUtils.hasLength(requestIds)) {
                List<String> restored = ZendeskStringUtils.fromCsv(requestIds);
                retVal.addAll(restored);
            }
        }

        return retVal;
    }

    @Override
    public void setCommentCount(String requestId, int commentCount) {
        // Negative counts are rejected, which keeps -1 free to mean absent in getCommentCount.
        if (!ZendeskStringUtils.hasLength(requestId) || commentCount < 0) {
            Logger.a(LOG_TAG, "Invalid requestId or commentCount provided");
            return;
        }
        String storageKey = getCommentCountKey(requestId);
        if (storage != null) {
            storage.edit().putInt(storageKey, commentCount).apply();
        }
    }

    @Override
    public Integer getCommentCount(String requestId) {
        if (!ZendeskStringUtils.hasLength(requestId)) {
            Logger.a(LOG_TAG, "Invalid requestId provided");
            return null;
        }
        String storageKey = getCommentCountKey(requestId);
        // -1 is the default when the key is missing or storage is null, and it is mapped to null.
        // A stored 0 comes back as 0.
        int commentCount = storage == null ? -1 : storage.getInt(storageKey, -1);
        return commentCount == -1 ? null : commentCount;
    }

    @Override
    public void setRequestUpdates(RequestUpdates requestUpdates) {
        if (storage != null && requestUpdates != null) {
            // Writes the JSON and the current time in two separate apply calls.
            storeRequestUpdates(requestUpdates);
            storeTimestamp();
        }
    }

    @Override
    public RequestUpdates getRequestUpdates() {
        RequestUpdates requestUpdates = null;
        if (storage != null) {
            String serializedRequestUpdates = storage.getString(REQUEST_UPDATES_RESPONSE_KEY, null);
            if (ZendeskStringUtils.hasLength(serializedRequestUpdates)) {
                requestUpdates = gson.fromJson(serializedRequestUpdates, RequestUpdates.class);
            }
        }
        return requestUpdates;
    }

    @Override
    public long getRequestUpdatesTimestamp() {
        // -1 means updates were never stored through setRequestUpdates, or storage is missing.
        return storage == null ? -1L : storage.getLong(REQUEST_UPDATES_TIMESTAMP_KEY, -1L);
    }

    @Override
    public boolean hasStoredRequestUpdates() {
        return storage != null && storage.contains(REQUEST_UPDATES_RESPONSE_KEY);
    }

    @Override
    public void markRequestAsRead(String requestId) {
        if (ZendeskStringUtils.hasLength(requestId)) {
            RequestUpdates requestUpdates = getRequestUpdates();
            if (requestUpdates != null) {
                Map<String, Long> requestUpdateList = requestUpdates.getRequestsWithUpdates();
                if (requestUpdates.getRequestsWithUpdates().containsKey(requestId)) {
                    // The map is copied before the id is removed, so the object that was read back
                    // is not changed. For example, with updates for requests 1 and 2, marking 1
                    // stores a map holding only 2. storeRequestUpdates is called directly, so the
                    // timestamp still reflects the last setRequestUpdates.
                    Map<String, Long> newMap = new HashMap<>(requestUpdateList);
                    newMap.remove(requestId);
                    RequestUpdates newRequests = new RequestUpdates(newMap);
                    storeRequestUpdates(newRequests);
                }
            }
        }
    }

    //******************************
    //Private methods
    //******************************

    private String getCommentCountKey(String requestId) {
        // Example: request id 42 gives the key request-id-cc-42.
        return String.format(Locale.US, "%s-%s", PREFS_COMMENT_COUNT_KEY_PREFIX, requestId);
    }

    /**
     * Assumes storage is non-null. Both callers reach this only after confirming it, either
     * directly or through a non-null getRequestUpdates result.
     */
    private void storeRequestUpdates(RequestUpdates requestUpdates) {
        String serializedRequestId = gson.toJson(requestUpdates);
        storage.edit().putString(REQUEST_UPDATES_RESPONSE_KEY, serializedRequestId).apply();
    }

    private void storeTimestamp() {
        storage.edit().putLong(REQUEST_UPDATES_TIMESTAMP_KEY, System.currentTimeMillis()).apply();
    }
}
