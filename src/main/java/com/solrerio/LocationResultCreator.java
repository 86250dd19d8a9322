/*
 * Parcelable creator that rebuilds a LocationResult from a SafeParcel-encoded parcel.
 */
package com.solrerio;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationResult;

import java.util.Collections;
import java.util.List;

public final class LocationResultCreator implements Parcelable.Creator<LocationResult> {
    @Override // android.os.Parcelable.Creator
    public final LocationResult createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the end offset of this object, and the loop reads field
        // headers until it reaches that offset.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        List<Location> list = Collections.emptyList();
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Only field id 1, the Location list, is read; other fields are skipped, and if field
            // 1 is absent the list stays empty.
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                list = SafeParcelReader.createTypedList(parcel, header, Location.CREATOR);
            }
        }
        // Throws if reading stopped anywhere other than exactly the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return LocationResult.create(list);
    }

    @Override // android.os.Parcelable.Creator
    public final LocationResult[] newArray(int i) {
        return new LocationResult[i];
    }
}
