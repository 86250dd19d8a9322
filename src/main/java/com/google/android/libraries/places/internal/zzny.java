/*
 * Declares zzqr for zzlx.zzs.zzd; it has no members of its own.
 */
package com.google.android.libraries.places.internal;

public final class zzny implements zzqr<zzlx.zzs.zzd> {
}
