/*
 * Rebuilds a DataUpdateRequest from a parcel, reading the safe-parcel fields of one object until
 * the end position that its header gives.
 */
package com.solrerio;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fitness.data.DataSet;

/**
 * Reads a DataUpdateRequest back: field 1 dataSet, 2 the callback's binder, 4 flag; other ids are skipped.
 */
public final class DataUpdateRequestCreator implements Parcelable.Creator<DataUpdateRequest> {
    @Override
    public final DataUpdateRequest createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        DataSet dataSet = null;
        IBinder binder = null;
        // When field 4 is missing the flag stays false, and when field 1 or 2 is missing its value
        // stays null.
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Field 3 is not read here, so it falls to the default branch like any other unknown
            // id.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    dataSet = SafeParcelReader.createParcelable(parcel, header, DataSet.CREATOR);
                    break;
                case 2:
                    // The binder is kept as a raw IBinder, and nothing here wraps it in a callback
                    // interface.
                    binder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 4:
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped at the object's end before the request is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DataUpdateRequest(dataSet, binder, flag);
    }

    @Override
    public final DataUpdateRequest[] newArray(int size) {
        return new DataUpdateRequest[size];
    }
}
