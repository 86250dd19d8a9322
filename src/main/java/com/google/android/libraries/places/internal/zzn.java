package com.google.android.libraries.places.internal;

import com.solrerio.FusedLocationClient;

public final class zzn {
    public static zzk zza(FusedLocationClient fusedLocationClient, zzcr requestHolder) {
        return new zzk(fusedLocationClient, requestHolder);
    }
}
