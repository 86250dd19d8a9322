/*
 * Declares zzqr for zzlx.zzs.zzb; it has no members of its own.
 */
package com.google.android.libraries.places.internal;

public final class zznu implements zzqr<zzlx.zzs.zzb> {
}
