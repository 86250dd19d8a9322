/*
 * Sign-in response sent across a Parcel in the safe-parcel format; writeToParcel produces what
 * SignInResponseCreator reads back field by field.
 */
package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Sign-in response parcel: version, connection result and account access response, as fields 1 to 3.
 */
public final class SignInResponse extends BaseSafeParcelable {
    public static final Parcelable.Creator<SignInResponse> CREATOR = new SignInResponseCreator();
    public final int versionCode;
    public final ConnectionResult connectionResult;
    public final AccountAccessResponse accountAccessResponse;

    public SignInResponse(int versionCode, ConnectionResult connectionResult, AccountAccessResponse accountAccessResponse) {
        this.versionCode = versionCode;
        this.connectionResult = connectionResult;
        this.accountAccessResponse = accountAccessResponse;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position lets finishObjectHeader fill in the object's length once all
        // fields are written, so each field write must sit between the two calls.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        // With the last argument false, a null value writes no field at all, and the creator then
        // leaves it null.
        SafeParcelWriter.writeParcelable(parcel, 2, this.connectionResult, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.accountAccessResponse, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
