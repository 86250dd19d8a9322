/*
 * Rebuilds a BlobRecord from a Parcel in the SafeParcel layout. It reads the object header to find
 * where the record ends, then walks the field headers one by one and decodes each known field id
 * into a local. Finally it passes all eight values to the BlobRecord constructor in field-id
 * order, 2 through 9.
 */
package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BlobRecordCreator implements Parcelable.Creator<BlobRecord> {
    @Override
    public final BlobRecord createFromParcel(Parcel parcel) {
        // end is the absolute parcel position just past this object, so the loop below stops there
        // and not at the end of the whole parcel.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Each local starts null, so any field missing from the parcel reaches the constructor as
        // null. If an id appears twice, the later value overwrites the earlier one.
        String string2 = null;
        byte[] bytes3 = null;
        byte[][] arrays4 = null;
        byte[][] arrays5 = null;
        byte[][] arrays6 = null;
        byte[][] arrays7 = null;
        int[] ints8 = null;
        byte[][] arrays9 = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    string2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    bytes3 = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 4:
                    arrays4 = SafeParcelReader.createByteArrayArray(parcel, header);
                    break;
                case 5:
                    arrays5 = SafeParcelReader.createByteArrayArray(parcel, header);
                    break;
                case 6:
                    arrays6 = SafeParcelReader.createByteArrayArray(parcel, header);
                    break;
                case 7:
                    arrays7 = SafeParcelReader.createByteArrayArray(parcel, header);
                    break;
                case 8:
                    ints8 = SafeParcelReader.createIntArray(parcel, header);
                    break;
                case 9:
                    arrays9 = SafeParcelReader.createByteArrayArray(parcel, header);
                    break;
                // Ids not listed here, including 1, are passed to SafeParcelReader.skipUnknownField and
                // never stored.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading did not stop exactly at end, so a field whose length runs past the
        // object's boundary is rejected instead of returned.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BlobRecord(string2, bytes3, arrays4, arrays5, arrays6, arrays7, ints8, arrays9);
    }

    @Override
    public final BlobRecord[] newArray(int size) {
        return new BlobRecord[size];
    }
}
