/*
 * Rebuilds a zzar place from a parcel by reading its seventeen fields in the exact order
 * zzar.writeToParcel writes them. Each nullable string and boxed number is preceded by an int
 * marker, and nested parcelables and lists are read directly. Every nested value is loaded with
 * Place's class loader.
 */
package com.google.android.libraries.places.api.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;

public final class zzaq implements Parcelable.Creator<zzar> {
    @Override
    public final zzar createFromParcel(Parcel parcel) {
        // A marker of 0 means a string follows. Any other value, such as the 1 written for null,
        // yields null without reading further, which keeps the read position aligned.
        String address = parcel.readInt() == 0 ? parcel.readString() : null;
        AddressComponents addressComponents = (AddressComponents) parcel.readParcelable(Place.class.getClassLoader());
        ArrayList attributions = parcel.readArrayList(Place.class.getClassLoader());
        String id = parcel.readInt() == 0 ? parcel.readString() : null;
        LatLng latLng = (LatLng) parcel.readParcelable(Place.class.getClassLoader());
        String name = parcel.readInt() == 0 ? parcel.readString() : null;
        OpeningHours openingHours = (OpeningHours) parcel.readParcelable(Place.class.getClassLoader());
        String phoneNumber = parcel.readInt() == 0 ? parcel.readString() : null;
        ArrayList photoMetadatas = parcel.readArrayList(Place.class.getClassLoader());
        PlusCode plusCode = (PlusCode) parcel.readParcelable(Place.class.getClassLoader());
        // Boxed numbers use the same marker. A stored price level of 2 is read as marker 0
        // followed by the value 2, while a null price level is only the marker 1.
        Integer priceLevel = parcel.readInt() == 0 ? Integer.valueOf(parcel.readInt()) : null;
        Double rating = parcel.readInt() == 0 ? Double.valueOf(parcel.readDouble()) : null;
        ArrayList types = parcel.readArrayList(Place.class.getClassLoader());
        Integer userRatingsTotal = parcel.readInt() == 0 ? Integer.valueOf(parcel.readInt()) : null;
        Integer utcOffsetMinutes = parcel.readInt() == 0 ? Integer.valueOf(parcel.readInt()) : null;
        LatLngBounds latLngBounds = (LatLngBounds) parcel.readParcelable(Place.class.getClassLoader());
        Uri uri = (Uri) parcel.readParcelable(Place.class.getClassLoader());
        return new zzar(address, addressComponents, attributions, id, latLng, name, openingHours, phoneNumber, photoMetadatas, plusCode, priceLevel, rating, types, userRatingsTotal, utcOffsetMinutes, latLngBounds, uri);
    }

    @Override
    public final zzar[] newArray(int size) {
        return new zzar[size];
    }
}
