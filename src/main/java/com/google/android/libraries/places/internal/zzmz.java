/*
 * Declares zzqr for zzlx.zzi.zze; it has no members of its own.
 */
package com.google.android.libraries.places.internal;

public final class zzmz implements zzqr<zzlx.zzi.zze> {
}
