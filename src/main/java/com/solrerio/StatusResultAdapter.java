/*
 * Base for location API calls whose result is a Status; on failure it hands back the failure
 * Status it received, unchanged.
 */
package com.solrerio;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;

public abstract class StatusResultAdapter extends LocationServices.zza<Status> {
    public StatusResultAdapter(GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    @Override
    public Status createFailedResult(Status status) {
        return status;
    }
}
