/*
 * Holds one shared zzlm instance as a zzqu in zza.
 */
package com.google.android.libraries.places.internal;

public final class zzlm implements zzqu {
    public static final zzqu zza = new zzlm();
}
