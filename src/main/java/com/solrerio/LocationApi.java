/*
 * Deprecated contract for asking a GoogleApiClient for location updates identified by a
 * RequestDescriptor, returning a PendingResult whose Status reports the outcome.
 */
package com.solrerio;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

@Deprecated
public interface LocationApi {
    /**
     * Both overloads yield PendingResult<Status>. Only the second takes an explicit LocationRequest.
     */
    PendingResult<Status> requestLocationUpdates(GoogleApiClient client, RequestDescriptor requestDescriptor);

    PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest locationRequest, RequestDescriptor requestDescriptor);
}
