/*
 * Holds a matched substring's offset and length and returns them from zza and zzb, both stored as
 * given with no range check.
 */
package com.google.android.libraries.places.api.model;

/** The offset and length of a matched substring. */
public abstract class zzg extends AutocompletePrediction.zza {
    private final int offset;
    private final int length;

    public zzg(int offset, int length) {
        this.offset = offset;
        this.length = length;
    }

    @Override
    public int zza() {
        return offset;
    }

    @Override
    public int zzb() {
        return length;
    }
}
