/*
 * Holds one shared zzjx, typed as zzqu, made when the class loads.
 */
package com.google.android.libraries.places.internal;

public final class zzjx implements zzqu {
    public static final zzqu zza = new zzjx();
}
