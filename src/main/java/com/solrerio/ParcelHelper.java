package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads and writes a parcelable on a binder parcel; hands on to ParcelUtils.
 */
public final class ParcelHelper {
    public static <T extends Parcelable> T createParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return ParcelUtils.readParcelable(parcel, creator);
    }

    public static <T extends Parcelable> T readTyped(Parcel parcel, Parcelable.Creator<T> creator) {
        return ParcelUtils.readParcelable(parcel, creator);
    }

    public static void writeParcelable(Parcel parcel, Parcelable parcelable) {
        ParcelUtils.writeParcelable(parcel, parcelable);
    }
}
