/*
 * Reads an AmsEntityUpdateParcelable from a safe-parcel stream by looping over field headers until
 * the object's end position. Field 2 and field 3 are read as bytes and field 4 as a string, and
 * other ids are skipped. Fields that never appear keep 0, 0 and null.
 */
package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DataParcelableCreator implements Parcelable.Creator<AmsEntityUpdateParcelable> {
    @Override
    public final AmsEntityUpdateParcelable createFromParcel(Parcel parcel) {
        String nextValue;
        int nextEnd;
        byte nextSecond;
        byte nextFirst;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        byte first = 0;
        byte second = 0;
        String value = null;
        // Fields may come in any order and a repeated id overwrites the earlier value; each branch
        // carries the other values forward so only one changes per header.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 2) {
                nextFirst = SafeParcelReader.readByte(parcel, header);
                nextSecond = second;
                nextValue = value;
                nextEnd = end;
            } else if (fieldId == 3) {
                nextSecond = SafeParcelReader.readByte(parcel, header);
                nextFirst = first;
                nextValue = value;
                nextEnd = end;
            } else if (fieldId != 4) {
                SafeParcelReader.skipUnknownField(parcel, header);
                nextSecond = second;
                nextValue = value;
                nextEnd = end;
                nextFirst = first;
            } else {
                nextValue = SafeParcelReader.createString(parcel, header);
                nextEnd = end;
                nextFirst = first;
                nextSecond = second;
            }
            first = nextFirst;
            second = nextSecond;
            value = nextValue;
            end = nextEnd;
        }
        int finalEnd = end;
        // Fails the read when the position does not land exactly on the declared end.
        SafeParcelReader.ensureAtEnd(parcel, finalEnd);
        return new AmsEntityUpdateParcelable(first, second, value);
    }

    @Override
    public final AmsEntityUpdateParcelable[] newArray(int i) {
        return new AmsEntityUpdateParcelable[i];
    }
}
