/*
 * Declares zzqr for zzlx.zzab.zza; it has no members of its own.
 */
package com.google.android.libraries.places.internal;

public final class zzoh implements zzqr<zzlx.zzab.zza> {
}
