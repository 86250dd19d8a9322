/*
 * Declares zzqr for zzlx.zzi.zza; it has no members of its own.
 */
package com.google.android.libraries.places.internal;

public final class zzmt implements zzqr<zzlx.zzi.zza> {
}
