/*
 * Empty zzqr implementation typed on zzkc.zzo.zzc, with no members.
 */
package com.google.android.libraries.places.internal;

public final class zzln implements zzqr<zzkc.zzo.zzc> {
}
