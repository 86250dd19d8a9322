/*
 * Empty zzqr implementation typed on zzkc.zzg.zzb, with no members.
 */
package com.google.android.libraries.places.internal;

public final class zzkp implements zzqr<zzkc.zzg.zzb> {
}
