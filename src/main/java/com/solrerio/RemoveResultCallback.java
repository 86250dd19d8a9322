/*
 * Holds a tracker and one result so that the completion callback can find and remove that entry.
 */
package com.solrerio;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Removes the result from the tracker's pending results once it completes.
 */
public final class RemoveResultCallback implements PendingResult.StatusListener {

    public final PendingResultTracker manager;

    public final BasePendingResult result;

    public RemoveResultCallback(PendingResultTracker manager, BasePendingResult result) {
        this.manager = manager;
        this.result = result;
    }

    @Override
    public final void onComplete(Status status) {
        // Removal happens for every status, success or failure.
        PendingResultTracker.getPendingResults(manager).remove(result);
    }
}
