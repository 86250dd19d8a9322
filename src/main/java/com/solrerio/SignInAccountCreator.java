package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds a SignInAccount from the fields written to a parcel.
 */
public final class SignInAccountCreator implements Parcelable.Creator<SignInAccount> {

    @Override // android.os.Parcelable.Creator
    public final SignInAccount createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.b(parcel);
        // A string field missing from the parcel stays empty, and a missing account stays null.
        String lastString = "";
        String firstString = lastString;
        GoogleSignInAccount googleSignInAccount = null;
        // Fields may come in any order. Each one is matched by its id until the end offset is
        // reached.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.a(parcel);
            int fieldId = SafeParcelReader.a(header);
            if (fieldId == 4) {
                firstString = SafeParcelReader.f(parcel, header);
            } else if (fieldId == 7) {
                googleSignInAccount = SafeParcelReader.a(parcel, header, GoogleSignInAccount.CREATOR);
            } else if (fieldId != 8) {
                SafeParcelReader.w(parcel, header);
            } else {
                lastString = SafeParcelReader.f(parcel, header);
            }
        }
        SafeParcelReader.i(parcel, end);
        return new SignInAccount(firstString, googleSignInAccount, lastString);
    }

    @Override // android.os.Parcelable.Creator
    public final SignInAccount[] newArray(int size) {
        return new SignInAccount[size];
    }
}
