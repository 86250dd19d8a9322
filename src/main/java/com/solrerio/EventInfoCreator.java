/*
 * Rebuilds an EventInfo from a safe-parcel by reading a string, an int and a long by field id
 * until the object's declared end.
 */
package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class EventInfoCreator implements Parcelable.Creator<EventInfo> {
    @Override // android.os.Parcelable.Creator
    public final EventInfo createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        int intValue = 0;
        // Starts at -1, not 0, so an EventInfo read from a parcel without field 3 carries -1 for
        // this value.
        long longValue = -1;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                name = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 2) {
                intValue = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                longValue = SafeParcelReader.readLong(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new EventInfo(name, intValue, longValue);
    }

    @Override // android.os.Parcelable.Creator
    public final EventInfo[] newArray(int size) {
        return new EventInfo[size];
    }
}
