/*
 * Rebuilds a ParcelableRequestResult from a SafeParcel-format parcel by reading tagged fields
 * until the object's end offset. Field 1 is the status, field 2 the list of elements and field 3 a
 * string. Unknown ids are skipped, so fields may come in any order, and absent ones keep the class
 * defaults or null.
 */
package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.List;

public final class ParcelableResultCreator implements Parcelable.Creator<ParcelableRequestResult> {
    @Override
    public final ParcelableRequestResult createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ParcelableStatus status = ParcelableRequestResult.DEFAULT_STATUS;
        List elements = ParcelableRequestResult.DEFAULT_ELEMENTS;
        String stringValue = null;

        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
            case 1:
                status = SafeParcelReader.createParcelable(parcel, header, ParcelableStatus.CREATOR);
                break;
            case 2:
                elements = SafeParcelReader.createTypedList(parcel, header, ParcelableElement.CREATOR);
                break;
            case 3:
                stringValue = SafeParcelReader.createString(parcel, header);
                break;
            default:
                SafeParcelReader.skipUnknownField(parcel, header);
                break;
            }
        }

        // Checks that reading stopped exactly at the end offset from the header before the result
        // is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableRequestResult(status, elements, stringValue);
    }

    @Override
    public final ParcelableRequestResult[] newArray(int size) {
        return new ParcelableRequestResult[size];
    }
}
