/*
 * A Parcelable that pairs a version number (1 when omitted) with a ResolveAccountRequest.
 * writeToParcel wraps the two in an object header, with the version under field id 1 and the
 * payload under id 2. The CREATOR instance is what reads it back.
 */
package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ResolveAccountRequest;

public final class VersionedResponse extends BaseSafeParcelable {
    public static final Parcelable.Creator<VersionedResponse> CREATOR = new VersionedResponseCreator();
    public final int version;
    public final ResolveAccountRequest payload;

    public VersionedResponse(int version, ResolveAccountRequest payload) {
        this.version = version;
        this.payload = payload;
    }

    public VersionedResponse(ResolveAccountRequest payload) {
        this(1, payload);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned position is kept so finishObjectHeader can complete that header once both
        // fields are written.
        int headerPosition = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.version);
        ParcelWriter.writeParcelable(parcel, 2, this.payload, i, false);
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
