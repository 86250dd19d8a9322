/*
 * Empty zzqr implementation typed on zzku, declaring no members at all.
 */
package com.google.android.libraries.places.internal;

public final class zzkt implements zzqr<zzku> {
}
