/*
 * Reports, through one shared instance, whether zzhi.zza.zzd.zzb finds a non-null value.
 */
package com.google.android.libraries.places.internal;

public final class zzhp implements zzqu {
  public static final zzqu zza = new zzhp();

  @Override
  public final boolean zza(int number) {
    return zzhi.zza.zzd.zzb(number) != null;
  }
}
