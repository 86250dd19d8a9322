/*
 * Holds one shared zzlt instance as a zzqu in zza.
 */
package com.google.android.libraries.places.internal;

public final class zzlt implements zzqu {
    public static final zzqu zza = new zzlt();
}
