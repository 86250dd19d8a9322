/*
 * Rebuilds a LocationSettingsResult from a safe-parcel encoding. The object header gives the end
 * position, fields are read by id until that position, and the two collected fields go to the
 * constructor.
 */
package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationSettingsStates;

public final class LocationSettingsResultCreator implements Parcelable.Creator<LocationSettingsResult> {
    @Override // android.os.Parcelable.Creator
    public final LocationSettingsResult createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Status status = null;
        LocationSettingsStates data = null;
        // Field 1 is the Status and field 2 the LocationSettingsStates; other ids are skipped, so
        // an absent field stays null and a repeated id keeps its last value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                status = (Status) SafeParcelReader.createParcelable(parcel, header, Status.CREATOR);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                data = (LocationSettingsStates) SafeParcelReader.createParcelable(parcel, header, LocationSettingsStates.CREATOR);
            }
        }
        // Checks that reading stopped exactly at the declared end of the object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LocationSettingsResult(status, data);
    }

    @Override // android.os.Parcelable.Creator
    public final LocationSettingsResult[] newArray(int size) {
        return new LocationSettingsResult[size];
    }
}
