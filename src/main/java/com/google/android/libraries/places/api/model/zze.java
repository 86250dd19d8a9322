/*
 * Holds the values of an autocomplete prediction and hands them back through the getters that
 * AutocompletePrediction declares. The constructor rejects only a null place id, and it stores
 * every other argument as given. That means the getters may return null, or a list the caller
 * still holds and can change.
 */
package com.google.android.libraries.places.api.model;

import java.util.List;

/** The values of an AutocompletePrediction. */
public abstract class zze extends AutocompletePrediction {
    private final String placeId;
    private final List<Place.Type> placeTypes;
    private final String fullText;
    private final String primaryText;
    private final String secondaryText;
    /**
     * Each entry is an AutocompletePrediction.zza, such as zzg, which carries an offset and a
     * length.
     */
    private final List<AutocompletePrediction.zza> matchedSubstrings;
    private final List<AutocompletePrediction.zza> primaryMatchedSubstrings;
    private final List<AutocompletePrediction.zza> secondaryMatchedSubstrings;

    public zze(String placeId, List<Place.Type> placeTypes, String fullText, String primaryText, String secondaryText,
            List<AutocompletePrediction.zza> matchedSubstrings, List<AutocompletePrediction.zza> primaryMatchedSubstrings,
            List<AutocompletePrediction.zza> secondaryMatchedSubstrings) {
        // The place id is the one required value, and a null one fails here with a
        // NullPointerException before any field is set.
        if (placeId == null) {
            throw new NullPointerException("Null placeId");
        }
        this.placeId = placeId;
        // The lists are kept as the same objects, not copied, so later changes by the caller show
        // through the getters.
        this.placeTypes = placeTypes;
        this.fullText = fullText;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.matchedSubstrings = matchedSubstrings;
        this.primaryMatchedSubstrings = primaryMatchedSubstrings;
        this.secondaryMatchedSubstrings = secondaryMatchedSubstrings;
    }

    @Override
    public String getPlaceId() {
        return placeId;
    }

    @Override
    public List<Place.Type> getPlaceTypes() {
        return placeTypes;
    }

    /**
     * The full text, primary text and secondary text come back from zza, zzb and zzc.
     */
    @Override
    public String zza() {
        return fullText;
    }

    @Override
    public String zzb() {
        return primaryText;
    }

    @Override
    public String zzc() {
        return secondaryText;
    }

    /**
     * zzd, zze and zzf return the matched-substring lists for the full, primary and secondary text
     * in turn.
     */
    @Override
    public List<AutocompletePrediction.zza> zzd() {
        return matchedSubstrings;
    }

    @Override
    public List<AutocompletePrediction.zza> zze() {
        return primaryMatchedSubstrings;
    }

    @Override
    public List<AutocompletePrediction.zza> zzf() {
        return secondaryMatchedSubstrings;
    }

    @Override
    public String toString() {
        return "AutocompletePrediction{placeId=" + placeId + ", fullText=" + fullText + "}";
    }
}
