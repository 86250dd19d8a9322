/*
 * Turns a number into a zzhi.zza.zzd value by delegating to zzhi.zza.zzd.zzb.
 */
package com.google.android.libraries.places.internal;

public final class zzhn implements zzqr<zzhi.zza.zzd> {
  @Override
  public final zzhi.zza.zzd zza(int number) {
    return zzhi.zza.zzd.zzb(number);
  }
}
