/*
 * Reports, through one shared instance, whether zzhi.zza.zzb.zzb finds a non-null value.
 */
package com.google.android.libraries.places.internal;

public final class zzhk implements zzqu {
  public static final zzqu zza = new zzhk();

  @Override
  public final boolean zza(int number) {
    return zzhi.zza.zzb.zzb(number) != null;
  }
}
