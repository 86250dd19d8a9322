package com.google.android.libraries.places.internal;

/**
 * Holds one shared zzqu instance of this class in a static field.
 */
public final class zzhw implements zzqu {
    public static final zzqu zza = new zzhw();
}
