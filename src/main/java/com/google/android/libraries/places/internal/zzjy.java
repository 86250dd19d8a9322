/*
 * Implements zzqr over zzjv.zza.zza_2, adding no members of its own.
 */
package com.google.android.libraries.places.internal;

public final class zzjy implements zzqr<zzjv.zza.zza_2> {
}
