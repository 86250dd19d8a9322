/*
 * Carries a URL, access key and secret key as one immutable value that can cross Android Parcel
 * boundaries. writeToParcel writes the three strings in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so the two must change together. A
 * string missing on read ends in a NullPointerException rather than a half-filled object.
 */
package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AccessCredentials implements Parcelable {
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // A null parcel makes the whole call write nothing.
        if (parcel != null) {
            parcel.writeString(this.url);
        }
        if (parcel != null) {
            parcel.writeString(this.accessKey);
        }
        if (parcel != null) {
            parcel.writeString(this.secretKey);
        }
    }

    public static final class Factory2 implements Parcelable.Creator<AccessCredentials> {
        public Factory2() {
        }

        public Factory2(DefaultConstructorMarker marker) {
            this();
        }

        public AccessCredentials parseFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new AccessCredentials(parcel, null);
        }

        public AccessCredentials[] createArray(int i) {
            return new AccessCredentials[i];
        }

        @Override
        public AccessCredentials createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        @Override
        public AccessCredentials[] newArray(int i) {
            return createArray(i);
        }
    }

    public int describeContents() {
        return 0;
    }

    public final String accessKey;

    public final String secretKey;

    public final String url;

    /**
     * Each argument is checked first, so a null value throws before any field is set.
     */
    public AccessCredentials(String str, String str2, String str3) {
        Intrinsics.checkParameterIsNotNull(str, "url");
        Intrinsics.checkParameterIsNotNull(str2, "accessKey");
        Intrinsics.checkParameterIsNotNull(str3, "secretKey");
        this.url = str;
        this.accessKey = str2;
        this.secretKey = str3;
    }

    public AccessCredentials(Parcel parcel) {
        // Java evaluates these arguments left to right, giving url, accessKey, secretKey, the same
        // order writeToParcel uses.
        this(readRequiredString(parcel), readRequiredString(parcel), readRequiredString(parcel));
    }

    // Reads the next string from the parcel; a missing value is treated as a null-pointer failure.
    private static String readRequiredString(Parcel parcel) {
        String readString = parcel.readString();
        if (readString != null) {
            return readString;
        }
        // throwNpe always throws; the throw null after it only satisfies the compiler's need for a
        // return or throw.
        Intrinsics.throwNpe();
        throw null;
    }

    public final String getAccessKey() {
        return this.accessKey;
    }

    public final String getSecretKey() {
        return this.secretKey;
    }

    public final String getUrl() {
        return this.url;
    }

    public AccessCredentials(Parcel parcel, DefaultConstructorMarker marker) {
        this(parcel);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final Factory2 CREATOR = new Factory2(null);
}
