/*
 * Reports, through one shared instance, whether zzhi.zza.zzc.zzb finds a non-null value.
 */
package com.google.android.libraries.places.internal;

public final class zzhl implements zzqu {
  public static final zzqu zza = new zzhl();

  @Override
  public final boolean zza(int number) {
    return zzhi.zza.zzc.zzb(number) != null;
  }
}
