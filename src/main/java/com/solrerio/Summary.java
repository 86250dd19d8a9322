/*
 * Carries one summary record across a Parcel as twelve final fields, each set once in the
 * constructor. writeToParcel writes them under field ids 2 to 13, between a header that
 * ParcelWriter opens and closes. CREATOR rebuilds the object from such a parcel, so the ids and
 * types on both sides must stay in step.
 */
package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable summary record read by ConfigParcelCreator: an int, six strings, four bytes and a string, as
 * field ids 2 to 13.
 */
public final class Summary extends BaseSafeParcelable {
    /**
     * Android finds a Parcelable's creator through this public static field named CREATOR, so its
     * name and modifiers can't change.
     */
    public static final Parcelable.Creator<Summary> CREATOR = new ConfigParcelCreator();
    /**
     * The number in each field name is the id writeToParcel gives that field.
     */
    public final int intField2;
    public final String stringField3;
    public final String stringField4;
    public final String stringField5;
    public final String stringField6;
    public final String stringField7;
    public final String stringField8;
    public final byte byteField9;
    public final byte byteField10;
    public final byte byteField11;
    public final byte byteField12;
    public final String stringField13;

    /**
     * Stores each argument as given, with no checks; as far as this code goes, the string
     * arguments may be null.
     */
    public Summary(int intField2, String stringField3, String stringField4, String stringField5, String stringField6, String stringField7, String stringField8, byte byteField9, byte byteField10, byte byteField11, byte byteField12, String stringField13) {
        this.intField2 = intField2;
        this.stringField3 = stringField3;
        this.stringField4 = stringField4;
        this.stringField5 = stringField5;
        this.stringField6 = stringField6;
        this.stringField7 = stringField7;
        this.stringField8 = stringField8;
        this.byteField9 = byteField9;
        this.byteField10 = byteField10;
        this.byteField11 = byteField11;
        this.byteField12 = byteField12;
        this.stringField13 = stringField13;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field ids 2 to 13 in the order ConfigParcelCreator reads them.
        int header = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 2, this.intField2);
        ParcelWriter.writeString(parcel, 3, this.stringField3, false);
        ParcelWriter.writeString(parcel, 4, this.stringField4, false);
        ParcelWriter.writeString(parcel, 5, this.stringField5, false);
        ParcelWriter.writeString(parcel, 6, this.stringField6, false);
        ParcelWriter.writeString(parcel, 7, this.stringField7, false);
        ParcelWriter.writeString(parcel, 8, this.stringField8, false);
        ParcelWriter.writeByte(parcel, 9, this.byteField9);
        ParcelWriter.writeByte(parcel, 10, this.byteField10);
        ParcelWriter.writeByte(parcel, 11, this.byteField11);
        ParcelWriter.writeByte(parcel, 12, this.byteField12);
        ParcelWriter.writeString(parcel, 13, this.stringField13, false);
        // Gets back the value beginObjectHeader returned, so the two calls pair up around the
        // field writes.
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
