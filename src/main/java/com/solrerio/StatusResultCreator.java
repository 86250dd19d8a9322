/*
 * Parses the SafeParcel layout, in which each field starts with a header giving its id and length,
 * and builds a StatusResultParcelable from what it finds.
 */
package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a StatusResultParcelable from a parcel: field 1 is its Status.
 */
public final class StatusResultCreator implements Parcelable.Creator<StatusResultParcelable> {
    @Override // android.os.Parcelable.Creator
    public final StatusResultParcelable createFromParcel(Parcel parcel) {
        // The returned value is the position where this object's data ends; the loop reads fields
        // up to it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Status status = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // If field 1 is missing, status stays null; if it repeats, the last one read wins.
            if (SafeParcelReader.getFieldId(header) == 1) {
                status = (Status) SafeParcelReader.createParcelable(parcel, header, Status.CREATOR);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if reading stopped anywhere but the recorded end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StatusResultParcelable(status);
    }

    @Override // android.os.Parcelable.Creator
    public final StatusResultParcelable[] newArray(int size) {
        return new StatusResultParcelable[size];
    }
}
