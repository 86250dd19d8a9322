/*
 * Declares zzqr for zzlx.zzah.zza; it has no members of its own.
 */
package com.google.android.libraries.places.internal;

public final class zzop implements zzqr<zzlx.zzah.zza> {
}
