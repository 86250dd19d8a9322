/*
 * Empty zzqr implementation typed on zzkc.zzs.zzc, with no members.
 */
package com.google.android.libraries.places.internal;

public final class zzls implements zzqr<zzkc.zzs.zzc> {
}
