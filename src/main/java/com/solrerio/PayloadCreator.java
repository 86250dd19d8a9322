package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PayloadCreator implements Parcelable.Creator<n32> {
    @Override
    public final n32 createFromParcel(Parcel parcel) {
        int b = SafeParcelReader.b(parcel);
        byte[] bArr = null;
        Object obj = null;
        String str = null;
        int i = 0;
        // Field ids map to constructor arguments: 2 the int, 3 the first string, 4 the bytes, 5
        // the last string. Absent fields stay null or 0.
        while (parcel.dataPosition() < b) {
            int a = SafeParcelReader.a(parcel);
            int a2 = SafeParcelReader.a(a);
            if (a2 == 2) {
                i = SafeParcelReader.r(parcel, a);
            } else if (a2 == 3) {
                str = SafeParcelReader.f(parcel, a);
            } else if (a2 == 4) {
                bArr = SafeParcelReader.b(parcel, a);
            } else if (a2 != 5) {
                SafeParcelReader.w(parcel, a);
            } else {
                obj = SafeParcelReader.f(parcel, a);
            }
        }
        SafeParcelReader.i(parcel, b);
        return new n32(i, str, bArr, (String) obj);
    }

    @Override
    public final n32[] newArray(int i) {
        return new n32[i];
    }
}
