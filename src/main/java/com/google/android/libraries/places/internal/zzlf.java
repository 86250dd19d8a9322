/*
 * Empty zzqr implementation typed on zzkc.zzh.zzf, with no members.
 */
package com.google.android.libraries.places.internal;

public final class zzlf implements zzqr<zzkc.zzh.zzf> {
}
