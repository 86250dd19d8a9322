/*
 * Holds one shared zzmc instance as a zzqu in zza.
 */
package com.google.android.libraries.places.internal;

public final class zzmc implements zzqu {
    public static final zzqu zza = new zzmc();
}
