/*
 * Holds one shared zzll instance as a zzqu in zza.
 */
package com.google.android.libraries.places.internal;

public final class zzll implements zzqu {
    public static final zzqu zza = new zzll();
}
