/*
 * Holds one shared zzkf instance as a zzqu in zza.
 */
package com.google.android.libraries.places.internal;

public final class zzkf implements zzqu {
    public static final zzqu zza = new zzkf();
}
