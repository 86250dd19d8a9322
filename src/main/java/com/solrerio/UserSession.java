package com.solrerio;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;

/**
 * The copies' LocationApi: each call queues its location task on the given client.
 */
public final class UserSession implements LocationApi {
    @Override
    public final PendingResult<Status> requestLocationUpdates(GoogleApiClient client, RequestDescriptor requestDescriptor) {
        return client.execute(new RequestDescriptorPhase(this, client, requestDescriptor));
    }

    @Override
    public final PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest locationRequest, RequestDescriptor requestDescriptor) {
        return client.execute(new RequestLocationUpdatesTask(this, client, locationRequest, requestDescriptor));
    }
}
