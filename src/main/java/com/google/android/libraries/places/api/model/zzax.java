/*
 * Parcelable bounds made of a southwest and a northeast LatLng held by the zzw base. writeToParcel
 * writes southwest first and northeast second as nested parcelables and forwards the flags, so the
 * zzaw creator must read them back in that order.
 */
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public final class zzax extends zzw {
    public static final Parcelable.Creator<zzax> CREATOR = new zzaw();

    public zzax(LatLng southwest, LatLng northeast) {
        super(southwest, northeast);
    }

    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(getSouthwest(), flags);
        parcel.writeParcelable(getNortheast(), flags);
    }
}
