/*
 * Holds one shared zzli instance as a zzqu in zza.
 */
package com.google.android.libraries.places.internal;

public final class zzli implements zzqu {
    public static final zzqu zza = new zzli();
}
