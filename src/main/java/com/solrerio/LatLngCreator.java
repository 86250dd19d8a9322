package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public final class LatLngCreator implements Parcelable.Creator<LatLng> {
    @Override
    public final LatLng createFromParcel(Parcel parcel) {
        double longitude = 0.0d;
        int end = SafeParcelReader.b(parcel);
        double latitude = 0.0d;
        // Fields are read by id up to the end offset: id 2 is latitude, id 3 is longitude, and any
        // other id is skipped. A field that is absent leaves 0.0.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.a(parcel);
            switch (SafeParcelReader.a(header)) {
                case 2:
                    latitude = SafeParcelReader.m(parcel, header);
                    break;
                case 3:
                    longitude = SafeParcelReader.m(parcel, header);
                    break;
                default:
                    SafeParcelReader.w(parcel, header);
                    break;
            }
        }
        SafeParcelReader.i(parcel, end);
        return new LatLng(latitude, longitude);
    }

    @Override
    public final LatLng[] newArray(int i) {
        return new LatLng[i];
    }
}
