/*
 * Holds one shared zzkm instance as a zzqu in zza.
 */
package com.google.android.libraries.places.internal;

public final class zzkm implements zzqu {
    public static final zzqu zza = new zzkm();
}
