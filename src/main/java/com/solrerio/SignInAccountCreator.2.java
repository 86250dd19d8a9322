package com.solrerio;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInAccountCreator implements Parcelable.Creator<SignInAccountRequest> {
    @Override // android.os.Parcelable.Creator
    public final SignInAccountRequest createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.b(parcel);
        Account account = null;
        int firstInt = 0;
        GoogleSignInAccount googleSignInAccount = null;
        int secondInt = 0;
        // Fields are matched by id in whatever order they appear. Ids 1 and 3 are ints, 2 is the
        // Account and 4 is the GoogleSignInAccount. Fields that never appear stay null or 0.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.a(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                firstInt = SafeParcelReader.r(parcel, header);
            } else if (fieldId == 2) {
                account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
            } else if (fieldId == 3) {
                secondInt = SafeParcelReader.r(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.w(parcel, header);
            } else {
                googleSignInAccount = SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
            }
        }
        SafeParcelReader.i(parcel, end);
        // Arguments follow field-id order, 1 to 4.
        return new SignInAccountRequest(firstInt, account, secondInt, googleSignInAccount);
    }

    @Override // android.os.Parcelable.Creator
    public final SignInAccountRequest[] newArray(int size) {
        return new SignInAccountRequest[size];
    }
}
