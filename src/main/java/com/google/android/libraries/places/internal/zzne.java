/*
 * Declares zzqr for zzlx.zzl.zzb; it has no members of its own.
 */
package com.google.android.libraries.places.internal;

public final class zzne implements zzqr<zzlx.zzl.zzb> {
}
