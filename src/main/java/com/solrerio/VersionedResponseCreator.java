package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ResolveAccountRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a VersionedResponse from SafeParcel data: field 1 is the version, field 2 the account request.
 */
public final class VersionedResponseCreator implements Parcelable.Creator<VersionedResponse> {
    @Override
    public final VersionedResponse createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        ResolveAccountRequest payload = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                version = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                payload = SafeParcelReader.createParcelable(parcel, header, ResolveAccountRequest.CREATOR);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new VersionedResponse(version, payload);
    }

    @Override
    public final VersionedResponse[] newArray(int size) {
        return new VersionedResponse[size];
    }
}
