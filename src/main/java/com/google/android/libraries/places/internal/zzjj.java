/*
 * Holds one shared zzjj, typed as zzqu, made when the class loads.
 */
package com.google.android.libraries.places.internal;

public final class zzjj implements zzqu {
    public static final zzqu zza = new zzjj();
}
