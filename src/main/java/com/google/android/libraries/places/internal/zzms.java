/*
 * Holds one shared zzms instance as a zzqu in zza.
 */
package com.google.android.libraries.places.internal;

public final class zzms implements zzqu {
    public static final zzqu zza = new zzms();
}
