/*
 * Pending result for calls whose result is a plain Status; a failure status is returned as the
 * result itself instead of being wrapped.
 */
package com.solrerio;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public abstract class StatusPendingResult extends BasePendingResult<Status> {
    public StatusPendingResult(GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    @Override
    public Status createFailedResult(Status status) {
        return status;
    }
}
