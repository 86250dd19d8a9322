/*
 * Empty zzqr implementation typed on zzkc.zzb.zzb_2, with no members.
 */
package com.google.android.libraries.places.internal;

public final class zzkd implements zzqr<zzkc.zzb.zzb_2> {
}
