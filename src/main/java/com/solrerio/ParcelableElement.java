/*
 * Pairs an int with a string and writes both inside a SafeParcel object header. CREATOR, an
 * IntStringParcelCreator, is the creator Android looks up for this type.
 */
package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A parcelled element of a request result: an int (field 1) and a string (field 2). */
public class ParcelableElement extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableElement> CREATOR = new IntStringParcelCreator();

    public final int intValue;
    public final String stringValue;

    public ParcelableElement(int intValue, String stringValue) {
        this.intValue = intValue;
        this.stringValue = stringValue;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The returned start value must go back to finishObjectHeader once both fields are
        // written.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.intValue);
        // Passing false for writeNull means a null stringValue writes no field 2 at all.
        SafeParcelWriter.writeString(parcel, 2, this.stringValue, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
