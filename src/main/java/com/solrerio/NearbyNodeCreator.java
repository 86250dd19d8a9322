package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a NearbyNode from a parcel: field 2 node id, 3 display name, 4 hops, 5 nearby flag, as NearbyNode writes them.
 */
public final class NearbyNodeCreator implements Parcelable.Creator<NearbyNode> {
    @Override
    public final NearbyNode createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.b(parcel);
        String nodeId = null;
        String displayName = null;
        int hops = 0;
        boolean nearby = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.a(parcel);
            int fieldId = SafeParcelReader.a(header);
            if (fieldId == 2) {
                nodeId = SafeParcelReader.f(parcel, header);
            } else if (fieldId == 3) {
                displayName = SafeParcelReader.f(parcel, header);
            } else if (fieldId == 4) {
                hops = SafeParcelReader.r(parcel, header);
            } else if (fieldId == 5) {
                nearby = SafeParcelReader.j(parcel, header);
            } else {
                SafeParcelReader.w(parcel, header);
            }
        }
        SafeParcelReader.i(parcel, end);
        return new NearbyNode(nodeId, displayName, hops, nearby);
    }

    @Override
    public final NearbyNode[] newArray(int size) {
        return new NearbyNode[size];
    }
}
