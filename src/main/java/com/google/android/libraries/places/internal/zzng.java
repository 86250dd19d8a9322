/*
 * Exposes one shared zzqu instance through the static final field zza.
 */
package com.google.android.libraries.places.internal;

public final class zzng implements zzqu {
    public static final zzqu zza = new zzng();
}
