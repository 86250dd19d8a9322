/*
 * Rebuilds a CapabilityInfo from a parcel in SafeParcelable layout: field 2 holds the name and
 * field 3 a list of NearbyNode. Any other field is skipped, and a field that never appears stays
 * null.
 */
package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class StringAndListCreator implements Parcelable.Creator<CapabilityInfo> {
    @Override
    public final CapabilityInfo createFromParcel(Parcel parcel) {
        // end is the parcel position where this object's data stops; the loop reads field headers
        // until it reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        ArrayList nodes = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 2) {
                name = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                nodes = SafeParcelReader.createTypedList(parcel, header, NearbyNode.CREATOR);
            }
        }
        // Checks that reading stopped exactly at end, so a field running past the object is
        // rejected.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CapabilityInfo(name, nodes);
    }

    @Override
    public final CapabilityInfo[] newArray(int size) {
        return new CapabilityInfo[size];
    }
}
