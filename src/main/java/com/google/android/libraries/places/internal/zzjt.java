/*
 * Implements zzqr over zzjm.zzl.zzb, adding no members of its own.
 */
package com.google.android.libraries.places.internal;

public final class zzjt implements zzqr<zzjm.zzl.zzb> {
}
