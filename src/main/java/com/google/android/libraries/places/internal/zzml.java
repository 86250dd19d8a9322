/*
 * Holds one shared zzml instance as a zzqu in zza.
 */
package com.google.android.libraries.places.internal;

public final class zzml implements zzqu {
    public static final zzqu zza = new zzml();
}
