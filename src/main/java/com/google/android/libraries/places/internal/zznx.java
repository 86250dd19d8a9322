/*
 * Declares zzqr for zzlx.zzs.zzc; it has no members of its own.
 */
package com.google.android.libraries.places.internal;

public final class zznx implements zzqr<zzlx.zzs.zzc> {
}
