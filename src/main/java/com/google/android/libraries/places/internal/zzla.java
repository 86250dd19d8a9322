/*
 * Holds one shared zzla instance as a zzqu in zza.
 */
package com.google.android.libraries.places.internal;

public final class zzla implements zzqu {
    public static final zzqu zza = new zzla();
}
