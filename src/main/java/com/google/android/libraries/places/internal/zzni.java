/*
 * Declares zzqr for zzlx.zzl.zzd; it has no members of its own.
 */
package com.google.android.libraries.places.internal;

public final class zzni implements zzqr<zzlx.zzl.zzd> {
}
