/*
 * Declares zzqr for zzlx.zzau.zza; it has no members of its own.
 */
package com.google.android.libraries.places.internal;

public final class zzot implements zzqr<zzlx.zzau.zza> {
}
