/*
 * Holds one shared zzke instance as a zzqu in zza.
 */
package com.google.android.libraries.places.internal;

public final class zzke implements zzqu {
    public static final zzqu zza = new zzke();
}
