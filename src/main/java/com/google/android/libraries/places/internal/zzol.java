/*
 * Declares zzqr for zzlx.zzae.zza; it has no members of its own.
 */
package com.google.android.libraries.places.internal;

public final class zzol implements zzqr<zzlx.zzae.zza> {
}
