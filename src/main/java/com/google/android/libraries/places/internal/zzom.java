/*
 * Declares zzqr for zzlx.zzag.zzb; it has no members of its own.
 */
package com.google.android.libraries.places.internal;

public final class zzom implements zzqr<zzlx.zzag.zzb> {
}
