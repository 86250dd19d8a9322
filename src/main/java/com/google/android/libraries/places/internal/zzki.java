/*
 * Holds one shared zzki instance as a zzqu in zza.
 */
package com.google.android.libraries.places.internal;

public final class zzki implements zzqu {
    public static final zzqu zza = new zzki();
}
