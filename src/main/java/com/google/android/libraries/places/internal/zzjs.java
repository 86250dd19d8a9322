/*
 * Implements zzqr over zzjq, adding no members of its own.
 */
package com.google.android.libraries.places.internal;

public final class zzjs implements zzqr<zzjq> {
}
