/*
 * Parcelable creator for ParcelableBundleResult: createFromParcel walks the safe-parcel fields
 * between the object header and its end, and newArray gives the typed array Parcelable needs.
 */
package com.solrerio;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a ParcelableBundleResult back: field 1 versionCode, 2 resultCode, 3 extras; other ids are skipped.
 */
public final class ResultCreator implements Parcelable.Creator<ParcelableBundleResult> {
    @Override
    public final ParcelableBundleResult createFromParcel(Parcel parcel) {
        // validateObjectHeader reads the object header and returns the position where this
        // object's data ends; the loop stops there so it reads no further.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults for fields the parcel lacks: zero for both ints, null for the extras.
        int versionCode = 0;
        int resultCode = 0;
        Bundle extras = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    resultCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    extras = SafeParcelReader.createBundle(parcel, header);
                    break;
                default:
                    // Skipping by the header's size keeps the position aligned, so the next header
                    // is read from the right place.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading did not stop exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableBundleResult(versionCode, resultCode, extras);
    }

    @Override
    public final ParcelableBundleResult[] newArray(int size) {
        return new ParcelableBundleResult[size];
    }
}
