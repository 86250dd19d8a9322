/*
 * Declares zzqr for zzlx.zzi.zzf; it has no members of its own.
 */
package com.google.android.libraries.places.internal;

public final class zzna implements zzqr<zzlx.zzi.zzf> {
}
