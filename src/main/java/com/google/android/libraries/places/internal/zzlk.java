/*
 * Empty zzqr implementation typed on zzkc.zzo.zzb, with no members.
 */
package com.google.android.libraries.places.internal;

public final class zzlk implements zzqr<zzkc.zzo.zzb> {
}
