/*
 * Empty zzqr implementation typed on zzlx.zzc.zza, with no members.
 */
package com.google.android.libraries.places.internal;

public final class zzmk implements zzqr<zzlx.zzc.zza> {
}
