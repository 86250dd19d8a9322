/*
 * Rebuilds a MessageEventParcelable from a Parcel in the SafeParcel format. It reads tagged fields
 * up to the end of the object and skips unknown ids. newArray lets Parcelable create typed arrays.
 */
package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PayloadCreator implements Parcelable.Creator<MessageEventParcelable> {
    @Override
    public final MessageEventParcelable createFromParcel(Parcel parcel) {
        // Returns the end position of this object's data; the loop below reads field headers until
        // it reaches that position.
        int b = SafeParcelReader.validateObjectHeader(parcel);
        byte[] bArr = null;
        Object obj = null;
        String str = null;
        int i = 0;
        // Fields may arrive in any order. A repeated id overwrites the earlier value, and a
        // missing one keeps its default of 0 or null.
        while (parcel.dataPosition() < b) {
            int a = SafeParcelReader.readHeader(parcel);
            int a2 = SafeParcelReader.getFieldId(a);
            if (a2 == 2) {
                i = SafeParcelReader.readInt(parcel, a);
            } else if (a2 == 3) {
                str = SafeParcelReader.createString(parcel, a);
            } else if (a2 == 4) {
                bArr = SafeParcelReader.createByteArray(parcel, a);
            } else if (a2 != 5) {
                SafeParcelReader.skipUnknownField(parcel, a);
            } else {
                obj = SafeParcelReader.createString(parcel, a);
            }
        }
        // Throws if reading did not stop exactly at the end position.
        SafeParcelReader.ensureAtEnd(parcel, b);
        return new MessageEventParcelable(i, str, bArr, (String) obj);
    }

    @Override
    public final MessageEventParcelable[] newArray(int i) {
        return new MessageEventParcelable[i];
    }
}
