/*
 * Rebuilds a SignInResponse from a SafeParcel-encoded Parcel. The object header gives the end
 * position, and each field header's id selects how that field is read. Field 1 is an int, field 2
 * a ConnectionResult and field 3 an AccountAccessResponse. Unknown ids are skipped, absent fields
 * keep 0 or null, and a repeated id keeps its last value.
 */
package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInResponseCreator implements Parcelable.Creator<SignInResponse> {

    @Override
    public final SignInResponse createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ConnectionResult connectionResult = null;
        AccountAccessResponse accountAccessResponse = null;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                i = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                connectionResult = (ConnectionResult) SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                accountAccessResponse = (AccountAccessResponse) SafeParcelReader.createParcelable(parcel, header, AccountAccessResponse.CREATOR);
            }
        }
        // Fails if reading did not stop exactly at the recorded end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SignInResponse(i, connectionResult, accountAccessResponse);
    }

    @Override
    public final SignInResponse[] newArray(int i) {
        return new SignInResponse[i];
    }
}
