/*
 * Rebuilds a LocationUpdateRequest from a safe parcel. After checking the object header, it reads
 * fields one at a time until the end offset, keeps the four known ids and skips the rest. It then
 * builds the request from whatever it found.
 */
package com.solrerio;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.location.zzm;

/**
 * Reads a LocationUpdateRequest from a parcel: field 1 version, 2 request, 3 service binder, 4 callback binder,
 * as it writes them.
 */
public final class LocationUpdateRequestCreator implements Parcelable.Creator<LocationUpdateRequest> {
    @Override
    public final LocationUpdateRequest createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults when a field is missing: version 1, and null for the request and both binders.
        int versionCode = 1;
        zzm request = null;
        IBinder serviceBinder = null;
        IBinder callbackBinder = null;
        // Fields can come in any order; if an id appears twice, the later value wins.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                versionCode = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                request = SafeParcelReader.createParcelable(parcel, header, zzm.CREATOR);
            } else if (fieldId == 3) {
                serviceBinder = SafeParcelReader.readIBinder(parcel, header);
            } else if (fieldId == 4) {
                callbackBinder = SafeParcelReader.readIBinder(parcel, header);
            } else {
                // Skipping by the header's size keeps the reader aligned on the next field.
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Fails if reading ran past the end offset taken from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LocationUpdateRequest(versionCode, request, serviceBinder, callbackBinder);
    }

    @Override
    public final LocationUpdateRequest[] newArray(int size) {
        return new LocationUpdateRequest[size];
    }
}
