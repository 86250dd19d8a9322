/*
 * Rebuilds a LatLng from a SafeParcel-encoded Parcel. It reads the object header to find the end
 * position, then walks the field headers, taking field 2 as latitude and field 3 as longitude.
 * Fields absent from the parcel stay at 0.0.
 */
package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;

public final class LatLngCreator implements Parcelable.Creator<LatLng> {
    @Override
    public final LatLng createFromParcel(Parcel parcel) {
        double longitude = 0.0d;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        double latitude = 0.0d;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    latitude = SafeParcelReader.readDouble(parcel, header);
                    break;
                case 3:
                    longitude = SafeParcelReader.readDouble(parcel, header);
                    break;
                default:
                    // Unknown field ids are skipped by their encoded size, so later fields are
                    // still read from the right position.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end recorded in the header; a parcel that
        // fails this check is rejected.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LatLng(latitude, longitude);
    }

    @Override
    public final LatLng[] newArray(int i) {
        return new LatLng[i];
    }
}
