/*
 * Holds one shared zzji, typed as zzqu, made when the class loads.
 */
package com.google.android.libraries.places.internal;

public final class zzji implements zzqu {
    public static final zzqu zza = new zzji();
}
