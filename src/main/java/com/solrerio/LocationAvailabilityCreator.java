/*
 * Rebuilds a LocationAvailability from SafeParcel data. The header gives the object's end
 * position, and tagged fields are read in any order until that point. Unknown ids are skipped, and
 * fields that were never sent keep their defaults.
 */
package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationAvailability;

public final class LocationAvailabilityCreator implements Parcelable.Creator<LocationAvailability> {
    @Override
    public final LocationAvailability createFromParcel(Parcel parcel) {
        int b = SafeParcelReader.validateObjectHeader(parcel);
        int i = 1;
        long j = 0;
        LocationStatus[] statuses = null;
        // Defaults used when a field is absent: 1000 for field 4, 1 for fields 1 and 2, 0 for
        // field 3, and null statuses.
        int i2 = 1000;
        int i3 = 1;
        while (parcel.dataPosition() < b) {
            int a = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(a);
            if (fieldId == 1) {
                i = SafeParcelReader.readInt(parcel, a);
            } else if (fieldId == 2) {
                i3 = SafeParcelReader.readInt(parcel, a);
            } else if (fieldId == 3) {
                j = SafeParcelReader.readLong(parcel, a);
            } else if (fieldId == 4) {
                i2 = SafeParcelReader.readInt(parcel, a);
            } else if (fieldId != 5) {
                SafeParcelReader.skipUnknownField(parcel, a);
            } else {
                statuses = SafeParcelReader.createTypedArray(parcel, a, LocationStatus.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, b);
        // The constructor order differs from the field ids: field 4 comes first, then fields 1, 2,
        // 3 and 5.
        return new LocationAvailability(i2, i, i3, j, statuses);
    }

    @Override
    public final LocationAvailability[] newArray(int i) {
        return new LocationAvailability[i];
    }
}
