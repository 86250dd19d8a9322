/*
 * Holds one shared zzmq instance as a zzqu in zza.
 */
package com.google.android.libraries.places.internal;

public final class zzmq implements zzqu {
    public static final zzqu zza = new zzmq();
}
