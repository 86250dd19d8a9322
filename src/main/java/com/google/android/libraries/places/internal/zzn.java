/*
 * Builds a new zzk from a FusedLocationProviderClient and a zzcr on every call, without caching.
 */
package com.google.android.libraries.places.internal;

import com.google.android.gms.location.FusedLocationProviderClient;

public final class zzn {
    public static zzk zza(FusedLocationProviderClient fusedLocationClient, zzcr requestHolder) {
        return new zzk(fusedLocationClient, requestHolder);
    }
}
