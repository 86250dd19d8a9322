/*
 * Empty zzqr implementation typed on zzkc.zzh.zze, with no members.
 */
package com.google.android.libraries.places.internal;

public final class zzlc implements zzqr<zzkc.zzh.zze> {
}
