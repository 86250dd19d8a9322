/*
 * Rebuilds an AccountAccessResponse from a safe-parcel object. It reads headers until the object's
 * end offset and routes each value by field id into a local variable. Then it builds the response
 * from those values.
 */
package com.solrerio;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads an AccountAccessResponse written by its writeToParcel (field ids 1 to 5).
 */
public final class AccountAccessResponseCreator implements Parcelable.Creator<AccountAccessResponse> {
    @Override
    public final AccountAccessResponse createFromParcel(Parcel parcel) {
        // Returns the offset where this object ends, which bounds the loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults used for any field id that never appears in the parcel, for example a writer
        // that omits field 5 leaves autoResolve false.
        int versionCode = 0;
        IBinder accountAccessorBinder = null;
        ConnectionResult connectionResult = null;
        boolean saveDefaultAccount = false;
        boolean autoResolve = false;
        // Fields may come in any order; a repeated id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    accountAccessorBinder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 3:
                    connectionResult = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                    break;
                case 4:
                    saveDefaultAccount = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    autoResolve = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Skips the unknown field by the size in its header, so parcels with extra
                    // fields still read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at end before the object is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AccountAccessResponse(versionCode, accountAccessorBinder, connectionResult, saveDefaultAccount, autoResolve);
    }

    /**
     * Required by Parcelable.Creator for array unmarshalling; slots start null.
     */
    @Override
    public final AccountAccessResponse[] newArray(int size) {
        return new AccountAccessResponse[size];
    }
}
