/*
 * Rebuilds a Summary from an Android Parcel written in the SafeParcel format. It reads the object
 * header to learn where the object ends, then reads tagged fields until that position, storing
 * each one in a local by its field id. Ids 2 to 13 map to an int, six strings, four bytes and a
 * final string, and any other id is skipped. The locals are passed by position to the Summary
 * constructor, so the id-to-argument order here must match that constructor.
 */
package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConfigParcelCreator implements Parcelable.Creator<Summary> {
    @Override
    public final Summary[] newArray(int size) {
        return new Summary[size];
    }

    @Override
    public final Summary createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the parcel position just past this object, which bounds the
        // loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A parcel that omits an id leaves its local at 0 or null, and Summary still gets built
        // with that default.
        int intField2 = 0;
        String stringField3 = null;
        String stringField4 = null;
        String stringField5 = null;
        String stringField6 = null;
        String stringField7 = null;
        String stringField8 = null;
        byte byteField9 = 0;
        byte byteField10 = 0;
        byte byteField11 = 0;
        byte byteField12 = 0;
        String stringField13 = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Each header carries both the field id and the encoded size, and the read call for a
            // case consumes exactly that field.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    intField2 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    stringField3 = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    stringField4 = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    stringField5 = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    stringField6 = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    stringField7 = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    stringField8 = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    byteField9 = SafeParcelReader.readByte(parcel, header);
                    break;
                case 10:
                    byteField10 = SafeParcelReader.readByte(parcel, header);
                    break;
                case 11:
                    byteField11 = SafeParcelReader.readByte(parcel, header);
                    break;
                case 12:
                    byteField12 = SafeParcelReader.readByte(parcel, header);
                    break;
                case 13:
                    stringField13 = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped by their encoded size, so a parcel carrying extra
                    // fields still decodes the known ones.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading stopped anywhere other than the object's end, which catches a size
        // mismatch between the header and the fields.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Summary(intField2, stringField3, stringField4, stringField5, stringField6, stringField7, stringField8, byteField9, byteField10, byteField11, byteField12, stringField13);
    }
}
