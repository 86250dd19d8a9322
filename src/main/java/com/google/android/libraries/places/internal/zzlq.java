/*
 * Holds one shared zzlq instance as a zzqu in zza.
 */
package com.google.android.libraries.places.internal;

public final class zzlq implements zzqu {
    public static final zzqu zza = new zzlq();
}
