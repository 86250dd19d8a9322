/*
 * Declares zzqr for zzlx.zzm.zza; it has no members of its own.
 */
package com.google.android.libraries.places.internal;

public final class zznl implements zzqr<zzlx.zzm.zza> {
}
