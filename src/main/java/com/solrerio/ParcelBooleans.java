package com.solrerio;

import android.os.Parcel;

/** Parcel codecs: booleans travel as an int, 1 for true. */
public final class ParcelBooleans {
    private ParcelBooleans() {
    }

    public static void writeBoolean(Parcel parcel, boolean z) {
        parcel.writeInt(z ? 1 : 0);
    }

    public static boolean readBoolean(Parcel parcel) {
        return parcel.readInt() != 0;
    }
}
