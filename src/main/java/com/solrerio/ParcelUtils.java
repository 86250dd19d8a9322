/*
 * Reads and writes nullable values in a Parcel. A Parcelable is preceded by an int flag, 0 for
 * null and 1 for present, and readParcelable checks that flag before calling the creator.
 * Interfaces travel as strong binders.
 */
package com.solrerio;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public class ParcelUtils {
    static {
        ParcelUtils.class.getClassLoader();
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> parcelable$Creator) {
        // This matches writeParcelable(Parcel, Parcelable): a 0 flag means null was written and
        // nothing follows it.
        if (parcel.readInt() == 0) {
            return null;
        }
        return parcelable$Creator.createFromParcel(parcel);
    }

    /**
     * A boolean travels as an int; any non-zero value reads as true.
     */
    public static boolean readBoolean(Parcel parcel) {
        return parcel.readInt() != 0;
    }

    public static void writeInterface(Parcel parcel, IInterface iInterface) {
        // A null interface is written as a null binder, not as an int flag.
        if (iInterface == null) {
            parcel.writeStrongBinder(null);
        } else {
            parcel.writeStrongBinder(iInterface.asBinder());
        }
    }

    /**
     * An interface argument travels as its binder, as writeInterface writes it.
     */
    public static void writeParcelable(Parcel parcel, IInterface iInterface) {
        writeInterface(parcel, iInterface);
    }

    public static void writeParcelable(Parcel parcel, Parcelable parcelable) {
        if (parcelable == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        // The object's own writeToParcel writes its fields right after the flag of 1, with 0 as
        // its flags argument.
        parcelable.writeToParcel(parcel, 0);
    }
}
