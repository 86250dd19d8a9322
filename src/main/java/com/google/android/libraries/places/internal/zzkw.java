/*
 * Empty zzqr implementation typed on zzkc.zzh.zza, with no members.
 */
package com.google.android.libraries.places.internal;

public final class zzkw implements zzqr<zzkc.zzh.zza> {
}
