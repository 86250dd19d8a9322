/*
 * Builds a table that maps each 1-based zzqo.zzd code to a case number from 1 to 7, filled once
 * when the class loads.
 */
package com.google.android.libraries.places.internal;

/** Switch map from {@link zzqo.zzd} operation codes to case numbers. */
public final class zziy {

  /**
   * Sized by zzqo.zzd.zza().length, so code c is stored at index c - 1.
   */
  public static final int[] zza = new int[zzqo.zzd.zza().length];

  static {
    // Each entry has its own try block, so a missing field leaves that slot at 0 without stopping
    // the rest.
    try {
      zza[zzqo.zzd.zzd - 1] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      zza[zzqo.zzd.zze - 1] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      zza[zzqo.zzd.zzc - 1] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      zza[zzqo.zzd.zzf - 1] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      zza[zzqo.zzd.zzg - 1] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      zza[zzqo.zzd.zza - 1] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      zza[zzqo.zzd.zzb - 1] = 7;
    } catch (NoSuchFieldError e) {}
  }
}
