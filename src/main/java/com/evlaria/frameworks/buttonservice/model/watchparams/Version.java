/*
 * Holds a two-part major.minor version number. Gson fills it from the keys "major" and "minor", it
 * prints as "major.minor", and it moves between Android components as a Parcelable.
 */
package com.evlaria.frameworks.buttonservice.model.watchparams;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class Version implements Parcelable {
    /**
     * Android looks up a static field named CREATOR to rebuild instances from a Parcel; the null
     * argument only selects the synthetic constructor.
     */
    public static final CREATOR CREATOR = new CREATOR(null);

    @SerializedName("major")
    public final int major;
    @SerializedName("minor")
    public final int minor;

    public Version(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }

    public final int getMajor() {
        return this.major;
    }

    public final int getMinor() {
        return this.minor;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // For major 2 and minor 10 the result is "2.10".
        sb.append(this.major);
        sb.append('.');
        sb.append(this.minor);
        return sb.toString();
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // The write order must match the read order in the Parcel constructor: major first, then
        // minor.
        parcel.writeInt(this.major);
        parcel.writeInt(this.minor);
    }

    public Version(Parcel parcel) {
        // Java evaluates arguments left to right, so the first int read becomes major.
        this(parcel.readInt(), parcel.readInt());
    }

    public static final class CREATOR implements Parcelable.Creator<Version> {
        public CREATOR() {
        }

        public /* synthetic */ CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Override
        public Version createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new Version(parcel);
        }

        @Override
        public Version[] newArray(int size) {
            return new Version[size];
        }
    }
}
