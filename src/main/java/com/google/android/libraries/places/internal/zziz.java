/*
 * Exposes one shared instance of this zzqu implementation through the constant zza.
 */
package com.google.android.libraries.places.internal;

public final class zziz implements zzqu {

  public static final zzqu zza = new zziz();
}
