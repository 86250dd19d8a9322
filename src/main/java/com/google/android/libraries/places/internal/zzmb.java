/*
 * Holds one shared zzmb instance as a zzqu in zza.
 */
package com.google.android.libraries.places.internal;

public final class zzmb implements zzqu {
    public static final zzqu zza = new zzmb();
}
