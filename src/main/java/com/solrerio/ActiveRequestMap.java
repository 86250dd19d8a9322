/*
 * Keeps request states by cache key in two maps, one for pending states and one for the rest. Each
 * call picks the map from a pending flag or from the state's own isPending, and a later add for
 * the same key and map replaces the earlier entry.
 */
package com.solrerio;

import com.bumptech.glide.load.Key;

import java.util.HashMap;
import java.util.Map;

public final class ActiveRequestMap {
    public final Map<Key, RequestState<?>> pendingRequests = new HashMap<>();
    public final Map<Key, RequestState<?>> requests = new HashMap<>();

    public void addRequest(Key cacheKey, RequestState<?> requestState) {
        getRequestMap(requestState.isPending()).put(cacheKey, requestState);
    }

    public RequestState<?> getRequest(Key cacheKey, boolean pending) {
        return getRequestMap(pending).get(cacheKey);
    }

    public final Map<Key, RequestState<?>> getRequestMap(boolean pending) {
        return pending ? this.pendingRequests : this.requests;
    }

    public void removeRequest(Key cacheKey, RequestState<?> requestState) {
        Map<Key, RequestState<?>> requestMap = getRequestMap(requestState.isPending());
        // Removes only if the entry under the key equals this state, so a stale state cannot evict
        // a newer one that replaced it.
        if (requestState.equals(requestMap.get(cacheKey))) {
            requestMap.remove(cacheKey);
        }
    }
}
