/*
 * Rebuilds a DataTypesParcelable from a safe-parcel. The object header gives the end position, and
 * each field header is then read in turn. Field 1 becomes a typed list of DataType and other
 * fields are skipped, after which the parcel must end exactly there.
 */
package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;

public final class DataTypesParcelableCreator implements Parcelable.Creator<DataTypesParcelable> {
    @Override
    public final DataTypesParcelable createFromParcel(Parcel parcel) {
        int b = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList arrayList = null;
        while (parcel.dataPosition() < b) {
            int a = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(a) != 1) {
                SafeParcelReader.skipUnknownField(parcel, a);
            } else {
                // A repeated field 1 overwrites the earlier list; without it the list stays null.
                arrayList = SafeParcelReader.createTypedList(parcel, a, DataType.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, b);
        return new DataTypesParcelable(arrayList);
    }

    @Override
    public final DataTypesParcelable[] newArray(int i) {
        return new DataTypesParcelable[i];
    }
}
