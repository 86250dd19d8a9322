/*
 * Rebuilds a StreetViewPanoramaOrientation from a SafeParcel-encoded parcel by reading tagged
 * fields up to the end position given by its header.
 */
package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

public final class FloatPairCreator implements Parcelable.Creator<StreetViewPanoramaOrientation> {
    @Override
    public final StreetViewPanoramaOrientation createFromParcel(Parcel parcel) {
        int b = SafeParcelReader.validateObjectHeader(parcel);
        float f = 0.0f;
        float f2 = 0.0f;
        // Fields may come in any order: ids 2 and 3 are read as floats, others are skipped, and a
        // missing one stays 0.0.
        while (parcel.dataPosition() < b) {
            int a = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(a)) {
                case 2:
                    f = SafeParcelReader.readFloat(parcel, a);
                    break;
                case 3:
                    f2 = SafeParcelReader.readFloat(parcel, a);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, a);
                    break;
            }
        }
        // Throws if reading did not stop exactly at the header's end position.
        SafeParcelReader.ensureAtEnd(parcel, b);
        // Field 2 becomes the first constructor argument and field 3 the second.
        return new StreetViewPanoramaOrientation(f, f2);
    }

    @Override
    public final StreetViewPanoramaOrientation[] newArray(int i) {
        return new StreetViewPanoramaOrientation[i];
    }
}
