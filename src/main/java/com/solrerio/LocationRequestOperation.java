/*
 * Parcelable describing one location update call to the location service. The two factories build
 * remove calls that differ only in where the holder's binder goes: field 3 for a location callback
 * holder, field 5 for a geofence holder. writeToParcel puts the six fields under a safe-parcel
 * header, so the reader finds each one by its id.
 */
package com.solrerio;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Location update call sent to the location service: operation (1 add, 2 remove), the request, and the
 * binders of the listener, callback and result callback, as fields 1 to 6.
 */
public final class LocationRequestOperation extends BaseSafeParcelable {
    public final int operation;
    public final GeofenceRequest request;
    public final IBinder locationListener;
    public final PendingIntent pendingIntent;
    public final IBinder locationCallback;
    public final IBinder resultCallback;

    public LocationRequestOperation(int operation, GeofenceRequest request, IBinder locationListener, PendingIntent pendingIntent, IBinder locationCallback, IBinder resultCallback) {
        this.operation = operation;
        this.request = request;
        this.locationListener = locationListener;
        this.pendingIntent = pendingIntent;
        this.locationCallback = locationCallback;
        this.resultCallback = resultCallback;
    }

    public static LocationRequestOperation createLocationRemoveRequest(LocationCallbackHolder holder, FusedLocationProviderCallback resultCallback) {
        // Operation 2 needs no request or pending intent; a missing result callback gives a null
        // binder.
        return new LocationRequestOperation(2, null, holder.asBinder(), null, null, resultCallback != null ? resultCallback.asBinder() : null);
    }

    public static LocationRequestOperation createGeofenceRemoveRequest(GeofenceCallbackHolder holder, FusedLocationProviderCallback resultCallback) {
        // Same remove call, with the holder's binder in the callback slot instead of the listener
        // slot.
        return new LocationRequestOperation(2, null, null, null, holder.asBinder(), resultCallback != null ? resultCallback.asBinder() : null);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position is kept so finishObjectHeader can write the object's length there.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.operation);
        // With the last argument false, a null value is left out of the parcel, so a remove call
        // carries only the operation and its binders.
        SafeParcelWriter.writeParcelable(parcel, 2, this.request, flags, false);
        SafeParcelWriter.writeIBinder(parcel, 3, this.locationListener, false);
        SafeParcelWriter.writeParcelable(parcel, 4, this.pendingIntent, flags, false);
        SafeParcelWriter.writeIBinder(parcel, 5, this.locationCallback, false);
        SafeParcelWriter.writeIBinder(parcel, 6, this.resultCallback, false);
        // Writes back the total length, which the reader uses as its end offset.
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
