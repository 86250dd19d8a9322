/*
 * Declares zzqr for zzlx.zzal.zzb; it has no members of its own.
 */
package com.google.android.libraries.places.internal;

public final class zzoq implements zzqr<zzlx.zzal.zzb> {
}
