/*
 * Rebuilds a NearbyNode from a parcel in SafeParcelable format by reading tagged fields until the
 * object's end, then passing the collected values to the NearbyNode constructor.
 */
package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a NearbyNode from a parcel: field 2 node id, 3 display name, 4 hops, 5 nearby flag, as NearbyNode writes them.
 */
public final class NearbyNodeCreator implements Parcelable.Creator<NearbyNode> {
    @Override
    public final NearbyNode createFromParcel(Parcel parcel) {
        // Reads the object header and returns the parcel position where this object's data ends,
        // which bounds the loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field missing from the parcel keeps its default here: a null string, 0 hops or false.
        String nodeId = null;
        String displayName = null;
        int hops = 0;
        boolean nearby = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 2) {
                nodeId = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 3) {
                displayName = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 4) {
                hops = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 5) {
                nearby = SafeParcelReader.readBoolean(parcel, header);
            } else {
                // An unknown field id is skipped using its header's size, so a parcel with extra
                // fields still parses.
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if reading did not stop exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new NearbyNode(nodeId, displayName, hops, nearby);
    }

    @Override
    public final NearbyNode[] newArray(int size) {
        return new NearbyNode[size];
    }
}
