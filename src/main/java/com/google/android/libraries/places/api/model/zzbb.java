package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzbb implements Parcelable.Creator<DayOfWeek> {
    @Override
    public final DayOfWeek createFromParcel(Parcel parcel) {
        // The whole parcel is handed to DayOfWeek, and this creator reads nothing itself.
        return DayOfWeek.zza(parcel);
    }

    @Override
    public final DayOfWeek[] newArray(int size) {
        return new DayOfWeek[size];
    }
}
