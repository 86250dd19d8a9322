/*
 * A parcelable result carrying a version code, a result code and an extras Bundle, serialized with
 * SafeParcelWriter as fields 1, 2 and 3 in that order; CREATOR is the creator Android looks up to
 * rebuild it from a Parcel.
 */
package com.solrerio;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ParcelableBundleResult extends BaseSafeParcelable {
    public static final Parcelable.Creator<ParcelableBundleResult> CREATOR = new ResultCreator();
    public Bundle extras;
    public int resultCode;
    public final int versionCode;

    public ParcelableBundleResult(int versionCode2, int resultCode2, Bundle extras2) {
        this.versionCode = versionCode2;
        this.resultCode = resultCode2;
        this.extras = extras2;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // beginObjectHeader returns the header position that finishObjectHeader needs to record
        // the object's length, so every field write must sit between the two calls.
        int a = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        SafeParcelWriter.writeInt(parcel, 2, getResultCode());
        SafeParcelWriter.writeBundle(parcel, 3, this.extras, false);
        SafeParcelWriter.finishObjectHeader(parcel, a);
    }
}
