/*
 * Turns a number into a zzhi.zza.zzb value by delegating to zzhi.zza.zzb.zzb.
 */
package com.google.android.libraries.places.internal;

public final class zzhj implements zzqr<zzhi.zza.zzb> {
  @Override
  public final zzhi.zza.zzb zza(int number) {
    return zzhi.zza.zzb.zzb(number);
  }
}
