package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.List;

/**
 * Fields may come in any order and are matched by id: 1 is status, 2 is elements, 3 is
 * stringValue. Any other id goes to the default branch.
 */
public final class ParcelableResultCreator implements Parcelable.Creator<ParcelableRequestResult> {
    @Override
    public final ParcelableRequestResult createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.b(parcel);
        // Fields absent from the parcel keep these defaults, and stringValue stays null.
        ParcelableStatus status = ParcelableRequestResult.DEFAULT_STATUS;
        List elements = ParcelableRequestResult.DEFAULT_ELEMENTS;
        String stringValue = null;

        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.a(parcel);
            switch(SafeParcelReader.a(header)) {
            case 1:
                status = SafeParcelReader.a(parcel, header, ParcelableStatus.CREATOR);
                break;
            case 2:
                elements = SafeParcelReader.c(parcel, header, ParcelableElement.CREATOR);
                break;
            case 3:
                stringValue = SafeParcelReader.f(parcel, header);
                break;
            default:
                SafeParcelReader.w(parcel, header);
                break;
            }
        }

        SafeParcelReader.i(parcel, end);
        return new ParcelableRequestResult(status, elements, stringValue);
    }

    @Override
    public final ParcelableRequestResult[] newArray(int size) {
        return new ParcelableRequestResult[size];
    }
}
