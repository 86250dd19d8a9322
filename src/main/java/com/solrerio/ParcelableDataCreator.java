/*
 * Rebuilds a DataResult from SafeParcel data. Field 1 is read as a Bundle and field 2 as a typed
 * array of SafeParcelItem, in whatever order they appear. Both values are then passed to the
 * DataResult constructor.
 */
package com.solrerio;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableDataCreator implements Parcelable.Creator<DataResult> {
    @Override // android.os.Parcelable.Creator
    public final DataResult createFromParcel(Parcel parcel) {
        Bundle bundle = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        SafeParcelItem[] safeParcelItemArr = null;
        // Loops up to the end offset taken from the object header; fields absent from the parcel
        // stay null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 2:
                    safeParcelItemArr = SafeParcelReader.createTypedArray(parcel, header, SafeParcelItem.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped by their encoded length, so a writer that adds
                    // fields does not break this reader.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading stopped anywhere other than the end recorded in the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DataResult(bundle, safeParcelItemArr);
    }

    @Override // android.os.Parcelable.Creator
    public final DataResult[] newArray(int i) {
        return new DataResult[i];
    }
}
