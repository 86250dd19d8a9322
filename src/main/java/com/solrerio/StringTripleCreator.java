/*
 * Rebuilds a LocationClientInfo from a SafeParcel by reading up to three string fields by id and
 * skipping any other field until the object's end position.
 */
package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringTripleCreator implements Parcelable.Creator<LocationClientInfo> {
    @Override
    public final LocationClientInfo createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = "";
        String str2 = str;
        String str3 = str;
        // Field ids map to constructor arguments out of order: id 5 becomes the first argument, id
        // 1 the second and id 2 the third. A field that never appears stays an empty string, and a
        // repeated id keeps its last value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                str3 = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 2) {
                if (fieldId != 5) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    str2 = SafeParcelReader.createString(parcel, header);
                }
            } else {
                str = SafeParcelReader.createString(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LocationClientInfo(str2, str3, str);
    }

    @Override
    public final LocationClientInfo[] newArray(int i) {
        return new LocationClientInfo[i];
    }
}
