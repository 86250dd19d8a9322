/*
 * Rebuilds a maps CameraPosition from a safe-parcel by reading tagged fields until the object's
 * declared end, then constructing the position from what was found.
 */
package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraPositionCreator implements Parcelable.Creator<CameraPosition> {
    @Override // android.os.Parcelable.Creator
    public final CameraPosition createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        float zoom = 0.0f;
        LatLng target = null;
        float tilt = 0.0f;
        float bearing = 0.0f;
        // Fields may come in any order; each pass reads one header and dispatches on its id, and a
        // field missing from the parcel keeps its default of zero or null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 2) {
                target = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
            } else if (fieldId == 3) {
                zoom = SafeParcelReader.readFloat(parcel, header);
            } else if (fieldId == 4) {
                tilt = SafeParcelReader.readFloat(parcel, header);
            } else if (fieldId != 5) {
                // Any id outside 2 to 5 is skipped by its recorded size, so extra fields do not
                // stop the read.
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                bearing = SafeParcelReader.readFloat(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CameraPosition(target, zoom, tilt, bearing);
    }

    @Override // android.os.Parcelable.Creator
    public final CameraPosition[] newArray(int size) {
        return new CameraPosition[size];
    }
}
