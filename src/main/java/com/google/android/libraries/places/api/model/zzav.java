/*
 * Parcelable pair of compound-code and global-code strings built on zzu; either string may be
 * null.
 */
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzav extends zzu {
    public static final Parcelable.Creator<zzav> CREATOR = new zzau();

    public zzav(String compoundCode, String globalCode) {
        super(compoundCode, globalCode);
    }

    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Each string is preceded by a marker, 1 for null or 0 followed by the text, which matches
        // zzau's reader. A null global code writes only marker 1, and the early return skips the
        // string.
        if (getCompoundCode() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(getCompoundCode());
        }
        if (getGlobalCode() == null) {
            parcel.writeInt(1);
            return;
        }
        parcel.writeInt(0);
        parcel.writeString(getGlobalCode());
    }
}
