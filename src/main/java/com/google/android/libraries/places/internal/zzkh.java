/*
 * Empty zzqr implementation typed on zzkc.zzd.zzb, with no members.
 */
package com.google.android.libraries.places.internal;

public final class zzkh implements zzqr<zzkc.zzd.zzb> {
}
