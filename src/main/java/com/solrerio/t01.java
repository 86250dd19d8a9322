package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable;

/** Short name the copies call to read an optional Parcelable, handed on to Play services' parcel helper. */
public final class t01 {
    private t01() {
    }

    public static <T extends Parcelable> T a(Parcel parcel, Parcelable.Creator<T> creator) {
        return com.google.android.gms.internal.common.zzd.zza(parcel, creator);
    }
}
