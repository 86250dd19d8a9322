/*
 * Holds one shared zzjr, typed as zzqu, made when the class loads.
 */
package com.google.android.libraries.places.internal;

public final class zzjr implements zzqu {
    public static final zzqu zza = new zzjr();
}
