/*
 * Empty zzqr implementation typed on zzma, declaring no members at all.
 */
package com.google.android.libraries.places.internal;

public final class zzmd implements zzqr<zzma> {
}
