/*
 * Declares zzqr for zzlx.zzp.zza; it has no members of its own.
 */
package com.google.android.libraries.places.internal;

public final class zznn implements zzqr<zzlx.zzp.zza> {
}
