/*
 * Declares zzqr for zzlx.zzi.zzd; it has no members of its own.
 */
package com.google.android.libraries.places.internal;

public final class zzmw implements zzqr<zzlx.zzi.zzd> {
}
