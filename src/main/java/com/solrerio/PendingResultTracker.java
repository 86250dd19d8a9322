/*
 * Tracks in-flight BasePendingResult objects and CancellableTaskCompletionSource tasks, each with
 * a flag, so they can be failed together with a status. trackResult and trackApiResult register an
 * entry and attach a cleanup object, and cancelPendingResults fails either every entry or only the
 * flagged ones. Both maps are weakly keyed and synchronized, so a result that is no longer
 * referenced elsewhere drops out without explicit removal.
 */
package com.solrerio;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class PendingResultTracker {
    public final Map<CancellableTaskCompletionSource<?>, Boolean> pendingApiResults = Collections.synchronizedMap(new WeakHashMap());
    public final Map<BasePendingResult<?>, Boolean> pendingResults = Collections.synchronizedMap(new WeakHashMap());

    public static Map getPendingResults(PendingResultTracker tracker) {
        return tracker.pendingResults;
    }

    public static Map getPendingApiResults(PendingResultTracker tracker) {
        return tracker.pendingApiResults;
    }

    public final void cancelAllPending() {
        cancelPendingResults(true, PendingResultOwner.RESET_STATUS);
    }

    public final void cancelPending() {
        cancelPendingResults(false, ServiceHost.CANCEL_STATUS);
    }

    /**
     * If z is true, every entry is affected; if false, only entries tracked with true. For
     * example, with results tracked as true and false, cancelPending fails only the first.
     */
    public final void cancelPendingResults(boolean z, Status status) {
        Map hashMap;
        Map map;
        // Each map is copied under its own lock and the copy is iterated outside it, so entries
        // removed while cancelling do not disturb the loop.
        synchronized (this.pendingResults) {
            hashMap = new HashMap(this.pendingResults);
        }
        synchronized (this.pendingApiResults) {
            map = new HashMap(this.pendingApiResults);
        }
        for (Map.Entry entry : (java.util.Set<Map.Entry>) hashMap.entrySet()) {
            if (z || ((Boolean) entry.getValue()).booleanValue()) {
                ((BasePendingResult) entry.getKey()).b(status);
            }
        }
        for (Map.Entry entry2 : (java.util.Set<Map.Entry>) map.entrySet()) {
            if (z || ((Boolean) entry2.getValue()).booleanValue()) {
                ((CancellableTaskCompletionSource) entry2.getKey()).setException(new ApiException(status));
            }
        }
    }

    public final boolean hasPendingResults() {
        // True when either map still holds an entry.
        return (this.pendingResults.isEmpty() && this.pendingApiResults.isEmpty()) ? false : true;
    }

    public final <TResult> void trackApiResult(CancellableTaskCompletionSource<TResult> taskResult, boolean z) {
        this.pendingApiResults.put(taskResult, Boolean.valueOf(z));
        taskResult.getTask().addOnCompleteListener(new ApiResultCleanup(this, taskResult));
    }

    public final void trackResult(BasePendingResult<? extends StatusResult> basePendingResult, boolean z) {
        this.pendingResults.put(basePendingResult, Boolean.valueOf(z));
        basePendingResult.a(new PendingResultCleanup(this, basePendingResult));
    }
}
