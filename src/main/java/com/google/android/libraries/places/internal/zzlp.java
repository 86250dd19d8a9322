/*
 * Holds one shared zzlp instance as a zzqu in zza.
 */
package com.google.android.libraries.places.internal;

public final class zzlp implements zzqu {
    public static final zzqu zza = new zzlp();
}
