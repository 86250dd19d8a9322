package com.solrerio;

import android.os.Parcel;

/** Parcel codecs under a short name: booleans travel as an int, 1 for true. */
public final class mt0 {
    private mt0() {
    }

    public static void a(Parcel parcel, boolean z) {
        parcel.writeInt(z ? 1 : 0);
    }

    public static boolean a(Parcel parcel) {
        return parcel.readInt() != 0;
    }
}
