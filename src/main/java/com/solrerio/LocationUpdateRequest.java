package com.solrerio;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.location.zzm;

public final class LocationUpdateRequest extends BaseSafeParcelable {
    public static final Parcelable.Creator<LocationUpdateRequest> CREATOR = new LocationUpdateRequestCreator();
    public FusedLocationProviderCallback locationCallback;
    public zzm locationRequest;
    public RemoteInterface locationService;
    public int versionCode;

    /**
     * A null binder leaves the matching field null. A callback binder with a local implementation
     * in this process is used directly; any other one is wrapped in a FusedLocationProviderCallbackProxy.
     */
    public LocationUpdateRequest(int versionCode, zzm locationRequest, IBinder serviceBinder, IBinder callbackBinder) {
        FusedLocationProviderCallback callback;
        this.versionCode = versionCode;
        this.locationRequest = locationRequest;
        this.locationService = serviceBinder == null ? null : DeviceOrientationListenerBinder.asInterface(serviceBinder);
        if (callbackBinder == null) {
            callback = null;
        } else if (callbackBinder == null) {
            callback = null;
        } else {
            IInterface localInterface = callbackBinder.queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
            if (localInterface instanceof FusedLocationProviderCallback) {
                callback = (FusedLocationProviderCallback) localInterface;
            } else {
                callback = new FusedLocationProviderCallbackProxy(callbackBinder);
            }
        }
        this.locationCallback = callback;
    }

    /**
     * Fields are written under ids 1 to 4 between the header and the closing finishObjectHeader(parcel, header)
     * call. A null service or callback is written as a null binder.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        SafeParcelWriter.writeParcelable(parcel, 2, this.locationRequest, flags, false);
        IInterface service = this.locationService;
        IBinder binder = null;
        SafeParcelWriter.writeIBinder(parcel, 3, service == null ? null : service.asBinder(), false);
        IInterface callback = this.locationCallback;
        if (callback != null) {
            binder = callback.asBinder();
        }
        SafeParcelWriter.writeIBinder(parcel, 4, binder, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
