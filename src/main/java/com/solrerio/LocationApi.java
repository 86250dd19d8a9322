package com.solrerio;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;

@Deprecated
public interface LocationApi {
    /**
     * Both overloads yield lf0<Status>. Only the second takes an explicit LocationRequest.
     */
    lf0<Status> requestLocationUpdates(jf0 client, RequestDescriptor requestDescriptor);

    lf0<Status> requestLocationUpdates(jf0 client, LocationRequest locationRequest, RequestDescriptor requestDescriptor);
}
