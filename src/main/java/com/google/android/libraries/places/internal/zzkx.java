/*
 * Holds one shared zzkx instance as a zzqu in zza.
 */
package com.google.android.libraries.places.internal;

public final class zzkx implements zzqu {
    public static final zzqu zza = new zzkx();
}
