package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.clearcut.zzr;
import com.solrerio.SafeParcelReader;

public final class ParcelableBundleCreator implements Parcelable.Creator<DataItem> {
    @Override
    public final DataItem createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.b(parcel);
        zzr itemInfo = null;
        int[] intArray = null;
        String[] stringArray = null;
        int[] secondIntArray = null;
        byte[][] byteArrays = null;
        BlobRecord[] blobRecords = null;
        byte[] payload = null;
        // Stays true when field 8 is absent. Every other field stays null when absent.
        boolean flag = true;
        // Fields may come in any order. A repeated id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.a(parcel);
            switch (SafeParcelReader.a(header)) {
                case 2:
                    itemInfo = (zzr) SafeParcelReader.a(parcel, header, zzr.CREATOR);
                    break;
                case 3:
                    payload = SafeParcelReader.b(parcel, header);
                    break;
                case 4:
                    intArray = SafeParcelReader.e(parcel, header);
                    break;
                case 5:
                    stringArray = SafeParcelReader.g(parcel, header);
                    break;
                case 6:
                    secondIntArray = SafeParcelReader.e(parcel, header);
                    break;
                case 7:
                    byteArrays = SafeParcelReader.c(parcel, header);
                    break;
                case 8:
                    flag = SafeParcelReader.j(parcel, header);
                    break;
                case 9:
                    blobRecords = (BlobRecord[]) SafeParcelReader.b(parcel, header, BlobRecord.CREATOR);
                    break;
                default:
                    // Ids other than 2 to 9 go to w and are not stored.
                    SafeParcelReader.w(parcel, header);
                    break;
            }
        }
        SafeParcelReader.i(parcel, end);
        // The payload from id 3 is the second constructor argument, not in id order.
        return new DataItem(itemInfo, payload, intArray, stringArray, secondIntArray, byteArrays, flag, blobRecords);
    }

    @Override
    public final DataItem[] newArray(int i) {
        return new DataItem[i];
    }
}
