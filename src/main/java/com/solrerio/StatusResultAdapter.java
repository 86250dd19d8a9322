package com.solrerio;

import com.google.android.gms.common.api.Status;

public abstract class StatusResultAdapter extends LocationServices.a {
    public StatusResultAdapter(GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    /**
     * The failure Status itself is returned as the result. No wrapper is built.
     */
    @Override
    public StatusResult createFailedResult(Status status) {
        return status;
    }
}
