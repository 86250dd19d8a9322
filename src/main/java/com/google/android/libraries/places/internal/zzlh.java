/*
 * Holds one shared zzlh instance as a zzqu in zza.
 */
package com.google.android.libraries.places.internal;

public final class zzlh implements zzqu {
    public static final zzqu zza = new zzlh();
}
