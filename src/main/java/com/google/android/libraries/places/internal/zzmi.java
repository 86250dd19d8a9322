/*
 * Empty zzqr implementation typed on zzmg, declaring no members at all.
 */
package com.google.android.libraries.places.internal;

public final class zzmi implements zzqr<zzmg> {
}
