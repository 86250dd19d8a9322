package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class StringAndListCreator implements Parcelable.Creator<CapabilityInfo> {
    @Override
    public final CapabilityInfo createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.b(parcel);
        String name = null;
        ArrayList nodes = null;
        // Fields are read in whatever order they arrive. Id 2 fills name and id 3 fills nodes. Any
        // other id is handed to w. A field absent from the parcel leaves its value null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.a(parcel);
            int fieldId = SafeParcelReader.a(header);
            if (fieldId == 2) {
                name = SafeParcelReader.f(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.w(parcel, header);
            } else {
                nodes = SafeParcelReader.c(parcel, header, NearbyNode.CREATOR);
            }
        }
        SafeParcelReader.i(parcel, end);
        return new CapabilityInfo(name, nodes);
    }

    @Override
    public final CapabilityInfo[] newArray(int size) {
        return new CapabilityInfo[size];
    }
}
