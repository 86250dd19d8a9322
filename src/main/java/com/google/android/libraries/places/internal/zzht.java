/*
 * Holds one shared zzqu instance of this class in a static field.
 */
package com.google.android.libraries.places.internal;

public final class zzht implements zzqu {

    public static final zzqu zza = new zzht();
}
