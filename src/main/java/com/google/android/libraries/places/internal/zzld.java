/*
 * Holds one shared zzld instance as a zzqu in zza.
 */
package com.google.android.libraries.places.internal;

public final class zzld implements zzqu {
    public static final zzqu zza = new zzld();
}
