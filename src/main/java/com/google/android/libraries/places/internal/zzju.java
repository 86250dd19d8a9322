/*
 * Holds one shared zzju, typed as zzqu, made when the class loads.
 */
package com.google.android.libraries.places.internal;

public final class zzju implements zzqu {
    public static final zzqu zza = new zzju();
}
