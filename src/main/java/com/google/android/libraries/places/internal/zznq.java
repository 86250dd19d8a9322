/*
 * Declares zzqr for zzlx.zzp.zzd; it has no members of its own.
 */
package com.google.android.libraries.places.internal;

public final class zznq implements zzqr<zzlx.zzp.zzd> {
}
