/*
 * Defines a place suggestion whose three texts (full, primary, secondary) each come with a list of
 * matched ranges, and turns any of them into a SpannableString with those ranges styled. The three
 * public getters share one helper and differ only in which text and which range list they pass to
 * it.
 */
package com.google.android.libraries.places.api.model;

import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import java.util.List;

/** A place that matches the text typed so far, with the parts of its text that matched. */
public abstract class AutocompletePrediction implements Parcelable {

    /** Where the query matched: an offset into the text and a length. */
    public abstract static class zza implements Parcelable {
        public abstract int zza();

        public abstract int zzb();
    }

    public abstract String getPlaceId();

    public abstract List<Place.Type> getPlaceTypes();

    public abstract String zza();

    public abstract String zzb();

    public abstract String zzc();

    public abstract List<zza> zzd();

    public abstract List<zza> zze();

    public abstract List<zza> zzf();

    public SpannableString getFullText(CharacterStyle matchStyle) {
        return styled(zza(), zzd(), matchStyle);
    }

    public SpannableString getPrimaryText(CharacterStyle matchStyle) {
        return styled(zzb(), zze(), matchStyle);
    }

    public SpannableString getSecondaryText(CharacterStyle matchStyle) {
        return styled(zzc(), zzf(), matchStyle);
    }

    private static SpannableString styled(String text, List<zza> matches, CharacterStyle style) {
        // A null text becomes an empty string, so no range can fit and the result has no spans.
        SpannableString result = new SpannableString(text == null ? "" : text);
        if (style != null && matches != null) {
            for (zza match : matches) {
                // The end is clipped to the text length; e.g. a match at offset 4 of length 10 on
                // a 9-character text styles characters 4 to 8.
                int end = Math.min(result.length(), match.zza() + match.zzb());
                // A negative offset, or a range that is empty after clipping, adds no span instead
                // of making setSpan throw.
                if (match.zza() >= 0 && match.zza() < end) {
                    // CharacterStyle.wrap gives each span its own object, since setting the same
                    // object again would move its earlier span rather than add a new one.
                    result.setSpan(CharacterStyle.wrap(style), match.zza(), end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return result;
    }
}
