/*
 * Rebuilds a SignInButtonConfig from a safe-parcel: three int fields and a Scope array are read by
 * id until the object's declared end, and the result goes through the public constructor.
 */
package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.SignInButtonConfig;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConnectionConfigCreator implements Parcelable.Creator<SignInButtonConfig> {
    @Override // android.os.Parcelable.Creator
    public final SignInButtonConfig createFromParcel(Parcel parcel) {
        // The returned offset marks where this object ends in the parcel; both the loop and the
        // final ensureAtEnd check are bounded by it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        Scope[] scopes = null;
        int option2 = 0;
        int option1 = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                versionCode = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                option1 = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 3) {
                option2 = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 4) {
                // Unknown ids are skipped, so a parcel without field 4 yields null scopes, and
                // absent int fields stay 0.
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                scopes = SafeParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
            }
        }
        // Checks that reading stopped exactly at that end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Argument order differs from field ids: id 2 is option1 and id 3 is option2. The public
        // constructor sets the version code itself, so the one read is not passed on.
        return new SignInButtonConfig(option1, option2, scopes);
    }

    @Override // android.os.Parcelable.Creator
    public final SignInButtonConfig[] newArray(int size) {
        return new SignInButtonConfig[size];
    }
}
