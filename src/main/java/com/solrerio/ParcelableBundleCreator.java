/*
 * Rebuilds a DataItem from a safe-parcel by reading tagged fields up to the object's end position.
 * Each field header carries an id. Ids 2 to 9 fill one constructor argument each, and any other id
 * is skipped so unknown fields don't stop reading. Fields missing from the parcel stay null,
 * except the boolean, which defaults to true.
 */
package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.clearcut.zzr;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableBundleCreator implements Parcelable.Creator<DataItem> {
    @Override
    public final DataItem createFromParcel(Parcel parcel) {
        // Gives the end offset of this object; the loop must not read past it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        zzr itemInfo = null;
        int[] intArray = null;
        String[] stringArray = null;
        int[] secondIntArray = null;
        byte[][] byteArrays = null;
        BlobRecord[] blobRecords = null;
        byte[] payload = null;
        boolean flag = true;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // A repeated id overwrites the earlier value, so the last occurrence wins.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    itemInfo = (zzr) SafeParcelReader.createParcelable(parcel, header, zzr.CREATOR);
                    break;
                case 3:
                    payload = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 4:
                    intArray = SafeParcelReader.createIntArray(parcel, header);
                    break;
                case 5:
                    stringArray = SafeParcelReader.createStringArray(parcel, header);
                    break;
                case 6:
                    secondIntArray = SafeParcelReader.createIntArray(parcel, header);
                    break;
                case 7:
                    byteArrays = SafeParcelReader.createByteArrayArray(parcel, header);
                    break;
                case 8:
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    blobRecords = (BlobRecord[]) SafeParcelReader.createTypedArray(parcel, header, BlobRecord.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails if the loop did not stop exactly at end, so a field that overran the object is
        // reported rather than ignored.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Constructor arguments follow field id order, 2 through 9.
        return new DataItem(itemInfo, payload, intArray, stringArray, secondIntArray, byteArrays, flag, blobRecords);
    }

    @Override
    public final DataItem[] newArray(int i) {
        return new DataItem[i];
    }
}
