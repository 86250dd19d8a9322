/*
 * Parcelable period made of an open and a close TimeOfWeek stored by the zzl base. Both are
 * written as nested parcelables, open before close, and the caller's flags are forwarded to each
 * one.
 */
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzan extends zzl {
    public static final Parcelable.Creator<zzan> CREATOR = new zzam();

    public zzan(TimeOfWeek open, TimeOfWeek close) {
        super(open, close);
    }

    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(getOpen(), flags);
        parcel.writeParcelable(getClose(), flags);
    }
}
