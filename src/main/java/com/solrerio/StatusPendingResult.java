package com.solrerio;

import com.google.android.gms.common.api.Status;

public abstract class StatusPendingResult extends yl0 {
    public StatusPendingResult(jf0 googleApiClient) {
        super(googleApiClient);
    }

    @Override
    public qf0 a(Status status) {
        return status;
    }
}
