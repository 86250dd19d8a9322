/*
 * Parcelable creator that reads safe-parcel fields into local variables, then passes them to the
 * LocationSettingsRequest constructor. newArray supplies typed arrays for the Parcelable
 * framework.
 */
package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.zzae;

import java.util.ArrayList;

/**
 * Rebuilds a LocationSettingsRequest from a safe parcel. Fields may come in any order. A field that is
 * absent keeps its null or false default.
 */
public final class LocationSettingsRequestCreator implements Parcelable.Creator<LocationSettingsRequest> {
    @Override
    public final LocationSettingsRequest createFromParcel(Parcel parcel) {
        // The returned value is the parcel position where this object ends, and the loop reads
        // fields up to it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList<LocationRequest> requests = null;
        boolean firstFlag = false;
        zzae options = null;
        boolean secondFlag = false;
        while (parcel.dataPosition() < end) {
            // Each header carries a field id and size, and each reader below consumes exactly one
            // field.
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // A repeated field id overwrites the earlier value, so the last occurrence wins.
            if (fieldId == 1) {
                requests = SafeParcelReader.createTypedList(parcel, header, LocationRequest.CREATOR);
            } else if (fieldId == 2) {
                firstFlag = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 3) {
                secondFlag = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId != 5) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                options = SafeParcelReader.createParcelable(parcel, header, zzae.CREATOR);
            }
        }
        // Throws if reading did not stop exactly at the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The second flag (field 3) is passed before options (field 5), matching the constructor's
        // parameter order rather than field ids.
        return new LocationSettingsRequest(requests, firstFlag, secondFlag, options);
    }

    @Override
    public final LocationSettingsRequest[] newArray(int size) {
        return new LocationSettingsRequest[size];
    }
}
