/*
 * Empty zzqr implementation typed on zzkc.zzs.zzd, with no members.
 */
package com.google.android.libraries.places.internal;

public final class zzlv implements zzqr<zzkc.zzs.zzd> {
}
