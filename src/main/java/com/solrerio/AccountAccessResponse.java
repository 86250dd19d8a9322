/*
 * Carries the reply to an account-access request across a Binder boundary as a safe-parcelable: a
 * version code, a binder for an account accessor, a ConnectionResult and two flags. writeToParcel
 * lays these out under field ids 1 to 5 inside one object header, and CREATOR is what rebuilds an
 * instance from a parcel, so the ids and types written here must stay in step with it. The
 * accessor is kept as a raw binder and turned into an IAccountAccessor only when asked for.
 */
package com.solrerio;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class AccountAccessResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AccountAccessResponse> CREATOR = new AccountAccessResponseCreator();
    public final int versionCode;
    public boolean saveDefaultAccount;
    public boolean autoResolve;
    public IBinder accountAccessorBinder;
    public ConnectionResult connectionResult;

    public AccountAccessResponse(int versionCode, IBinder accountAccessorBinder, ConnectionResult connectionResult, boolean saveDefaultAccount, boolean autoResolve) {
        this.versionCode = versionCode;
        this.accountAccessorBinder = accountAccessorBinder;
        this.connectionResult = connectionResult;
        this.saveDefaultAccount = saveDefaultAccount;
        this.autoResolve = autoResolve;
    }

    public IAccountAccessor getAccountAccessor() {
        // Converts on every call, so the stored field stays the raw binder that writeToParcel
        // sends.
        return IAccountAccessor.Stub.asInterface(this.accountAccessorBinder);
    }

    public ConnectionResult getConnectionResult() {
        return this.connectionResult;
    }

    public boolean isSaveDefaultAccount() {
        return this.saveDefaultAccount;
    }

    public boolean isAutoResolve() {
        return this.autoResolve;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountAccessResponse)) {
            return false;
        }
        AccountAccessResponse accountAccessResponse = (AccountAccessResponse) obj;
        // Equality looks only at the connection result and the accessor; versionCode and both
        // flags are ignored, so responses differing only in those compare equal.
        if (!this.connectionResult.equals(accountAccessResponse.connectionResult) || !getAccountAccessor().equals(accountAccessResponse.getAccountAccessor())) {
            return false;
        }
        return true;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader reserves a length slot that finishObjectHeader fills in at the end, so
        // every field write must sit between the two calls.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        // Passing false means a null binder is left out of the parcel rather than written as an
        // explicit null field.
        SafeParcelWriter.writeIBinder(parcel, 2, this.accountAccessorBinder, false);
        SafeParcelWriter.writeParcelable(parcel, 3, getConnectionResult(), flags, false);
        SafeParcelWriter.writeBoolean(parcel, 4, isSaveDefaultAccount());
        SafeParcelWriter.writeBoolean(parcel, 5, isAutoResolve());
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
