/*
 * Parcelable form of an autocomplete prediction built through the zze base constructor.
 * writeToParcel flattens eight base values in a fixed order: the place id, the place types, the
 * strings from zza, zzb and zzc, then the lists from zzd, zze and zzf. The reader bound to CREATOR
 * has to consume them in that same order.
 */
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class zzad extends zze {
    public static final Parcelable.Creator<zzad> CREATOR = new zzac();

    public zzad(String placeId, List<Place.Type> placeTypes, String fullText, String primaryText, String secondaryText, List<AutocompletePrediction.zza> matchedSubstrings, List<AutocompletePrediction.zza> primaryMatchedSubstrings, List<AutocompletePrediction.zza> secondaryMatchedSubstrings) {
        super(placeId, placeTypes, fullText, primaryText, secondaryText, matchedSubstrings, primaryMatchedSubstrings, secondaryMatchedSubstrings);
    }

    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(getPlaceId());
        parcel.writeList(getPlaceTypes());
        parcel.writeString(zza());
        parcel.writeString(zzb());
        parcel.writeString(zzc());
        parcel.writeList(zzd());
        parcel.writeList(zze());
        parcel.writeList(zzf());
    }
}
