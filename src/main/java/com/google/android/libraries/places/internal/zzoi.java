/*
 * Declares zzqr for zzlx.zzab.zzc; it has no members of its own.
 */
package com.google.android.libraries.places.internal;

public final class zzoi implements zzqr<zzlx.zzab.zzc> {
}
