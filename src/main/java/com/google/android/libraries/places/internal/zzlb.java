/*
 * Empty zzqr implementation typed on zzkc.zzh.zzd, with no members.
 */
package com.google.android.libraries.places.internal;

public final class zzlb implements zzqr<zzkc.zzh.zzd> {
}
