/*
 * Declares zzqr for zzlx.zzp.zzb; it has no members of its own.
 */
package com.google.android.libraries.places.internal;

public final class zznp implements zzqr<zzlx.zzp.zzb> {
}
