/*
 * Declares zzqr for zzlx.zzy.zza; it has no members of its own.
 */
package com.google.android.libraries.places.internal;

public final class zzoe implements zzqr<zzlx.zzy.zza> {
}
