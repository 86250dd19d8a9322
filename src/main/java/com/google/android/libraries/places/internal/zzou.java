/*
 * Declares zzqr for zzov; it has no members of its own.
 */
package com.google.android.libraries.places.internal;

public final class zzou implements zzqr<zzov> {
}
