/*
 * Empty zzqr implementation typed on zzkc.zzj.zzb, with no members.
 */
package com.google.android.libraries.places.internal;

public final class zzlg implements zzqr<zzkc.zzj.zzb> {
}
