/*
 * Empty zzqr implementation typed on zzkc.zzf.zza, with no members.
 */
package com.google.android.libraries.places.internal;

public final class zzko implements zzqr<zzkc.zzf.zza> {
}
