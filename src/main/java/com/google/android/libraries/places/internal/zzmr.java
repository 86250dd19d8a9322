/*
 * Empty zzqr implementation typed on zzmp, declaring no members at all.
 */
package com.google.android.libraries.places.internal;

public final class zzmr implements zzqr<zzmp> {
}
