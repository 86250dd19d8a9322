/*
 * Empty zzqr implementation typed on zzkc.zzd.zzd_2, with no members.
 */
package com.google.android.libraries.places.internal;

public final class zzkl implements zzqr<zzkc.zzd.zzd_2> {
}
