package com.google.android.gms.internal.measurement;

/** A value that may be absent: zzc() has none, zza(value) holds one. */
public final class zzcy<T> {
    private static final zzcy<Object> ABSENT = new zzcy<>(null);

    private final T value;

    private zzcy(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> zzcy<T> zzc() {
        return (zzcy<T>) ABSENT;
    }

    public static <T> zzcy<T> zza(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return new zzcy<>(value);
    }

    /** Whether a value is held. */
    public boolean zza() {
        return value != null;
    }

    /** The value; only when one is held. */
    public T zzb() {
        if (value == null) {
            throw new IllegalStateException("No value present");
        }
        return value;
    }
}
