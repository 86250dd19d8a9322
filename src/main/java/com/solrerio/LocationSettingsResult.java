/*
 * Parcelable result that pairs a Status with optional LocationSettingsStates. It is written in
 * SafeParcel format and rebuilt through LocationSettingsResultCreator. The one-argument
 * constructor leaves data null.
 */
package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.location.LocationSettingsStates;

public final class LocationSettingsResult extends BaseSafeParcelable implements StatusResult {
    /**
     * Android looks up this static CREATOR field by name when unparceling.
     */
    public static final Parcelable.Creator<LocationSettingsResult> CREATOR = new LocationSettingsResultCreator();
    public final LocationSettingsStates data;
    public final Status status;

    public LocationSettingsResult(Status status2) {
        this(status2, null);
    }

    public LocationSettingsResult(Status status2, LocationSettingsStates dataSourcesResult) {
        this.status = status2;
        this.data = dataSourcesResult;
    }

    @Override // com.solrerio.StatusResult
    public final Status getStatus() {
        return this.status;
    }

    public final LocationSettingsStates getData() {
        return this.data;
    }

    /**
     * Field ids 1 and 2 must match the ids LocationSettingsResultCreator reads back, or status and data end up
     * swapped or lost.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header records its start position so that finishObjectHeader can back-fill the total
        // length readers use to find the end.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, getStatus(), i, false);
        // With the last argument false, a null data writes no field 2 at all, so the reader keeps
        // its default.
        SafeParcelWriter.writeParcelable(parcel, 2, getData(), i, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
