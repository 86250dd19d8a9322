/*
 * Static parcel helpers called by the maps binder proxies. Only writeBoolean writes the value
 * itself; the other methods pass the call to ParcelUtils.
 */
package com.solrerio;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel helpers of the copied maps binder proxies, under the names they call; reads and writes hand on to ParcelUtils.
 */
public final class MapsParcelUtils {
    public static void writeBoolean(Parcel parcel, boolean value) {
        // True is written as the int 1 and false as 0, so the reading side must read an int at
        // this position.
        parcel.writeInt(value ? 1 : 0);
    }

    public static boolean readBoolean(Parcel parcel) {
        return ParcelUtils.readBoolean(parcel);
    }

    public static void writeParcelable(Parcel parcel, Parcelable parcelable) {
        ParcelUtils.writeParcelable(parcel, parcelable);
    }

    /**
     * Bundle is Parcelable, so it goes through the same call as any other parcelable.
     */
    public static void writeBundle(Parcel parcel, Bundle bundle) {
        ParcelUtils.writeParcelable(parcel, bundle);
    }

    public static void writeInterface(Parcel parcel, IInterface iInterface) {
        ParcelUtils.writeInterface(parcel, iInterface);
    }

    /**
     * Same call as writeInterface. The three interface writers differ only in the name their
     * callers use, not in what goes into the parcel.
     */
    public static void writeStrongInterface(Parcel parcel, IInterface iInterface) {
        ParcelUtils.writeInterface(parcel, iInterface);
    }

    public static void writeCallback(Parcel parcel, IInterface iInterface) {
        ParcelUtils.writeInterface(parcel, iInterface);
    }
}
