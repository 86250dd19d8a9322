/*
 * Empty zzqr implementation typed on zzkc.zzj.zzc, with no members.
 */
package com.google.android.libraries.places.internal;

public final class zzlj implements zzqr<zzkc.zzj.zzc> {
}
