/*
 * Rebuilds a Google Fit DataType from a safe-parcel Parcel. It reads the object header to learn
 * where the data ends, then loops over field headers: field 1 is read as a string, 2 as a typed
 * list, 3 and 4 as strings, and any other field is skipped. Finally it checks that the read
 * position ended exactly at that end.
 */
package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;

public final class DataTypeCreator implements Parcelable.Creator<DataType> {
    @Override
    public final DataType createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList arrayList = null;
        String str = null;
        String str2 = null;
        String str3 = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                str = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 2) {
                arrayList = SafeParcelReader.createTypedList(parcel, header, DataPointCreatorHolder.CREATOR);
            } else if (fieldId == 3) {
                str2 = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 4) {
                // Skipping consumes the unrecognized field's bytes so the loop stays aligned on
                // the next header.
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                str3 = SafeParcelReader.createString(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Any field absent from the parcel reaches the constructor as null.
        return new DataType(str, arrayList, str2, str3);
    }

    @Override
    public final DataType[] newArray(int i) {
        return new DataType[i];
    }
}
