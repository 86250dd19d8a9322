/*
 * Implements zzqr over zzjg.zzd.zzb, adding no members of its own.
 */
package com.google.android.libraries.places.internal;

public final class zzjh implements zzqr<zzjg.zzd.zzb> {
}
