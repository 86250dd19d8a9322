/*
 * Rebuilds the request from a safe-parcel layout: validating the object header gives where this
 * object's bytes end, then field headers are read one by one until that end.
 */
package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads an ApplicationUnregistrationRequest written by its writeToParcel: the request as field 1.
 */
public final class ApplicationUnregistrationRequestCreator implements Parcelable.Creator<ApplicationUnregistrationRequest> {
    @Override
    public final ApplicationUnregistrationRequest createFromParcel(Parcel parcel) {
        // end is the absolute data position where this object stops; the loop must never read past
        // it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        DataSetBuilderHolder request = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) == 1) {
                // If field 1 appears twice the last copy wins; if it never appears, request stays
                // null and the constructor receives null.
                request = SafeParcelReader.createParcelable(parcel, header, DataSetBuilderHolder.CREATOR);
            } else {
                // Any other field id is skipped by its encoded size, so a parcel carrying extra
                // fields still parses.
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if reading did not finish exactly at end, meaning the field sizes and the header
        // disagree.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ApplicationUnregistrationRequest(request);
    }

    @Override
    public final ApplicationUnregistrationRequest[] newArray(int size) {
        return new ApplicationUnregistrationRequest[size];
    }
}
