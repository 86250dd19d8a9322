package com.solrerio;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.location.zzm;

/**
 * Reads a LocationUpdateRequest from a parcel: field 1 version, 2 request, 3 service binder, 4 callback binder,
 * as it writes them.
 */
public final class t61 implements Parcelable.Creator<LocationUpdateRequest> {
    @Override
    public final LocationUpdateRequest createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.b(parcel);
        int versionCode = 1;
        zzm request = null;
        IBinder serviceBinder = null;
        IBinder callbackBinder = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.a(parcel);
            int fieldId = SafeParcelReader.a(header);
            if (fieldId == 1) {
                versionCode = SafeParcelReader.r(parcel, header);
            } else if (fieldId == 2) {
                request = SafeParcelReader.a(parcel, header, zzm.CREATOR);
            } else if (fieldId == 3) {
                serviceBinder = SafeParcelReader.q(parcel, header);
            } else if (fieldId == 4) {
                callbackBinder = SafeParcelReader.q(parcel, header);
            } else {
                SafeParcelReader.w(parcel, header);
            }
        }
        SafeParcelReader.i(parcel, end);
        return new LocationUpdateRequest(versionCode, request, serviceBinder, callbackBinder);
    }

    @Override
    public final LocationUpdateRequest[] newArray(int size) {
        return new LocationUpdateRequest[size];
    }
}
