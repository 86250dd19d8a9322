/*
 * Parcelable hour-and-minute value built on zzh. writeToParcel stores getHours and then getMinutes
 * as ints, and zzai reads them in that order, so swapping the two writes would swap the fields on
 * the way back.
 */
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzaj extends zzh {
    public static final Parcelable.Creator<zzaj> CREATOR = new zzai();

    public zzaj(int hours, int minutes) {
        super(hours, minutes);
    }

    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(getHours());
        parcel.writeInt(getMinutes());
    }
}
