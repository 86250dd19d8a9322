/*
 * Callback that, when a pending result is ready, removes it from the owner's results collection
 * and then calls e on it.
 */
package com.solrerio;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultRemover implements ResultCallback7 {
    public final PendingResultOwner owner;

    public PendingResultRemover(PendingResultOwner pendingResultOwner) {
        this.owner = pendingResultOwner;
    }

    @Override
    public final void onResultReady(BasePendingResult<?> basePendingResult) {
        this.owner.results.remove(basePendingResult);
        basePendingResult.e();
    }
}
