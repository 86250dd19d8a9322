/*
 * Rebuilds a SignInAccount, and in the nested creator a SignInAccountRequest, from Android parcels
 * in the SafeParcel layout. Each createFromParcel reads the object header to learn where the
 * object ends. It then reads field headers up to that position, dispatches on field id, skips
 * unknown ids, and finally checks that it stopped exactly at the end. The field ids must match the
 * ones used by whatever wrote the parcel.
 */
package com.solrerio;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInAccountCreator implements Parcelable.Creator<SignInAccount> {

    @Override // android.os.Parcelable.Creator
    public final SignInAccount createFromParcel(Parcel parcel) {
        // end is the parcel position just past this object, and reading stops there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Both strings default to the empty string and the account to null when their fields are
        // absent.
        String lastString = "";
        String firstString = lastString;
        GoogleSignInAccount googleSignInAccount = null;
        // Fields may arrive in any order; for a repeated id, the last one read wins.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 4) {
                firstString = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 7) {
                googleSignInAccount = SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
            } else if (fieldId != 8) {
                // Unknown ids are skipped by their encoded length, so extra fields do not break
                // reading.
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                lastString = SafeParcelReader.createString(parcel, header);
            }
        }
        // Fails if reading did not finish exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Field 4 becomes the first constructor argument, field 7 the account and field 8 the
        // last.
        return new SignInAccount(firstString, googleSignInAccount, lastString);
    }

    @Override // android.os.Parcelable.Creator
    public final SignInAccount[] newArray(int size) {
        return new SignInAccount[size];
    }

    /**
     * Uses the same loop for the request type: ids 1 and 3 are ints defaulting to 0, id 2 is an
     * Account and id 4 a GoogleSignInAccount, both defaulting to null.
     */
    public static final class Request implements Parcelable.Creator<SignInAccountRequest> {
        @Override // android.os.Parcelable.Creator
        public final SignInAccountRequest createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            Account account = null;
            int firstInt = 0;
            GoogleSignInAccount googleSignInAccount = null;
            int secondInt = 0;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                int fieldId = SafeParcelReader.getFieldId(header);
                if (fieldId == 1) {
                    firstInt = SafeParcelReader.readInt(parcel, header);
                } else if (fieldId == 2) {
                    account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                } else if (fieldId == 3) {
                    secondInt = SafeParcelReader.readInt(parcel, header);
                } else if (fieldId != 4) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    googleSignInAccount = SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new SignInAccountRequest(firstInt, account, secondInt, googleSignInAccount);
        }

        @Override // android.os.Parcelable.Creator
        public final SignInAccountRequest[] newArray(int size) {
            return new SignInAccountRequest[size];
        }
    }
}
