/*
 * Declares zzqr for zzlx.zzl.zzc; it has no members of its own.
 */
package com.google.android.libraries.places.internal;

public final class zznh implements zzqr<zzlx.zzl.zzc> {
}
