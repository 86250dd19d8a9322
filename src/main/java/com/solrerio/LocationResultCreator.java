package com.solrerio;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationResult;

import java.util.Collections;
import java.util.List;

public final class LocationResultCreator implements Parcelable.Creator<LocationResult> {
    @Override // android.os.Parcelable.Creator
    public final LocationResult createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.b(parcel);
        List<Location> list = Collections.emptyList();
        // Field id 1 sets the location list and every other id takes the other branch. If field 1
        // is absent, the list stays LocationResult.f.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.a(parcel);
            if (SafeParcelReader.a(header) != 1) {
                SafeParcelReader.w(parcel, header);
            } else {
                list = SafeParcelReader.c(parcel, header, Location.CREATOR);
            }
        }
        SafeParcelReader.i(parcel, end);
        return LocationResult.create(list);
    }

    @Override // android.os.Parcelable.Creator
    public final LocationResult[] newArray(int i) {
        return new LocationResult[i];
    }
}
