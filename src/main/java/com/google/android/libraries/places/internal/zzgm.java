package com.google.android.libraries.places.internal;

/** A range of comparable values: zza() makes one that holds both ends, zzb() one without its upper end. */
public final class zzgm<C extends Comparable<? super C>> {
    private final C lower;
    private final C upper;
    private final boolean upperClosed;

    private zzgm(C lower, C upper, boolean upperClosed) {
        if (lower.compareTo(upper) > 0) {
            throw new IllegalArgumentException("Invalid range: " + lower + ", " + upper);
        }
        this.lower = lower;
        this.upper = upper;
        this.upperClosed = upperClosed;
    }

    public static <C extends Comparable<? super C>> zzgm<C> zza(C lower, C upper) {
        return new zzgm<>(lower, upper, true);
    }

    public static <C extends Comparable<? super C>> zzgm<C> zzb(C lower, C upper) {
        return new zzgm<>(lower, upper, false);
    }

    /** Whether the value lies in the range. */
    public boolean zzb(C value) {
        int toUpper = value.compareTo(upper);
        return value.compareTo(lower) >= 0 && (upperClosed ? toUpper <= 0 : toUpper < 0);
    }
}
