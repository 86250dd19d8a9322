/*
 * Empty zzqr implementation typed on zzkc.zzr.zzb, with no members.
 */
package com.google.android.libraries.places.internal;

public final class zzlo implements zzqr<zzkc.zzr.zzb> {
}
