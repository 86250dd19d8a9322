/*
 * Declares zzqr for zzlx.zzi.zzb; it has no members of its own.
 */
package com.google.android.libraries.places.internal;

public final class zzmv implements zzqr<zzlx.zzi.zzb> {
}
