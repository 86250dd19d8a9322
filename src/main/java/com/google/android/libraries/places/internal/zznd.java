/*
 * Declares zzqr for zzlx.zzj.zza; it has no members of its own.
 */
package com.google.android.libraries.places.internal;

public final class zznd implements zzqr<zzlx.zzj.zza> {
}
