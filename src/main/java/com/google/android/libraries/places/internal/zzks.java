/*
 * Empty zzqr implementation typed on zzkc.zzg.zzc, with no members.
 */
package com.google.android.libraries.places.internal;

public final class zzks implements zzqr<zzkc.zzg.zzc> {
}
