/*
 * Rebuilds a ParcelableElement from a SafeParcel-encoded parcel. It reads headers until the
 * object's end position, storing field 1 as an int and field 2 as a string, and skips any other
 * field id.
 */
package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntStringParcelCreator implements Parcelable.Creator<ParcelableElement> {
    @Override
    public final ParcelableElement createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults, so an object with no fields yields an
        // element built from 0 and null.
        int i = 0;
        String str = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    str = SafeParcelReader.createString(parcel, header);
                }
            } else {
                i = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Checks that reading stopped exactly at the end recorded in the object header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableElement(i, str);
    }

    @Override
    public final ParcelableElement[] newArray(int i) {
        return new ParcelableElement[i];
    }
}
