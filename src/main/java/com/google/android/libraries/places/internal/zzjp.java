/*
 * Holds one shared zzjp, typed as zzqu, made when the class loads.
 */
package com.google.android.libraries.places.internal;

public final class zzjp implements zzqu {
    public static final zzqu zza = new zzjp();
}
