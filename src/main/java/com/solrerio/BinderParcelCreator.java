/*
 * Rebuilds a BinderHolder from a SafeParcel-formatted Parcel. It reads the object header to find
 * the end position and walks the field headers up to that point, keeping field 1 as an IBinder and
 * skipping any other field. It then checks that reading stopped exactly at the end.
 */
package com.solrerio;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BinderParcelCreator implements Parcelable.Creator<BinderHolder> {
    @Override
    public final BinderHolder createFromParcel(Parcel parcel) {
        IBinder iBinder = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                // If field 1 appears twice, the later value wins; if it is absent, the holder gets
                // null.
                iBinder = SafeParcelReader.readIBinder(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BinderHolder(iBinder);
    }

    @Override
    public final BinderHolder[] newArray(int i) {
        return new BinderHolder[i];
    }
}
