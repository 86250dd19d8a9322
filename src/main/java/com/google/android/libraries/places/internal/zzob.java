/*
 * Declares zzqr for zzlx.zzs.zze; it has no members of its own.
 */
package com.google.android.libraries.places.internal;

public final class zzob implements zzqr<zzlx.zzs.zze> {
}
