/*
 * Holds one shared zzmh instance as a zzqu in zza.
 */
package com.google.android.libraries.places.internal;

public final class zzmh implements zzqu {
    public static final zzqu zza = new zzmh();
}
