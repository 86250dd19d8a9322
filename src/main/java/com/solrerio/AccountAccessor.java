/*
 * Binder interface that returns an Account from another process or from this one. asInterface
 * hands back the object itself when the binder is local, and otherwise wraps it in
 * AccountAccessorProxy. The proxy writes a request parcel, performs the transaction and reads the
 * Account from the reply. Stub and proxy pass the same descriptor string, and both sides must
 * agree on it for queryLocalInterface to match.
 */
package com.solrerio;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AccountAccessor extends IInterface {

    public static abstract class AccountAccessorStub extends BinderStub implements AccountAccessor {
        public AccountAccessorStub() {
            super("com.google.android.gms.common.internal.IAccountAccessor");
        }

        public static AccountAccessor asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            return queryLocalInterface instanceof AccountAccessor ? (AccountAccessor) queryLocalInterface : new AccountAccessorProxy(iBinder);
        }

        public static final class AccountAccessorProxy extends BaseProxy implements AccountAccessor {
            public AccountAccessorProxy(IBinder iBinder) {
                super(iBinder, "com.google.android.gms.common.internal.IAccountAccessor");
            }

            @Override // com.solrerio.AccountAccessor
            public final Account getAccount() throws RemoteException {
                Parcel reply = transactAndReadException(2, obtainRequestParcel());
                Account account = ParcelUtils.readParcelable(reply, Account.CREATOR);
                // The reply is recycled only after the Account has been read out of it.
                reply.recycle();
                return account;
            }
        }
    }

    Account getAccount() throws RemoteException;
}
