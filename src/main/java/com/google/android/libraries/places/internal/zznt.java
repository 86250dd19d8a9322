/*
 * Declares zzqr for zzlx.zzq.zza; it has no members of its own.
 */
package com.google.android.libraries.places.internal;

public final class zznt implements zzqr<zzlx.zzq.zza> {
}
