/*
 * Implements zzqr over zzjg.zzi.zza, adding no members of its own.
 */
package com.google.android.libraries.places.internal;

public final class zzjk implements zzqr<zzjg.zzi.zza> {
}
