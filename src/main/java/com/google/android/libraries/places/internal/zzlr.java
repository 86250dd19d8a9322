/*
 * Empty zzqr implementation typed on zzkc.zzs.zza.zza_2, with no members.
 */
package com.google.android.libraries.places.internal;

public final class zzlr implements zzqr<zzkc.zzs.zza.zza_2> {
}
