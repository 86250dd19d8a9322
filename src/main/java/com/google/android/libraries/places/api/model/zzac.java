/*
 * Rebuilds a zzad from a parcel by reading the place id, its types, the three texts and the three
 * match lists, in the order the parcel was written, and passing them to the zzad constructor.
 */
package com.google.android.libraries.places.api.model;

public final class zzac implements android.os.Parcelable.Creator<zzad> {
    @Override
    public final zzad createFromParcel(android.os.Parcel parcel) {
        // readArrayList needs a class loader to rebuild list elements, here Place.Type values and
        // AutocompletePrediction.zza parcelables.
        ClassLoader loader = AutocompletePrediction.class.getClassLoader();
        String placeId = parcel.readString();
        java.util.List<Place.Type> types = parcel.readArrayList(loader);
        String fullText = parcel.readString();
        String primaryText = parcel.readString();
        String secondaryText = parcel.readString();
        java.util.List<AutocompletePrediction.zza> matched = parcel.readArrayList(loader);
        java.util.List<AutocompletePrediction.zza> primaryMatched = parcel.readArrayList(loader);
        java.util.List<AutocompletePrediction.zza> secondaryMatched = parcel.readArrayList(loader);
        return new zzad(placeId, types, fullText, primaryText, secondaryText, matched, primaryMatched, secondaryMatched);
    }

    @Override
    public final zzad[] newArray(int size) {
        // Only allocates the array; every slot is null until filled.
        return new zzad[size];
    }
}
