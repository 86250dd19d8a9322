/*
 * Empty zzqr implementation typed on zzkc.zzd.zzc, with no members.
 */
package com.google.android.libraries.places.internal;

public final class zzkk implements zzqr<zzkc.zzd.zzc> {
}
