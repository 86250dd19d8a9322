/*
 * Empty zzqr implementation typed on zzkc.zzh.zzc, with no members.
 */
package com.google.android.libraries.places.internal;

public final class zzky implements zzqr<zzkc.zzh.zzc> {
}
