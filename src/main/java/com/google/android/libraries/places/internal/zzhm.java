/*
 * Turns a number into a zzhi.zza.zzc value by delegating to zzhi.zza.zzc.zzb.
 */
package com.google.android.libraries.places.internal;

public final class zzhm implements zzqr<zzhi.zza.zzc> {

  @Override
  public final zzhi.zza.zzc zza(int number) {
    return zzhi.zza.zzc.zzb(number);
  }
}
