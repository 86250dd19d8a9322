/*
 * Implements zzqr over zzjo, adding no members of its own.
 */
package com.google.android.libraries.places.internal;

public final class zzjn implements zzqr<zzjo> {
}
