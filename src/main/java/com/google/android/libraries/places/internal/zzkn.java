/*
 * Holds one shared zzkn instance as a zzqu in zza.
 */
package com.google.android.libraries.places.internal;

public final class zzkn implements zzqu {
    public static final zzqu zza = new zzkn();
}
