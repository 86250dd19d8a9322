package com.solrerio;

import android.os.Parcel;

import com.google.android.gms.internal.location.zzbd;
import com.google.android.gms.location.LocationRequest;

/**
 * Location request as sent to the location service: wraps Play services' internal request parcel (zzbd in the
 * served jar) made from a LocationRequest, and writes it as that parcel.
 */
public final class GeofenceRequest extends BaseSafeParcelable {
    public final zzbd request;

    public GeofenceRequest(zzbd request) {
        this.request = request;
    }

    public static GeofenceRequest fromLocationRequest(LocationRequest locationRequest) {
        return new GeofenceRequest(zzbd.zza(locationRequest));
    }

    public static GeofenceRequest create(LocationRequest locationRequest) {
        return fromLocationRequest(locationRequest);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        this.request.writeToParcel(parcel, flags);
    }
}
