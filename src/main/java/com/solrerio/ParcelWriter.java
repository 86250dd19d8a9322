/*
 * Static helpers with no state; the private constructor prevents instances. A caller opens an
 * object with beginObjectHeader or its alias beginHeader, then writes fields by id. It closes the
 * object with the matching finish method, passing back the start value it received.
 */
package com.solrerio;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/**
 * Names the copies call for writing parcels: the field writers hand on to Play services' SafeParcelWriter;
 * writeValue/writeBoolean write binder call arguments (a presence flag then the value).
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /**
     * The returned int marks where the object began, and finishObjectHeader needs that same value
     * to record the object's size.
     */
    public static int beginObjectHeader(Parcel parcel) {
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static int beginHeader(Parcel parcel) {
        return beginObjectHeader(parcel);
    }

    public static void finishHeader(Parcel parcel, int start) {
        finishObjectHeader(parcel, start);
    }

    public static void writeByte(Parcel parcel, int id, byte value) {
        SafeParcelWriter.writeByte(parcel, id, value);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        SafeParcelWriter.writeInt(parcel, id, value);
    }

    /**
     * With writeNull false, a null value writes nothing for this id. With true, the field is
     * written as present but null.
     */
    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        SafeParcelWriter.writeString(parcel, id, value, writeNull);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, writeNull);
    }

    public static <T extends Parcelable> void writeTypedList(Parcel parcel, int id, List<T> list, boolean writeNull) {
        SafeParcelWriter.writeTypedList(parcel, id, list, writeNull);
    }

    public static void writeValue(Parcel parcel, Parcelable value) {
        ParcelUtils.writeParcelable(parcel, value);
    }

    public static void writeValue(Parcel parcel, IInterface value) {
        ParcelUtils.writeInterface(parcel, value);
    }

    public static void writeBoolean(Parcel parcel, boolean value) {
        // Unlike the id-taking writers, this writes a bare int with no field id, 1 for true and 0
        // for false, so the reader must read it at the same position.
        parcel.writeInt(value ? 1 : 0);
    }
}
