/*
 * Holds one shared zzmo instance as a zzqu in zza.
 */
package com.google.android.libraries.places.internal;

public final class zzmo implements zzqu {
    public static final zzqu zza = new zzmo();
}
