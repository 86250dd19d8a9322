/*
 * Parcelable wrapper around a ParcelUuid held by the zzi base. It writes that one nested
 * parcelable and passes the caller's flags through, and zzag reads it back.
 */
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;

public final class zzah extends zzi {
    public static final Parcelable.Creator<zzah> CREATOR = new zzag();

    public zzah(ParcelUuid parcelUuid) {
        super(parcelUuid);
    }

    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(zza(), flags);
    }
}
