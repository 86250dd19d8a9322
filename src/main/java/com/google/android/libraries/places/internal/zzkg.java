/*
 * Empty zzqr implementation typed on zzkc.zzc.zza, with no members.
 */
package com.google.android.libraries.places.internal;

public final class zzkg implements zzqr<zzkc.zzc.zza> {
}
