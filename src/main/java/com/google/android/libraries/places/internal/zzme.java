/*
 * Empty zzqr implementation typed on zzlx.zza.zzb, with no members.
 */
package com.google.android.libraries.places.internal;

public final class zzme implements zzqr<zzlx.zza.zzb> {
}
