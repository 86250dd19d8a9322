package com.google.android.libraries.places.internal;

import com.google.android.gms.location.LocationRequest;

/** The location request that the place search asks the fused location provider with. */
public final class zzcr {
    private final LocationRequest request;

    public zzcr(LocationRequest request) {
        this.request = request;
    }

    public LocationRequest zza() {
        return request;
    }
}
